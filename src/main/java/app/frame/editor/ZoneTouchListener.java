package app.frame.editor;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Objects;

import app.touch.GestureCallback;

/**
 * Listens on touch events on zones.
 */
public final class ZoneTouchListener implements GestureCallback {

    /**
     * Presenter instance.
     */
    public final FrameEditorPresenter presenter;

    /**
     * Base constructor.
     *
     * @param presenter presenter instance
     */
    public ZoneTouchListener(FrameEditorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSwipeRight(ImageView imageView) {
        try {
            ImageView v =
                    this.presenter.stickerView.findViewById(this.presenter.selectedIndex);
            v.setScaleX(v.getScaleX() + (float) 0.2);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSwipeLeft(ImageView imageView) {
        try {
            ImageView v =
                    this.presenter.stickerView.findViewById(this.presenter.selectedIndex);
            v.setScaleX(v.getScaleX() - (float) 0.2);
        } catch (Exception ignored) {
        }
    }

    /**
     * Up and down scale both axes, while left and right scale only X.
     */
    @Override
    public void onSwipeUp(ImageView imageView) {
        try {
            ImageView v =
                    this.presenter.stickerView.findViewById(this.presenter.selectedIndex);
            v.setScaleX(v.getScaleX() + (float) 0.2);
            v.setScaleY(v.getScaleY() + (float) 0.2);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSwipeDown(ImageView imageView) {
        try {
            ImageView v =
                    this.presenter.stickerView.findViewById(this.presenter.selectedIndex);
            v.setScaleX(v.getScaleX() - (float) 0.2);
            v.setScaleY(v.getScaleY() - (float) 0.2);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(ImageView imageView) {
        // Selection is the child index in stickerView, and other code uses it as both a view id
        // and an imageMap key.
        this.presenter.selectedIndex = this.presenter.stickerView.indexOfChild(imageView);
        this.presenter.stickerView.handlingSticker = null;
        Drawable drawable = imageView.getDrawable();
        // A BitmapDrawable means an image was already picked; the placeholder icon reports the
        // zone as empty.
        if (drawable instanceof BitmapDrawable) {
            for (FrameEditorListener l : this.presenter.getListeners()) {
                l.onImageLoaded(
                        false,
                        this.presenter.imageMap.get(this.presenter.selectedIndex).getUri());
            }
            return;
        }
        for (FrameEditorListener l : this.presenter.getListeners()) {
            l.onImageLoaded(true, null);
        }
    }

    @Override
    public void onLongClick(ImageView imageView) {
        this.presenter.stickerView.longClickView.performLongClick();
    }

    /**
     * The view id is used as the imageMap key, and id - 1 is looked up for the scale; any missing
     * entry or bad cast is swallowed.
     */
    @Override
    public void onBoundsChanged(ImageView imageView, Rect bounds) {

        try {
            Objects.requireNonNull(this.presenter.imageMap.get(imageView.getId()))
                    .setScale(((ImageView) this.presenter.stickerView.findViewById(imageView.getId() - 1))
                            .getScaleX());

            Objects.requireNonNull(this.presenter.imageMap.get(imageView.getId())).setAngle(imageView.getRotation());

            Objects.requireNonNull(this.presenter.imageMap.get(imageView.getId())).setTranslationX(imageView.getTranslationX());

            Objects.requireNonNull(this.presenter.imageMap.get(imageView.getId())).setTranslationY(imageView.getTranslationY());

        } catch (Exception ignored) {

        }

    }
}
