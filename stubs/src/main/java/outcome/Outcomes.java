// Stand-in for kotlin.Result.exceptionOrNull on a boxed result.
package outcome;

import kotlin.Result;

public final class Outcomes {
    public static Throwable failureOf(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
