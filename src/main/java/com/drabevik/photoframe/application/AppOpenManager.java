/*
 * Shows app-open ads as the app's screens come up. The constructor registers for every activity's
 * lifecycle, and only onActivityStarted does work. On start it shows the cached ad, or, when there
 * is none, starts a load with the app-open unit id from AdIdStore. A loaded ad is kept in
 * appOpenAd. Showing is gated by the application's shouldShowAppOpenAd flag and by isShowingAd,
 * and the AppOpenAdCallback set before each show is given this manager.
 */
package com.drabevik.photoframe.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ad.AppOpenAdCallback;
import app.ads3.AdIdStore;

/**
 * Shows an app-open ad when one of the app's screens starts and an ad is ready, and fetches the
 * next one (for AdIdStore's app-open unit) when none is. AppOpenAdCallback keeps its state while
 * an ad is on screen.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public final GlobalApplication application;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;

    public AppOpenManager(GlobalApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public final void fetchAd() {
        // A loaded ad is kept until it is used, so repeated starts don't request a second one.
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, AdIdStore.getInstance().appOpenId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        });
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // shouldShowAppOpenAd is a Boolean and is unboxed here, so a null value throws
        // NullPointerException.
        if (!application.shouldShowAppOpenAd || isShowingAd) {
            return;
        }
        if (appOpenAd != null) {
            // The callback is attached before show so it receives every full-screen event of this
            // ad.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        } else {
            fetchAd();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
