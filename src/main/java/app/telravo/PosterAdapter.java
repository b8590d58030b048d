/*
 * RecyclerView adapter that interleaves ad rows between the rows a subclass supplies. When both
 * adsEnabled and enabled are set, every ninth position (adInterval 8 plus one) is an ad row of
 * view type 900, and other positions are shifted back by the number of ads before them to get the
 * subclass's data index. getItemCount, getItemViewType and onBindViewHolder all use this same
 * mapping, so they must change together. Ad rows are inflated from a layout found by name and
 * given a PosterAdListener, which shares the adOpened flag with this adapter.
 */
package app.telravo;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velnonor.library.advert.view.PosterAdView;
import com.drabevik.photoframe.application.GlobalApplication;
import com.ixratia.flower.photo.frame.app.R;

public abstract class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with PosterAdListener to keep one interstitial per open or impression until the flag
     * is cleared.
     */
    public boolean adOpened = false;
    public final AdConfig adConfig;
    public final Context context;
    /**
     * Always 1, so the binding branch in onBindViewHolder always runs.
     */
    public final int columnCount = 1;
    public String layoutName = "";
    public RecyclerView.LayoutManager layoutManager;
    public int viewType = 111;

    /**
     * Ad settings: ads are placed only when both adsEnabled and enabled are true, and adInterval
     * is the number of data rows between ads.
     */
    public static final class AdConfig {
        /**
         * Must be above zero when ads are on, since getItemCount divides by it.
         */
        public int adInterval;
        public boolean enabled;
        public boolean adsEnabled;
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View adView) {
            super(adView);
            LinearLayout container = (LinearLayout) adView.findViewById(R.id.container);
        }
    }

    /**
     * Binds a data row; dataPosition is the index after ad rows are taken out.
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int dataPosition);

    public abstract RecyclerView.ViewHolder createItemViewHolder(RecyclerView parent, int viewType);

    public abstract int getDataCount();

    /**
     * Its return value is used as the view type of a data row, so it must not be 900 or
     * onCreateViewHolder would build an ad row.
     */
    public abstract int getDataPosition(int adapterPosition);

    public PosterAdapter(Context context, String layoutName, boolean adsEnabled) {
        AdConfig config = new AdConfig();
        this.context = context;
        this.layoutName = layoutName;
        config.enabled = true;
        config.adsEnabled = adsEnabled;
        // With an interval of 8, ads land at positions 8, 17, 26 and so on.
        config.adInterval = 8;
        this.adConfig = config;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.layoutManager = recyclerView.getLayoutManager();
    }

    @Override
    public final int getItemCount() {
        AdConfig config = this.adConfig;
        if (config.adsEnabled && config.enabled) {
            int dataCount = getDataCount();
            // Adds one ad per full interval of data: 20 data rows give 20 / 8 = 2 ads, 22 rows; 16
            // data rows give 18 rows, the last being an ad at position 17.
            return dataCount / config.adInterval + dataCount;
        }
        return getDataCount();
    }

    // Every (adInterval + 1)th position holds an ad (view type 900).
    @Override
    public final int getItemViewType(int i) {
        AdConfig config = this.adConfig;
        if (config.adsEnabled && config.enabled && (i + 1) % (config.adInterval + 1) == 0) {
            return 900;
        }
        if (config.adsEnabled && config.enabled) {
            // Removes the ads before position i: position 10 gives 10 - 11 / 9 = 9, and position
            // 18 of 19 gives 18 - 2 = 16, the last of 17 data rows.
            i -= (i + 1) / (config.adInterval + 1);
        }
        return getDataPosition(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        if (i == 900) {
            AdConfig config = this.adConfig;
            if (config.adsEnabled && config.enabled) {
                Context context = this.context;
                Resources resources = context.getResources();
                String packageName = context.getApplicationContext().getPackageName();
                // getIdentifier returns 0 when no layout has this name, and inflating id 0 throws
                // Resources.NotFoundException.
                int layoutId = resources.getIdentifier(layoutName, "layout", packageName);
                View adLayout = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
                PosterAdView adView = (PosterAdView) adLayout.findViewById(R.id.adFrameLayout);

                Log.wtf("xyz", "set listener");
                // The ad priority is always 2, parsed from a literal string.
                Integer serverPriority = Integer.parseInt("2");
                // GlobalApplication.instance must already be set when the first ad row is created,
                // or this line throws NullPointerException.
                Boolean shouldShowAppOpenAd = GlobalApplication.instance.shouldShowAppOpenAd;
                Log.d("serverPriority", "setPosterAdViewListener: " + serverPriority);
                adView.setAdPriority(serverPriority);
                adView.setAppOpenAd(shouldShowAppOpenAd);
                adView.setAdListener(new PosterAdListener(this, adView));
                return new AdViewHolder(adLayout);
            }
        }
        // Data rows, and type 900 when ads are off, go to the subclass; the parent is cast, so
        // this adapter must be attached to a RecyclerView.
        return createItemViewHolder((RecyclerView) viewGroup, i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (columnCount == 1) {
            AdConfig config = this.adConfig;
            // Ad rows need no binding because their view and listener were set up when the holder
            // was created.
            if (config.adsEnabled && config.enabled && getItemViewType(position) == 900) {
                // For view type 333 the item's layout params must be StaggeredGridLayoutManager
                // ones, or the cast throws ClassCastException.
                if (viewType == 333) {
                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(false);
                }
                AdViewHolder adHolder = (AdViewHolder) holder;
                return;
            }
            AdConfig dataConfig = this.adConfig;
            int i = position;
            if (dataConfig.adsEnabled) {
                i = position;
                if (dataConfig.enabled) {
                    // Uses the same mapping as getItemViewType, so bound data positions match the ones used to
                    // pick view types.
                    i = position - ((position + 1) / (dataConfig.adInterval + 1));
                }
            }
            bindItem(holder, i);
        }
    }
}
