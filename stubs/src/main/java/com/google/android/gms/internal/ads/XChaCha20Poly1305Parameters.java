// Stand-in for Tink's XChaCha20Poly1305Parameters: its variant.
package com.google.android.gms.internal.ads;

import overlay.CryptoParameters;

public final class XChaCha20Poly1305Parameters extends CryptoParameters {
    public final XChaCha20Poly1305Variant variant;

    public XChaCha20Poly1305Parameters(XChaCha20Poly1305Variant variant) {
        this.variant = variant;
    }
}
