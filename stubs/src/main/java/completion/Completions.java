// Stand-in for kotlinx.coroutines' updateUndispatchedCompletion: no undispatched completion here.
package completion;

import jobs.UndispatchedTask;
import suspending.CoroutineContextHolder;
import suspending.Resumable;

public final class Completions {
    public static UndispatchedTask undispatchedFor(Resumable delegate, CoroutineContextHolder context) {
        return null;
    }
}
