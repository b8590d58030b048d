/*
 * Abstract coroutine lambda with a fixed arity of 2 that also satisfies the Kotlin function-arity
 * contract. Its string form depends on whether it has a completion.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaImpl extends ContinuationWithContext implements FunctionBase<Object> {

    public final int arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With a completion, it defers to the continuation's own toString. Without one, it renders
        // as a lambda through Reflection.
        if (getCompletion() != null) {
            return super.toString();
        }
        String rendered = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
        return rendered;
    }

    public LambdaImpl(Continuation<Object> completion) {
        super(completion);
        this.arity = 2;
    }
}
