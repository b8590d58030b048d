// Stand-in for kotlinx.coroutines' handleCoroutineExceptionImpl (internal to the library): an exception no
// handler in the context took goes to the current thread's uncaught-exception handler.
package handlers;

public final class CoroutineHandlers {
    public static void handleFallback(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
