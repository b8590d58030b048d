// Stand-in for an ads SDK flag table: a is the verbose-logging flag, off.
package com.google.android.gms.internal.ads;

public final class LoggingFlags {
    public static final AdFlag a = new AdFlag(Boolean.FALSE);
}
