/*
 * Base FirebaseException type for fetch failures, with a message-only constructor and a
 * message-with-cause constructor.
 */
package app.instanceid;

import com.google.firebase.FirebaseException;

public class FetchException extends FirebaseException {
    public FetchException(String message) {
        super(message);
    }

    public FetchException(String message, Exception cause) {
        super(message, cause);
    }
}
