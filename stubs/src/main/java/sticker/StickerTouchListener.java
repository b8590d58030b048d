// The sticker library's own class as the app carried it (package kept); it sits beside the
// com.xiaopo.flying.sticker.StickerView stand-in, which it names.
package sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Touch callbacks for a sticker inside a StickerView, covering down, move and up.
 */
public interface StickerTouchListener {

    void onStickerMove(StickerView view, MotionEvent motionEvent);

    void onStickerUp(StickerView view, MotionEvent motionEvent);

    void onStickerDown(StickerView view, MotionEvent motionEvent);

}
