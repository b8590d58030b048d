// Stand-in for the ExoPlayer player (the ads SDK's copy): p.p is its analytics collector.
package com.google.android.gms.internal.ads;

public class ExoPlayerImpl {
    public P p;

    public static class P {
        public AnalyticsCollector p;
    }
}
