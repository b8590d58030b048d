/*
 * Forwards full-screen ad events from the Google Mobile Ads callback to the AdEventListener in the
 * loader's callback field. The field is read again at each event, so a listener that is set or
 * cleared later still takes effect. Clicks become onAdOpened, dismissal becomes onAdClosed, and
 * impressions pass straight through.
 */
package app.interstitial;

import app.ads3.AdEventListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback
extends FullScreenContentCallback {
    public final InterstitialAdLoader state;

    public InterstitialContentCallback(InterstitialAdLoader state) {
        this.state = state;
    }

    @Override
    public final void onAdClicked() {
        AdEventListener adEventListener = this.state.callback;
        if (adEventListener != null) {
            adEventListener.onAdOpened();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdEventListener adEventListener = this.state.callback;
        if (adEventListener != null) {
            adEventListener.onAdClosed();
        }
    }

    /**
     * A failed show reaches no listener, so onAdClosed is not called for it.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdImpression() {
        AdEventListener adEventListener = this.state.callback;
        if (adEventListener != null) {
            adEventListener.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
