/*
 * Runs Crashlytics startup work as a Callable that always returns null. It waits for whichever of
 * the arbiter's explicit-approval or enabled tasks completes first. On the given executor it then
 * fetches settings and, after that, runs the auto-configuration step with the app id. When
 * sendReports is true it also queues background initialization on the report manager's own
 * executor right away, without waiting for the two tasks.
 */
package crashlytics;

import app.ads.AutoConfigTask;
import app.ads.CrashSetup;
import app.ads.SettingsFetchTask;

import d7.BackgroundInitialization;
import d7.CallTaskRunnable;
import d7.CrashMarkerFilter;
import d7.CrashlyticsCore;
import d7.DataCollectionArbiter;
import d7.RaceContinuation;

import java.io.FilenameFilter;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import k5.Task;
import k5.TaskCompletionSource;

import settings.SettingsController;

public final class CrashReportingTask
implements Callable {
    public final CrashSetup controller;
    public final ExecutorService executor;
    public final SettingsController settings;
    public final boolean sendReports;
    public final CrashlyticsCore reportManager;

    @Override
    public final Object call() {
        CrashSetup controller = this.controller;
        s6.FirebaseApp app = controller.app;
        // Fails fast if the FirebaseApp was deleted, before its options are read.
        app.checkNotDeleted();
        String id = app.options.applicationId;
        DataCollectionArbiter arbiter = controller.arbiter;
        Task<Void> firstTask = arbiter.dataCollectionExplicitlyApproved.task;
        Task<Void> secondTask;
        // The enabled task is read while holding the arbiter's taskLock, and the approval task is
        // read without it.
        synchronized (arbiter.taskLock) {
            secondTask = arbiter.dataCollectionEnabledTask.task;
        }
        FilenameFilter filter = CrashMarkerFilter.INSTANCE;
        // Completes once either of the two tasks has completed.
        TaskCompletionSource completion = new TaskCompletionSource<>();
        RaceContinuation continuation = new RaceContinuation(completion);
        firstTask.continueWith(continuation);
        secondTask.continueWith(continuation);
        Task combined = completion.task;
        SettingsController settings = this.settings;
        SettingsFetchTask settingsContinuation = new SettingsFetchTask(settings);
        ExecutorService executor = this.executor;
        // Because these are onSuccessTask links, a failed race or a failed settings fetch skips
        // the auto-configuration step. Both steps run on the given executor.
        combined.onSuccessTask(executor, settingsContinuation).onSuccessTask(executor, new AutoConfigTask(controller, id, settings, executor));
        if (this.sendReports) {
            CrashlyticsCore reportManager = this.reportManager;
            BackgroundInitialization reportCall = new BackgroundInitialization(reportManager, settings);
            TaskCompletionSource reportCompletion = new TaskCompletionSource<>();
            // The runnable runs the initialization call and completes reportCompletion, which
            // nothing here waits on.
            CallTaskRunnable reportRunnable = new CallTaskRunnable(reportCall, reportCompletion);
            reportManager.backgroundExecutor.execute(reportRunnable);
        }
        return null;
    }

    public CrashReportingTask(CrashSetup controller, ExecutorService executor, SettingsController settings, boolean sendReports, CrashlyticsCore reportManager) {
        this.controller = controller;
        this.executor = executor;
        this.settings = settings;
        this.sendReports = sendReports;
        this.reportManager = reportManager;
    }
}
