// Stand-in for Play services' Tasks.forResult: a task already finished with the value.
package tasks;

public final class TaskResults {
    public static <T> PendingTask<T> forValue(T value) {
        PendingTask<T> task = new PendingTask<>();
        task.result = value;
        task.complete = true;
        return task;
    }
}
