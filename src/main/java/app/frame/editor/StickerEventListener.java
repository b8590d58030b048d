package app.frame.editor;

import androidx.annotation.NonNull;

import com.xiaopo.flying.sticker.StickerView;

import sticker.Sticker;

/**
 * Receives all operation on stickers.
 */
public final class StickerEventListener implements StickerView.OnStickerOperationListener {

    /**
     * Presenter.
     */
    public final FrameEditorPresenter presenter;

    /**
     * Base constructor.
     *
     * @param presenter editor
     */
    public StickerEventListener(FrameEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {
        // method call is ignored
    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {
        // method call is ignored
    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker) {
        // method call is ignored
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {
        // method call is ignored
    }

    @Override
    public void onStickerTouchedDown(@NonNull Sticker sticker) {
        // method call is ignored
    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {
        // method call is ignored
    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker) {
        // method call is ignored
    }

    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {
        // A drawn sticker is no zone (zones are child views, tapped through ZoneTouchListener):
        // the double tap goes to the editor, which opens a text sticker's text for editing.
        for (FrameEditorListener listener : this.presenter.getListeners()) {
            listener.onItemDoubleTapped(sticker);
        }
    }

}
