// Stand-in for kotlinx.coroutines' ThreadLocalEventLoop: the current thread's event loop.
package jobs;

public final class TaskLoops {
    public static final ThreadLocal<TaskLoop> current = new ThreadLocal<>();
}
