// Stand-in for kotlin's CoroutineContext: get(key) gives the element under key, or null.
package suspending;

public interface CoroutineContextHolder {
    Object get(Object key);
}
