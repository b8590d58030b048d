// Stand-in for Crashlytics' Onboarding under the name CrashReportingTask gives it (CrashSetup), with the
// app (b) and the data-collection arbiter (l) it reads.
package app.ads;

import d7.k0_2;
import s6.d_2;

public class f_2 extends CrashSetup {
    public final d_2 b;
    public final k0_2 l;

    public f_2(d_2 app, k0_2 arbiter) {
        this.b = app;
        this.l = arbiter;
    }
}
