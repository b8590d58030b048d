/*
 * Shows saved work files as thumbnails. setPaths replaces the path list and refreshes the list.
 * bindItem loads each file as a bitmap through Glide into a ThumbnailTarget and attaches a click
 * listener carrying that path. Every item view created here registers this adapter, so selections
 * come back through notifyItemSelected and are passed to every WorksView listed by the screen.
 */
package works;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.photoframe.glide.GlideApp;

import app.repository.InflaterHolder;

import app.fonts.BaseListAdapter;

import com.ixratia.flower.photo.frame.app.R;

import java.io.File;
import java.util.List;
import java.util.Set;

import items.ItemView;
import items.PathClickListener;
import items.PhotoItemView;
import items.ThumbnailTarget;
import items.WorksScreen;
import items.WorksView;

public final class MyWorksAdapter extends BaseListAdapter implements ItemView.SelectionListener {
    /**
     * Null until setPaths is called, and getDataCount treats null as an empty list.
     */
    public List<String> paths;
    public final Listener listener;
    public final InflaterHolder inflaterHolder;

    /**
     * Keeps the item view so bindItem can reach it when the holder is reused.
     */
    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final ItemView view;

        public PhotoViewHolder(PhotoItemView photoView) {
            super((View) photoView.rootView);
            this.view = photoView;
        }
    }

    public interface Listener {
    }

    @Override
    public final void notifyItemSelected(String path) {
        Listener current = this.listener;
        if (current != null) {
            // The listener must be a WorksScreen, or the cast throws ClassCastException. Each
            // registered WorksView gets the same path.
            for (WorksView view : (Set<WorksView>) ((WorksScreen) current).getListeners()) {
                view.onItemSelected(path);
            }
        }
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        // The position indexes straight into paths.
        String path = this.paths.get(position);
        PhotoItemView itemView = (PhotoItemView) photoViewHolder.view;
        GlideApp.with(itemView.getContext()).asBitmap().load(new File(path)).placeholder(R.drawable.ic_image_grey600_48dp).into(new ThumbnailTarget(itemView));
        // The click listener is replaced on every bind so a recycled view reports the path it now
        // shows, not the one it showed before.
        itemView.findViewById(com.karumi.dexter.R.id.container).setOnClickListener(new PathClickListener(itemView, path));
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(RecyclerView recyclerView, int viewType) {
        // Registering here is what routes this view's selections to notifyItemSelected.
        PhotoItemView itemView = new PhotoItemView(this.inflaterHolder.inflater, recyclerView);
        itemView.registerListener(this);
        return new PhotoViewHolder(itemView);
    }

    public MyWorksAdapter(Context context, Listener listener, InflaterHolder inflaterHolder) {
        super(context, "item_native_ad_my_works", true);
        this.listener = listener;
        this.inflaterHolder = inflaterHolder;
    }

    @Override
    public final int getDataCount() {
        List<String> list = this.paths;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final int getDataPosition(int position) {
        return 0;
    }

    /**
     * The given list itself is kept, not copied. Later changes to it are shown only after another
     * refresh.
     */
    public final void setPaths(List<String> list) {
        this.paths = list;
        notifyDataSetChanged();
    }
}
