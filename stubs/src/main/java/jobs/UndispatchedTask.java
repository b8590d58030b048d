// Stand-in for kotlinx.coroutines' UndispatchedCoroutine (a type only).
package jobs;

public final class UndispatchedTask {
}
