package app.instanceid;

import app.common.ServiceException;

/**
 * Base type for fetch failures, with or without an underlying cause.
 */
public class FetchException extends ServiceException {
    public FetchException(String message) {
        super(message);
    }

    public FetchException(String message, Exception cause) {
        super(message, cause);
    }
}
