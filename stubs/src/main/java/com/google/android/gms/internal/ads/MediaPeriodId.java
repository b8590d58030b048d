// Stand-in for ExoPlayer's MediaPeriodId (the ads SDK's copy); only its type is named.
package com.google.android.gms.internal.ads;

public class MediaPeriodId {
}
