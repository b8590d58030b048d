package app.heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

/**
 * Provider of the heartbeat storage for a context and persistence key (kind 1, the one used).
 */
public final class HeartbeatStorageProvider implements Provider<HeartbeatStorage> {
    public final int kind;
    public final Context context;
    public final String persistenceKey;

    public HeartbeatStorageProvider(int kind, Context context, String persistenceKey) {
        this.kind = kind;
        this.context = context;
        this.persistenceKey = persistenceKey;
    }

    @Override
    public HeartbeatStorage get() {
        return new HeartbeatStorage(context, persistenceKey);
    }
}
