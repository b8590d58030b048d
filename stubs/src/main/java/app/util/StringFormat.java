// Stand-in for the string concatenation helper Kotlin code compiles to.
package app.util;

public final class StringFormat {
    /**
     * A null throws here; Kotlin's helper writes "null" instead.
     */
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
