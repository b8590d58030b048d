// Stand-in for an ads-internal R8 lambda class; the kind picks its role.
package com.google.android.gms.internal.ads;

public final class vc1 {
    public final int kind;

    public vc1(int kind) {
        this.kind = kind;
    }
}
