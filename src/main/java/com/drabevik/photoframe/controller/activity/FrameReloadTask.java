/*
 * Runnable that passes the frame of a reload request to the request's activity via applyFrame, on
 * the thread that runs it.
 */
package com.drabevik.photoframe.controller.activity;

import com.drabevik.photoframe.model.pojo.Frame;

public final class FrameReloadTask implements Runnable
{
    public final FrameEditingActivity.FrameReloadRequest request;

    public FrameReloadTask(FrameEditingActivity.FrameReloadRequest request)
    {
        this.request = request;
    }

    @Override
    public void run()
    {
        FrameEditingActivity activity = this.request.activity;
        Frame frame = this.request.frame;
        // Does the same work as the refresh task; only the request type differs.
        activity.applyFrame(frame);
    }
}
