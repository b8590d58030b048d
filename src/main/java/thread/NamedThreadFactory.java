/*
 * A ThreadFactory that builds threads through the default executor factory. It wraps each runnable
 * in a SafeRunnable before the thread is created, and gives every thread the configured name.
 */
package thread;

import threading.SafeRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(final String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        SafeRunnable safeRunnable = new SafeRunnable(runnable);
        Thread newThread = this.delegate.newThread(safeRunnable);
        // All threads from one factory share this exact name, with no counter appended.
        newThread.setName(this.threadName);
        return newThread;
    }
}
