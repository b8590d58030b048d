// Stand-in for kotlinx.coroutines' CompletedExceptionally.
package jobs;

public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
