// Stand-in for kotlin.ResultKt.createFailure, which the Kotlin standard library keeps internal.
package app.support;

import app.result.Outcome;

public final class Results {
    public static Object createFailure(Throwable exception) {
        return new Outcome.Failure(exception);
    }
}
