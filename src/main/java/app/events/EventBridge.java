package app.events;

import android.os.Bundle;

import callback.ServiceCallback;

/**
 * Logs events and manages listeners keyed by origin.
 */
public interface EventBridge {

    void logEvent(String origin, String name, Bundle params);

    Handle registerListener(String origin, ServiceCallback callback);

    /**
     * Takes the key under which a listener was registered.
     */
    void unregisterListener(String key);

    interface Handle {
    }
}
