package app.ads2;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal grid whose smooth scrolls use PromoSmoothScroller instead of the default speed.
 */
public final class AppGridLayoutManager extends GridLayoutManager {
    public final Context context;

    @Override
    public final void B0(final RecyclerView recyclerView, final int targetPosition) {
        // A new scroller is made per request because a scroller cannot be reused once started.
        final PromoSmoothScroller linearSmoothScroller = new PromoSmoothScroller(this, this.context);
        linearSmoothScroller.a = targetPosition;
        this.C0(linearSmoothScroller);
    }

    public AppGridLayoutManager(final Context context, final int columns) {
        // Orientation 0 is horizontal.
        super(columns, 0);
        this.context = context;
    }
}
