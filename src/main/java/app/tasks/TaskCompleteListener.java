package app.tasks;

/**
 * What a {@link TaskExecutorListener} is handed when it is called.
 */
public interface TaskCompleteListener {
}
