// Stand-in for kotlin's Continuation.
package suspending;

public interface Resumable {
    CoroutineContextHolder getContext();

    void resume(Object result);
}
