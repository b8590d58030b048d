// Stand-in for Tink's AesCtrHmacAeadProtoSerialization: REGISTRATION is its registration; toVariant(code) gives the
// variant of an output-prefix code and toHashType(code) the hash type of a hash code, in the codes the serializers write (2 TINK,
// 5 CRUNCHY, 4 NO_PREFIX; 2..6 SHA1, SHA384, SHA256, SHA512, SHA224).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class AesCtrHmacAeadProtoSerialization {
    public static final SerializationRegistration REGISTRATION = new SerializationRegistration();

    private static final String[] HASHES = {"SHA1", "SHA384", "SHA256", "SHA512", "SHA224"};

    public static String toVariant(int outputPrefix) throws GeneralSecurityException {
        switch (outputPrefix) {
            case 2:
                return "TINK";
            case 5:
                return "CRUNCHY";
            case 4:
                return "NO_PREFIX";
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix);
        }
    }

    public static String toHashType(int hash) throws GeneralSecurityException {
        if (hash < 2 || hash > 6) {
            throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
        return HASHES[hash - 2];
    }
}
