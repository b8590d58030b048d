package app.ads3;

/**
 * Retries loading a placement while retries remain.
 */
public final class RetryRunnable implements Runnable {
    public final BannerController loader;
    public final String type;

    public RetryRunnable(BannerController loader, String type) {
        this.loader = loader;
        this.type = type;
    }

    @Override
    public final void run() {
        BannerController adLoader = this.loader;
        String type = this.type;
        // The counter is decremented after the check, so a value of 1 allows one last load and
        // the count can go below zero.
        if (adLoader.maxRetries-- > 0) {
            adLoader.attachBanner(adLoader.bannerHolder, type);
        }
    }
}
