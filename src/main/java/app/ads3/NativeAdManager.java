/*
 * Puts a native ad into a container, choosing a path on each showNativeAd call. If the
 * NativeAdHolder already holds loaded ads, one is picked at random and displayed. If the device is
 * online, an asynchronous AdLoader request starts. Otherwise the container gets a cross-promotion
 * banner through the holder's PromoManager, and the promo count goes to Firebase Analytics.
 * setAdListener attaches a CrossPromoAdListener to that same holder.
 */
package app.ads3;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixratia.flower.photo.frame.app.R;

import java.util.ArrayList;
import java.util.Random;

import app.ads2.CrossPromoUtils;
import app.ads2.PromoManager;
import app.photo.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import nativead.HolderAdListener;
import nativead.NativeAdHolder;
import nativead.NativeAdLoaderListener;

public final class NativeAdManager {

    public static NativeAdManager instance;
    public final Context context;
    public NativeAdHolder nativeAdHolder;
    /**
     * Built in the constructor, but the offline path reads nativeAdHolder.promoManager, not this
     * one.
     */
    public final PromoManager promoConfig;
    public View currentView;

    public final void showNativeAd(int position, View view,
                                   ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, "container");
        currentView = view;
        NativeAdHolder nativeAdHolder = this.nativeAdHolder;
        // Nothing is shown while the holder is null; the constructor always creates one, so that
        // happens only if the public field is cleared later.
        if (nativeAdHolder != null) {
            ArrayList<NativeAd> nativeAds = nativeAdHolder.nativeAds;
            Context context = nativeAdHolder.context;
            if (nativeAds != null && nativeAds.size() > 0) {
                // A native ad is already loaded: show a random one of them
                ArrayList<NativeAd> loadedAds = nativeAdHolder.nativeAds;
                // nextInt(size) yields 0 to size-1, e.g. 0, 1 or 2 for three loaded ads; the size
                // check above keeps nextInt from receiving 0, which it rejects.
                Object nativeAd = loadedAds.get(new Random().nextInt(loadedAds.size()));
                NativeAdHolder.displayNativeAd(context, container, (NativeAd) nativeAd, position);
            } else if (DeviceInfo.isNetworkAvailable(context)) {
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, nativeAdHolder.adUnitId);
                // The listener gets the view, container and position here because the ad arrives
                // after showNativeAd has returned.
                NativeAdLoaderListener adLoaderListener =
                        new NativeAdLoaderListener(nativeAdHolder, view,
                                container, position);
                adLoaderBuilder.forNativeAd(adLoaderListener);

                final HolderAdListener holderAdListener =
                        new HolderAdListener(nativeAdHolder);
                adLoaderBuilder.withAdListener(holderAdListener);

                AdLoader adLoader = adLoaderBuilder.build();
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                // loadAd only starts the request; this method displays nothing on this path.
                adLoader.loadAd(adRequestBuilder.build());
            } else {
                // Offline: fall back to the cross-promotion banner
                PromoManager promoManager = nativeAdHolder.promoManager;
                try {
                    // Each assignment is guarded separately, so a null promoManager skips the
                    // banner setup while the promo list is still fetched and its size logged.
                    if(promoManager!=null) promoManager.bannerLayoutId = R.layout.custom_banner;
                    if(promoManager!=null) promoManager.adHolder = container;
                    if(promoManager!=null) promoManager.columns = 1;
                    if(promoManager!=null) promoManager.visibility = View.GONE;
                    ArrayList promoApps = CrossPromoUtils.getMixedPromos(context);
                    if(promoManager!=null) promoManager.apps = promoApps;
                    if(promoManager!=null) promoManager.showPromo(context);
                    Log.d("promo_size", "initInterAdController: native " + promoApps.size());
                    // The inner try logs analytics failures with tag 1, apart from promo setup
                    // failures, which the outer catch logs with tag 2.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("PROMO_SIZE", "" + promoApps.size());
                        FirebaseAnalytics.getInstance(context).logEvent("CROSS_PROMO", bundle);
                    } catch (Exception ex) {
                        Log.d("promo_size", "initInterAdController: 1 " + ex.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.d("promo_size", "initInterAdController: 2 " + ex.getMessage());
                }

            }
        }
    }

    /**
     * Replaces any listener already on the holder; the new one receives this manager, both
     * listeners and the event name.
     */
    public final void setAdListener(BannerController bannerController,
                                    AdEventListener adEventListener,
                                    String eventName) {
        NativeAdHolder nativeAdHolder = this.nativeAdHolder;
        if (nativeAdHolder != null) {
            nativeAdHolder.listener = new CrossPromoAdListener(
                    eventName, this,
                    bannerController, adEventListener);
        }
    }

    public NativeAdManager(final Context context, String adUnitId) {
        this.context = context;
        promoConfig = new PromoManager();
        nativeAdHolder = new NativeAdHolder(context, adUnitId);
    }
}
