// Stand-in for ExoPlayer's DecoderCounters (the ads SDK's copy); only its type is named.
package com.google.android.gms.internal.ads;

public class DecoderCounters {
}
