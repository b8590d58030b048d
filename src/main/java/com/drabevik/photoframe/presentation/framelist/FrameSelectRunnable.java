package com.drabevik.photoframe.presentation.framelist;

import com.drabevik.photoframe.model.pojo.Frame;

public final class FrameSelectRunnable implements Runnable {

    public final BrowseFrameActivity.FrameSelectRequest request;

    public FrameSelectRunnable(BrowseFrameActivity.FrameSelectRequest request) {
        this.request = request;
    }

    /**
     * Posted to run later; the activity and frame are read from the request at run time, not at
     * construction.
     */
    @Override
    public final void run() {
        BrowseFrameActivity activity = this.request.activity;
        Frame frame = this.request.frame;
        // This local is never read; only selectFrame has an effect.
        int i = BrowseFrameActivity.DEFAULT_CODE;
        activity.selectFrame(frame);
    }
}
