// Stand-in for Crashlytics' race continuation: the first task to finish finishes the completion source
// with its result or failure.
package d7;

import k5.Task;
import k5.TaskCompletionSource;
import tasks.Continuation;

public final class RaceContinuation implements Continuation {
    public final TaskCompletionSource<Object> completion;

    public RaceContinuation(TaskCompletionSource completion) {
        this.completion = completion;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            completion.setResult(task.result);
        } else {
            completion.setException(task.getException());
        }
        return null;
    }
}
