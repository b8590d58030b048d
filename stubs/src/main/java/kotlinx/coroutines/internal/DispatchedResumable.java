// Stand-in for kotlinx.coroutines' DispatchedContinuation (its own name is the library's): the dispatcher,
// the delegate continuation, the pending state, the resume mode and the count or element. Run resumes
// the delegate with the pending state; cancelCompletedResult and handleFatalException are the cancellation
// and fatal-error hooks.
package kotlinx.coroutines.internal;

import jobs.TaskDispatcher;
import suspending.CoroutineContextHolder;
import suspending.Resumable;

public class DispatchedResumable implements Resumable, Runnable {
    public final TaskDispatcher dispatcher;
    public final Resumable delegate;
    public Object pendingState;
    public int resumeMode;
    public Object countOrElement;

    public DispatchedResumable(TaskDispatcher dispatcher, Resumable delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    @Override
    public CoroutineContextHolder getContext() {
        return delegate.getContext();
    }

    @Override
    public void resume(Object result) {
        // This always resumes in place and ignores the dispatcher; kotlinx.coroutines dispatches
        // when the dispatcher asks for it.
        delegate.resume(result);
    }

    @Override
    public void run() {
        delegate.resume(pendingState);
    }

    public void cancelCompletedResult(Object state, Throwable cause) {
    }

    public void handleFatalException(Throwable exception, Throwable cause) {
        throw new RuntimeException("Fatal exception in coroutines machinery", exception);
    }
}
