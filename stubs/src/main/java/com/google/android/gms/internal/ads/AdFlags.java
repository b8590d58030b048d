// Stand-in for the ads SDK's table of flags: the flags the app's copies read, each off.
package com.google.android.gms.internal.ads;

public final class AdFlags {
    public static final AdFlag m4 = new AdFlag(Boolean.FALSE);
    public static final AdFlag E8 = new AdFlag(Boolean.FALSE);
}
