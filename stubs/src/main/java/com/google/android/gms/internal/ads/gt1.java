// Stand-in for Tink's XChaCha20Poly1305Parameters: p is its variant.
package com.google.android.gms.internal.ads;

import overlay.CryptoParameters;

public final class gt1 extends CryptoParameters {
    public final ft1 p;

    public gt1(ft1 variant) {
        this.p = variant;
    }
}
