package app.instanceid;

import com.google.firebase.FirebaseException;

/**
 * Base type for fetch failures, with or without an underlying cause.
 */
public class FetchException extends FirebaseException {
    public FetchException(String str) {
        super(str);
    }

    public FetchException(String str, Exception exc) {
        super(str, exc);
    }
}
