/*
 * Static helpers: a linear remap, a StringBuilder seeded with a string, and a method that only
 * throws.
 */
package app.util;

public final class Utils {
    /**
     * Subtracts the offset, scales, then adds the shift. For example, (5, 1, 2, 3) gives (5−1)·2+3
     * = 11.
     */
    public static float scaleAndShift(float value, float offset, float scale, float shift) {
        return ((value - offset) * scale) + shift;
    }

    public static StringBuilder newBuilder(String str) {
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        return builder;
    }

    // Always throws a NullPointerException.
    public static void fail(Object target, int first, int second, int third) {
        throw null;
    }
}
