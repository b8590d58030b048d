// Stand-in for an ExoPlayer analytics event lambda (the ads SDK's copy): its kind and arguments.
package callbacks;

import com.google.android.gms.internal.ads.EventTime;

public final class AnalyticsErrorEvent {
    public final int kind;
    public final EventTime eventTime;
    public final Exception value;

    public AnalyticsErrorEvent(int kind, EventTime eventTime, Exception value) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }
}
