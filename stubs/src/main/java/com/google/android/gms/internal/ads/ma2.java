// Stand-in for ExoPlayer's analytics collector (the ads SDK's copy): event times, and sending an event.
package com.google.android.gms.internal.ads;

public abstract class ma2 {
    public S s;

    public static class S {
        public Object t;
    }

    public abstract ca2 G();

    public abstract ca2 E(xe2 period);

    public abstract void D(ca2 eventTime, int eventId, Object event);
}
