package com.drabevik.photoframe.presentation.framelist;

import com.drabevik.photoframe.model.pojo.Frame;

public final class FrameSelectRunnable implements Runnable {

    public final BrowseFrameActivity.FrameRequestListener listener;

    public FrameSelectRunnable(BrowseFrameActivity.FrameRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Posted to run later; the activity and frame are read from the listener at run time, not at
     * construction.
     */
    @Override
    public final void run() {
        BrowseFrameActivity activity = this.listener.activity;
        Frame frame = this.listener.frame;
        // This local is never read; only selectFrame has an effect.
        int i = BrowseFrameActivity.DEFAULT_CODE;
        activity.selectFrame(frame);
    }
}
