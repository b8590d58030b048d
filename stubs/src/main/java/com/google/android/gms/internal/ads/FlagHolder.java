// Stand-in for an ads-internal flag holder: a reads the flag, which is off until set.
package com.google.android.gms.internal.ads;

public final class FlagHolder {
    public static volatile boolean enabled;

    public static final ValueNode a = new ValueNode() {
        @Override
        public Object value() {
            return enabled;
        }
    };
}
