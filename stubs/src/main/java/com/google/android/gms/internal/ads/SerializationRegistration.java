// Stand-in for a Tink proto-serialization registration (the REGISTRATION of AesCtrHmacAeadProtoSerialization,
// XChaCha20Poly1305ProtoSerialization and ChaCha20Poly1305ProtoSerialization); only its type is named.
package com.google.android.gms.internal.ads;

public final class SerializationRegistration {
}
