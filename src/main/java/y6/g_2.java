package y6;

import android.content.Context;

import app.heartbeat.HeartbeatStorage;

/**
 * Provider of the heartbeat storage for a context and persistence key (kind 1, the one used).
 */
public final class g_2 implements a8.a_2<HeartbeatStorage> {
    public final int kind;
    public final Context context;
    public final String persistenceKey;

    public g_2(int kind, Context context, String persistenceKey) {
        this.kind = kind;
        this.context = context;
        this.persistenceKey = persistenceKey;
    }

    @Override
    public HeartbeatStorage get() {
        return new HeartbeatStorage(context, persistenceKey);
    }
}
