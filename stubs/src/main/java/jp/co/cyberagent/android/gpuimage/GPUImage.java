// Stands in for GPUImage (jp.co.cyberagent.android:gpuimage 2.1.0), whose renderer draws through EGL and OpenGL ES,
// which Robolectric doesn't provide. The filters are the library's own (android-libs/prepare.sh leaves this one class
// and its inner classes out of the AAR); nothing is drawn, so a filtered bitmap equals its input.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public void setScaleType(ScaleType scaleType) {
    }

    /** A copy of the input: the filter would be drawn here. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
