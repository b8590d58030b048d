// Stand-in for Play services' Task: the result or failure of work that may finish later; f = continueWith
// (on the finishing thread), o = onSuccessTask (on the given executor).
package k5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskStep;

public class w_2<T> implements Task {
    public volatile boolean complete;
    public volatile T result;
    public volatile Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    void finish(T result, Exception exception) {
        List<Runnable> done;
        synchronized (this) {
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

    @Override
    public boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    public w_2<Object> f(final Continuation continuation) {
        final w_2<Object> next = new w_2<>();
        whenDone(() -> {
            try {
                next.finish(continuation.then(this), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    public w_2<Object> o(final Executor executor, final TaskStep step) {
        final w_2<Object> next = new w_2<>();
        whenDone(() -> {
            if (exception != null) {
                next.finish(null, exception);
                return;
            }
            executor.execute(() -> {
                try {
                    final w_2<?> produced = step.then(result);
                    if (produced == null) {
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
