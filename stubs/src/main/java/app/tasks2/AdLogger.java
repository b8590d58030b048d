// Stand-in for the ads SDK's client logger.
package app.tasks2;

import android.util.Log;

public final class AdLogger {
    public static void log(String message) {
        Log.d("Ads", message);
    }

    public static void log(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
