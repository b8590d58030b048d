/*
 * Lays promo items out as a horizontally scrolling grid and routes programmatic smooth scrolls
 * through PromoSmoothScroller, so they move at its density-scaled speed.
 */
package app.ads2;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class AppGridLayoutManager extends GridLayoutManager {
    /**
     * Kept so that each smooth scroll can build its scroller with this context.
     */
    public final Context context;

    @Override
    public final void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int targetPosition) {
        // A fresh scroller is built on every call, aimed at the requested adapter position.
        final PromoSmoothScroller linearSmoothScroller = new PromoSmoothScroller(this, this.context);
        linearSmoothScroller.setTargetPosition(targetPosition);
        this.startSmoothScroll(linearSmoothScroller);
    }

    public AppGridLayoutManager(final Context context, final int columns) {
        // With HORIZONTAL orientation the span count sets the number of rows, not columns. Items
        // flow left to right because reverseLayout is false.
        super(context, columns, GridLayoutManager.HORIZONTAL, false);
        this.context = context;
    }
}
