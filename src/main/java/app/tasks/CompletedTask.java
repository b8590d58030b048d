package app.tasks;

/**
 * The completed task a {@link TaskExecutorListener} is handed when it is called.
 */
public interface CompletedTask {
}
