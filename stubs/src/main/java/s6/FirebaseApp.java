// Stand-in for FirebaseApp as Crashlytics reads it: checkNotDeleted() checks it is usable, options holds its app id.
package s6;

public final class FirebaseApp {
    public final Options options;

    public FirebaseApp(String appId) {
        this.options = new Options(appId);
    }

    /**
     * Empty here, unlike Firebase, which throws IllegalStateException once the app is deleted.
     */
    public void checkNotDeleted() {
    }

    public static final class Options {
        public final String applicationId;

        public Options(String appId) {
            this.applicationId = appId;
        }
    }
}
