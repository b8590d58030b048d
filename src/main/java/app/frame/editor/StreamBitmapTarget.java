/*
 * Glide target for unencrypted asset frames; loadStreamBitmap creates it once the size has been
 * read from the asset stream.
 */
package app.frame.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class StreamBitmapTarget extends CustomTarget<Bitmap> {

    /**
     * Editor.
     */
    public final FrameEditorPresenter presenter;

    /**
     * Pair.
     */
    public final Pair<Integer, Integer> fittedSize;

    public StreamBitmapTarget(FrameEditorPresenter presenter,
                       int width,
                       int height,
                       Pair<Integer, Integer> fittedSize) {
        // Glide decodes to width × height, while the views are laid out at fittedSize.
        super(width, height);
        this.presenter = presenter;
        this.fittedSize = fittedSize;
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) { /* method call is ignored */ }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {
        // Both views take the fitted size before the post, so BitmapApplyTask divides by the new
        // sticker view width when it maps zones.
        this.presenter.foreground.getLayoutParams().height = this.fittedSize.second;
        this.presenter.foreground.getLayoutParams().width = this.fittedSize.first;
        this.presenter.stickerView.getLayoutParams().height = this.fittedSize.second;
        this.presenter.stickerView.getLayoutParams().width = this.fittedSize.first;
        FrameEditorPresenter.postBitmap(this.presenter, resource);
    }
}
