// Stand-in for kotlin.Result.exceptionOrNull on a boxed result.
package outcome;

import app.result.Outcome;

public final class Outcomes {
    public static Throwable failureOf(Object result) {
        return result instanceof Outcome.Failure ? ((Outcome.Failure) result).exception : null;
    }
}
