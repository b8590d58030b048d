// Stand-in for Tink's ProtoParametersSerialization: parameters written as a key template (b).
package com.google.android.gms.internal.ads;

public final class ProtoParametersSerialization {
    public final KeyTemplate b;

    public ProtoParametersSerialization(KeyTemplate keyTemplate) {
        this.b = keyTemplate;
    }
}
