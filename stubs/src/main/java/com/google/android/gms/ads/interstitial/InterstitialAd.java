// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not rebuilt here): load answers
// NO_FILL through the callback, on the main thread. Only a test may make it fill, by setting
// fillForTests; the filled ad is a TestAd, which records where it was shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** Test hook: production code never sets it. */
    public static boolean fillForTests;

    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        boolean fill = fillForTests;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(new TestAd());
            } else {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public abstract void show(Activity activity);

    /** The ad a test's fill hands out. */
    public static final class TestAd extends InterstitialAd {
        public Activity shownIn;

        @Override
        public void show(Activity activity) {
            // Shows nothing, and never sends onAdDismissedFullScreenContent, unlike the SDK.
            shownIn = activity;
            FullScreenContentCallback callback = getFullScreenContentCallback();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        }
    }
}
