// Stand-in for Tink's XChaCha20Poly1305Parameters.Variant: b TINK, c CRUNCHY, d NO_PREFIX; a is its name.
package com.google.android.gms.internal.ads;

public final class XChaCha20Poly1305Variant {
    public static final XChaCha20Poly1305Variant b = new XChaCha20Poly1305Variant("TINK");
    public static final XChaCha20Poly1305Variant c = new XChaCha20Poly1305Variant("CRUNCHY");
    public static final XChaCha20Poly1305Variant d = new XChaCha20Poly1305Variant("NO_PREFIX");

    public final String a;

    private XChaCha20Poly1305Variant(String name) {
        this.a = name;
    }
}
