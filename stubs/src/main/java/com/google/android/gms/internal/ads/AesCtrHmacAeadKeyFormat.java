// Stand-in for Tink's AesCtrHmacAeadKeyFormat proto: z() the AES-CTR key format, A() the HMAC key format;
// y(value, registry) reads it from the value a key template carries (this stand-in carries the message itself).
package com.google.android.gms.internal.ads;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AesCtrHmacAeadKeyFormat {
    private final AesCtrFormat aesCtr;
    private final HmacFormat hmac;

    public AesCtrHmacAeadKeyFormat(AesCtrFormat aesCtr, HmacFormat hmac) {
        this.aesCtr = aesCtr;
        this.hmac = hmac;
    }

    public static AesCtrHmacAeadKeyFormat y(Object value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        if (value instanceof AesCtrHmacAeadKeyFormat) {
            return (AesCtrHmacAeadKeyFormat) value;
        }
        throw new InvalidProtocolBufferException("Protocol message is not an AesCtrHmacAeadKeyFormat.");
    }

    public AesCtrFormat z() {
        return aesCtr;
    }

    public HmacFormat A() {
        return hmac;
    }

    // v() the key size, B() its parameters (v() the IV size).
    public static final class AesCtrFormat {
        private final int keySize;
        private final Size params;

        public AesCtrFormat(int keySize, int ivSize) {
            this.keySize = keySize;
            this.params = new Size(ivSize);
        }

        public int v() {
            return keySize;
        }

        public Size B() {
            return params;
        }
    }

    // v() the key size, C() its parameters (v() the tag size, B() the hash code).
    public static final class HmacFormat {
        private final int keySize;
        private final HmacParams params;

        public HmacFormat(int keySize, int tagSize, int hash) {
            this.keySize = keySize;
            this.params = new HmacParams(tagSize, hash);
        }

        public int v() {
            return keySize;
        }

        public HmacParams C() {
            return params;
        }
    }

    public static class Size {
        private final int size;

        Size(int size) {
            this.size = size;
        }

        public int v() {
            return size;
        }
    }

    public static final class HmacParams extends Size {
        private final int hash;

        HmacParams(int tagSize, int hash) {
            super(tagSize);
            this.hash = hash;
        }

        public int B() {
            return hash;
        }
    }
}
