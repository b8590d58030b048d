// Stand-in for kotlinx.coroutines' EventLoop: useCount (upper 32 bits count nested runs), a queue of
// tasks run by processNext, and release of one nested use.
package jobs;

import java.util.ArrayDeque;

public class TaskLoop {
    public long useCount;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void enqueue(Runnable task) {
        queue.addLast(task);
    }

    public boolean processNext() {
        Runnable task = queue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public void release() {
        // Subtracts one nested use (1 << 32). At zero it never shuts down, unlike
        // kotlinx.coroutines.
        useCount -= 4294967296L;
    }
}
