// Stand-in for an ads-internal R8 lambda class; the kind picks its role.
package com.google.android.gms.internal.ads;

public final class d90 {
    public final int kind;

    public d90(int kind) {
        this.kind = kind;
    }
}
