// Stand-in for an ads SDK flag table: VERBOSE_LOGGING, off.
package com.google.android.gms.internal.ads;

public final class LoggingFlags {
    public static final AdFlag VERBOSE_LOGGING = new AdFlag(Boolean.FALSE);
}
