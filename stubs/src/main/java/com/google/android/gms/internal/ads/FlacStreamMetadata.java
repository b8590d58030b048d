// Stand-in for the ads SDK's copy of ExoPlayer's FlacStreamMetadata: b = max block size,
// e = sample rate, f = sample rate code, g = channels, i = bits-per-sample code.
package com.google.android.gms.internal.ads;

public final class FlacStreamMetadata {
    public int b;
    public int e;
    public int f;
    public int g;
    public int i;
}
