package com.drabevik.photoframe.controller.activity;

import com.drabevik.photoframe.model.pojo.Frame;

public final class FrameReloadTask implements Runnable
{
    public final FrameEditingActivity.FrameReloadListener listener;

    public FrameReloadTask(FrameEditingActivity.FrameReloadListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        FrameEditingActivity activity = this.listener.outer;
        Frame frame = this.listener.frame;
        int requestCode = FrameEditingActivity.FRAME_REQUEST_CODE;
        activity.applyFrame(frame);
    }
}
