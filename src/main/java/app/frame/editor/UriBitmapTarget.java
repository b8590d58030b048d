/*
 * Glide target for a photo picked for a zone; resetStickers creates one per Uri, decoded at a
 * fixed 680 × 680. It puts the bitmap into the selected zone's image view, records the Uri in
 * imageMap, and reports onImageLoaded(false, uri) to every listener.
 */
package app.frame.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabevik.photoframe.model.pojo.Image;

public final class UriBitmapTarget extends CustomTarget<Bitmap> {

    /**
     * Editor.
     */
    public final FrameEditorPresenter presenter;

    /**
     * Uri.
     */
    public final Uri uri;

    public UriBitmapTarget(FrameEditorPresenter presenter, Uri uri) {
        super(680, 680);
        this.presenter = presenter;
        this.uri = uri;
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) { /* method call is ignored */ }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource,
                                @Nullable Transition<? super Bitmap> transition) {

        // The zone image is found at selectedIndex * 10 (zone 2 gives view 20); a lookup that
        // finds no ImageView throws, and the exception is printed.
        try {
            ImageView imageView =
                    (ImageView) this.presenter.stickerView.findViewById(this.presenter.selectedIndex * 10);
            imageView.setImageBitmap(resource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the selected zone has no entry, a new Image holding the Uri is stored under
        // selectedIndex.
        try {
            this.presenter.imageMap
                    .get(this.presenter.selectedIndex)
                    .setUri(this.uri);
        } catch (Exception e) {
            Image image = new Image(this.presenter.selectedIndex);
            image.setUri(this.uri);
            this.presenter.imageMap.put(this.presenter.selectedIndex, image);
            e.printStackTrace();
        }
        for (FrameEditorListener l : this.presenter.getListeners()) {
            l.onImageLoaded(false, this.uri);
        }
    }
}
