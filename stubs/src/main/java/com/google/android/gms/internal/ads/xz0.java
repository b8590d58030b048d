// Stand-in for the ads SDK's checked failure of a response step.
package com.google.android.gms.internal.ads;

public class xz0 extends Exception {
    public xz0(String message, Throwable cause) {
        super(message, cause);
    }
}
