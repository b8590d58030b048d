// Stand-in for FirebaseApp as Crashlytics reads it: a() checks it is usable, c holds its options (b = app id).
package s6;

public final class d_2 {
    public final Options c;

    public d_2(String appId) {
        this.c = new Options(appId);
    }

    public void a() {
    }

    public static final class Options {
        public final String b;

        public Options(String appId) {
            this.b = appId;
        }
    }
}
