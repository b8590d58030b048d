// Stand-in for Play services' SuccessContinuation: then(result) gives the next task.
package tasks;

import k5.Task;

public interface TaskStep {
    Task then(Object result) throws Exception;
}
