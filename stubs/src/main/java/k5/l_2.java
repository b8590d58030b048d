// Stand-in for Play services' Tasks: e = forResult, c = call (callable first, then its executor).
package k5;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {
    public static <T> w_2<T> e(T result) {
        w_2<T> task = new w_2<>();
        task.finish(result, null);
        return task;
    }

    public static <T> w_2<T> c(final Callable<T> callable, Executor executor) {
        final w_2<T> task = new w_2<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.finish(callable.call(), null);
                } catch (Exception e) {
                    task.finish(null, e);
                }
            }
        });
        return task;
    }
}
