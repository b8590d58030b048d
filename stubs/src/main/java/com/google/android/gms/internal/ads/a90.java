// Stand-in for an ads-internal R8 lambda class; the kind picks its role.
package com.google.android.gms.internal.ads;

public final class a90 {
    public final int kind;

    public a90(int kind) {
        this.kind = kind;
    }
}
