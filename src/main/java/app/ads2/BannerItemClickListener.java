/*
 * Turns a tap on a banner row into a call to the adapter's item-click listener. It passes a null
 * parent view, the row's item view, the position captured at bind time and an id of 0.
 */
package app.ads2;

import android.view.View;

public final class BannerItemClickListener implements View.OnClickListener {
    public final int position;
    public final AppBannerAdapter adapter;
    public final AppBannerAdapter.BannerViewHolder holder;

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter at click time, not copied when this object is
        // created.
        adapter.itemClickListener.onItemClick(null, holder.itemView, position, 0L);
    }

    public BannerItemClickListener(AppBannerAdapter adapter, AppBannerAdapter.BannerViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
