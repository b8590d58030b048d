package app.coroutines;

import runtime.ArityFunction;
import runtime.LambdaRenderer;
import runtime.NullChecks;
import runtime.ReflectionHolder;
import suspending.SuspendContinuation;

public abstract class LambdaImpl extends ContinuationWithContext implements ArityFunction<Object> {

    public final int arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With a completion, it renders like any continuation. Only the unbound lambda uses the
        // lambda text.
        if (this.completion != null) {
            return super.toString();
        }
        // The result is discarded. The call only throws if factory is null.
        ReflectionHolder.factory.getClass();
        String rendered = LambdaRenderer.render(this);
        NullChecks.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }

    public LambdaImpl(SuspendContinuation<Object> completion) {
        super(completion);
        // Every subclass reports arity 2.
        this.arity = 2;
    }
}
