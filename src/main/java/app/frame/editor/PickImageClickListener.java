/*
 * Bound to btnPickImage in the presenter's constructor; each click goes to every registered
 * listener as onPickImageClicked, and nothing else is done.
 */
package app.frame.editor;

import android.view.View;

public final class PickImageClickListener implements View.OnClickListener {
    public final FrameEditorPresenter presenter;

    public PickImageClickListener(FrameEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        for (FrameEditorListener listener : this.presenter.getListeners()) {
            listener.onPickImageClicked();
        }
    }
}
