package app.interstitial;

import app.ads3.AdEventListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback
extends InterstitialAdLoadCallback {
    public final InterstitialAdLoader state;

    /**
     * Clears the stored result before notifying, so state.ad is already null when onAdFailed
     * runs.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        InterstitialAdLoader state = this.state;
        state.ad = null;
        AdEventListener callback = state.callback;
        if (callback != null) {
            callback.onAdFailed(error.getCode(), error.getMessage());
        }
    }

    /**
     * Stores the result before notifying, so the listener can read state.ad during the
     * callback. The ad gets its content callback here, so closing it reaches the listener.
     */
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        InterstitialAdLoader state = this.state;
        state.ad = ad;
        ad.setFullScreenContentCallback(new InterstitialContentCallback(state));
        AdEventListener callback = state.callback;
        if (callback != null) {
            callback.onAdLeftApp();
        }
    }

    public InterstitialLoadCallback(InterstitialAdLoader state) {
        this.state = state;
    }
}
