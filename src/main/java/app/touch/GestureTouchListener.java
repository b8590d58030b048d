package app.touch;

import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Turns the touches on an image view into taps, long presses and swipes for its callback; after a
 * swipe the view's new bounds are reported too.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    private final GestureDetector detector;

    public GestureTouchListener(Context context, final GestureCallback callback, final ImageView imageView) {
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                callback.onClick(imageView);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                callback.onLongClick(imageView);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) {
                        callback.onSwipeRight(imageView);
                    } else {
                        callback.onSwipeLeft(imageView);
                    }
                } else if (dy > 0) {
                    callback.onSwipeDown(imageView);
                } else {
                    callback.onSwipeUp(imageView);
                }
                Rect bounds = new Rect();
                imageView.getHitRect(bounds);
                callback.onBoundsChanged(imageView, bounds);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.detector.onTouchEvent(event);
    }
}
