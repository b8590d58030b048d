// Stand-in for Tink's XChaCha20Poly1305KeyFormat proto, which has no fields: w() gives the default one, a() the value a key
// template carries for it (this stand-in carries the message itself).
package com.google.android.gms.internal.ads;

public final class zy1 {
    private static final zy1 DEFAULT = new zy1();

    public static zy1 w() {
        return DEFAULT;
    }

    public Object a() {
        return this;
    }
}
