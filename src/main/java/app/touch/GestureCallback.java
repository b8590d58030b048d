package app.touch;

import android.graphics.Rect;
import android.widget.ImageView;

/**
 * What GestureTouchListener reports about the gestures on one image view.
 */
public interface GestureCallback {
    void onSwipeRight(ImageView imageView);

    void onSwipeLeft(ImageView imageView);

    void onSwipeUp(ImageView imageView);

    void onSwipeDown(ImageView imageView);

    void onClick(ImageView imageView);

    void onLongClick(ImageView imageView);

    /**
     * The view's bounds in its parent after a gesture changed them.
     */
    void onBoundsChanged(ImageView imageView, Rect bounds);
}
