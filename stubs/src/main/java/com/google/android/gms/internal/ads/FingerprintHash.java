// Stand-in for the ads SDK's word hash of its content fingerprints: a(word) gives a 32-bit hash of the word (here
// String.hashCode).
package com.google.android.gms.internal.ads;

public final class FingerprintHash {
    public static int a(String word) {
        return word.hashCode();
    }
}
