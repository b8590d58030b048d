/*
 * Contract for attaching a TaskResult, or a listener whose callback runs on the given Executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.binder.TaskResult;

public interface TaskApi {

    void addResultListener(TaskResult taskResult);

    void addListener(Executor executor, TaskExecutorListener taskExecutorListener);

}
