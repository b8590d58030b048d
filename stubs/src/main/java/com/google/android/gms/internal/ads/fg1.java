// Stand-in for an ads-internal static holder; only a is read.
package com.google.android.gms.internal.ads;

public final class fg1 {
    public static int a;
}
