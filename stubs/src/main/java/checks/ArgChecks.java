// Stand-in for Play services' Preconditions.checkNotNull.
package checks;

public final class ArgChecks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
