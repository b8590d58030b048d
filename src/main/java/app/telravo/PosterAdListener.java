/*
 * Reacts to events from a poster ad shown inside a PosterAdapter row by showing a full-screen
 * interstitial. The adapter's adOpened flag is shared state: the first open or impression sets it
 * and shows the interstitial, later ones are ignored, and a failure, close or leaving the app
 * clears it so the next event can show one again. A single InterstitialAdManager is kept in its
 * static instance field and created and loaded on first need.
 */
package app.telravo;

import android.app.Activity;
import android.util.Log;

import app.ads3.AdEventListener;
import app.ads3.InterstitialAdManager;
import com.velnonor.library.advert.view.PosterAdView;

public final class PosterAdListener extends AdEventListener {
    public final PosterAdapter adapter;

    public PosterAdListener(PosterAdapter adapter, PosterAdView adView) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdOpened() {
        // The flag guard means only the first of onAdOpened and onAdImpression after a reset shows
        // the interstitial.
        if (!adapter.adOpened) {
            adapter.adOpened = true;
            Log.wtf("xyz", "user clicked");
            // Creates, loads and caches the manager only when none exists yet, so later events
            // reuse the same manager.
            InterstitialAdManager manager = InterstitialAdManager.instance;
            if (manager == null) {
                manager = new InterstitialAdManager(adapter.context);
                manager.loadAd();
                InterstitialAdManager.instance = manager;
            }
            // The adapter's context must be an Activity, or this cast throws ClassCastException.
            manager.showInterstitial((Activity) adapter.context);
        }
    }

    @Override
    public final void onAdFailed(int code, String message) {
        // Clearing the flag lets a later open or impression show an interstitial again.
        adapter.adOpened = false;
    }

    @Override
    public final void onAdImpression() {
        if (!adapter.adOpened) {
            adapter.adOpened = true;
            Log.wtf("xyz", "user opened");
            InterstitialAdManager manager = InterstitialAdManager.instance;
            if (manager == null) {
                manager = new InterstitialAdManager(adapter.context);
                manager.loadAd();
                InterstitialAdManager.instance = manager;
            }
            manager.showInterstitial((Activity) adapter.context);
        }
    }

    @Override
    public final void onAdClosed() {
        adapter.adOpened = false;
        Log.wtf("xyz", "user closed");
    }

    @Override
    public final void onAdLeftApp() {
        adapter.adOpened = false;
    }
}
