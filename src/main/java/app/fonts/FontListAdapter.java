/*
 * A RecyclerView adapter over a list of fonts: each row inflates an item_font binding, and binding
 * a row gives it its font and the hosting context as the selection listener. The row count is 0
 * while fonts is null, so no row is bound before the list is set.
 */
package app.fonts;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FontItemBinding;

import com.drabevik.photoframe.model.pojo.FontItem;
import com.ixratia.flower.photo.frame.app.R;

import java.util.List;

public final class FontListAdapter extends BaseListAdapter {
    public List<FontItem> fonts;
    public final Context context;

    public FontListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(RecyclerView viewGroup, int viewType) {
        // The binding is created without being attached to the parent, and the RecyclerView adds
        // the row view itself.
        FontItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_font, viewGroup, false);
        return new FontViewHolder(binding);
    }

    @Override
    public final void bindItem(final RecyclerView.ViewHolder baseHolder, final int position) {
        FontViewHolder holder = (FontViewHolder) baseHolder;
        FontItem item = fonts.get(position);
        holder.binding.setFont(item);
        // the hosting context receives the font selections
        holder.binding.setListener((FontSelectionListener) context);
    }

    @Override
    public final int getDataPosition(int position) {
        return 0;
    }

    @Override
    public final int getDataCount() {
        // A null list counts as empty instead of throwing.
        return fonts == null ? 0 : fonts.size();
    }

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public final FontItemBinding binding;

        public FontViewHolder(FontItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
