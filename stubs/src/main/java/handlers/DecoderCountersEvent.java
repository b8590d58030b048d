// Stand-in for an ExoPlayer analytics event lambda (the ads SDK's copy): its kind and arguments.
package handlers;

import com.google.android.gms.internal.ads.EventTime;

public final class DecoderCountersEvent {
    public final int kind;
    public final EventTime eventTime;
    public final com.google.android.gms.internal.ads.DecoderCounters value;

    public DecoderCountersEvent(int kind, EventTime eventTime, com.google.android.gms.internal.ads.DecoderCounters value) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }
}
