// Stand-in for kotlinx.coroutines' CompletedWithCancellation: a result and its onCancellation.
package jobs;

import kotlin.jvm.functions.Function1;

public final class CancellableResult {
    public final Object result;
    public final Function1 onCancellation;

    public CancellableResult(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
