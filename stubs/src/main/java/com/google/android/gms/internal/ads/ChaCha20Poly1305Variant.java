// Stand-in for Tink's ChaCha20Poly1305Parameters.Variant: b TINK, c CRUNCHY, d NO_PREFIX; a is its name.
package com.google.android.gms.internal.ads;

public final class ChaCha20Poly1305Variant {
    public static final ChaCha20Poly1305Variant b = new ChaCha20Poly1305Variant("TINK");
    public static final ChaCha20Poly1305Variant c = new ChaCha20Poly1305Variant("CRUNCHY");
    public static final ChaCha20Poly1305Variant d = new ChaCha20Poly1305Variant("NO_PREFIX");

    public final String a;

    private ChaCha20Poly1305Variant(String name) {
        this.a = name;
    }
}
