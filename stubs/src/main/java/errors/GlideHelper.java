// Stand-in for Kotlin's Throwable.addSuppressed extension as the copy calls it.
package errors;

public final class GlideHelper {
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        target.addSuppressed(suppressed);
    }
}
