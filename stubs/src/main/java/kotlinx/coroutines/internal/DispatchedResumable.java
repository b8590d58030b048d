// Stand-in for kotlinx.coroutines' DispatchedContinuation (its own name is the library's): s = dispatcher,
// t = delegate continuation, u = pending state, r = resume mode, v = count or element. Run resumes
// the delegate with the pending state; a and g are the cancellation and fatal-error hooks.
package kotlinx.coroutines.internal;

import jobs.TaskDispatcher;
import suspending.CoroutineContextHolder;
import suspending.Resumable;

public class DispatchedResumable implements Resumable, Runnable {
    public final TaskDispatcher s;
    public final Resumable t;
    public Object u;
    public int r;
    public Object v;

    public DispatchedResumable(TaskDispatcher dispatcher, Resumable delegate) {
        this.s = dispatcher;
        this.t = delegate;
    }

    @Override
    public CoroutineContextHolder getContext() {
        return t.getContext();
    }

    @Override
    public void resume(Object result) {
        t.resume(result);
    }

    @Override
    public void run() {
        t.resume(u);
    }

    public void a(Object state, Throwable cause) {
    }

    public void g(Throwable exception, Throwable cause) {
        throw new RuntimeException("Fatal exception in coroutines machinery", exception);
    }
}
