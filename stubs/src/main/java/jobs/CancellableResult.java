// Stand-in for kotlinx.coroutines' CompletedWithCancellation: a result and its onCancellation.
package jobs;

import functions.UnaryFunction;

public final class CancellableResult {
    public final Object result;
    public final UnaryFunction onCancellation;

    public CancellableResult(Object result, UnaryFunction onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
