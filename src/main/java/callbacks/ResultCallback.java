package callbacks;

/**
 * Receives the outcome of a repository request: the result, or a message saying why it failed.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
