// Stand-in for Crashlytics' app settings data (what the settings task answers with): a type only.
package config;

public class AppSettings {
}
