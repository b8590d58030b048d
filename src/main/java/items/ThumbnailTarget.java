/*
 * Glide target for a cell's thumbnail: it shows the placeholder when loading starts, the bitmap
 * when it arrives and the placeholder again when the request is cleared, finding the preview image
 * view on each call.
 */
package items;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixratia.flower.photo.frame.app.R;

/**
 * Puts a loaded thumbnail, or the placeholder meanwhile, into the cell's image.
 */
public final class ThumbnailTarget extends CustomTarget<Bitmap> {
    public final PhotoItemView itemView;

    public ThumbnailTarget(PhotoItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        ((ImageView) itemView.findViewById(R.id.preview)).setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        ((ImageView) itemView.findViewById(R.id.preview)).setImageBitmap(resource);
    }

    /**
     * The bitmap must leave the view here, because Glide may reuse a cleared bitmap while the view
     * would still draw it.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        ((ImageView) itemView.findViewById(R.id.preview)).setImageDrawable(placeholder);
    }
}
