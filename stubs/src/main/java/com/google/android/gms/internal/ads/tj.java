// Stand-in for an ads-internal R8 lambda class; the kind picks its role.
package com.google.android.gms.internal.ads;

public final class tj {
    public final int kind;

    public tj(int kind) {
        this.kind = kind;
    }
}
