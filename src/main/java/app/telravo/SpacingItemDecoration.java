/*
 * Adds spacing around RecyclerView items according to a layout mode: 0 horizontal list, 1 vertical
 * list, 2 grid. A mode of -1 is resolved from the RecyclerView's layout manager on the first
 * getItemOffsets call and then kept. Lists put the gap before each item and also after the last
 * one, so neighbours are one spacing apart. Grids space the left and top of every cell, plus the
 * right of the last column and the bottom of the last row.
 */
package app.telravo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Changed from -1 to the resolved mode on first use, so the same decoration should not be
     * shared by RecyclerViews with different layout managers.
     */
    public int layoutMode;
    public final int spacing;

    public SpacingItemDecoration(int spacing, int layoutManagerMode) {
        this.spacing = spacing;
        this.layoutMode = layoutManagerMode;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // -1 means: pick the mode from the layout manager (0 horizontal, 1 vertical, 2 grid)
        if (layoutMode == -1) {
            // GridLayoutManager is tested first because it is also a LinearLayoutManager; the
            // layout manager must be set before this runs.
            layoutMode = layoutManager instanceof GridLayoutManager ? 2 : layoutManager.canScrollHorizontally() ? 0 : 1;
        }

        int bottom = 0;
        if (layoutMode == 0) {
            rect.left = spacing;
            rect.right = position == itemCount - 1 ? spacing : 0;
            rect.top = spacing;
            rect.bottom = spacing;
        } else if (layoutMode == 1) {
            rect.top = spacing;
            // Only top and bottom are set in a vertical list; left and right stay as the framework
            // passed them.
            rect.bottom = position == itemCount - 1 ? spacing : 0;
        } else if (layoutMode != 2 || !(layoutManager instanceof GridLayoutManager)) {
            // Any other mode, or mode 2 without a GridLayoutManager, leaves the offsets unchanged.
            return;
        } else {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // Rounded up, so a partly filled last row counts: 8 or 7 items in 4 spans give 2 rows.
            int rowCount = (itemCount + spanCount - 1) / spanCount;

            rect.left = spacing;
            // Only the last column gets right spacing: with 4 spans, positions 3 and 7 do.
            rect.right = position % spanCount == spanCount - 1 ? spacing : 0;
            rect.top = spacing;

            int row = position / spanCount;

            // With 10 items in 4 spans there are 3 rows, so positions 8 and 9 (row 2) get bottom
            // spacing.
            if (row == rowCount - 1) {
                bottom = spacing;
            }
            rect.bottom = bottom;
        }
    }
}
