// Stand-in for com.xiaopo.flying.sticker.FlipHorizontallyEvent (StickerView library, not served by
// any registry): the corner icon that mirrors the current sticker left to right.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

import sticker.StickerTouchListener;

public class FlipHorizontallyEvent implements StickerTouchListener {

    @Override
    public void onStickerDown(StickerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onStickerMove(StickerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onStickerUp(StickerView view, MotionEvent motionEvent) {
        view.flipCurrentSticker();
    }
}
