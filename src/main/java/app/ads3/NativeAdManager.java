package app.ads3;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.nv;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.u10;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixratia.flower.photo.frame.app.R;

import java.util.ArrayList;
import java.util.Random;

import app.ads2.CrossPromoUtils;
import app.ads2.PromoManager;
import app.util.AppUtils;
import nativead.HolderAdListener;
import nativead.NativeAdHolder;
import nativead.NativeAdLoaderListener;
import nc.f_2;
import v3.b3_2;
import v3.c3_2;
import v3.g0_2;
import v3.n_2;
import v3.p_2;
import v3.t3_2;

/**
 * Shows native ads in a given container: a cached ad when one is loaded, a fresh request when
 * online, and cross-promotion when offline.
 */
public final class NativeAdManager {

    public static NativeAdManager instance;
    public final Context context;
    public NativeAdHolder nativeAdHolder;
    public final PromoManager promoConfig;
    public View currentView;

    /**
     * Does nothing when no holder exists. The view is stored as currentView before any branch
     * runs, even if no ad ends up shown.
     */
    public final void showNativeAd(int position, View view,
                                   ViewGroup viewHolder) {
        f_2.e(viewHolder, "viewHolder");
        currentView = view;
        NativeAdHolder nativeAdHolder = this.nativeAdHolder;
        if (nativeAdHolder != null) {
            ArrayList<c4.b_2> nativeAds = nativeAdHolder.nativeAds;
            Context context = nativeAdHolder.context;
            if (nativeAds != null && nativeAds.size() > 0) {
                // A native ad is already loaded: show a random one of them
                ArrayList<c4.b_2> loadedAds = nativeAdHolder.nativeAds;
                // Picks uniformly among the loaded ads, so with three cached ads each has a one in
                // three chance. The list is known to be non-empty here.
                Object nativeAd = loadedAds.get(new Random().nextInt(loadedAds.size()));
                NativeAdHolder.displayNativeAd(context, viewHolder, (c4.b_2) nativeAd, position);
            } else if (AppUtils.isNetworkConnected(context)) {
                n_2 adLoader = p_2.f.b;
                ts adOptions = new ts();
                adLoader.getClass();
                g0_2 adLoader2 =
                        (g0_2) (new v3.j_2(adLoader, context,
                                nativeAdHolder.adUnitId, adOptions)).d(context, false);
                // The listener gets the view, the container and the position so the ad can be
                // placed once it arrives.
                NativeAdLoaderListener adLoaderListener =
                        new NativeAdLoaderListener(nativeAdHolder, view,
                                viewHolder, position);
                try {
                    if(false) throw new RemoteException();
                    adLoader2.g1(new nv(adLoaderListener));
                } catch (RemoteException ex) {
                    u10.h("Failed to add google native ad listener", ex);
                }

                final HolderAdListener holderAdListener =
                        new HolderAdListener(nativeAdHolder);
                try {
                    if(false) throw new RemoteException();
                    adLoader2.O3(new t3_2(holderAdListener));
                } catch (RemoteException ex) {
                    u10.h("Failed to set AdListener.", ex);
                }

                // If building throws, a fallback builder is still created, so the request below
                // always has a builder to run on.
                o3.d_2 adLoaderBuilder;
                try {
                    if(false) throw new RemoteException();
                    adLoaderBuilder = new o3.d_2(context, adLoader2.d());
                } catch (RemoteException ex) {
                    u10.e("Failed to build AdLoader.", ex);
                    c3_2 emptyAdBuilder = new c3_2();
                    adLoaderBuilder = new o3.d_2(context, new b3_2(emptyAdBuilder));
                }
                o3.e_2.a_2 adRequest = new o3.e_2.a_2();
                // Requests a new ad with default request settings. Display happens later in the
                // listener, not in this call.
                adLoaderBuilder.a(new o3.e_2(adRequest));
            } else {
                // Offline: fall back to the cross-promotion banner
                PromoManager promoManager = nativeAdHolder.promoManager;
                try {
                    // Each field is set only when a promo manager exists. The promo list is still
                    // fetched and logged without one.
                    if(promoManager!=null) promoManager.bannerLayoutId = R.layout.custom_banner;
                    if(promoManager!=null) promoManager.adHolder = viewHolder;
                    if(promoManager!=null) promoManager.columns = 1;
                    if(promoManager!=null) promoManager.visibility = View.GONE;
                    ArrayList promoApps = CrossPromoUtils.getMixedPromos(context);
                    if(promoManager!=null) promoManager.apps = promoApps;
                    if(promoManager!=null) promoManager.showPromo(context);
                    Log.d("promo_size", "initInterAdController: native " + promoApps.size());
                    // Analytics failures are caught here so they never reach the outer handler.
                    // The promo count is sent as a string.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("PROMO_SIZE", "" + promoApps.size());
                        FirebaseAnalytics.getInstance(context).a(bundle, "CROSS_PROMO");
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
     * Replaces any earlier listener on the holder. When no holder exists, the call is silently
     * ignored.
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
