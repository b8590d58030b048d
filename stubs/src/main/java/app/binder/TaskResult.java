// Stand-in for the result listener that Firebase's task API (app.tasks.TaskApi) takes: a type only.
package app.binder;

public interface TaskResult {
}
