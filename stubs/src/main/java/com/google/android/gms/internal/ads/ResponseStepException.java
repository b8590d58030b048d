// Stand-in for the ads SDK's checked failure of a response step.
package com.google.android.gms.internal.ads;

public class ResponseStepException extends Exception {
    public ResponseStepException(String message, Throwable cause) {
        super(message, cause);
    }
}
