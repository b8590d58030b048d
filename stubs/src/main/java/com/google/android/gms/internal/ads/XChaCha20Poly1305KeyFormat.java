// Stand-in for Tink's XChaCha20Poly1305KeyFormat proto, which has no fields: w() gives the default one, a() the value a key
// template carries for it (this stand-in carries the message itself).
package com.google.android.gms.internal.ads;

public final class XChaCha20Poly1305KeyFormat {
    private static final XChaCha20Poly1305KeyFormat DEFAULT = new XChaCha20Poly1305KeyFormat();

    public static XChaCha20Poly1305KeyFormat w() {
        return DEFAULT;
    }

    public Object a() {
        return this;
    }
}
