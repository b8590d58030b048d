// Stand-in for an ads-internal pair of a listener and the executor it runs on.
package com.google.android.gms.internal.ads;

public final class ListenerExecutorPair {
    public final lq0 listener;
    public final f20 executor;

    public ListenerExecutorPair(lq0 listener, f20 executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
