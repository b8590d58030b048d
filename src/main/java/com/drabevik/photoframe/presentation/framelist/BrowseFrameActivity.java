/*
 * Drills down the frame tree with a stack of lists. onCreate builds the view and a FrameTask and
 * asks for the children of a root frame whose id and parent are 0. Each selected entry that is not
 * locked asks the task for the next level. onFramesLoaded pushes the list being replaced onto
 * history and shows the new one, and back pops lists until history is empty. A clicked frame
 * either opens the editor with the frame in a bundle, or first opens DownloadDialog when it is not
 * an asset and the click store has no saved size for it.
 */
package com.drabevik.photoframe.presentation.framelist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.controller.activity.FrameEditingActivity;
import com.drabevik.photoframe.model.FrameTask;
import com.drabevik.photoframe.model.pojo.Frame;
import com.google.android.gms.internal.ads.ScreenHost;

import java.util.ArrayDeque;
import java.util.List;

import app.activity.BaseActivity;
import app.dialog.DownloadDialog;
import app.repository.InflaterHolder;
import app.repository.ContextHolder;
import frame.BrowseFrameView;
import frame.OnFrameSelectedListener;

/**
 * Browses the frame tree from the top categories down to a frame, and hands the chosen frame to
 * the editor; a frame that isn't on the device yet is downloaded first.
 */
public final class BrowseFrameActivity extends BaseActivity implements OnFrameSelectedListener, FrameTask.Listener, DownloadDialog.DownloadCallback {
    public BrowseFrameView view;
    public FrameTask frameTask;
    public DownloadDialog downloadDialog;
    /**
     * The lists shown before the current one, the latest first; back returns to them.
     */
    public final ArrayDeque<List<Frame>> history = new ArrayDeque<>();

    public static final class FrameSelectRequest {
        public final BrowseFrameActivity activity;
        public final Frame frame;

        public FrameSelectRequest(BrowseFrameActivity activity, Frame frame) {
            this.activity = activity;
            this.frame = frame;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenHost host = getScreenHost();
        LayoutInflater inflater = host.layoutInflater;
        this.view = new BrowseFrameView(inflater, new ContextHolder(host.activity), new InflaterHolder(inflater));
        setContentView(this.view.rootView);
        this.view.registerListener(this);
        this.frameTask = new FrameTask(new Handler(Looper.getMainLooper()));
        this.frameTask.registerListener(this);
        // The top categories are the children of parent 0.
        Frame top = new Frame();
        top.setParentId(0);
        top.setId(0);
        // The position argument is 0 for this first load.
        this.frameTask.loadFrames(top, 0);
    }

    @Override
    public final void onFrameSelected(Frame frame, int position) {
        // A locked frame or category doesn't open.
        if (frame.getSettings() != null && frame.getSettings().isLocked()) {
            return;
        }
        this.frameTask.loadFrames(frame, position);
    }

    @Override
    public final void onFramesLoaded(List<Frame> frameList) {
        // On the first load the adapter has no list yet, so nothing is pushed and back from the
        // top list leaves the screen. Example: top, then category, then collection leaves history
        // holding the category list and then the top list; two backs restore them and a third
        // finishes.
        if (this.view.adapter.frames != null) {
            this.history.push(this.view.adapter.frames);
        }
        showFrames(frameList);
    }

    @Override
    public final void onFrameCollectionItemClicked(Frame frameData) {
        // A frame from the server is downloaded once; the download is remembered under the frame.
        if (!frameData.isAssetFile() && GlobalApplication.instance.getFrameClickStore().getSavedFrameSize(frameData).isEmpty()) {
            this.downloadDialog = new DownloadDialog(this, this, frameData);
            this.downloadDialog.showDialog();
            return;
        }
        selectFrame(frameData);
    }

    /**
     * No list is shown and no history entry is pushed, so the current list stays.
     */
    @Override
    public final void onFramesEmpty() {
    }

    @Override
    public final void onDownloadResult(Frame frame, int result) {
        // Only result 2 goes on to open the frame; any other result leaves the screen as it is.
        if (result == 2) {
            // Posted to the main looper, so the editor is started from the main thread whatever
            // thread reports the result.
            new Handler(Looper.getMainLooper()).post(new FrameSelectRunnable(new FrameSelectRequest(this, frame)));
        }
    }

    public final void selectFrame(Frame frame) {
        Bundle bundle = new Bundle();
        // FrameEditingActivity reads the frame back from this key.
        bundle.putParcelable("_frame_", frame);
        startActivity(getScreenHost().intentFactory.newIntent(bundle, FrameEditingActivity.class));
    }

    @Override
    public final void onBackPressed() {
        if (this.history.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // A popped list is shown through showFrames rather than onFramesLoaded, so it is not
        // pushed again.
        showFrames(this.history.pop());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog exists only after a download was offered.
        if (this.downloadDialog != null) {
            this.downloadDialog.onDestroy();
        }
    }

    private void showFrames(List<Frame> frameList) {
        // The progress bar is hidden whenever a list is shown, including lists restored by back.
        this.view.progressBar.setVisibility(View.GONE);
        this.view.adapter.frames = frameList;
        this.view.adapter.notifyDataSetChanged();
    }
}
