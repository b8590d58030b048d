// Stand-in for the ads SDK's table of flags: the flags the app's copies read, each off.
package com.google.android.gms.internal.ads;

public final class rj {
    public static final gj m4 = new gj(Boolean.FALSE);
    public static final gj E8 = new gj(Boolean.FALSE);
}
