/*
 * Lets each frame return its caller, so a chain can be walked upward.
 */
package app.coroutines;

public interface StackFrame {
    StackFrame getCallerFrame();
}
