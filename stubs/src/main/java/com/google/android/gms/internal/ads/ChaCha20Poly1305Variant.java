// Stand-in for Tink's ChaCha20Poly1305Parameters.Variant: TINK, CRUNCHY, NO_PREFIX, by name.
package com.google.android.gms.internal.ads;

/**
 * Unlike Tink's, toString here is Object's, not the name.
 */
public final class ChaCha20Poly1305Variant {
    public static final ChaCha20Poly1305Variant TINK = new ChaCha20Poly1305Variant("TINK");
    public static final ChaCha20Poly1305Variant CRUNCHY = new ChaCha20Poly1305Variant("CRUNCHY");
    public static final ChaCha20Poly1305Variant NO_PREFIX = new ChaCha20Poly1305Variant("NO_PREFIX");

    public final String name;

    private ChaCha20Poly1305Variant(String name) {
        this.name = name;
    }
}
