// Stand-in for a Tink proto-serialization registration (AesCtrHmacAeadProtoSerialization.a,
// XChaCha20Poly1305ProtoSerialization.a, ChaCha20Poly1305ProtoSerialization.a); only its type is named.
package com.google.android.gms.internal.ads;

public final class SerializationRegistration {
}
