// Stand-in for com.xiaopo.flying.sticker.ZoomIconEvent (StickerView library, not served by any
// registry): the corner icon that scales and turns the current sticker as it is dragged.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

import sticker.StickerTouchListener;

public class ZoomIconEvent implements StickerTouchListener {

    @Override
    public void onStickerDown(StickerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onStickerMove(StickerView view, MotionEvent motionEvent) {
        view.zoomAndRotateCurrentSticker(motionEvent);
    }

    @Override
    public void onStickerUp(StickerView view, MotionEvent motionEvent) {
        if (view.onStickerOperationListener != null) {
            view.onStickerOperationListener.onStickerZoomFinished(view.getCurrentSticker());
        }
    }
}
