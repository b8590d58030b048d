// Stand-in for an ads SDK flag: it holds the value it was declared with (no remote flag values here).
package com.google.android.gms.internal.ads;

public final class gj {
    public final Object value;

    public gj(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}
