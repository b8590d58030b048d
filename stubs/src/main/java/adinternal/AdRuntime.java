// Stand-in for the ads SDK's runtime holder: its exception reporter logs.
package adinternal;

import android.util.Log;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    public static final class ExceptionReporter {
        public void report(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
