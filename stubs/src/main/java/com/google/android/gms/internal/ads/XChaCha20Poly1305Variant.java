// Stand-in for Tink's XChaCha20Poly1305Parameters.Variant: TINK, CRUNCHY, NO_PREFIX, by name.
package com.google.android.gms.internal.ads;

/**
 * Unlike Tink's, toString gives no name.
 */
public final class XChaCha20Poly1305Variant {
    public static final XChaCha20Poly1305Variant TINK = new XChaCha20Poly1305Variant("TINK");
    public static final XChaCha20Poly1305Variant CRUNCHY = new XChaCha20Poly1305Variant("CRUNCHY");
    public static final XChaCha20Poly1305Variant NO_PREFIX = new XChaCha20Poly1305Variant("NO_PREFIX");

    public final String name;

    private XChaCha20Poly1305Variant(String name) {
        this.name = name;
    }
}
