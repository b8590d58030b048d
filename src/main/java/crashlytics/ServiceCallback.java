/*
 * Receives Analytics connector messages and logs each at debug level when the FirebaseCrashlytics
 * tag allows it. It then hands each named event and its params to one of two receivers.
 */
package crashlytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class ServiceCallback
implements AnalyticsConnector.AnalyticsConnectorListener {
    public b7.AnalyticsEventReceiver crashlyticsListener;
    public b7.AnalyticsEventReceiver defaultListener;

    public final void onMessageTriggered(int id, Bundle bundle) {
        String message = "Received Analytics message: " + id + " " + bundle;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // A message without a name is dropped after logging, and a missing params bundle becomes
        // an empty one, so a receiver never gets null params.
        String name = bundle.getString("name");
        if (name != null) {
            Bundle extras = bundle.getBundle("params");
            Bundle params = extras == null ? new Bundle() : extras;
            // Events whose origin is "clx" go to the Crashlytics listener, all others to the default one.
            b7.AnalyticsEventReceiver listener;
            if ("clx".equals(params.getString("_o"))) {
                listener = this.crashlyticsListener;
            } else {
                listener = this.defaultListener;
            }
            // Either receiver may be unset, and then the event is dropped.
            if (listener != null) {
                listener.onEvent(name, params);
            }
        }
    }
}
