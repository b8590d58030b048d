/*
 * Holds one shared TaskExecutorListener instance, INSTANCE, whose completion callback never
 * returns normally.
 */
package app.events;

import app.tasks.CompletedTask;
import app.tasks.TaskExecutorListener;

public final class ThrowingListener implements TaskExecutorListener {
    public static final ThrowingListener INSTANCE = new ThrowingListener();

    // Always fails with a NullPointerException.
    @Override
    public final void onComplete(CompletedTask taskCompleteListener) {
        throw null;
    }
}
