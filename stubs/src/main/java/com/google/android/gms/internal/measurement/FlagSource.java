// Stand-in for a measurement flag source: INSTANCE is the shared one, getFlags() gives its flags (none until set).
package com.google.android.gms.internal.measurement;

public final class FlagSource {
    public static final FlagSource INSTANCE = new FlagSource();

    public Flags flags;

    public Flags getFlags() {
        return flags;
    }

    public interface Flags {
        Object n();

        Object i();
    }
}
