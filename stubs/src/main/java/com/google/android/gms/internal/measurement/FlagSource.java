// Stand-in for a measurement flag source: q is the shared one, a_7() gives its flags (none until set).
package com.google.android.gms.internal.measurement;

public final class FlagSource {
    public static final FlagSource q = new FlagSource();

    public Flags flags;

    public Flags a_7() {
        return flags;
    }

    public interface Flags {
        Object n();

        Object i();
    }
}
