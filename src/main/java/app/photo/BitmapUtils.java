/*
 * Image geometry helpers for Android bitmaps. Two of them read only an image's header to get its
 * pixel size, and one finds the largest size of a given aspect ratio that fits inside a box.
 * Another redraws a bitmap at 256 pixels wide, and the last derives a capped scale factor and also
 * stores it in a shared static.
 */
package app.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {
    public static Pair<Integer, Integer> getFileImageSize(Context context, File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels. If the data
        // cannot be decoded, BitmapFactory sets them to -1, so a -1 result can come from either
        // path.
        options.inJustDecodeBounds = true;
        Uri imgUri = Uri.fromFile(file);

        try {
            InputStream stream = context.getContentResolver().openInputStream(imgUri);
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            int width = options.outWidth;
            int height = options.outHeight;
            return new Pair<>(width, height);
        } catch (IOException e) {
            e.printStackTrace();
            return new Pair<>(-1, -1);
        }
    }

    public static Pair<Integer, Integer> getStreamImageSize(InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try {
            // The stream is read but not closed here; the caller keeps ownership of it.
            BitmapFactory.decodeStream(inputStream, null, options);
            int width = options.outWidth;
            int height = options.outHeight;
            return new Pair<>(width, height);
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair<>(-1, -1);
        }
    }

    public static Pair<Integer, Integer> findFittingSize(Pair<Integer, Integer> holder, Pair<Integer, Integer> source) {
        // Walk the height down until the source aspect ratio fits inside the holder
        for (int height = holder.second; height != 0; height--) {
            // The width uses integer division. For example, with holder (300, 400) and source
            // (600, 400), height 201 gives width 301, which is too wide, and height 200 gives 300,
            // so (300, 200) is returned. A source height of 0 throws ArithmeticException, and a
            // holder height of 0 skips the loop and returns holder.
            int width = source.first * height / source.second;
            if (width <= holder.first && height <= holder.second) {
                return new Pair<>(width, height);
            }
        }

        return holder;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int outWidth = 256;
        // The aspect ratio is kept with integer division, so 1024x768 becomes 256x192.
        int outHeight = bitmap.getHeight() * 256 / bitmap.getWidth();
        Bitmap dstBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        float scaleX = (float) 256 / (float) bitmap.getWidth();
        float scaleY = (float) outHeight / (float) bitmap.getHeight();
        float pivotX = (float) 256 / 2.0F;
        float pivotY = (float) outHeight / 2.0F;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(dstBitmap);
        canvas.setMatrix(scaleMatrix);

        // Centres the source on the pivot so that scaling about that point fills the target.
        canvas.drawBitmap(bitmap, pivotX - (float) (bitmap.getWidth() / 2), pivotY - (float) (bitmap.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        return dstBitmap;
    }

    public static float computeScale(Pair<Integer, Integer> frameSize, Pair<Integer, Integer> combinedContentSize) {
        float scale = combinedContentSize.first.floatValue() / frameSize.first.floatValue();
        scaling.ScaleState.scale = scale;
        // Float.compare is below zero only when the ratio exceeds 1.3 or is NaN, so both cases
        // become 1.3. For example, 1560 over 1000 gives 1.56, which is capped to 1.3, while 0.8 is
        // kept because there is no lower bound.
        if (Float.compare(1.3F, scaling.ScaleState.scale) < 0) {
            scaling.ScaleState.scale = 1.3F;
        }

        scale = scaling.ScaleState.scale;
        return scale;
    }
}
