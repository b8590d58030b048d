// Stand-in for kotlin.Result's failure box, which the Kotlin standard library keeps internal.
package app.result;

public final class Outcome {
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
