/*
 * A filter list cell that shows a Frame's bitmap and name and reports taps. The constructor picks
 * the layout from the layout manager type. bind loads the preview with Glide, sets the label, and
 * installs a click listener on the container that passes the bound frame and position to every
 * registered OnItemClickListener.
 */
package frame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.mvp.BaseObservableView;
import com.drabevik.photoframe.model.pojo.Frame;
import com.ixratia.flower.photo.frame.app.R;


public final class FilterViewImpl extends BaseObservableView<FrameItemView.OnItemClickListener> implements FrameItemView {
    public final TextView label;
    public final ImageView preview;

    public FilterViewImpl(LayoutInflater layoutInflater, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        View itemView;
        // GridLayoutManager is a LinearLayoutManager too, so grids also get the horizontal
        // variant; only other managers get item_filter.
        if (layoutManager instanceof LinearLayoutManager) {
            itemView = layoutInflater.inflate(R.layout.item_filter_horizontalmanager, recyclerView, false);
        } else {
            itemView = layoutInflater.inflate(R.layout.item_filter, recyclerView, false);
        }
        this.rootView = itemView;
        this.preview = (ImageView) findViewById(R.id.preview);
        this.label = (TextView) findViewById(R.id.labelFilterName);
    }

    @Override
    public final void bind(Frame frame, int position) {
        Glide.with(getContext()).load(frame.getBitmap()).placeholder(R.drawable.ic_image_grey600_48dp).into(this.preview);
        this.label.setText(frame.getName());
        // Set again on each bind, replacing the previous listener, so a recycled cell reports its
        // latest frame and position.
        findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                for (OnItemClickListener listener : FilterViewImpl.this.getListeners()) {
                    listener.onItemClicked(frame, position);
                }
            }
        });
    }
}
