// Stand-in for an ads-internal callback interface: e(algorithm, provider) makes a crypto engine instance (Tink's EngineWrapper).
package com.google.android.gms.internal.ads;

public interface EngineFactory {
    Object e(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException;
}
