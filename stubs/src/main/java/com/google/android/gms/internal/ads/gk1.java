// Stand-in for an R8 outline: appends a number and a suffix to a builder and returns its text.
package com.google.android.gms.internal.ads;

public final class gk1 {
    public static String b(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
