// Stand-in for kotlinx.coroutines' CoroutineDispatcher: isDispatchNeeded and dispatch.
package jobs;

import suspending.CoroutineContextHolder;

public interface TaskDispatcher {
    boolean needsDispatch();

    void dispatch(CoroutineContextHolder context, Runnable block);
}
