/*
 * Task step that ignores its input and returns the task held by the controller's current pending
 * settings.
 */
package app.ads;

import settings.SettingsController;

import k5.Task;
import tasks.TaskStep;

public final class SettingsFetchTask implements TaskStep {
    public final SettingsController configSource;

    public SettingsFetchTask(SettingsController configSource) {
        this.configSource = configSource;
    }

    @Override // tasks.TaskStep
    public final Task then(Object result) {
        // The pending settings are read when the step runs, not when it is constructed.
        return this.configSource.pendingSettings.get().task;
    }
}
