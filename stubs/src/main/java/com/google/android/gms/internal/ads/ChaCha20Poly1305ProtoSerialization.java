// Stand-in for Tink's ChaCha20Poly1305ProtoSerialization: REGISTRATION is its registration.
package com.google.android.gms.internal.ads;

public final class ChaCha20Poly1305ProtoSerialization {
    public static final SerializationRegistration REGISTRATION = new SerializationRegistration();
}
