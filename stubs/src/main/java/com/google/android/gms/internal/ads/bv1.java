// Stand-in for Tink's ProtoParametersSerialization: parameters written as a key template (b).
package com.google.android.gms.internal.ads;

public final class bv1 {
    public final fy1 b;

    public bv1(fy1 keyTemplate) {
        this.b = keyTemplate;
    }
}
