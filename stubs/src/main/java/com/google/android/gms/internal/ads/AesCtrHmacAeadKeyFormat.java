// Stand-in for Tink's AesCtrHmacAeadKeyFormat proto: the AES-CTR key format and the HMAC key format;
// parseFrom(value, registry) reads it from the value a key template carries (this stand-in carries the message itself).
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

    /**
     * Only an instance passes; Tink's parseFrom decodes serialized protobuf bytes instead.
     */
    public static AesCtrHmacAeadKeyFormat parseFrom(Object value, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        if (value instanceof AesCtrHmacAeadKeyFormat) {
            return (AesCtrHmacAeadKeyFormat) value;
        }
        throw new InvalidProtocolBufferException("Protocol message is not an AesCtrHmacAeadKeyFormat.");
    }

    public AesCtrFormat getAesCtrKeyFormat() {
        return aesCtr;
    }

    public HmacFormat getHmacKeyFormat() {
        return hmac;
    }

    // The key size and its parameters (the IV size).
    public static final class AesCtrFormat {
        private final int keySize;
        private final Size params;

        public AesCtrFormat(int keySize, int ivSize) {
            this.keySize = keySize;
            this.params = new Size(ivSize);
        }

        public int getKeySize() {
            return keySize;
        }

        public Size getParams() {
            return params;
        }
    }

    // The key size and its parameters (the tag size and the hash code).
    public static final class HmacFormat {
        private final int keySize;
        private final HmacParams params;

        public HmacFormat(int keySize, int tagSize, int hash) {
            this.keySize = keySize;
            this.params = new HmacParams(tagSize, hash);
        }

        public int getKeySize() {
            return keySize;
        }

        public HmacParams getParams() {
            return params;
        }
    }

    public static class Size {
        private final int size;

        Size(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }

    public static final class HmacParams extends Size {
        private final int hash;

        HmacParams(int tagSize, int hash) {
            super(tagSize);
            this.hash = hash;
        }

        public int getHash() {
            return hash;
        }
    }
}
