// Stand-in for Play services' TaskCompletionSource: a is its task; b/c finish it with a result or a failure
// (the first finish wins).
package k5;

public final class j_2<T> {
    public final w_2<T> a = new w_2<>();

    public void b(T result) {
        a.finish(result, null);
    }

    public void c(Exception exception) {
        a.finish(null, exception);
    }
}
