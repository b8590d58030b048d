/*
 * Holds the given ExecutorService in a single public field that exposes it only through its
 * Executor interface.
 */
package app.instanceid;

import app.config.ConfigCache;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(ExecutorService executorService, ConfigCache firstCache, ConfigCache secondCache, ConfigCache thirdCache) {
        this.executor = executorService;
    }
}
