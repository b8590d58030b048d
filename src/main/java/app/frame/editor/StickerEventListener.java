package app.frame.editor;

import android.net.Uri;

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
        // Sets the selection from the sticker's child index. The uri is then looked up by that
        // index, and it throws if no entry exists.
        this.presenter.selectedIndex = this.presenter.stickerView.indexOfChild(sticker.getView());
        for (FrameEditorListener listener : this.presenter.getListeners()) {
            final Uri uri =
                    this.presenter.imageMap.get(this.presenter.selectedIndex).getUri();
            // A zone counts as empty when no uri has been stored for it.
            listener.onImageLoaded(uri == null, uri);

        }
    }

}
