/*
 * Contract for logging named events with a Bundle of parameters and for adding or removing
 * listeners for an origin; registerListener returns a Handle, an empty type.
 */
package app.events;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

public interface EventBridge {

    void logEvent(String origin, String name, Bundle params);

    Handle registerListener(String origin, AnalyticsConnectorListener callback);

    void unregisterListener(String key);

    interface Handle {
    }
}
