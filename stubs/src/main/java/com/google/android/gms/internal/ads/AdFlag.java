// Stand-in for an ads SDK flag: it holds the value it was declared with (no remote flag values here).
package com.google.android.gms.internal.ads;

public final class AdFlag {
    public final Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
