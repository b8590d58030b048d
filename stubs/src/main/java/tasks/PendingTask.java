// Stand-in for Play services' Task under the name the settings continuations use; it is k5.Task.
package tasks;

public class PendingTask<T> extends k5.Task<T> {
}
