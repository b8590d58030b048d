/*
 * Builds the frame browsing screen. It inflates the layout, shows frames in a two-column vertical
 * staggered grid backed by a FrameAdapter, and hides the ad holder when ads are turned off. The
 * view registers itself as the adapter's listener, so each frame pick travels from the adapter
 * through onFrameSelected to every OnFrameSelectedListener registered on this view.
 */
package frame;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import frames.FrameAdapter;
import app.repository.InflaterHolder;
import app.repository.ContextHolder;
import app.telravo.SpacingItemDecoration;
import app.mvp.BaseObservableView;
import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.pojo.Frame;
import com.ixratia.flower.photo.frame.app.R;


public final class BrowseFrameView extends BaseObservableView<OnFrameSelectedListener> implements FrameAdapter.FrameAdapterListener {
    public final FrameAdapter adapter;
    public final ProgressBar progressBar;

    public BrowseFrameView(LayoutInflater layoutInflater, ContextHolder contextHolder, InflaterHolder inflaterHolder) {
        this.rootView = layoutInflater.inflate(R.layout.activity_browse_frame, null, false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.listFrame);
        this.progressBar = (ProgressBar) findViewById(R.id.adProgress);
        this.adapter = new FrameAdapter(contextHolder.context, true, this, inflaterHolder);
        // View type 333 tells the adapter its ad cells sit in a staggered grid.
        this.adapter.viewType = 333;
        // An ad after every 8 frames.
        this.adapter.adConfig.adInterval = 8;
        recyclerView.addItemDecoration(new SpacingItemDecoration(12, 2));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Tells RecyclerView that adapter content changes do not resize the list itself, so it can
        // skip a full layout pass for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        // Reads the global showAds flag once, at construction; only the ad holder is hidden and
        // the progress bar is left as it is.
        if (!GlobalApplication.instance.showAds) {
            Log.d("_IsVisible", "BrowseFrameViewImpl: called");
            findViewById(R.id.adHolder).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFrameSelected(Frame frame, int position) {
        for (OnFrameSelectedListener listener : getListeners()) {
            listener.onFrameSelected(frame, position);
        }
    }
}
