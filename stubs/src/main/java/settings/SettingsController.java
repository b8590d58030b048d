// Stand-in for Crashlytics' SettingsController: pendingSettings holds the completion source whose task
// gives the app settings once they are known (no Crashlytics server here, so it stays pending).
package settings;

import java.util.concurrent.atomic.AtomicReference;

import k5.Task;

public class SettingsController {
    public final AtomicReference<Source> pendingSettings = new AtomicReference<>(new Source());

    public static final class Source {
        public final Task task = new Task();
    }
}
