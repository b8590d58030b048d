/*
 * Places cross-promotion into a host view. showPromo checks two preference flags: a stop flag
 * skips everything, and a suspended flag selects a horizontal grid of all apps, otherwise one
 * randomly picked app is inflated as a banner. Before either is added, the holder is made visible
 * and emptied, so repeated calls replace the promo instead of stacking it. Each promo shown logs
 * an online or offline impression to Firebase Analytics. With no apps it logs a "no_app" record
 * and may change the holder's visibility. Callers fill apps, adHolder and the optional layout
 * fields before calling.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixratia.flower.photo.frame.app.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import prefs.PrefsManager;

public final class PromoManager {
    /**
     * Promo views fill the holder's width, wrap their height and sit at the bottom centre of the
     * FrameLayout.
     */
    public final FrameLayout.LayoutParams layoutParams;
    /**
     * Null or empty means there is nothing to show. The grid's item listener reads this list by
     * position at tap time.
     */
    public List<PromoItem> apps;
    /**
     * Cast to ViewGroup and FrameLayout in showPromo, so the holder must be a FrameLayout.
     */
    public View adHolder;
    /**
     * -999 marks "not set". showPromo swaps it for the default custom_banner layout on first use.
     */
    public int bannerLayoutId;
    /**
     * Applied to the holder only when there are no apps and no network. The default 0 equals
     * View.VISIBLE.
     */
    public int visibility;
    /**
     * Passed to the grid as its span count, which is the row count because the grid scrolls
     * horizontally.
     */
    public int columns;
    public RecyclerView recyclerView;
    public RelativeLayout moreAppsContainer;

    public PromoManager() {
        final ArrayList items = CrossPromoUtils.offlinePromos;
        final BigInteger bigInteger = new BigInteger(130, CrossPromoUtils.secureRandom);
        bigInteger.toString(32);
        this.apps = null;
        this.adHolder = null;
        this.bannerLayoutId = -999;
        this.visibility = 0;
        this.columns = 1;
        this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public final void showPromo(final Context context) {
        // The stop flag overrides everything: no views change and nothing is logged.
        if (PrefsManager.getInstance(context).isSet("SHOULD_STOP_PROMO")) {
            return;
        }
        // SUSPENDED selects the scrolling grid of every app; when it is unset, a single banner is
        // built.
        if (PrefsManager.getInstance(context).prefs.getBoolean(PrefsManager.formatKey("SUSPENDED"), false)) {
            if (this.apps != null && this.apps.size() > 0) {
                if (this.adHolder != null) {
                    try {
                        // Any failure while showing or clearing the holder is only logged, and
                        // building continues.
                        this.adHolder.setVisibility(View.VISIBLE);
                        ((ViewGroup) this.adHolder).removeAllViews();
                    } catch (Exception ex) {
                        Log.v("u8.k", "More apps holder problem 1");
                    }
                }
                this.moreAppsContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.horizontal_scroll_layout, null);
                (this.recyclerView = this.moreAppsContainer.findViewById(R.id.moreappsholder)).setHasFixedSize(true);
                final AppGridLayoutManager layoutManager = new AppGridLayoutManager(context, this.columns);
                this.recyclerView.setLayoutManager(layoutManager);
                try {
                    this.moreAppsContainer.findViewById(R.id.cross_ad_label)
                            .setOnClickListener(new PromoClickListener(context));
                } catch (Exception ex2) {
                }
                // The listener holds this manager rather than a copy of apps, so later changes to
                // apps change what a tap opens.
                final AppItemClickListener itemClickListener = new AppItemClickListener(this, context);
                ((FrameLayout) this.adHolder).addView(this.moreAppsContainer, this.layoutParams);
                final AppBannerAdapter adapter = new AppBannerAdapter(this.apps, itemClickListener);
                this.recyclerView.setAdapter(adapter);
                try {
                    // Impressions are split by the network state at the moment the promo is
                    // displayed.
                    if (CrossPromoUtils.isNetworkAvailable(context)) {
                        FirebaseAnalytics.getInstance(context).logEvent("online_impr_count", new Bundle());
                    } else {
                        FirebaseAnalytics.getInstance(context).logEvent("offline_impr_count", new Bundle());
                    }
                } catch (Exception ex3) {
                }
            } else {
                try {
                    final Bundle bundle = new Bundle();
                    bundle.putString("user_clicked_status", "no_app");
                    FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
                } catch (Exception ex4) {
                }
                // Offline with nothing to show, the holder takes the configured visibility.
                // Online, it is left as it was.
                if (!CrossPromoUtils.isNetworkAvailable(context) && this.adHolder != null) {
                    this.adHolder.setVisibility(this.visibility);
                }
            }
        } else if (this.apps != null && this.apps.size() > 0) {
            if (this.adHolder != null) {
                try {
                    this.adHolder.setVisibility(View.VISIBLE);
                    ((ViewGroup) this.adHolder).removeAllViews();
                } catch (Exception ex5) {
                    Log.v("u8.k", "More apps holder problem 1");
                }
            }
            final FrameLayout frameLayout = (FrameLayout) this.adHolder;
            // A uniform pick: with three apps, nextInt returns 0, 1 or 2, so each app has a
            // one-in-three chance per call.
            final PromoItem appEntry = this.apps.get(new Random().nextInt(this.apps.size()));
            if (this.bannerLayoutId == -999) {
                this.bannerLayoutId = R.layout.custom_banner;
            }
            // Inflated without a parent, then attached to the holder further down with
            // layoutParams.
            final View bannerView = LayoutInflater.from(context).inflate(this.bannerLayoutId, null);
            final BannerClickListener bannerClickListener = new BannerClickListener(appEntry, context);
            // Each lookup leaves null when a custom layout lacks that id, and the null checks
            // below then skip that part.
            ImageView iconView = null;
            try {
                iconView = bannerView.findViewById(R.id.app_icon);
            } catch (Exception ex6) {
            }
            Button installButton = null;
            try {
                installButton = bannerView.findViewById(R.id.install_btn);
            } catch (Exception ex7) {
            }
            TextView nameView = null;
            try {
                nameView = bannerView.findViewById(R.id.app_name);
            } catch (Exception ex8) {
            }
            TextView descriptionView = null;
            try {
                descriptionView = bannerView.findViewById(R.id.app_description);
            } catch (Exception ex9) {
            }
            TextView downloadView = null;
            try {
                downloadView = bannerView.findViewById(R.id.download);
            } catch (Exception ex10) {
            }
            RatingBar ratingBar = null;
            try {
                ratingBar = bannerView.findViewById(R.id.mRating_bar);
            } catch (Exception ex11) {
            }
            // Text is replaced only for non-empty values, so otherwise the layout's own default
            // text stays.
            if (downloadView != null && appEntry.downloadText != null && appEntry.downloadText.length() > 0) {
                downloadView.setText(appEntry.downloadText);
            }
            if (descriptionView != null && appEntry.description != null && appEntry.description.length() > 0) {
                descriptionView.setText(appEntry.description);
            }
            if (installButton != null && appEntry.buttonText != null && appEntry.buttonText.length() > 0) {
                installButton.setText(appEntry.buttonText);
            }
            if (ratingBar != null) {
                appEntry.getClass();
            }
            // The install button, icon and name share one listener, so a tap on any of them opens
            // the same chosen app.
            if (installButton != null) {
                installButton.setOnClickListener(bannerClickListener);
            }
            if (nameView != null && appEntry.name != null && appEntry.name.length() > 0) {
                nameView.setText(appEntry.name);
            }
            try {
                // In the banner the ad label opens the ad-info dialog, whereas the grid gives it a
                // PromoClickListener.
                bannerView.findViewById(R.id.cross_ad_label).setOnClickListener(new InfoClickListener(context));
            } catch (Exception ex12) {
            }
            if (iconView != null && appEntry.iconUrl != null && appEntry.iconUrl.length() > 0) {
                ImageLoader.getInstance().displayImage(appEntry.iconUrl, new ImageViewAware(iconView), CrossPromoUtils.imageOptions, null);
            }
            if (iconView != null) {
                iconView.setOnClickListener(bannerClickListener);
            }
            if (nameView != null) {
                nameView.setOnClickListener(bannerClickListener);
            }
            // Attached last, after every child view has been filled and wired.
            frameLayout.addView(bannerView, this.layoutParams);

            try {
                if (CrossPromoUtils.isNetworkAvailable(context)) {
                    FirebaseAnalytics.getInstance(context).logEvent("online_impr_count", new Bundle());
                } else {
                    FirebaseAnalytics.getInstance(context).logEvent("offline_impr_count", new Bundle());
                }
            } catch (Exception ex14) {
            }

        } else {
            try {
                final Bundle bundle = new Bundle();
                // Logged under the click-record event with a "no_app" status, as in the suspended
                // path.
                bundle.putString("user_clicked_status", "no_app");
                FirebaseAnalytics.getInstance(context).logEvent("user_clicked_record", bundle);
            } catch (Exception ex15) {
            }
            if (!CrossPromoUtils.isNetworkAvailable(context) && this.adHolder != null) {
                this.adHolder.setVisibility(this.visibility);
            }
        }
    }
}
