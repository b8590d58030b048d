// Stand-in for Crashlytics' Onboarding: its auto-configuration registers the app with the Crashlytics
// service, which is not here, so it only logs.
package app.ads;

import android.util.Log;

import java.util.concurrent.Executor;

import config.AppSettings;
import settings.SettingsController;

public class CrashSetup {
    public static void performAutoConfiguration(CrashSetup owner, AppSettings settings, String name, SettingsController controller, Executor executor) {
        Log.d("FirebaseCrashlytics", "No Crashlytics service here; skipping auto configuration of " + name);
    }
}
