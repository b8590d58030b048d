// The sticker library's own class as the app carried it (package kept); it sits beside the
// com.xiaopo.flying.sticker.StickerView stand-in, which draws it.
package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Base for stickers drawn through matrix. The fixed-size arrays hold either a 3x3 matrix (9
 * values) or four x,y points (8 values).
 */
public abstract class Sticker {
    public final float[] matrixValues = new float[9];
    public final float[] boundsPoints = new float[8];
    public final float[] tmpPoint = new float[2];
    public final float[] tmpPoints = new float[8];
    public final float[] tmpCorners = new float[8];
    public final RectF tmpRect = new RectF();
    public final Matrix matrix = new Matrix();
    public boolean flippedVertically = false;
    public boolean flippedHorizontally;
    /**
     * Set once the editor's panel is closed with done; an uncommitted sticker is replaced by the
     * next pick and dropped on cancel.
     */
    public boolean committed;

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    public void release() {
    }

    /**
     * Fills four corners as x,y pairs: top-left, top-right, bottom-left, bottom-right. For 100x50
     * that gives {0,0,100,0,0,50,100,50}. When flipped horizontally, left and right swap to
     * {100,0,0,0,100,50,0,50}. points needs at least 8 entries, and the vertical flip is not
     * consulted.
     */
    public final void getBoundPoints(float[] points) {
        if (!flippedHorizontally) {
            points[0] = 0.0F;
            points[1] = 0.0F;
            points[2] = (float)getWidth();
            points[3] = 0.0F;
            points[4] = 0.0F;
            points[5] = (float)getHeight();
            points[6] = (float)getWidth();
            points[7] = (float)getHeight();
        } else {
            points[0] = (float)getWidth();
            points[1] = 0.0F;
            points[2] = 0.0F;
            points[3] = 0.0F;
            points[4] = (float)getWidth();
            points[5] = (float)getHeight();
            points[6] = 0.0F;
            points[7] = (float)getHeight();
        }

    }
}
