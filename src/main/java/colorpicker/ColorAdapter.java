/*
 * Binds one item_color layout per entry of colors, giving each item its color and the adapter's
 * context as the ColorChangeHandler for a pick. A null colors array shows no items.
 */
package colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixratia.flower.photo.frame.app.R;

import app.binding.ColorBaseBinding;

public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    /**
     * After replacing this array, call a notify method on the adapter so RecyclerView shows the
     * new colors.
     */
    public int[] colors;
    public final Context context;

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {

        public ColorViewHolder(ColorBaseBinding colorBinding) {
            super(colorBinding.getRoot());
            binding = colorBinding;
        }

        public final ColorBaseBinding binding;


    }


    public ColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        ColorBaseBinding colorBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_color, viewGroup, false);
        return new ColorViewHolder(colorBinding);
    }

    @Override
    public final void onBindViewHolder(ColorViewHolder colorViewHolder, int position) {
        Integer color = colors[position];
        colorViewHolder.binding.setColorValue(color);
        // The context must implement ColorChangeHandler, or this cast throws ClassCastException on
        // the first bind.
        colorViewHolder.binding.setColorListener((ColorChangeHandler) context);
    }

    @Override
    public final int getItemCount() {
        return colors == null ? 0 : colors.length;
    }
}
