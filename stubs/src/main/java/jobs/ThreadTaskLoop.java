// Stand-in for kotlinx.coroutines' BlockingEventLoop: an event loop owned by one thread.
package jobs;

public final class ThreadTaskLoop extends TaskLoop {
    public final Thread thread;

    public ThreadTaskLoop(Thread thread) {
        this.thread = thread;
    }
}
