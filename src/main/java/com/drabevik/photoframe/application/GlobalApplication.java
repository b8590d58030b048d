package com.drabevik.photoframe.application;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.ads3.InterstitialAdManager;
import app.ads3.RewardedAdManager;
import app.photo.FrameClickStore;

/**
 * The application: its one instance, the application context, the shared Gson, the frame
 * click store and the ads: the rewarded ad the share screen shows (adController), the
 * interstitial shown when none is ready (fallbackAdController) and the app-open ads.
 */
public class GlobalApplication extends Application {
    public static GlobalApplication instance;
    public static Context appContext;

    private Gson gson;

    public RewardedAdManager adController;
    public InterstitialAdManager fallbackAdController;
    public AppOpenManager appOpenManager;
    /** Ads are shown; the frame list hides its ad holder when this is false. */
    public boolean showAds = true;
    /** App-open ads are shown; list ad slots then skip the banner priorities. */
    public Boolean shouldShowAppOpenAd = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        gson = new Gson();
        // The cross-promo icons load through Universal-Image-Loader, which needs one configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        adController = new RewardedAdManager(this);
        adController.createAd();
        adController.loadAd();
        fallbackAdController = new InterstitialAdManager(this);
        fallbackAdController.loadAd();
        fallbackAdController.loadInterstitial();
        appOpenManager = new AppOpenManager(this);
    }

    public Gson getGson() {
        return gson;
    }

    public FrameClickStore getFrameClickStore() {
        return FrameClickStore.getInstance(this);
    }

    /** An editing step counts like a click toward the share screen's ad. */
    public void countInteraction() {
        getFrameClickStore().incrementClickCount();
    }
}
