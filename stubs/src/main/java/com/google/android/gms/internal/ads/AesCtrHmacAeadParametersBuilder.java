// Stand-in for Tink's AesCtrHmacAeadParameters.Builder: a/b the AES and HMAC key sizes, c the IV size, d the tag
// size, e the hash type, f the variant; e() builds.
package com.google.android.gms.internal.ads;

import overlay.CryptoParameters;

public final class AesCtrHmacAeadParametersBuilder {
    private int aesKeySize;
    private int hmacKeySize;
    private int ivSize;
    private int tagSize;
    public String e;
    public String f;

    public void a(int size) {
        aesKeySize = size;
    }

    public void b(int size) {
        hmacKeySize = size;
    }

    public void c(int size) {
        ivSize = size;
    }

    public void d(int size) {
        tagSize = size;
    }

    public CryptoParameters e() {
        return new AesCtrHmacAead(aesKeySize, hmacKeySize, ivSize, tagSize, e, f);
    }

    public static final class AesCtrHmacAead extends CryptoParameters {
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
