/*
 * Draws a red frame with two fully cleared rectangles and one almost transparent one. It checks
 * that NativeLib reports only the two cleared ones as zones. Each zone is given as pixel indices,
 * computed as row times width plus column.
 */
package org.java.jniwrapper;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import org.java.jniwrapper.pojo.Zone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeLibTest {

    @Test
    public void findsEachFullyTransparentWindowButNotTranslucentPixels() {
        int width = 100;
        Bitmap frame = Bitmap.createBitmap(width, 80, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        Canvas canvas = new Canvas(frame);
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR sets alpha to 0 over columns 10 to 39 and rows 20 to 59, because a rect's right
        // and bottom edges are excluded.
        canvas.drawRect(10, 20, 40, 60, clear);
        canvas.drawRect(60, 5, 90, 30, clear);
        Paint translucent = new Paint();
        translucent.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        translucent.setColor(Color.argb(1, 0, 0, 0));
        // SRC replaces the red with alpha 1 instead of blending. These pixels are translucent but
        // not fully transparent, so they must not form a zone.
        canvas.drawRect(60, 50, 90, 70, translucent);

        List<Zone> zones = new NativeLib().transparentZonesFromJNI(frame);

        assertEquals(2, zones.size());
        // Scanning top down meets the upper right window first.
        assertEquals(5 * width + 60, zones.get(0).getUpperLeftIndex());
        assertEquals(29 * width + 89, zones.get(0).getBottomRightIndex());
        // The centre is the midpoint of rows 5 and 29 and of columns 60 and 89: row 17, and column
        // 74 after integer division of 149 by 2.
        assertEquals(17 * width + 74, zones.get(0).getCenterIndex());
        assertEquals(20 * width + 10, zones.get(1).getUpperLeftIndex());
        // The lower left window ends at row 59, column 39, so its index is 59 × 100 + 39 = 5939.
        assertEquals(59 * width + 39, zones.get(1).getBottomRightIndex());
    }
}
