/*
 * Base binding for one sticker tile: an image view, the Sticker it shows and the StickerListener
 * notified when the tile is tapped; it observes no LiveData.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.drabevik.photoframe.model.pojo.Sticker;

import stickers.StickerListener;

public abstract class StickerItemBinding extends ViewDataBinding {

    public final ImageView imageView;

    public StickerListener listener;

    public Sticker sticker;

    public StickerItemBinding(final View view, final ImageView imageView) {
        super(null, view, 0);
        this.imageView = imageView;
    }

    public abstract void setListener(StickerListener listener);

    public abstract void setSticker(Sticker sticker);
}
