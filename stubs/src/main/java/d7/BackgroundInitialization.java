// Stand-in for CrashlyticsCore's background initialisation call: with no Crashlytics service here it
// answers a finished task.
package d7;

import java.util.concurrent.Callable;

import k5.Task;
import k5.Tasks;
import settings.SettingsController;

public final class BackgroundInitialization implements Callable<Task<Void>> {
    public final CrashlyticsCore core;
    public final SettingsController settings;

    public BackgroundInitialization(CrashlyticsCore core, SettingsController settings) {
        this.core = core;
        this.settings = settings;
    }

    @Override
    public Task<Void> call() {
        return Tasks.forResult(null);
    }
}
