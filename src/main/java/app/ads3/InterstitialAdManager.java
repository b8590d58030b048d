/*
 * Loads and shows AdMob interstitial ads through an InterstitialAdLoader, reading the ad unit ID
 * from the "admob_interstitial_id" string resource when it exists. loadAd must run first, because
 * loadInterstitial and showInterstitial both need adLoader and do nothing useful without it. The
 * listener that loadAd creates reloads after each close. For error codes 0, 2 or 3 it also
 * schedules a retry 30 seconds later on a shared daemon Timer, which posts RetryLoadRunnable to
 * the UI thread. showInterstitial shows the loaded ad or otherwise requests one.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import analytics.ErrorReporter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.interstitial.InterstitialAdLoader;
import app.interstitial.InterstitialContentCallback;
import app.interstitial.InterstitialLoadCallback;

public final class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public InterstitialAdLoader adLoader;
    public final ErrorReporter errorReporter;
    /**
     * Created on the first retryable failure and reused afterwards; as a daemon it won't keep the
     * process alive.
     */
    public Timer retryTimer;
    public final Context context;
    /**
     * Used only when the resource lookup in the constructor fails.
     */
    public String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    public InterstitialAdManager(Context context) {
        this.context = context;
        this.errorReporter = new ErrorReporter(context);

        try {
            String unitId = context.getApplicationContext().
                    getString(context.getApplicationContext().getResources().getIdentifier
                            ("admob_interstitial_id", "string", context.getApplicationContext().getPackageName()));
            this.adUnitId = unitId;
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests a new ad with a fresh AdRequest, and results arrive at InterstitialLoadCallback for
     * this loader; with no loader, because loadAd hasn't run, nothing happens.
     */
    public final void loadInterstitial() {
        InterstitialAdLoader loader = this.adLoader;
        if (loader != null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(loader);
            InterstitialAd.load(loader.context, loader.adUnitId, request, loadCallback);
            // The request just made completes asynchronously, and InterstitialLoadCallback gives the
            // new ad its content callback; an ad already loaded gets it here.
            InterstitialAd ad = loader.ad;
            if (ad != null) {
                InterstitialContentCallback contentCallback = new InterstitialContentCallback(loader);
                ad.setFullScreenContentCallback(contentCallback);
            }
            new HashSet<>();
            new Bundle();
            new HashMap<>();
            HashSet hashSet = new HashSet<>();
            new Bundle();
            new HashSet<>();
            new ArrayList<>();
            hashSet.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    public final void loadAd() {
        Context currentContext = this.context;
        String id = this.adUnitId;
        AdEventListener listener = new AdEventListener() {

            @Override
            public final void onAdFailed(int errorCode, String message) {
                InterstitialAdManager manager = InterstitialAdManager.this;
                // Every failure is reported by its code before the retry decision is made.
                manager.errorReporter.reportError(String.valueOf(errorCode));
                // Retry after 30 seconds for these error codes.
                if (errorCode == 0 || errorCode == 2 || errorCode == 3) {
                    RetryLoadRunnable retryLoadRunnable = new RetryLoadRunnable(manager);
                    try {
                        // One Timer serves all retries, so repeated failures queue tasks on the
                        // same thread instead of creating new threads.
                        if (manager.retryTimer == null) {
                            manager.retryTimer = new Timer("retryTimer", true);
                        }
                        RetryTimerTask retryAdTimerTask = manager.new RetryTimerTask(retryLoadRunnable);
                        Timer timer = manager.retryTimer;
                        timer.schedule(retryAdTimerTask, 30000L);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public final void onAdClosed() {
                // Loading right after a close keeps an ad ready for the next showInterstitial
                // call.
                InterstitialAdManager.this.loadInterstitial();
            }
        };
        this.adLoader = new InterstitialAdLoader(currentContext, id, listener);
    }

    public final void showInterstitial(Activity activity) {
        boolean isLoaded;
        InterstitialAdLoader loader = this.adLoader;
        // An ad counts as loaded only when the loader exists and holds an ad; otherwise a load is
        // requested and this show request is dropped.
        if (loader == null || loader.ad == null) {
            isLoaded = false;
        } else {
            isLoaded = true;
        }
        if (isLoaded) {
            if (loader != null) {
                InterstitialAd ad = loader.ad;
                if (ad != null) {
                    ad.show(activity);
                }
            }
        } else {
            loadInterstitial();
        }
    }

    /**
     * Timer callbacks run on the timer thread, so this task moves the retry to the UI thread
     * through the manager's context. If that context isn't an Activity, the cast throws, the
     * exception is caught, and the retry is dropped.
     */
    public final class RetryTimerTask extends TimerTask {
        public final Runnable runnable;

        public RetryTimerTask(RetryLoadRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            Runnable runnable = this.runnable;
            if (runnable != null) {
                try {
                    Context context = InterstitialAdManager.this.context;
                    ((Activity) context).runOnUiThread(runnable);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
