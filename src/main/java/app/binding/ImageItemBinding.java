/*
 * The abstract binding for one image row: a card with an image view, plus the image path and the
 * selection listener that are bound to it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import items.ItemView;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView imageView;
    public ItemView.SelectionListener listener;
    public String imagePath;

    public ImageItemBinding(View view, CardView card, ImageView imageView) {
        super(null, view, 0);
        this.card = card;
        this.imageView = imageView;
    }

    public abstract void setListener(ItemView.SelectionListener listener);

    public abstract void setImagePath(String path);
}
