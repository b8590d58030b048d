/*
 * Checks that a DrawableSticker draws its drawable at the offset held in its matrix. It moves a 10
 * by 10 red square by (20, 30), draws it into a 50 by 50 bitmap and samples pixels inside and
 * outside that spot.
 */
package sticker;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric draw real pixels, so getPixel reads what the canvas drew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableStickerTest {

    @Test
    public void drawsItsDrawableWhereItsMatrixPutsIt() {
        GradientDrawable square = new GradientDrawable();
        square.setColor(Color.RED);
        square.setSize(10, 10);
        DrawableSticker sticker = new DrawableSticker(square);
        sticker.matrix.postTranslate(20, 30);

        Bitmap frame = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(frame));

        // The moved square spans 20..30 across and 30..40 down, so (25, 35) is inside it, (5, 5)
        // is above and left of it, and (35, 45) is below and right of it.
        assertEquals(Color.RED, frame.getPixel(25, 35));
        assertEquals(Color.TRANSPARENT, frame.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, frame.getPixel(35, 45));
    }
}
