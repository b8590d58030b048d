// Stand-in for Crashlytics' Onboarding, with the app and the data-collection arbiter CrashReportingTask reads:
// its auto-configuration registers the app with the Crashlytics service, which is not here, so it only logs.
package app.ads;

import android.util.Log;

import java.util.concurrent.Executor;

import config.AppSettings;
import d7.DataCollectionArbiter;
import s6.FirebaseApp;
import settings.SettingsController;

public class CrashSetup {
    public final FirebaseApp app;
    public final DataCollectionArbiter arbiter;

    public CrashSetup(FirebaseApp app, DataCollectionArbiter arbiter) {
        this.app = app;
        this.arbiter = arbiter;
    }

    public static void performAutoConfiguration(CrashSetup owner, AppSettings settings, String name, SettingsController controller, Executor executor) {
        Log.d("FirebaseCrashlytics", "No Crashlytics service here; skipping auto configuration of " + name);
    }
}
