package org.java.jniwrapper;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.java.jniwrapper.pojo.Zone;

/**
 * Finds the photo zones of a frame: the fully transparent regions of its bitmap.
 */
public class NativeLib {

    public static NativeLib instance;

    /**
     * One Zone per connected (4-neighbour) region of pixels with alpha 0, in the order their first
     * pixel is met scanning rows top to bottom. Indices are y * width + x of the region's bounding
     * box corners and centre.
     */
    public List<Zone> transparentZonesFromJNI(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean[] seen = new boolean[pixels.length];
        // Each pixel is queued at most once, since seen is set before queuing, so the queue never
        // outgrows the pixel count.
        int[] queue = new int[pixels.length];
        List<Zone> zones = new ArrayList<>();
        for (int start = 0; start < pixels.length; start++) {
            // The unsigned shift takes the alpha byte as 0 to 255; only alpha 0 starts or joins a
            // zone.
            if (seen[start] || (pixels[start] >>> 24) != 0) {
                continue;
            }
            int left = width, top = height, right = -1, bottom = -1;
            int head = 0, tail = 0;
            queue[tail++] = start;
            seen[start] = true;
            while (head < tail) {
                int index = queue[head++];
                // Pixels are stored row by row, so index = y * width + x; with width 4, index 6 is
                // x 2, y 1.
                int x = index % width;
                int y = index / width;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                // The x checks stop a step left or right from wrapping into the adjacent row.
                if (x > 0) tail = visit(pixels, seen, queue, tail, index - 1);
                if (x < width - 1) tail = visit(pixels, seen, queue, tail, index + 1);
                if (y > 0) tail = visit(pixels, seen, queue, tail, index - width);
                if (y < height - 1) tail = visit(pixels, seen, queue, tail, index + width);
            }
            // Example, width 10, box x 2..5, y 1..3: corners 12 and 35, centre 2 * 10 + 3 = 23;
            // halves round down.
            zones.add(new Zone(top * width + left, bottom * width + right,
                    (top + bottom) / 2 * width + (left + right) / 2));
        }
        return zones;
    }

    private static int visit(int[] pixels, boolean[] seen, int[] queue, int tail, int index) {
        if (!seen[index] && (pixels[index] >>> 24) == 0) {
            seen[index] = true;
            queue[tail++] = index;
        }
        return tail;
    }
}
