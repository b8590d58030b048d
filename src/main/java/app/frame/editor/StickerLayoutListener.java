package app.frame.editor;

import android.view.ViewTreeObserver;

/**
 * Takes the room the frame may fill from the sticker view's first layout, then stops listening.
 */
public final class StickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FrameEditorPresenter presenter;

    public StickerLayoutListener(FrameEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGlobalLayout() {
        this.presenter.frameWidth = this.presenter.stickerView.getWidth();
        this.presenter.frameHeight = this.presenter.stickerView.getHeight();
        // Removed after the first call, so later layouts leave the stored size unchanged.
        this.presenter.stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
