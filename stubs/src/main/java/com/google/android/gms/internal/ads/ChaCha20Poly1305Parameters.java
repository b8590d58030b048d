// Stand-in for Tink's ChaCha20Poly1305Parameters: its variant.
package com.google.android.gms.internal.ads;

import crypto.Parameters;

public final class ChaCha20Poly1305Parameters extends Parameters {
    public final ChaCha20Poly1305Variant variant;

    public ChaCha20Poly1305Parameters(ChaCha20Poly1305Variant variant) {
        this.variant = variant;
    }
}
