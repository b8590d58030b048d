// Stand-in for Tink's XChaCha20Poly1305Parameters: its variant.
package com.google.android.gms.internal.ads;

import crypto.Parameters;

public final class XChaCha20Poly1305Parameters extends Parameters {
    public final XChaCha20Poly1305Variant variant;

    public XChaCha20Poly1305Parameters(XChaCha20Poly1305Variant variant) {
        this.variant = variant;
    }
}
