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
