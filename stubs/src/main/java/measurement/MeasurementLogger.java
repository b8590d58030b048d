// Stand-in for the measurement logger: a verbose and an error channel.
package measurement;

import android.util.Log;

public class MeasurementLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithArg(Throwable error, String message) {
            Log.println(priority, "FA", message + ": " + error);
        }
    }
}
