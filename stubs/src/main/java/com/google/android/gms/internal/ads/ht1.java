// Stand-in for Tink's XChaCha20Poly1305ProtoSerialization: a is its registration.
package com.google.android.gms.internal.ads;

public final class ht1 {
    public static final pu1 a = new pu1();
}
