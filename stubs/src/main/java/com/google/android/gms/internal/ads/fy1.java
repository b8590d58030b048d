// Stand-in for Tink's KeyTemplate proto: C() the type URL, B() the key format it carries, A() the output-prefix code;
// v() starts a builder (ey1). This stand-in carries the key format message itself, not its bytes.
package com.google.android.gms.internal.ads;

public final class fy1 {
    final String typeUrl;
    final Object value;
    final int outputPrefix;

    fy1(String typeUrl, Object value, int outputPrefix) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
    }

    public static ey1 v() {
        return new ey1();
    }

    public String C() {
        return typeUrl;
    }

    public Object B() {
        return value;
    }

    public int A() {
        return outputPrefix;
    }
}
