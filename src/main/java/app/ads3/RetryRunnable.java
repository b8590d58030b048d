package app.ads3;

/**
 * Retries loading a placement while retries remain.
 */
public final class RetryRunnable implements Runnable {
    public final AdPlacementLoader loader;
    public final String type;

    public RetryRunnable(AdPlacementLoader loader, String type) {
        this.loader = loader;
        this.type = type;
    }

    @Override
    public final void run() {
        AdPlacementLoader adLoader = this.loader;
        String type = this.type;
        // The counter is decremented before the check, so a value of 1 allows no further load and
        // the count can go below zero.
        if (--adLoader.retriesLeft > 0) {
            adLoader.loadAd(adLoader.adHolder, type);
        }
    }
}
