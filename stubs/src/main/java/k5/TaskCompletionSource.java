// Stand-in for Play services' TaskCompletionSource: its task, finished by setResult or setException
// (the first finish wins).
package k5;

public final class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        // A second finish is ignored here, where Play services throws.
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.finish(null, exception);
    }
}
