// Stand-in for the ads SDK's load task; the ads SDK is not here, so running it loads nothing.
package app.tasks2;

public final class AdLoadRunnable implements Runnable {
    public final AdRequestInfo request;
    public final int kind;

    public AdLoadRunnable(AdRequestInfo request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
