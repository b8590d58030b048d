package app.frame.editor;

import android.view.View;

/**
 * Bound to btnFrame; the click is reported to listeners as a frame click.
 */
public final class FrameClickListener implements View.OnClickListener {
    public final FrameEditorPresenter presenter;

    public FrameClickListener(FrameEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        // Every listener gets the click, in the order getListeners returns them.
        for (FrameEditorListener listener : this.presenter.getListeners()) {
            listener.onFrameClicked();
        }
    }
}
