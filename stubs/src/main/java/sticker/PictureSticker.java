// The sticker library's own class as the app carried it (package kept); it sits beside the
// com.xiaopo.flying.sticker.StickerView stand-in, which draws it.
package sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

/**
 * Sticker backed by a PictureDrawable. Its size and bounds come from the picture's intrinsic size
 * at construction.
 */
public final class PictureSticker extends Sticker {

    public PictureDrawable pictureDrawable;
    public final Rect drawableBounds;


    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        pictureDrawable.setBounds(drawableBounds);
        pictureDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Bounds are fixed here. A drawable with no intrinsic size reports -1, which yields an empty
     * rect.
     */
    public PictureSticker(PictureDrawable pictureDrawable) {
        this.pictureDrawable = pictureDrawable;
        drawableBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public final Drawable getDrawable() {
        return pictureDrawable;
    }

    @Override
    public final int getHeight() {
        return pictureDrawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return pictureDrawable.getIntrinsicWidth();
    }

    /**
     * Drops the reference, so the sticker must not be drawn or measured afterwards.
     */
    @Override
    public final void release() {
        if (pictureDrawable != null)
            pictureDrawable = null;
    }
}
