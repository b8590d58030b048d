/*
 * Task step that, once the previous step yields settings, runs auto configuration on the owner. It
 * passes along the name, settings controller and executor captured by the constructor. The
 * settings themselves arrive as the step's input, and failures are logged and rethrown.
 */
package app.ads;

import android.util.Log;

import config.AppSettings;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import settings.SettingsController;

import k5.Task;
import tasks.TaskStep;

public final class AutoConfigTask implements TaskStep {
    public final String configName;
    public final SettingsController configSource;
    public final Executor executor;
    public final CrashSetup owner;

    public AutoConfigTask(CrashSetup owner, String configName, SettingsController configSource, ExecutorService executor) {
        this.owner = owner;
        this.configName = configName;
        this.configSource = configSource;
        this.executor = executor;
    }

    @Override // tasks.TaskStep
    public final Task then(Object result) {
        // The cast sits outside the try, so input that is not AppSettings throws
        // ClassCastException without the error log.
        final AppSettings settings = (AppSettings) result;
        try {
            CrashSetup.performAutoConfiguration(this.owner, settings, this.configName, this.configSource, this.executor);
            // On success the step yields null rather than a task.
            return null;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Error performing auto configuration.", e);
            // The exception is rethrown after logging, so the failure still propagates to the
            // caller.
            throw e;
        }
    }
}
