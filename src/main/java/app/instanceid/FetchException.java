package app.instanceid;

import app.common.ServiceException;

/**
 * Base type for fetch failures, with or without an underlying cause.
 */
public class FetchException extends ServiceException {
    public FetchException(String str) {
        super(str);
    }

    public FetchException(String str, Exception exc) {
        super(str, exc);
    }
}
