/*
 * RecyclerView adapter over one list of stickers. Each cell is an item_sticker data-binding layout
 * that is given its sticker and the shared listener. The list is kept by reference, so
 * getItemCount always reads its current size, and changes made to it reach the screen only after a
 * notify call.
 */
package stickerpicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevik.photoframe.model.pojo.Sticker;
import com.ixratia.flower.photo.frame.app.R;

import java.util.List;

import app.binding.StickerItemBinding;
import stickers.StickerListener;

/**
 * Lists the stickers of one folder; a tapped cell goes to the listener.
 */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public final List<Sticker> stickers;
    public final StickerListener listener;

    /**
     * Keeps the binding so onBindViewHolder can set the layout's variables without looking views
     * up.
     */
    public static final class StickerViewHolder extends RecyclerView.ViewHolder {

        public final StickerItemBinding binding;

        public StickerViewHolder(StickerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public StickerAdapter(List<Sticker> stickers, StickerListener listener) {
        this.stickers = stickers;
        this.listener = listener;
    }

    @Override
    public final StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        // Not attached to the parent here, because RecyclerView attaches the cell itself.
        StickerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_sticker, viewGroup, false);
        return new StickerViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(StickerViewHolder holder, int position) {
        holder.binding.setSticker(stickers.get(position));
        holder.binding.setListener(listener);
        // Applies the bindings now rather than on the next frame, so a recycled cell does not
        // briefly show its previous sticker.
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return stickers.size();
    }
}
