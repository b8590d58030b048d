// Stand-in for Tink's XChaCha20Poly1305Parameters.Variant: b TINK, c CRUNCHY, d NO_PREFIX; a is its name.
package com.google.android.gms.internal.ads;

public final class ft1 {
    public static final ft1 b = new ft1("TINK");
    public static final ft1 c = new ft1("CRUNCHY");
    public static final ft1 d = new ft1("NO_PREFIX");

    public final String a;

    private ft1(String name) {
        this.a = name;
    }
}
