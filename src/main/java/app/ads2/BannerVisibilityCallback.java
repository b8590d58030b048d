/*
 * Implements the image loader's listener for one banner row. Each callback reaches the row's
 * progress bar through the held view holder.
 */
package app.ads2;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Keeps a banner row's spinner in step with its icon load. The spinner is shown only by onLoadingStarted() and
 * hidden on every other outcome.
 */
public final class BannerVisibilityCallback implements ImageLoadingListener {
    /**
     * This is the row whose icon is loading. Its progressBar may be null when the layout lacks
     * one.
     */
    public final AppBannerAdapter.BannerViewHolder holder;

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (holder.progressBar != null) {
            // INVISIBLE keeps the spinner's space in the layout, so the row does not shift when
            // loading ends.
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public BannerVisibilityCallback(AppBannerAdapter.BannerViewHolder holder) {
        this.holder = holder;
    }
}
