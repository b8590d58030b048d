// Stand-in for the ads SDK's copy of ExoPlayer's FlacFrameReader.SampleNumberHolder.
package com.google.android.gms.internal.ads;

public final class SampleNumberHolder {
    public long sampleNumber;
}
