// Stand-in for Tink's KeyTemplate proto: its type URL, the key format it carries and the output-prefix code;
// newBuilder() starts a builder (KeyTemplateBuilder). This stand-in carries the key format message itself, not its bytes.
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

    public static KeyTemplateBuilder newBuilder() {
        return new KeyTemplateBuilder();
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public Object getValue() {
        return value;
    }

    public int getOutputPrefixTypeValue() {
        return outputPrefix;
    }
}
