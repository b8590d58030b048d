/*
 * Wraps another AdEventListener for one placement. Open, leave-app, close and impression events
 * are forwarded to the wrapped listener when it isn't null, while failures are handled here. For
 * the "recyclerBanner" placement, a failure fills the holder's PromoManager with a single-column
 * cross-promotion list placed in the holder's current view, shows it, and logs the promo count to
 * Firebase Analytics. For every placement, the failure is then passed to
 * BannerController.handleAdFailure.
 */
package app.ads3;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixratia.flower.photo.frame.app.R;

import java.util.ArrayList;

import app.ads2.CrossPromoUtils;
import app.ads2.PromoManager;

public final class CrossPromoAdListener extends AdEventListener {
    public final String placement;
    public final NativeAdManager holder;
    public final AdEventListener listener;
    public final BannerController loader;

    public CrossPromoAdListener(String placement, NativeAdManager holder, BannerController loader, AdEventListener adEventListener) {
        this.placement = placement;
        this.holder = holder;
        this.loader = loader;
        this.listener = adEventListener;
    }

    @Override
    public final void onAdOpened() {
        if (this.listener != null) {
            this.listener.onAdOpened();
        }
    }

    @Override
    public final void onAdLeftApp() {
        if (this.listener != null) {
            this.listener.onAdLeftApp();
        }
    }

    @Override
    public final void onAdClosed() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    @Override
    public final void onAdImpression() {
        if (this.listener != null) {
            this.listener.onAdImpression();
        }
    }

    @Override
    public final void onAdFailed(int errCode, String message) {
        String placement = this.placement;
        // Only the recycler banner placement gets a cross-promo fallback; other placements go
        // straight to the loader below.
        if ("recyclerBanner".equals(placement)) {
            NativeAdManager holder = this.holder;
            View view = holder.currentView;
            Context context = holder.context;
            Log.d("nativeads", "loadCrossPromotion: inside load cross promo");
            PromoManager promoManager = holder.promoConfig;
            try {
                // Each step is guarded separately, so a null promoConfig skips configuration and
                // display but promos are still fetched and their count logged.
                if (promoManager != null) {
                    promoManager.bannerLayoutId = R.layout.custom_banner2;
                }
                if (promoManager != null) {
                    promoManager.adHolder = view;
                }
                if (promoManager != null) {
                    promoManager.columns = 1;
                }
                if (promoManager != null) {
                    promoManager.visibility = View.GONE;
                }
                // The same list is used for display and for the logged count; for example, three
                // promos log the string "3".
                ArrayList promos = CrossPromoUtils.getMixedPromos(context);
                if (promoManager != null) {
                    promoManager.apps = promos;
                }
                if (promoManager != null) {
                    promoManager.showPromo(context);
                }
                // Analytics has its own try so a logging failure can't reach the outer catch, and
                // a null context skips logging.
                try {
                    Bundle params = new Bundle();
                    params.putString("nativeads", "" + promos.size());
                    if (context != null) {
                        FirebaseAnalytics.getInstance(context).logEvent("CROSS_PROMO", params);
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception e) {
                // Any failure while building or showing the promo is printed and swallowed, so
                // handleAdFailure still runs.
                e.printStackTrace();
            }
        }
        // Runs for every placement, including recyclerBanner after its promo attempt, so the
        // loader's own failure handling is never bypassed.
        this.loader.handleAdFailure(placement);
    }
}
