/*
 * A Glide target that shows a loaded bitmap in one ImageView.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageViewTarget extends CustomTarget<Bitmap> {
    public final ImageView imageView;

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    public ImageViewTarget(ImageView imageView) {
        // The request size is fixed at 360 by 360, so Glide sizes the bitmap for that box rather
        // than for the view's measured size.
        super(360, 360);
        this.imageView = imageView;
    }
}
