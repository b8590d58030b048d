// Stand-in for the ads SDK's future helpers: addCallback(future, callback, executor) hands the future's result or failure to
// the callback once it is done.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class AdFutures {
    public static void addCallback(final AdListenableFuture future, final AdFutureCallback callback, Executor executor) {
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.g(future.get());
                } catch (ExecutionException e) {
                    callback.p(e.getCause());
                } catch (InterruptedException | RuntimeException e) {
                    callback.p(e);
                }
            }
        }, executor);
    }
}
