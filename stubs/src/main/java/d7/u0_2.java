// Stand-in for Crashlytics' race continuation: the first task to finish finishes the completion source
// with its result or failure.
package d7;

import k5.j_2;
import k5.w_2;
import tasks.Continuation;
import tasks.Task;

public final class u0_2 implements Continuation {
    public final j_2<Object> completion;

    public u0_2(j_2 completion) {
        this.completion = completion;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful()) {
            completion.b(((w_2<?>) task).result);
        } else {
            completion.c(task.getException());
        }
        return null;
    }
}
