// Stand-in for Tink's ChaCha20Poly1305Parameters.Variant: b TINK, c CRUNCHY, d NO_PREFIX; a is its name.
package com.google.android.gms.internal.ads;

public final class ws1 {
    public static final ws1 b = new ws1("TINK");
    public static final ws1 c = new ws1("CRUNCHY");
    public static final ws1 d = new ws1("NO_PREFIX");

    public final String a;

    private ws1(String name) {
        this.a = name;
    }
}
