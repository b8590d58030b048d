package items;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseObservableView;

import com.ixratia.flower.photo.frame.app.R;

/**
 * A saved work's cell: its thumbnail in a card; a tap is reported to the selection listeners.
 */
public final class PhotoItemView extends BaseObservableView<ItemView.SelectionListener> implements ItemView {
    public PhotoItemView(LayoutInflater inflater, RecyclerView parent) {
        // With attachToRoot false, the RecyclerView adds the cell itself, while parent still
        // supplies the layout params.
        this.rootView = inflater.inflate(R.layout.item_my_work, parent, false);
    }
}
