// The sticker library's own class as the app carried it (package kept); it sits beside the
// com.xiaopo.flying.sticker.StickerView stand-in, which draws it.
package sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public Drawable drawable;
    public final Rect drawableBounds;

    /**
     * save and restore keep the sticker matrix from affecting later drawing on the canvas.
     */
    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(drawableBounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * drawable must be set before the bounds, which read its intrinsic size once. A drawable
     * assigned later keeps the old bounds.
     */
    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        drawableBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @Override
    public final int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    /**
     * After release, draw and the size getters throw NullPointerException.
     */
    @Override
    public final void release() {
        if (drawable != null) {
            drawable = null;
        }
    }
}
