// Stand-in for Tink's ProtoParametersSerialization: parameters written as a key template.
package com.google.android.gms.internal.ads;

public final class ProtoParametersSerialization {
    public final KeyTemplate keyTemplate;

    public ProtoParametersSerialization(KeyTemplate keyTemplate) {
        this.keyTemplate = keyTemplate;
    }
}
