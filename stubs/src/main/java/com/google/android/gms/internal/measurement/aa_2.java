// Stand-in for a measurement flag source: q is the shared one, a_7() gives its flags (none until set).
package com.google.android.gms.internal.measurement;

public final class aa_2 {
    public static final aa_2 q = new aa_2();

    public Flags flags;

    public Flags a_7() {
        return flags;
    }

    public interface Flags {
        Object n();

        Object i();
    }
}
