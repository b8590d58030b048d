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
        activity.selectFrame(frame);
    }
}
