// Stand-in for Play services' SuccessContinuation: then(result) gives the next task.
package tasks;

public interface TaskStep {
    PendingTask then(Object result) throws Exception;
}
