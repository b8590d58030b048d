/*
 * Base continuation that stores a coroutine context and an intercepted continuation. The context
 * is either passed in or taken from the completion. releaseIntercepted hands any intercepted
 * continuation other than null or this to the context's ContinuationInterceptor. It then
 * overwrites the field with CompletedContinuation.INSTANCE.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationWithContext extends BaseContinuationImpl {

    public final CoroutineContext context;

    /**
     * transient keeps it out of serialization. It stays null until assigned elsewhere, and
     * releaseIntercepted skips both null and this.
     */
    public transient Continuation<Object> intercepted;

    public ContinuationWithContext(Continuation<Object> completion) {
        // A null completion leaves context null, and getContext then fails in checkNotNull.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (!(continuation == null || continuation == this)) {
            CoroutineContext context = this.context;
            Intrinsics.checkNotNull(context);
            CoroutineContext.Element entry = context.get(ContinuationInterceptor.Key);
            // Another continuation in intercepted requires an interceptor under
            // ContinuationInterceptor.Key in the context. Without one, checkNotNull throws.
            Intrinsics.checkNotNull(entry);
            ((ContinuationInterceptor) entry).releaseInterceptedContinuation(continuation);
        }
        // The field is replaced on every call, including when it held null or this.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public ContinuationWithContext(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }
}
