// Stand-in for com.xiaopo.flying.sticker.DeleteIconEvent (StickerView library, not served by any
// registry): the corner icon that removes the current sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

import sticker.StickerTouchListener;

public class DeleteIconEvent implements StickerTouchListener {

    @Override
    public void onStickerDown(StickerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onStickerMove(StickerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onStickerUp(StickerView view, MotionEvent motionEvent) {
        view.removeCurrentSticker();
    }
}
