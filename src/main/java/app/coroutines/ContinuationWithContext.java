package app.coroutines;

import runtime.NullChecks;
import coroutine.context.CoroutineContextHolder;
import suspending.Interceptor;
import suspending.SuspendContinuation;

public abstract class ContinuationWithContext extends BaseContinuation {

    public final CoroutineContextHolder context;

    public transient SuspendContinuation<Object> intercepted;

    public ContinuationWithContext(SuspendContinuation<Object> completion) {
        // The context comes from the completion. With a null completion it is null, and getContext
        // then throws.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public final CoroutineContextHolder getContext() {
        CoroutineContextHolder coroutineContextHolder = this.context;
        NullChecks.checkNotNull(coroutineContextHolder);
        return coroutineContextHolder;
    }

    @Override
    public final void releaseIntercepted() {
        SuspendContinuation<Object> continuation = this.intercepted;
        // Nothing is handed back when nothing was intercepted or when intercepted is this
        // continuation itself.
        if (!(continuation == null || continuation == this)) {
            CoroutineContextHolder coroutineContextHolder = this.context;
            NullChecks.checkNotNull(coroutineContextHolder);
            int marker = Interceptor.MARKER;
            CoroutineContextHolder.ContextEntry entry = coroutineContextHolder.get(Interceptor.Key.INSTANCE);
            // Another continuation in intercepted requires an Interceptor under
            // Interceptor.Key.INSTANCE in the context. Without one, checkNotNull throws.
            NullChecks.checkNotNull(entry);
            ((Interceptor) entry).releaseContinuation(continuation);
        }
        // Set whether or not anything was released.
        this.intercepted = FinishedContinuation.INSTANCE;
    }

    public ContinuationWithContext(SuspendContinuation<Object> completion, CoroutineContextHolder coroutineContextHolder) {
        super(completion);
        this.context = coroutineContextHolder;
    }
}
