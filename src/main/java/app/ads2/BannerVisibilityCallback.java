package app.ads2;

import android.graphics.Bitmap;
import android.view.View;

import r9.a_2;

/**
 * Keeps a banner row's spinner in step with its icon load. The spinner is shown only by d() and
 * hidden on every other outcome.
 */
public final class BannerVisibilityCallback implements a_2 {
    public final AppBannerAdapter.BannerViewHolder holder;

    @Override
    public final void b() {
        // The holder's progressBar may be null when the layout has no progress_bar view.
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void d() {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void h() {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void c(Bitmap loadedImage) {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public BannerVisibilityCallback(AppBannerAdapter.BannerViewHolder holder) {
        this.holder = holder;
    }
}
