// Stand-in for Crashlytics' callTask runnable: runs the call and finishes the completion source with the
// task it gives (or its failure).
package d7;

import java.util.concurrent.Callable;

import k5.Task;
import k5.TaskCompletionSource;

public final class CallTaskRunnable implements Runnable {
    public final Callable<? extends Task<?>> call;
    public final TaskCompletionSource<Object> completion;

    public CallTaskRunnable(Callable<? extends Task<?>> call, TaskCompletionSource completion) {
        this.call = call;
        this.completion = completion;
    }

    @Override
    public void run() {
        try {
            call.call().continueWith(new RaceContinuation(completion));
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}
