package com.drabevik.photoframe.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.photo.BitmapUtils;

import gpu.GpuImage;
import gpu.SetFilterRunnable;
import gpu.InitRendererRunnable;
import gpu.GpuImageRenderer;

import gpufilter.AdjustFilter;
import gpufilter.BalanceFilter;
import gpufilter.BilateralFilter;
import gpufilter.BoxBlurFilter;
import gpufilter.CrosshatchFilter;
import gpufilter.DilationFilter;
import gpufilter.DistortionFilter;
import gpufilter.EmbossFilter;
import gpufilter.ExposureFilter;
import gpufilter.FalseColorFilter;
import gpufilter.FilterGroup;
import gpufilter.GaussianBlurFilter;
import gpufilter.GpuFilter;
import gpufilter.GrayscaleFilter;
import gpufilter.GroupStepFilter;
import gpufilter.HalftoneFilter;
import gpufilter.HazeFilter;
import gpufilter.HueFilter;
import gpufilter.InvertFilter;
import gpufilter.KuwaharaFilter;
import gpufilter.LaplacianFilter;
import gpufilter.LevelFilter;
import gpufilter.LuminanceFilter;
import gpufilter.MonochromeFilter;
import gpufilter.NonMaximumFilter;
import gpufilter.ParamFilter;
import gpufilter.PixelationFilter;
import gpufilter.PosterFilter;
import gpufilter.RgbDilationFilter;
import gpufilter.RgbFilter;
import gpufilter.SepiaFilter;
import gpufilter.ShadowFilter;
import gpufilter.SharpenFilter;
import gpufilter.SketchFilter;
import gpufilter.SmoothToonFilter;
import gpufilter.SobelFilter;
import gpufilter.SolarizeFilter;
import gpufilter.SwirlFilter;
import gpufilter.ThreeFilter;
import gpufilter.ThresholdFilter;
import gpufilter.ToonFilter;
import gpufilter.TransformFilter;
import gpufilter.VignetteFilter;
import gpufilter.WeakPixelFilter;
import gpufilter.WhiteBalanceFilter;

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
 * Builds one preview Frame per entry in FILTER_NAMES and renders each through a shared GpuImage;
 * previews are cached until a different image Uri is requested.
 */
public class FilterTask extends ObservableTask<FilterTask.Listener> {


    /**
     * The array index is the gpu flag passed to getFilter, so order must match the switch cases;
     * index 0 means no filter and getFilter returns null for it.
     */
    public static final String[] FILTER_NAMES = new String[] {"None", "Contrast", "Gamma", "Invert", "Pixelation",
            "Hue", "Brightness", "B&W", "Sepia", "Sharpen", "Sobel", "Thresh", "Three", "Emboss", "Poster",
            "Group", "Saturation", "Exposure", "Shadow", "Monochrome", "Opacity", "RGB",
            "White Balance", "Vignette", "Luminance", "Gaussian", "Crosshatch", "Box", "CGA",
            "Dilation", "Kuwahara", "RGB Dilation", "Sketch", "Toon", "Smooth Toon", "Bulge", "Glass", "Haze",
            "Laplacian", "Non", "Sphere", "Swirl", "Weak Pixel", "False", "Balance",
            "Level", "Halftone", "Bilateral", "Transform", "Solarize", "Vibrance"};


    private List<Frame> mFilterList;
    private Map<Integer, Bitmap> mHashMap;
    private boolean mFIlteredPreviewLoaded = false;
    private GpuImage mGpuImage;
    private Uri mCurrentImageUri;
    private Handler mHandler;
    private Context context;


    public Uri getmCurrentImageUri() {
        return mCurrentImageUri;
    }

    public FilterTask() {
        // The handler binds to the looper of the constructing thread; Looper.myLooper() is null on
        // a thread without a looper.
        mHandler = new Handler(Looper.myLooper());
        context = GlobalApplication.appContext;
    }

    /**
     * Blocks on the Glide load, so it must not run on the main thread. Flag 0 returns the decoded
     * bitmap unfiltered.
     */
    public Bitmap getFilteredBitmap(Frame frame, Uri imageuri) throws InterruptedException, ExecutionException {
        if (frame.getGpuFlag() == 0) {
            FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(context).asBitmap().load(imageuri).submit(512, 512);
            return bitmapFutureTarget.get();
        } else {
            if (mGpuImage == null) {
                mGpuImage = new GpuImage(context.getApplicationContext());
                // Both the GpuImage and its renderer get scale type 1, so output framing stays the
                // same on every call.
                mGpuImage.scaleType = 1;
                GpuImageRenderer renderer = mGpuImage.renderer;
                renderer.scaleType = 1;
                // Renderer init is queued with runOnDraw and runs before the filter change queued
                // later, keeping init ahead of the first filter.
                renderer.runOnDraw(new InitRendererRunnable(renderer));
            }
            // A new filter instance is built on every call rather than reused.
            GpuFilter filter = getFilter(frame.getGpuFlag());
            mGpuImage.filter = filter;
            GpuImageRenderer renderer = mGpuImage.renderer;
            renderer.runOnDraw(new SetFilterRunnable(renderer, filter));
            // Glide scales the source to fit within 512 by 512 before filtering.
            FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(context).asBitmap().load(imageuri).submit(512, 512);
            return mGpuImage.applyFilter(bitmapFutureTarget.get());
        }
    }


    /**
     * Synchronized so two loader threads cannot recycle and refill the shared bitmaps at the same
     * time.
     */
    private synchronized void loadFilteredImages(Uri imageUri) {
        // Skips all work when previews for this exact Uri are already complete.
        if (mFIlteredPreviewLoaded && (mCurrentImageUri != null && mCurrentImageUri.equals(imageUri)))
            return;

        // Cleared before recycling so isFIlteredPreviewLoaded reports false while bitmaps are
        // being replaced.
        mFIlteredPreviewLoaded = false;

        if (mHashMap == null) {
            mHashMap = new ConcurrentHashMap<>();
        } else {
            for (Integer key : mHashMap.keySet()) {
                try {
                    // Recycle errors, including OutOfMemoryError, are swallowed so one bad entry
                    // does not stop the cleanup.
                    mHashMap.get(key).recycle();
                } catch (Exception | OutOfMemoryError e) {
                }
            }
            mHashMap.clear();
        }


        // The frame list is built once; ids and gpu flags both equal the array index, e.g. "Sepia"
        // gets id 8 and flag 8.
        if (mFilterList == null || mFilterList.size() == 0) {
            mFilterList = new ArrayList<>();
            int ID = 0;

            for (int i = 0; i < FILTER_NAMES.length; i++) {

                Frame frameItem = new Frame();
                frameItem.setId(ID);
                frameItem.setGpuFlag(i);
                frameItem.setType(4);
                frameItem.setName(getFilterName(i));
                mFilterList.add(frameItem);
                ID++;
            }
        } else {
            for (Frame frameItem : mFilterList) {
                try {
                    // Frame 0 holds the unfiltered source bitmap itself, so that bitmap is
                    // recycled here too; a null bitmap throws and is ignored.
                    frameItem.getBitmap().recycle();
                } catch (Exception e) {
                }
            }
        }


        if (mGpuImage == null) {
            mGpuImage = new GpuImage(context.getApplicationContext());
            mGpuImage.scaleType = 1;
            GpuImageRenderer renderer = mGpuImage.renderer;
            renderer.scaleType = 1;
            renderer.runOnDraw(new InitRendererRunnable(renderer));
        }


        Bitmap bitmap = null;

        try {
            FutureTarget<Bitmap> bitmapFutureTarget = Glide.with(context).asBitmap().load(imageUri).submit(512, 512);
            // On a failed load bitmap stays null and the loop below still runs with it.
            bitmap = BitmapUtils.scaleBitmap(bitmapFutureTarget.get());
        } catch (Exception e) {
        }

        for (final Frame frameItem : mFilterList) {

            if (frameItem.getGpuFlag() == 0) {
                frameItem.setBitmap(bitmap);
            } else {
                GpuFilter filter = getFilter(frameItem.getGpuFlag());
                mGpuImage.filter = filter;
                GpuImageRenderer renderer = mGpuImage.renderer;
                renderer.runOnDraw(new SetFilterRunnable(renderer, filter));
                // Filters are applied one at a time; each set-filter step is queued before
                // applyFilter so every frame gets its own filter.
                frameItem.setBitmap(mGpuImage.applyFilter(bitmap));
            }
        }

        // The Uri is recorded only after all frames are filled, so a half-finished run never
        // matches in the early return.
        mFIlteredPreviewLoaded = mFilterList.size() > 0;
        mCurrentImageUri = imageUri;
    }




    /**
     * Returns null for 0 and for any flag outside 1 to 50; callers with flag 0 skip filtering.
     */
    public static GpuFilter getFilter(int flag) {
        GpuFilter filter = null;
        switch (flag) {
            case 1:
                filter = new AdjustFilter(2.0f, 0);
                break;
            case 2:
                filter = new ParamFilter(2.0f, 1);
                break;
            case 3:
                filter = new InvertFilter();
                break;
            case 4:
                filter = new PixelationFilter();
                break;
            case 5:
                filter = new HueFilter();
                break;
            case 6:
                filter = new ParamFilter(0.39f, 0);
                break;
            case 7:
                filter = new GrayscaleFilter(1);
                break;
            case 8:
                filter = new SepiaFilter();
                break;
            case 9:
                filter = new SharpenFilter();
                break;
            case 10:
                filter = new SobelFilter();
                break;
            case 11:
                filter = new ThresholdFilter();
                break;
            case 12:
                filter = new ThreeFilter();
                break;
            case 13:
                filter = new EmbossFilter();
                break;
            case 14:
                filter = new PosterFilter();
                break;
            case 15:
                // Three filters chained in list order into one pass group.
                filter = new FilterGroup(Arrays.<GpuFilter> asList(new AdjustFilter(), new GroupStepFilter(), new GrayscaleFilter(1)));
                break;
            case 16:
                filter = new AdjustFilter(1.0f, 1);
                break;
            case 17:
                filter = new ExposureFilter();
                break;
            case 18:
                filter = new ShadowFilter();
                break;
            case 19:
                filter = new MonochromeFilter(new float[] {0.6f, 0.45f, 0.3f, 1.0f});
                break;
            case 20:
                filter = new ParamFilter(1.0f, 2);
                break;
            case 21:
                filter = new RgbFilter();
                break;
            case 22:
                filter = new WhiteBalanceFilter();
                break;
            case 23:
                filter = new VignetteFilter(new PointF(0.5f, 0.5f), new float[] {0.0f, 0.0f, 0.0f});
                break;
            case 24:
                filter = new LuminanceFilter();
                break;
            case 25:
                filter = new GaussianBlurFilter();
                break;
            case 26:
                filter = new CrosshatchFilter();
                break;
            case 27:
                filter = new BoxBlurFilter();
                break;
            case 28:
                filter = new GrayscaleFilter(0);
                break;
            case 29:
                filter = new DilationFilter();
                break;
            case 30:
                filter = new KuwaharaFilter();
                break;
            case 31:
                filter = new RgbDilationFilter();
                break;
            case 32:
                filter = new SketchFilter();
                break;
            case 33:
                filter = new ToonFilter();
                break;
            case 34:
                filter = new SmoothToonFilter();
                break;
            case 35:
                filter = new DistortionFilter(0);
                break;
            case 36:
                filter = new DistortionFilter(1);
                break;
            case 37:
                filter = new HazeFilter();
                break;
            case 38:
                filter = new LaplacianFilter();
                break;
            case 39:
                filter = new NonMaximumFilter();
                break;
            case 40:
                filter = new DistortionFilter(2);
                break;
            case 41:
                filter = new SwirlFilter();
                break;
            case 42:
                filter = new WeakPixelFilter();
                break;
            case 43:
                filter = new FalseColorFilter();
                break;
            case 44:
                filter = new BalanceFilter();
                break;
            case 45:
                filter = new LevelFilter();
                break;
            case 46:
                filter = new HalftoneFilter();
                break;
            case 47:
                filter = new BilateralFilter();
                break;
            case 48:
                filter = new TransformFilter();
                break;
            case 49:
                filter = new ParamFilter();
                break;
            case 50:
                filter = new SolarizeFilter();
                break;
            default:
                break;
        }

        return filter;
    }






    public static String getFilterName(int filter) {
        // Throws ArrayIndexOutOfBoundsException when filter is outside 0 to FILTER_NAMES.length -
        // 1.
        return FILTER_NAMES[filter];
    }

    public List<Frame> getFilterList() {
        return mFilterList;
    }


    private Thread mCurrentThread;


    public boolean isFIlteredPreviewLoaded(Uri imageUri) {
        return mFIlteredPreviewLoaded && (mCurrentImageUri != null && mCurrentImageUri.equals(imageUri));

    }

    public interface Listener {
    }

    /**
     * Called from the caller's thread; when a load already exists it blocks on join until that
     * load ends.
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
                // After the previous load ends, a new one starts only when the finished Uri
                // differs or none was recorded; for the same Uri the cached previews are kept.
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
