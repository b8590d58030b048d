// Stand-in for Tink's KeyTemplate builder: i(type URL), j(key format), h(output-prefix code), e() builds.
package com.google.android.gms.internal.ads;

public final class KeyTemplateBuilder {
    private String typeUrl = "";
    private Object value;
    private int outputPrefix;

    public void i(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public void j(Object value) {
        this.value = value;
    }

    public void h(int outputPrefix) {
        this.outputPrefix = outputPrefix;
    }

    public KeyTemplate e() {
        return new KeyTemplate(typeUrl, value, outputPrefix);
    }
}
