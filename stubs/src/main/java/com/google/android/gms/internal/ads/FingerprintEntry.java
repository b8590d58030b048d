// Stand-in for an ads-internal fingerprint entry: b its text, a its hash, c its count.
package com.google.android.gms.internal.ads;

public final class FingerprintEntry {
    public final long a;
    public final String b;
    public final int c;

    public FingerprintEntry(String text, long hash, int count) {
        this.b = text;
        this.a = hash;
        this.c = count;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FingerprintEntry)) {
            return false;
        }
        FingerprintEntry other = (FingerprintEntry) o;
        return a == other.a && c == other.c && b.equals(other.b);
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }
}
