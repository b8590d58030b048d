package frames;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.fonts.BaseListAdapter;

import app.mvp.BaseObservableView;
import com.drabevik.photoframe.model.pojo.Frame;

import app.repository.InflaterHolder;

import frame.FilterViewImpl;
import frame.FrameItemView;
import frame.FrameViewImpl;

import java.util.List;

/**
 * List adapter for frames. Item clicks reach FrameAdapterListener through onItemClicked.
 */
public final class FrameAdapter
extends BaseListAdapter
implements FrameItemView.OnItemClickListener {
    public final InflaterHolder inflaterHolder;
    public List<Frame> frames;
    public final FrameAdapterListener listener;

    public FrameAdapter(Context context, boolean adsEnabled, FrameAdapterListener frameAdapterListener, InflaterHolder inflaterHolder) {
        super(context, "item_admob_native_ad", adsEnabled);
        this.listener = frameAdapterListener;
        this.inflaterHolder = inflaterHolder;
    }

    @Override
    public final void onItemClicked(Frame frame, int position) {
        FrameAdapterListener frameAdapterListener = this.listener;
        // With no listener set, clicks are ignored.
        if (frameAdapterListener != null) {
            frameAdapterListener.onFrameSelected(frame, position);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        // Indexes frames directly. Positions must stay below getDataCount(), which is 0 while frames is null.
        Frame frame = this.frames.get(position);
        frameViewHolder.binder.bind(frame, position);
    }

    @Override
    public final int getDataCount() {
        List<Frame> list = this.frames;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(RecyclerView parent, int viewType) {
        InflaterHolder inflaterHolder = this.inflaterHolder;
        BaseObservableView view;
        FrameItemView itemView;
        // View type 2 gets a frame view and every other type gets a filter view. The type comes
        // from Frame.getType in getDataPosition.
        if (viewType == Frame.TYPE_FRAME) {
            FrameViewImpl frameViewImpl = new FrameViewImpl(inflaterHolder.inflater, parent, this.layoutManager);
            view = frameViewImpl;
            itemView = frameViewImpl;
        } else {
            FilterViewImpl filterViewImpl = new FilterViewImpl(inflaterHolder.inflater, parent, this.layoutManager);
            view = filterViewImpl;
            itemView = filterViewImpl;
        }
        // Passes this adapter, which implements the click listener, to the created view.
        view.registerListener(this);
        return new FrameViewHolder(itemView);
    }

    @Override
    public final int getDataPosition(int position) {
        // Like bindItem, this assumes frames is set and the position is in range.
        return this.frames.get(position).getType();
    }

    public static final class FrameViewHolder
    extends RecyclerView.ViewHolder {
        public final FrameItemView binder;

        public FrameViewHolder(FrameItemView frameItemView) {
            // The root view is taken from the view's rootView, so every FrameItemView passed here must
            // also be a BaseObservableView.
            super((View) ((BaseObservableView) frameItemView).rootView);
            this.binder = frameItemView;
        }
    }

    public interface FrameAdapterListener {
        void onFrameSelected(Frame frame, int position);
    }
}
