// The sticker library's own class as the app carried it (package kept); it sits beside the
// com.xiaopo.flying.sticker.StickerView stand-in, which it names.
package sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Drawable sticker that forwards its touch callbacks to listener. With no listener set, the events
 * are dropped.
 */
public final class ListenedDrawableSticker extends DrawableSticker implements
        StickerTouchListener {
    public StickerTouchListener listener;
    public final float minDistance = 30.0F;
    public float lastX;
    public float lastY;
    public int flags = 0;

    @Override
    public final void onStickerDown(StickerView view, MotionEvent motionEvent) {
        StickerTouchListener touchListener;
        touchListener = listener;
        if (touchListener != null) {
            touchListener.onStickerDown(view, motionEvent);
        }
    }

    @Override
    public final void onStickerUp(StickerView view, MotionEvent motionEvent) {
        StickerTouchListener touchListener = this.listener;
        if (touchListener != null) {
            touchListener.onStickerUp(view, motionEvent);
        }
    }

    @Override
    public final void onStickerMove(StickerView view, MotionEvent motionEvent) {
        StickerTouchListener touchListener = this.listener;
        if (touchListener != null) {
            touchListener.onStickerMove(view, motionEvent);
        }
    }

    /**
     * flags is stored as given. The base constructor fixes the bounds from the drawable's
     * intrinsic size.
     */
    public ListenedDrawableSticker(Drawable drawable, int flags) {
        super(drawable);
        this.flags = flags;
    }
}
