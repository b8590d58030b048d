// Stand-in for Play services' Tasks.forResult: a task already finished with the value.
package k5;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.finish(result, null);
        return task;
    }
}
