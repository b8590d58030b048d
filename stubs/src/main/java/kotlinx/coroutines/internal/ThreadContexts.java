// Stand-in for kotlinx.coroutines' ThreadContextKt: no thread context elements here, so updateThreadContext
// answers NO_THREAD_ELEMENTS and restoreThreadContext restores nothing.
package kotlinx.coroutines.internal;

import suspending.CoroutineContextHolder;

public final class ThreadContexts {
    public static final Object NO_THREAD_ELEMENTS = new Object();

    public static Object updateThreadContext(CoroutineContextHolder context, Object countOrElement) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(CoroutineContextHolder context, Object oldValue) {
    }
}
