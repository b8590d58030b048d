// Stand-in for the argument-count checks of the measurement script engine: at least or at most a count.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class ArgumentChecks {
    public static void requireAtLeast(String name, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(name + " requires at least " + count + " parameters");
        }
    }

    public static void requireAtMost(String name, int count, List<?> arguments) {
        if (arguments.size() > count) {
            throw new IllegalArgumentException(name + " requires at most " + count + " parameters");
        }
    }
}
