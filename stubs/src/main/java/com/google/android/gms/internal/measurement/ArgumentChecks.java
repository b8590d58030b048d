// Stand-in for the argument-count checks of the measurement script engine: i = at least, j = at most.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class ArgumentChecks {
    public static void i(String name, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(name + " requires at least " + count + " parameters");
        }
    }

    public static void j(String name, int count, List<?> arguments) {
        if (arguments.size() > count) {
            throw new IllegalArgumentException(name + " requires at most " + count + " parameters");
        }
    }
}
