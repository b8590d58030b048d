// Stand-in for Tink's AesCtrHmacAeadParameters.Builder: the AES and HMAC key sizes, the IV and tag sizes, the hash
// type and the variant; build() builds.
package com.google.android.gms.internal.ads;

import crypto.Parameters;

public final class AesCtrHmacAeadParametersBuilder {
    private int aesKeySize;
    private int hmacKeySize;
    private int ivSize;
    private int tagSize;
    public String hashType;
    public String variant;

    public void setAesKeySizeBytes(int size) {
        aesKeySize = size;
    }

    public void setHmacKeySizeBytes(int size) {
        hmacKeySize = size;
    }

    public void setIvSizeBytes(int size) {
        ivSize = size;
    }

    public void setTagSizeBytes(int size) {
        tagSize = size;
    }

    /**
     * Builds without checks: unset sizes stay 0, unset hash type or variant null; Tink's build()
     * throws GeneralSecurityException for missing or invalid values.
     */
    public Parameters build() {
        return new AesCtrHmacAead(aesKeySize, hmacKeySize, ivSize, tagSize, hashType, variant);
    }

    public static final class AesCtrHmacAead extends Parameters {
        public final int aesKeySize;
        public final int hmacKeySize;
        public final int ivSize;
        public final int tagSize;
        public final String hashType;
        public final String variant;

        AesCtrHmacAead(int aesKeySize, int hmacKeySize, int ivSize, int tagSize, String hashType, String variant) {
            this.aesKeySize = aesKeySize;
            this.hmacKeySize = hmacKeySize;
            this.ivSize = ivSize;
            this.tagSize = tagSize;
            this.hashType = hashType;
            this.variant = variant;
        }
    }
}
