package app.ads3;

/**
 * Receives the ads SDK initialization status; the status is not used.
 */
public final class InitializationListener implements t3.c_2 {
    @Override
    public final void a(t3.b_2 status) {

    }
}
