/*
 * Builds preview thumbnails of one image under every built-in GPU filter, and renders single
 * filtered bitmaps on demand. A filter is identified by an int flag that is both its index in
 * FILTER_NAMES and its case in getFilter, with 0 meaning no filter. loadFilteredPreviews starts
 * loadFilteredImages on a worker thread. That method decodes the image through Glide, runs it
 * through one shared GPUImage once per filter, stores each result on a Frame in mFilterList, and
 * records the URI it finished with. Callers check isFilteredPreviewLoaded for that URI and then
 * read getFilterList, while getFilteredBitmap reuses the same GPUImage instance.
 */
package com.drabevik.photoframe.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.photo.BitmapUtils;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.drabevik.photoframe.application.GlobalApplication;
import com.drabevik.photoframe.model.pojo.Frame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

/**
 * Holds one image's previews at a time: starting a load for a different URI recycles the bitmaps
 * made for the previous one.
 */
public class FilterTask extends ObservableTask<FilterTask.Listener> {


    /**
     * 51 labels, indices 0 to 50, where index i labels flag i. Adding a filter needs a name here
     * and a matching case in getFilter at the same number, or names and effects drift apart. Index
     * 0 is the unfiltered image.
     */
    public static final String[] FILTER_NAMES = new String[] {"None", "Contrast", "Gamma", "Invert", "Pixelation",
            "Hue", "Brightness", "B&W", "Sepia", "Sharpen", "Sobel", "Thresh", "Three", "Emboss", "Poster",
            "Group", "Saturation", "Exposure", "Shadow", "Monochrome", "Opacity", "RGB",
            "White Balance", "Vignette", "Luminance", "Gaussian", "Crosshatch", "Box", "CGA",
            "Dilation", "Kuwahara", "RGB Dilation", "Sketch", "Toon", "Smooth Toon", "Bulge", "Glass", "Haze",
            "Laplacian", "Non", "Sphere", "Swirl", "Weak Pixel", "False", "Balance",
            "Level", "Halftone", "Bilateral", "Transform", "Solarize", "Vibrance"};


    /**
     * Built once with one Frame per name, with id and gpuFlag both equal to the index; later loads
     * reuse the same Frame objects and only swap their bitmaps.
     */
    private List<Frame> mFilterList;
    private Map<Integer, Bitmap> mPreviewBitmaps;
    /**
     * True only after a load has given every frame a bitmap; read together with mCurrentImageUri
     * to tell which image the previews belong to.
     */
    private boolean mFilteredPreviewLoaded = false;
    /**
     * Shared and created lazily; it applies whatever filter the last setFilter call put there, so
     * each setFilter must be followed directly by its getBitmapWithFilterApplied.
     */
    private GPUImage mGpuImage;
    /**
     * URI of the last successful preview load; null before any load and after a failed decode, and
     * a null value makes loadFilteredPreviews retry.
     */
    private Uri mCurrentImageUri;
    private Handler mHandler;
    private Context context;


    public Uri getCurrentImageUri() {
        return mCurrentImageUri;
    }

    public FilterTask() {
        // The handler binds to the main looper, so any thread may construct the task.
        mHandler = new Handler(Looper.getMainLooper());
        // The application context must already be set when the task is built; it is used for every
        // Glide load and for the GPUImage.
        context = GlobalApplication.appContext;
    }

    /**
     * Blocks until Glide decodes imageUri toward a 512 by 512 target, so call it off the main
     * thread. Flag 0 returns the decoded bitmap as is, and any other flag goes to getFilter, which
     * gives null outside 1 to 50. Unlike the previews, the result is not passed through
     * BitmapUtils.scaleBitmap.
     */
    public Bitmap getFilteredBitmap(Frame frame, Uri imageUri) throws InterruptedException, ExecutionException {
        if (frame.getGpuFlag() == 0) {
            FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(context).asBitmap().load(imageUri).submit(512, 512);
            return bitmapFutureTarget.get();
        } else {
            if (mGpuImage == null) {
                mGpuImage = new GPUImage(context.getApplicationContext());
                // Both the GpuImage and its renderer get scale type 1, so output framing stays the
                // same on every call.
                // Renderer init is queued with runOnDraw and runs before the filter change queued
                // later, keeping init ahead of the first filter.
                mGpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
            }
            // A fresh filter object is built on each call, and the shared GPUImage keeps it until
            // the next setFilter, including one made by a preview load.
            GPUImageFilter filter = getFilter(frame.getGpuFlag());
            mGpuImage.setFilter(filter);
            FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(context).asBitmap().load(imageUri).submit(512, 512);
            return mGpuImage.getBitmapWithFilterApplied(bitmapFutureTarget.get());
        }
    }


    /**
     * Runs on the worker thread from loadFilteredPreviews and is synchronized, so two loads never
     * interleave their recycling and rendering on the shared fields. Example: a second call for
     * the same URI after a finished load returns at once, while a call for another URI rebuilds
     * all 51 bitmaps.
     */
    private synchronized void loadFilteredImages(Uri imageUri) {
        if (mFilteredPreviewLoaded && (mCurrentImageUri != null && mCurrentImageUri.equals(imageUri)))
            return;

        // Cleared before recycling so isFilteredPreviewLoaded reports false while bitmaps are
        // being replaced.
        mFilteredPreviewLoaded = false;

        if (mPreviewBitmaps == null) {
            mPreviewBitmaps = new ConcurrentHashMap<>();
        } else {
            // Each recycle is wrapped on its own, so a failure on one entry does not stop the rest
            // from being freed.
            for (Integer key : mPreviewBitmaps.keySet()) {
                try {
                    mPreviewBitmaps.get(key).recycle();
                } catch (Exception | OutOfMemoryError e) {
                }
            }
            mPreviewBitmaps.clear();
        }


        // The frame list is built only the first time, and its Frames are kept across images.
        if (mFilterList == null || mFilterList.size() == 0) {
            mFilterList = new ArrayList<>();
            int id = 0;

            for (int i = 0; i < FILTER_NAMES.length; i++) {

                // id and gpuFlag are both i, so frame 5 is "Hue" with id 5 and renders
                // getFilter(5).
                Frame frameItem = new Frame();
                frameItem.setId(id);
                frameItem.setGpuFlag(i);
                frameItem.setType(Frame.TYPE_FILTER);
                frameItem.setName(getFilterName(i));
                mFilterList.add(frameItem);
                id++;
            }
        } else {
            // Frees the previous image's previews, including the flag 0 frame, which holds the
            // decoded source bitmap itself. A frame whose bitmap is null, as after a failed
            // decode, throws inside the try and is skipped.
            for (Frame frameItem : mFilterList) {
                try {
                    frameItem.getBitmap().recycle();
                } catch (Exception e) {
                }
            }
        }


        // Same lazy setup as in getFilteredBitmap, so whichever runs first creates the shared
        // instance.
        if (mGpuImage == null) {
            mGpuImage = new GPUImage(context.getApplicationContext());
            mGpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        }


        Bitmap bitmap = null;

        try {
            // Blocks this worker thread until Glide returns the image decoded toward 512 by 512,
            // then scales it with BitmapUtils before any filter runs.
            FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(context).asBitmap().load(imageUri).submit(512, 512);
            // On a failed load bitmap stays null and the run ends below without previews.
            bitmap = BitmapUtils.scaleBitmap(bitmapFutureTarget.get());
        } catch (Exception e) {
        }
        if (bitmap == null) {
            // Clearing the URI keeps isFilteredPreviewLoaded false and lets the next
            // loadFilteredPreviews call start a new load for any URI, the same one included.
            mCurrentImageUri = null;
            return;
        }

        // Renders in list order on this thread, and every filtered bitmap is derived from the same
        // scaled source.
        for (final Frame frameItem : mFilterList) {

            if (frameItem.getGpuFlag() == 0) {
                // The unfiltered frame shares the source bitmap rather than a copy, so that object
                // is recycled along with the frames on the next load.
                frameItem.setBitmap(bitmap);
            } else {
                GPUImageFilter filter = getFilter(frameItem.getGpuFlag());
                // setFilter and the render after it must stay paired, because the shared GPUImage
                // applies whatever filter was set last.
                mGpuImage.setFilter(filter);
                frameItem.setBitmap(mGpuImage.getBitmapWithFilterApplied(bitmap));
            }
        }

        // Set only after all frames have bitmaps, so a poller never sees true mid-fill. The URI is
        // written next, and isFilteredPreviewLoaded needs both.
        mFilteredPreviewLoaded = mFilterList.size() > 0;
        mCurrentImageUri = imageUri;
    }




    /**
     * Returns a new filter on each call, so callers never share filter state. Flags 1 to 50 each
     * map to one filter, while 0 and any other value fall to default and give null, which is why
     * both callers handle flag 0 themselves.
     */
    public static GPUImageFilter getFilter(int flag) {
        GPUImageFilter filter = null;
        switch (flag) {
            case 1:
                filter = new GPUImageContrastFilter(2.0f);
                break;
            case 2:
                filter = new GPUImageGammaFilter(2.0f);
                break;
            case 3:
                filter = new GPUImageColorInvertFilter();
                break;
            case 4:
                filter = new GPUImagePixelationFilter();
                break;
            case 5:
                filter = new GPUImageHueFilter();
                break;
            case 6:
                // The brightness offset 0.39 is fixed, and the cases with no arguments use the
                // library's default parameters.
                filter = new GPUImageBrightnessFilter(0.39f);
                break;
            case 7:
                filter = new GPUImageGrayscaleFilter();
                break;
            case 8:
                filter = new GPUImageSepiaToneFilter();
                break;
            case 9:
                filter = new GPUImageSharpenFilter();
                break;
            case 10:
                filter = new GPUImageSobelEdgeDetectionFilter();
                break;
            case 11:
                filter = new GPUImageThresholdEdgeDetectionFilter();
                break;
            case 12:
                filter = new GPUImage3x3ConvolutionFilter();
                break;
            case 13:
                filter = new GPUImageEmbossFilter();
                break;
            case 14:
                filter = new GPUImagePosterizeFilter();
                break;
            case 15:
                // Runs contrast, directional Sobel edge detection and grayscale in list order as
                // one filter.
                filter = new GPUImageFilterGroup(Arrays.<GPUImageFilter> asList(new GPUImageContrastFilter(), new GPUImageDirectionalSobelEdgeDetectionFilter(), new GPUImageGrayscaleFilter()));
                break;
            case 16:
                filter = new GPUImageSaturationFilter(1.0f);
                break;
            case 17:
                filter = new GPUImageExposureFilter();
                break;
            case 18:
                filter = new GPUImageHighlightShadowFilter();
                break;
            case 19:
                // Full intensity 1.0, with the tint given as four RGBA floats.
                filter = new GPUImageMonochromeFilter(1.0f, new float[] {0.6f, 0.45f, 0.3f, 1.0f});
                break;
            case 20:
                filter = new GPUImageOpacityFilter(1.0f);
                break;
            case 21:
                filter = new GPUImageRGBFilter();
                break;
            case 22:
                filter = new GPUImageWhiteBalanceFilter();
                break;
            case 23:
                // Centered at the image midpoint (0.5, 0.5) in normalized coordinates, black, with
                // start 0.3 and end 0.75.
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[] {0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
                break;
            case 24:
                filter = new GPUImageLuminanceFilter();
                break;
            case 25:
                filter = new GPUImageGaussianBlurFilter();
                break;
            case 26:
                filter = new GPUImageCrosshatchFilter();
                break;
            case 27:
                filter = new GPUImageBoxBlurFilter();
                break;
            case 28:
                filter = new GPUImageCGAColorspaceFilter();
                break;
            case 29:
                filter = new GPUImageDilationFilter();
                break;
            case 30:
                filter = new GPUImageKuwaharaFilter();
                break;
            case 31:
                filter = new GPUImageRGBDilationFilter();
                break;
            case 32:
                filter = new GPUImageSketchFilter();
                break;
            case 33:
                filter = new GPUImageToonFilter();
                break;
            case 34:
                filter = new GPUImageSmoothToonFilter();
                break;
            case 35:
                filter = new GPUImageBulgeDistortionFilter();
                break;
            case 36:
                filter = new GPUImageGlassSphereFilter();
                break;
            case 37:
                filter = new GPUImageHazeFilter();
                break;
            case 38:
                filter = new GPUImageLaplacianFilter();
                break;
            case 39:
                filter = new GPUImageNonMaximumSuppressionFilter();
                break;
            case 40:
                filter = new GPUImageSphereRefractionFilter();
                break;
            case 41:
                filter = new GPUImageSwirlFilter();
                break;
            case 42:
                filter = new GPUImageWeakPixelInclusionFilter();
                break;
            case 43:
                filter = new GPUImageFalseColorFilter();
                break;
            case 44:
                filter = new GPUImageColorBalanceFilter();
                break;
            case 45:
                filter = new GPUImageLevelsFilter();
                break;
            case 46:
                filter = new GPUImageHalftoneFilter();
                break;
            case 47:
                filter = new GPUImageBilateralBlurFilter();
                break;
            case 48:
                filter = new GPUImageTransformFilter();
                break;
            case 49:
                filter = new GPUImageSolarizeFilter();
                break;
            case 50:
                filter = new GPUImageVibranceFilter();
                break;
            default:
                break;
        }

        return filter;
    }






    /**
     * No bounds check: a value outside 0 to 50 throws ArrayIndexOutOfBoundsException.
     */
    public static String getFilterName(int filter) {
        return FILTER_NAMES[filter];
    }

    /**
     * Returns the live list, which is null until the first preview load. Its bitmaps are recycled
     * when previews for another image load, so callers must not keep them past that.
     */
    public List<Frame> getFilterList() {
        return mFilterList;
    }


    /**
     * The latest preview loader thread. It is never reset to null, so after the first call every
     * loadFilteredPreviews call waits on it.
     */
    private Thread mCurrentThread;


    /**
     * True only when the last completed load succeeded for this same URI.
     */
    public boolean isFilteredPreviewLoaded(Uri imageUri) {
        return mFilteredPreviewLoaded && (mCurrentImageUri != null && mCurrentImageUri.equals(imageUri));

    }

    /**
     * No callback methods: preview results are read by polling isFilteredPreviewLoaded and
     * getFilterList.
     */
    public interface Listener {
    }

    /**
     * Returns at once only on the first call; later calls join the previous thread on the caller's
     * thread before deciding. Example: load A, then call with A again: the join waits for A, the
     * URI matches, and no thread starts. A call with B finds A after the join and starts a thread
     * for B, and if A had failed, the null URI makes A load again.
     */
    public void loadFilteredPreviews(Uri imageUri) {

        if (mCurrentThread == null) {
            (mCurrentThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    loadFilteredImages(imageUri);
                }
            })).start();
        } else {
            try {
                mCurrentThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Inside finally, so this decision is still made when the join is interrupted.
                if ((mCurrentImageUri != null && !mCurrentImageUri.equals(imageUri)) || mCurrentImageUri == null) {
                    (mCurrentThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            loadFilteredImages(imageUri);
                        }
                    })).start();
                }
            }

        }

    }


}
