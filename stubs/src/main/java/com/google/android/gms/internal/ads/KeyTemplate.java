// Stand-in for Tink's KeyTemplate proto: C() the type URL, B() the key format it carries, A() the output-prefix code;
// v() starts a builder (KeyTemplateBuilder). This stand-in carries the key format message itself, not its bytes.
package com.google.android.gms.internal.ads;

public final class KeyTemplate {
    final String typeUrl;
    final Object value;
    final int outputPrefix;

    KeyTemplate(String typeUrl, Object value, int outputPrefix) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
    }

    public static KeyTemplateBuilder v() {
        return new KeyTemplateBuilder();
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
