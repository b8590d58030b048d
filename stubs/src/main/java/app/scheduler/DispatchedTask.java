// Stand-in for kotlinx.coroutines' DispatchedTask (internal to the library): a task an event loop runs.
package app.scheduler;

public abstract class DispatchedTask<T> implements Runnable {
}
