/*
 * Retry action posted to the UI thread by RetryTimerTask. It reloads the interstitial and swallows
 * any exception so the exception doesn't propagate into the UI thread.
 */
package app.ads3;

public final class RetryLoadRunnable implements Runnable {
    public final InterstitialAdManager manager;

    public RetryLoadRunnable(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        InterstitialAdManager interstitialAdManager = this.manager;
        try {
            interstitialAdManager.loadInterstitial();
        } catch (Exception ignored) {
        }
    }
}
