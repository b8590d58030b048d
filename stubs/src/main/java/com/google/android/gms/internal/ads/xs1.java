// Stand-in for Tink's ChaCha20Poly1305Parameters: p is its variant.
package com.google.android.gms.internal.ads;

import crypto.Parameters;

public final class xs1 extends Parameters {
    public final ws1 p;

    public xs1(ws1 variant) {
        this.p = variant;
    }
}
