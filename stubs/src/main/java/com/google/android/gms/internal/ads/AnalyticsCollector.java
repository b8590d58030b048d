// Stand-in for ExoPlayer's analytics collector (the ads SDK's copy): event times, and sending an event.
package com.google.android.gms.internal.ads;

public abstract class AnalyticsCollector {
    public S s;

    public static class S {
        public Object t;
    }

    public abstract EventTime G();

    public abstract EventTime E(MediaPeriodId period);

    public abstract void D(EventTime eventTime, int eventId, Object event);
}
