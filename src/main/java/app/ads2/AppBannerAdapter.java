/*
 * Shows a list of promoted apps in a RecyclerView. Each row is inflated from one banner layout,
 * and its views are looked up once in BannerViewHolder. onBindViewHolder then fills the row from
 * the PromoItem at that position. The icon loads asynchronously through the shared ImageLoader,
 * and BannerVisibilityCallback toggles the row's progress bar while it loads. Each bind also
 * attaches a BannerItemClickListener, which hands taps to the listener given to the constructor.
 */
package app.ads2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixratia.flower.photo.frame.app.R;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * The adapter keeps the caller's list and listener as given. Every row uses the same layout,
 * whatever viewType RecyclerView passes.
 */
public final class AppBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both the row count and the entry for each bound position come from this list, so its size
     * must match what RecyclerView was last told.
     */
    public final List<PromoItem> items;
    public final int layoutId;
    public final AdapterView.OnItemClickListener itemClickListener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Passing the parent supplies its layout params. attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        // The cast holds because onCreateViewHolder creates nothing but BannerViewHolder.
        BannerViewHolder holder = (BannerViewHolder) genericHolder;
        ImageView bannerIcon = holder.iconView;
        // This can be null when the layout has no progress_bar view, so every use below checks it
        // first.
        View bannerProgress = holder.progressBar;
        PromoItem entry = items.get(position);

        // Each field sits in its own try block, so a null value or a missing view skips only that
        // field. The texts are cleared first, so a recycled view never keeps an earlier entry's text.
        try {
            holder.appNameView.setText(null);
            if (entry.name.length() > 0) {
                holder.appNameView.setText(entry.name);
            }
        } catch (Exception ignored) {
        }

        try {
            holder.downloadView.setText(null);
            if (entry.downloadText.length() > 0) {
                holder.downloadView.setText(entry.downloadText);
            }
        } catch (Exception ignored) {
        }

        try {
            // The old image is cleared before loading, so a recycled row does not show the
            // previous entry's icon while the new one arrives.
            bannerIcon.setImageDrawable(null);
            // With an empty URL no load starts and the callback never fires, so the spinner is
            // hidden directly instead.
            if (entry.iconUrl.length() > 0) {
                ImageLoader loader = ImageLoader.getInstance();
                loader.displayImage(entry.iconUrl, new ImageViewAware(bannerIcon), CrossPromoUtils.imageOptions, new BannerVisibilityCallback(holder));
            } else if (bannerProgress != null) bannerProgress.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            // On any failure in this block, such as a null iconUrl, the spinner is hidden and the
            // launcher icon is shown in place of the remote image.
            if (bannerProgress != null) bannerProgress.setVisibility(View.INVISIBLE);
            bannerIcon.setImageResource(R.mipmap.ic_launcher);
        }
        // A new listener is made on each bind, so it carries the position this row had when it was
        // bound.
        BannerItemClickListener clickListener = new BannerItemClickListener(this, holder, position);
        holder.itemView.setOnClickListener(clickListener);
    }

    public AppBannerAdapter(List<PromoItem> entries, AppItemClickListener listener) {
        this.items = entries;
        this.layoutId = R.layout.custom_banner;
        this.itemClickListener = listener;
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameView;
        public TextView downloadView;
        public ImageView iconView;
        public ProgressBar progressBar;

        /**
         * findViewById returns null for an id the layout lacks, so any of these fields may end up
         * null. Binding code tolerates that through its try blocks and null checks.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            try {
                appNameView = itemView.findViewById(R.id.app_name);
            } catch (Exception ignored) { appNameView = null; }
            try {
                downloadView = itemView.findViewById(R.id.download);
            } catch (Exception ignored) { downloadView = null; }
            try {
                progressBar = itemView.findViewById(R.id.progress_bar);
            } catch (Exception ignored) { progressBar = null; }
            try {
                iconView = itemView.findViewById(R.id.app_icon);
            } catch (Exception ignored) { iconView = null; }
        }
    }
}
