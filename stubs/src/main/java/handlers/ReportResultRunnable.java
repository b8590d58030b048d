// Stand-in for an ExoPlayer analytics event lambda (the ads SDK's copy): its kind and arguments.
package handlers;

import com.google.android.gms.internal.ads.ca2;

public final class ReportResultRunnable {
    public final int kind;
    public final ca2 eventTime;
    public final com.google.android.gms.internal.ads.q72 value;

    public ReportResultRunnable(int kind, ca2 eventTime, com.google.android.gms.internal.ads.q72 value) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }
}
