// Stand-in for Play services' Task: the result or failure of work that may finish later.
package k5;

public class w_2<T> {
    public volatile boolean complete;
    public volatile T result;
    public volatile Exception exception;

    synchronized void finish(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
    }
}
