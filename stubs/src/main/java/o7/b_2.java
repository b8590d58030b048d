// Stand-in for Crashlytics' SettingsController under the name CrashReportingTask gives it.
package o7;

public class b_2 extends settings.SettingsController {
}
