// Stand-in for an ads-internal R8 lambda class; the kind picks its role.
package com.google.android.gms.internal.ads;

public final class o70 {
    public final int kind;

    public o70(int kind) {
        this.kind = kind;
    }
}
