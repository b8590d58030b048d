package com.google.android.gms.internal.ads;

/**
 * The app's own static helpers, which the release build gathered into this class.
 */
public final class b_2 {

    /**
     * Label of a panel seek bar: its value as a whole percentage of its maximum, such as "50%".
     */
    public static String v(int value, int max) {
        return value * 100 / max + "%";
    }
}
