/*
 * Handles gestures on the zone image views that BitmapApplyTask creates, wrapped in a
 * GestureTouchListener, one instance per zone. A click selects the zone by writing its number into
 * the presenter's selectedIndex and reports whether the zone holds a picked photo. Swipes then
 * resize the selected zone's image, and bounds changes copy the touched image's transform into
 * imageMap.
 */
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

    /**
     * Every swipe acts on the selected zone's image, found at selectedIndex * 10, not on the view
     * passed in; if the lookup fails, the exception is ignored.
     */
    @Override
    public void onSwipeRight(ImageView imageView) {
        try {
            ImageView v =
                    this.presenter.stickerView.findViewById(this.presenter.selectedIndex * 10);
            // Swipe right widens by 0.2 only; swipe up grows both axes.
            v.setScaleX(v.getScaleX() + 0.2F);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSwipeLeft(ImageView imageView) {
        try {
            ImageView v =
                    this.presenter.stickerView.findViewById(this.presenter.selectedIndex * 10);
            // Shrinking stops at 0.2: a scale of 0.3 becomes 0.2, not 0.1.
            v.setScaleX(Math.max(v.getScaleX() - 0.2F, 0.2F));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSwipeUp(ImageView imageView) {
        try {
            ImageView v =
                    this.presenter.stickerView.findViewById(this.presenter.selectedIndex * 10);
            v.setScaleX(v.getScaleX() + 0.2F);
            v.setScaleY(v.getScaleY() + 0.2F);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onSwipeDown(ImageView imageView) {
        try {
            ImageView v =
                    this.presenter.stickerView.findViewById(this.presenter.selectedIndex * 10);
            v.setScaleX(Math.max(v.getScaleX() - 0.2F, 0.2F));
            v.setScaleY(Math.max(v.getScaleY() - 0.2F, 0.2F));
        } catch (Exception ignored) {
        }
    }

    /**
     * Clearing handlingSticker drops any sticker the sticker view was handling, so the tap belongs
     * to the zone alone.
     */
    @Override
    public void onClick(ImageView imageView) {
        // Selection is the zone id, which is also the imageMap key; the zone's image has id * 10.
        this.presenter.selectedIndex = imageView.getId() / 10;
        this.presenter.stickerView.handlingSticker = null;
        Drawable drawable = imageView.getDrawable();
        // Only a BitmapDrawable counts as a loaded photo, and then the stored Uri is reported with
        // isEmpty false; any other drawable reports an empty zone with a null Uri.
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

    /**
     * A long press is handed on as a long click of the sticker view's longClickView.
     */
    @Override
    public void onLongClick(ImageView imageView) {
        this.presenter.stickerView.longClickView.performLongClick();
    }

    /**
     * The image's id / 10 is the imageMap key; a missing entry is swallowed.
     */
    @Override
    public void onBoundsChanged(ImageView imageView, Rect bounds) {

        try {
            // scaleX serves as the stored scale, alongside rotation and both translations; each
            // value is read from the view at the moment of the change.
            Objects.requireNonNull(this.presenter.imageMap.get(imageView.getId() / 10))
                    .setScale(imageView.getScaleX());

            Objects.requireNonNull(this.presenter.imageMap.get(imageView.getId() / 10)).setAngle(imageView.getRotation());

            Objects.requireNonNull(this.presenter.imageMap.get(imageView.getId() / 10)).setTranslationX(imageView.getTranslationX());

            Objects.requireNonNull(this.presenter.imageMap.get(imageView.getId() / 10)).setTranslationY(imageView.getTranslationY());

        } catch (Exception ignored) {

        }

    }
}
