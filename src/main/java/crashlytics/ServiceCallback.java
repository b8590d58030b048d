package crashlytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Routes analytics messages to one of two listeners, chosen by the event's origin.
 */
public final class ServiceCallback
implements callback.ServiceCallback {
    public b7.b_2 crashlyticsListener;
    public b7.b_2 defaultListener;

    public final void a(int id, Bundle bundle) {
        String message = "Received Analytics message: " + id + " " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Messages without a "name" are only logged and then dropped.
        String name = bundle.getString("name");
        if (name != null) {
            Bundle extras = bundle.getBundle("params");
            // A missing "params" bundle is read as empty, so such events go to the default
            // listener.
            Bundle params = extras == null ? new Bundle() : extras;
            // Events whose origin is "clx" go to the Crashlytics listener, all others to the default one.
            b7.b_2 listener;
            if ("clx".equals(params.getString("_o"))) {
                listener = this.crashlyticsListener;
            } else {
                listener = this.defaultListener;
            }
            // A listener left null means events for that origin are dropped.
            if (listener != null) {
                listener.c(name, params);
            }
        }
    }
}
