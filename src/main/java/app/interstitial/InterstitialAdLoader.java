package app.interstitial;

import android.content.Context;

import app.ads3.AdEventListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds a request's inputs and listener. InterstitialLoadCallback sets ad on success and clears
 * it on failure.
 */
public final class InterstitialAdLoader {
    public final AdEventListener callback;
    public final Context context;
    public final String adUnitId;
    public InterstitialAd ad;

    public InterstitialAdLoader(Context context, String adUnitId, AdEventListener adEventListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = adEventListener;
    }
}
