package items;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseObservableView;
import app.repository.InflaterHolder;
import app.repository.ContextHolder;

import com.ixratia.flower.photo.frame.app.R;

import works.MyWorksAdapter;

/**
 * The my works screen (activity_my_work): a grid of the saved works, a progress bar while they
 * load and an empty view when there are none. A picked work goes to the registered WorksViews.
 */
public final class WorksScreen extends BaseObservableView<WorksView> implements MyWorksAdapter.Listener {
    public final View loadingView;
    public final View contentView;
    public final View emptyView;
    public final MyWorksAdapter adapter;

    public WorksScreen(LayoutInflater inflater, ContextHolder contextHolder, InflaterHolder inflaterHolder) {
        // Inflated with no parent, so the root's layout params come only from the layout itself.
        this.rootView = inflater.inflate(R.layout.activity_my_work, null);
        this.loadingView = findViewById(R.id.progress_bar);
        this.contentView = findViewById(R.id.listMyWorks);
        this.emptyView = findViewById(R.id.emptyView);
        RecyclerView list = (RecyclerView) this.contentView;
        // The saved works are shown in a grid of two columns.
        list.setLayoutManager(new GridLayoutManager(contextHolder.context, 2));
        // The adapter reports picks back to this screen through its Listener.
        this.adapter = new MyWorksAdapter(contextHolder.context, this, inflaterHolder);
        list.setAdapter(this.adapter);
    }
}
