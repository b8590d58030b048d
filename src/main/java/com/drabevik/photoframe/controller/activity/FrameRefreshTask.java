/*
 * Runnable that hands the frame held by a refresh request to that request's activity through
 * applyFrame, on whatever thread runs it.
 */
package com.drabevik.photoframe.controller.activity;

import com.drabevik.photoframe.model.pojo.Frame;

public final class FrameRefreshTask implements Runnable
{
    public final FrameEditingActivity.FrameRefreshRequest request;

    public FrameRefreshTask(FrameEditingActivity.FrameRefreshRequest request)
    {
        this.request = request;
    }

    @Override
    public void run()
    {
        // Both values are read from the request when run() executes, not when the task is built.
        FrameEditingActivity activity = this.request.activity;
        Frame frame = this.request.frame;
        activity.applyFrame(frame);
    }
}
