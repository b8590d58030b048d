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

/**
 * Renders cross-promo content into adHolder. It shows a scrolling list of apps when the SUSPENDED
 * pref is set, and a single random banner otherwise.
 */
public final class PromoManager {
    public final FrameLayout.LayoutParams layoutParams;
    public List<PromoItem> apps;
    public View adHolder;
    public int bannerLayoutId;
    public int visibility;
    public int columns;
    public RecyclerView recyclerView;
    public RelativeLayout moreAppsContainer;

    public PromoManager() {
        final ArrayList items = CrossPromoUtils.offlinePromos;
        final BigInteger bigInteger = new BigInteger(130, CrossPromoUtils.secureRandom);
        // The result is discarded, so this line has no effect on state.
        bigInteger.toString(32);
        this.apps = null;
        this.adHolder = null;
        // -999 marks "no custom layout"; showPromo swaps in the default banner layout on first
        // use.
        this.bannerLayoutId = -999;
        this.visibility = 0;
        this.columns = 1;
        // MATCH_PARENT width and WRAP_CONTENT height, with gravity 81 (BOTTOM |
        // CENTER_HORIZONTAL).
        this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Precondition: adHolder must be a FrameLayout, or the addView casts will throw. Each call
     * clears adHolder and rebuilds its content.
     */
    public final void showPromo(final Context context) {
        // A stop flag overrides everything, so nothing is shown or logged.
        if (PrefsManager.getInstance(context).isSet("SHOULD_STOP_PROMO")) {
            return;
        }
        if (PrefsManager.getInstance(context).prefs.getBoolean(PrefsManager.formatKey("SUSPENDED"), false)) {
            // A null or empty list falls through to the "no_app" logging branch.
            if (this.apps != null && this.apps.size() > 0) {
                if (this.adHolder != null) {
                    try {
                        // The holder is made visible before being cleared. Cast failures are only
                        // logged, but they will throw again at the later addView.
                        this.adHolder.setVisibility(View.VISIBLE);
                        ((ViewGroup) this.adHolder).removeAllViews();
                    } catch (Exception ex) {
                        Log.v("u8.k", "More apps holder problem 1");
                    }
                }
                this.moreAppsContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.horizontal_scroll_layout, null);
                (this.recyclerView = this.moreAppsContainer.findViewById(R.id.moreappsholder)).setHasFixedSize(true);
                // columns rows are laid out horizontally (orientation 0), so a column count of 1
                // gives a single scrolling row.
                final AppGridLayoutManager layoutManager = new AppGridLayoutManager(context, this.columns);
                this.recyclerView.setLayoutManager(layoutManager);
                try {
                    this.moreAppsContainer.findViewById(R.id.cross_ad_label)
                            .setOnClickListener(new PromoClickListener(context));
                } catch (Exception ex2) {
                }
                final AppItemClickListener onClickListener = new AppItemClickListener(this, context);
                ((FrameLayout) this.adHolder).addView(this.moreAppsContainer, this.layoutParams);
                final AppBannerAdapter adapter = new AppBannerAdapter(this.apps, onClickListener);
                this.recyclerView.setAdapter(adapter);
                try {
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
                // The holder keeps its prior visibility unless the device is offline; only then is
                // the configured visibility applied.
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
            // Picks one entry uniformly at random on each call, so repeated calls can show
            // different apps.
            final PromoItem appEntry = this.apps.get(new Random().nextInt(this.apps.size()));
            if (this.bannerLayoutId == -999) {
                this.bannerLayoutId = R.layout.custom_banner;
            }
            // Every child view below is optional. A custom layout may omit any of them, and each
            // absent view is simply skipped.
            final View inflate = LayoutInflater.from(context).inflate(this.bannerLayoutId, null);
            final BannerClickListener onClickListener2 = new BannerClickListener(appEntry, context);
            ImageView imageView = null;
            try {
                imageView = inflate.findViewById(R.id.app_icon);
            } catch (Exception ex6) {
            }
            Button button = null;
            try {
                button = inflate.findViewById(R.id.install_btn);
            } catch (Exception ex7) {
            }
            TextView textView = null;
            try {
                textView = inflate.findViewById(R.id.app_name);
            } catch (Exception ex8) {
            }
            TextView textView2 = null;
            try {
                textView2 = inflate.findViewById(R.id.app_description);
            } catch (Exception ex9) {
            }
            TextView textView3 = null;
            try {
                textView3 = inflate.findViewById(R.id.download);
            } catch (Exception ex10) {
            }
            RatingBar ratingBar = null;
            try {
                ratingBar = inflate.findViewById(R.id.mRating_bar);
            } catch (Exception ex11) {
            }
            // Empty or null entry text leaves the layout's own default text in place.
            if (textView3 != null && appEntry.downloadText != null && appEntry.downloadText.length() > 0) {
                textView3.setText(appEntry.downloadText);
            }
            if (textView2 != null && appEntry.description != null && appEntry.description.length() > 0) {
                textView2.setText(appEntry.description);
            }
            if (button != null && appEntry.buttonText != null && appEntry.buttonText.length() > 0) {
                button.setText(appEntry.buttonText);
            }
            if (ratingBar != null) {
                // This has no effect; the rating bar is never filled.
                appEntry.getClass();
            }
            if (button != null) {
                button.setOnClickListener(onClickListener2);
            }
            if (textView != null && appEntry.name != null && appEntry.name.length() > 0) {
                textView.setText(appEntry.name);
            }
            try {
                inflate.findViewById(R.id.cross_ad_label).setOnClickListener(new InfoClickListener(context));
            } catch (Exception ex12) {
            }
            // The icon is only requested when a non-empty URL exists.
            if (imageView != null && appEntry.iconUrl != null && appEntry.iconUrl.length() > 0) {
                ImageLoader.getInstance().displayImage(appEntry.iconUrl, new ImageViewAware(imageView), CrossPromoUtils.imageOptions, null);
            }
            if (imageView != null) {
                imageView.setOnClickListener(onClickListener2);
            }
            if (textView != null) {
                textView.setOnClickListener(onClickListener2);
            }
            // The view is added before the impression is logged, so an impression is only counted
            // once the banner is attached.
            frameLayout.addView(inflate, this.layoutParams);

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
