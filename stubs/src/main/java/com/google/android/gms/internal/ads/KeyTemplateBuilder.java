// Stand-in for Tink's KeyTemplate builder: the type URL, the key format and the output-prefix code; build() builds.
package com.google.android.gms.internal.ads;

public final class KeyTemplateBuilder {
    private String typeUrl = "";
    private Object value;
    private int outputPrefix;

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    /**
     * Takes null; protobuf setters throw instead.
     */
    public void setValue(Object value) {
        this.value = value;
    }

    public void setOutputPrefixTypeValue(int outputPrefix) {
        this.outputPrefix = outputPrefix;
    }

    public KeyTemplate build() {
        return new KeyTemplate(typeUrl, value, outputPrefix);
    }
}
