// Stand-in for Tink's ChaCha20Poly1305KeyFormat proto, which has no fields: w() gives the default one, a() the value a key
// template carries for it (this stand-in carries the message itself).
package com.google.android.gms.internal.ads;

public final class vx1 {
    private static final vx1 DEFAULT = new vx1();

    public static vx1 w() {
        return DEFAULT;
    }

    public Object a() {
        return this;
    }
}
