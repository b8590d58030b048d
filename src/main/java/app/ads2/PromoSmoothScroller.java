/*
 * A LinearSmoothScroller for the promo grid. It takes its direction from AppGridLayoutManager and
 * scrolls at a speed scaled to screen density.
 */
package app.ads2;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

public final class PromoSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final AppGridLayoutManager layoutManager;

    public PromoSmoothScroller(final AppGridLayoutManager layoutManager, final Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(final int position) {
        // Delegates so that the scroll direction follows the grid's horizontal orientation.
        return this.layoutManager.computeScrollVectorForPosition(position);
    }

    @Override
    public final float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
        // Returns milliseconds per pixel. At 320 dpi, 500 / 320 = 1.5625 ms, so a 1000 px scroll
        // takes about 1.56 s.
        return 500.0f / displayMetrics.densityDpi;
    }
}
