/*
 * Click handler for one cell: the path is fixed when it is made, and each click goes to every
 * selection listener the cell holds at that moment.
 */
package items;

import android.view.View;

/**
 * Reports the cell's path to the cell's selection listeners.
 */
public final class PathClickListener implements View.OnClickListener {
    public final PhotoItemView itemView;
    public final String path;

    public PathClickListener(PhotoItemView itemView, String path) {
        this.itemView = itemView;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        for (ItemView.SelectionListener listener : itemView.getListeners()) {
            listener.notifyItemSelected(path);
        }
    }
}
