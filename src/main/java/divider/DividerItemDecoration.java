/*
 * Paints a themed divider to the right of and below each RecyclerView child, and reserves matching
 * space through item offsets. The drawable comes from the theme's listDivider attribute, read once
 * in the constructor. getItemOffsets uses the span count of a grid or staggered grid manager to
 * find the last row and column, and leaves out the width or height for them.
 */
package divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Single-entry attribute array, so the divider drawable sits at index 0 of the TypedArray.
     */
    public static final int[] ATTRS = {android.R.attr.listDivider};
    public final Drawable divider;

    /**
     * Paints both strips for every attached child, including items whose offsets leave out the
     * right or bottom space.
     */
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins widen the vertical strip to cover the child's full laid-out height.
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int right = child.getRight() + params.rightMargin;
            this.divider.setBounds(right, top, this.divider.getIntrinsicWidth() + right, bottom);
            this.divider.draw(canvas);
        }
        int rowChildCount = recyclerView.getChildCount();
        for (int j = 0; j < rowChildCount; j++) {
            View child = recyclerView.getChildAt(j);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Adding the intrinsic width stretches the bottom strip under the vertical strip so
            // the corner is filled; a right edge of 100 with width 2 gives a strip ending at 102.
            int right = child.getRight() + params.rightMargin + this.divider.getIntrinsicWidth();
            int bottom = child.getBottom() + params.bottomMargin;
            this.divider.setBounds(left, bottom, right, this.divider.getIntrinsicHeight() + bottom);
            this.divider.draw(canvas);
        }
    }

    /**
     * Layout managers other than grid or staggered grid keep spanCount at -1, both flags stay
     * false, and every item gets full width and height offsets.
     */
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : layoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) layoutManager).getSpanCount() : -1;
        int itemCount = recyclerView.getAdapter().getItemCount();
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // Adapter position of the view, or -1 when it is not attached to a RecyclerView
        int position = viewHolder != null ? viewHolder.getAdapterPosition() : -1;
        RecyclerView.LayoutManager rowLayoutManager = recyclerView.getLayoutManager();
        boolean lastRow = false;
        if (rowLayoutManager instanceof GridLayoutManager) {
            // With 10 items and 3 spans, 10 % 3 is 1, so only position 9 counts as the last row
            // and gets just the right-hand width.
            lastRow = position >= itemCount - (itemCount % spanCount);
        } else if (rowLayoutManager instanceof StaggeredGridLayoutManager) {
            // Orientation 1 is vertical and uses the grid rule; a horizontal staggered grid uses
            // the column formula here instead.
            lastRow = ((StaggeredGridLayoutManager) rowLayoutManager).getOrientation() == 1 ? position >= itemCount - (itemCount % spanCount) : (position + 1) % spanCount == 0;
        }
        if (lastRow) {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
            return;
        }
        RecyclerView.LayoutManager columnLayoutManager = recyclerView.getLayoutManager();
        // Mirrors the row test: with 10 items and 3 spans, position 5 gives (5 + 1) % 3 == 0, so
        // only the bottom height is reserved.
        boolean lastColumn = columnLayoutManager instanceof GridLayoutManager ? (position + 1) % spanCount == 0 : columnLayoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager) columnLayoutManager).getOrientation() == 1 ? (position + 1) % spanCount == 0 : position >= itemCount - (itemCount % spanCount) : false;
        if (lastColumn) {
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), this.divider.getIntrinsicHeight());
        }
    }

    public DividerItemDecoration(Context context) {
        // The TypedArray is recycled right after the drawable is read, since it is a pooled
        // resource.
        TypedArray attributes = context.obtainStyledAttributes(ATTRS);
        this.divider = attributes.getDrawable(0);
        attributes.recycle();
    }
}
