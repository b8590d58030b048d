package app.tasks;

/**
 * A listener run on the executor it was added with (see {@link TaskApi#addListener}).
 */
public interface TaskExecutorListener {
    void onComplete(CompletedTask task);
}
