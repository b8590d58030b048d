/*
 * Bound to btnSaveImage; a click first clears the sticker view's held sticker, so none is being
 * handled while listeners save, then calls onSaveClicked on each listener.
 */
package app.frame.editor;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    public final FrameEditorPresenter presenter;

    public SaveClickListener(FrameEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        this.presenter.stickerView.handlingSticker = null;
        for (FrameEditorListener listener : this.presenter.getListeners()) {
            listener.onSaveClicked();
        }
    }
}
