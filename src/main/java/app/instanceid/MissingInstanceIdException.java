/*
 * Fetch failure whose no-argument form carries a fixed message about a null Firebase instance id.
 */
package app.instanceid;

public final class MissingInstanceIdException extends FetchException {
    public MissingInstanceIdException() {
        super("Fetch failed: Firebase instance id is null.");
    }

    public MissingInstanceIdException(String message, Exception cause) {
        super(message, cause);
    }
}
