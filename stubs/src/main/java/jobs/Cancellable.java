// Stand-in for kotlinx.coroutines' Job: its context key, whether it is active, its cancellation cause.
package jobs;

import java.util.concurrent.CancellationException;

public interface Cancellable {
    boolean isActive();

    CancellationException getCancellation();

    final class Key {
        public static final Key INSTANCE = new Key();
    }
}
