// Stand-in for Play services' Task: the result or failure of work that may finish later; continueWith runs
// on the finishing thread, onSuccessTask on the given executor.
package k5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.Continuation;
import tasks.TaskStep;

public class Task<T> {
    public volatile boolean complete;
    public volatile T result;
    public volatile Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    void finish(T result, Exception exception) {
        List<Runnable> done;
        synchronized (this) {
            // A second finish is ignored here, while Play services' setResult throws on a task
            // that is already complete.
            if (complete) {
                return;
            }
            this.result = result;
            this.exception = exception;
            this.complete = true;
            done = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : done) {
            listener.run();
        }
    }

    private void whenDone(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<Object> continueWith(final Continuation continuation) {
        final Task<Object> next = new Task<>();
        // Runs on the finishing thread, where Play services runs a continueWith without an
        // executor on the main thread.
        whenDone(() -> {
            try {
                next.finish(continuation.then(this), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    public Task<Object> onSuccessTask(final Executor executor, final TaskStep step) {
        final Task<Object> next = new Task<>();
        whenDone(() -> {
            if (exception != null) {
                next.finish(null, exception);
                return;
            }
            executor.execute(() -> {
                try {
                    final Task<?> produced = step.then(result);
                    if (produced == null) {
                        // A null step task succeeds with null here, where Play services fails it
                        // with a NullPointerException.
                        next.finish(null, null);
                        return;
                    }
                    produced.whenDone(() -> next.finish(produced.result, produced.exception));
                } catch (Exception e) {
                    next.finish(null, e);
                }
            });
        });
        return next;
    }
}
