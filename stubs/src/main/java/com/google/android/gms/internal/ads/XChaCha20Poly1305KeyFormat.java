// Stand-in for Tink's XChaCha20Poly1305KeyFormat proto, which has no fields: getDefaultInstance() gives the default one, toByteString() the value a key
// template carries for it (this stand-in carries the message itself).
package com.google.android.gms.internal.ads;

public final class XChaCha20Poly1305KeyFormat {
    private static final XChaCha20Poly1305KeyFormat DEFAULT = new XChaCha20Poly1305KeyFormat();

    public static XChaCha20Poly1305KeyFormat getDefaultInstance() {
        return DEFAULT;
    }

    public Object toByteString() {
        return this;
    }
}
