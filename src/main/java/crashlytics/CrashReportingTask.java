package crashlytics;

import app.ads.AutoConfigTask;
import app.ads.SettingsFetchTask;
import app.ads.f_2;

import d7.d0;
import d7.f0;
import d7.k0_2;
import d7.t0_2;
import d7.u0_2;
import d7.v0_2;

import java.io.FilenameFilter;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import k5.j_2;
import k5.w_2;

/**
 * Waits for either of the arbiter's two tasks, then runs the settings step and the controller step
 * in order on the executor.
 */
public final class CrashReportingTask
implements Callable {
    public final f_2 controller;
    public final ExecutorService executor;
    public final o7.b_2 settings;
    public final boolean sendReports;
    public final f0 reportManager;

    @Override
    public final Object call() {
        f_2 controller = this.controller;
        s6.d_2 app = controller.b;
        app.a();
        String id = app.c.b;
        k0_2 arbiter = controller.l;
        w_2<Void> firstTask = arbiter.f.a;
        w_2<Void> secondTask;
        // The second task is read under the lock on arbiter.a. The first task is read without that
        // lock.
        synchronized (arbiter.a) {
            secondTask = arbiter.b.a;
        }
        FilenameFilter filter = t0_2.a;
        // Completes once either of the two tasks has completed.
        j_2 completion = new j_2<>();
        u0_2 continuation = new u0_2(completion);
        firstTask.f(continuation);
        secondTask.f(continuation);
        w_2 combined = completion.a;
        o7.b_2 settings = this.settings;
        SettingsFetchTask settingsContinuation = new SettingsFetchTask(settings);
        ExecutorService executor = this.executor;
        // Both continuations run on the same executor. The settings step comes first, and the
        // controller step receives the app id read above.
        combined.o(executor, settingsContinuation).o(executor, new AutoConfigTask(controller, id, settings, executor));
        // When sendReports is false, only the continuation chain is set up and no report work is
        // queued.
        if (this.sendReports) {
            f0 reportManager = this.reportManager;
            d0 reportCall = new d0(reportManager, settings);
            j_2 reportCompletion = new j_2<>();
            v0_2 reportRunnable = new v0_2(reportCall, reportCompletion);
            reportManager.k.execute(reportRunnable);
        }
        // The result carries nothing. All work happens through the scheduled tasks.
        return null;
    }

    public CrashReportingTask(f_2 controller, ExecutorService executor, o7.b_2 settings, boolean sendReports, f0 reportManager) {
        this.controller = controller;
        this.executor = executor;
        this.settings = settings;
        this.sendReports = sendReports;
        this.reportManager = reportManager;
    }
}
