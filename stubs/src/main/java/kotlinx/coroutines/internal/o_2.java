// Stand-in for kotlinx.coroutines' ThreadContextKt under an R8 name: no thread context elements here,
// so b answers a_5 (NO_THREAD_ELEMENTS) and a restores nothing.
package kotlinx.coroutines.internal;

import suspending.CoroutineContextHolder;

public final class o_2 {
    public static final Object a_5 = new Object();

    public static Object b(CoroutineContextHolder context, Object countOrElement) {
        return a_5;
    }

    public static void a(CoroutineContextHolder context, Object oldValue) {
    }
}
