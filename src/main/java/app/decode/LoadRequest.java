package app.decode;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import display.DisplayOptions;

import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Carries everything one decode needs, taken from the display options when the request is built,
 * so later changes to those options do not reach a request already queued.
 */
public final class LoadRequest {
    public final String path;
    public final String key;
    public final ImageSize target;
    public final int maxSize;
    public final ImageDecoder decoder;
    public final ImageLoadingListener listener;
    public final Object tag;
    public final boolean skipMemory;
    public final BitmapFactory.Options options;

    public LoadRequest(String key, String path, ImageSize target, ImageDecoder decoder, ImageLoadingListener listener, DisplayOptions displayOpts) {
        this.key = key;
        this.path = path;
        this.target = target;
        // displayOpts must be non-null; every field below dereferences it.
        maxSize = displayOpts.maxSize;

        this.decoder = decoder;
        this.listener = listener;
        this.tag = displayOpts.tag;
        this.skipMemory = displayOpts.skipMemory;


        // копируем объект
        options = new BitmapFactory.Options();
        BitmapFactory.Options source = displayOpts.decodingOptions;
        options.inDensity = source.inDensity;
        options.inDither = source.inDither;
        options.inInputShareable = source.inInputShareable;
        options.inJustDecodeBounds = source.inJustDecodeBounds;
        options.inPreferredConfig = source.inPreferredConfig;
        options.inPurgeable = source.inPurgeable;
        options.inSampleSize = source.inSampleSize;
        options.inScaled = source.inScaled;
        options.inScreenDensity = source.inScreenDensity;
        options.inTargetDensity = source.inTargetDensity;
        options.inTempStorage = source.inTempStorage;
        options.inPreferQualityOverSpeed = source.inPreferQualityOverSpeed;
        options.inBitmap = source.inBitmap;
        options.inMutable = source.inMutable;
    }
}
