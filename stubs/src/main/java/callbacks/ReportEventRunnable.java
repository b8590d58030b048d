// Stand-in for an ExoPlayer analytics event lambda (the ads SDK's copy): its kind and arguments.
package callbacks;

import com.google.android.gms.internal.ads.ca2;

public final class ReportEventRunnable {
    public final int kind;
    public final ca2 eventTime;
    public final Exception value;

    public ReportEventRunnable(int kind, ca2 eventTime, Exception value) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }
}
