// Stand-in for the ads SDK's copy of ExoPlayer's FlacStreamMetadata, with the sample rate and bits-per-sample
// codes as lookup keys.
package com.google.android.gms.internal.ads;

public final class FlacStreamMetadata {
    public int maxBlockSizeSamples;
    public int sampleRate;
    public int sampleRateLookupKey;
    public int channels;
    public int bitsPerSampleLookupKey;
}
