/*
 * Glide RequestBuilder subclass whose overrides call the inherited method and cast the result
 * back. A chain of calls therefore keeps returning FileRequestBuilder. Each cast holds as long as
 * the inherited method returns this builder or a copy of the same runtime class. The only added
 * behaviour is getDownloadOnlyRequest, which builds a File-typed copy of this request with Glide's
 * download-only options.
 */
package app.glide.filedata;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public final class FileRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
	/**
	 * Takes its settings from requestBuilder but uses File as the transcode class; the unchecked
	 * cast makes this constructor sound only when TranscodeType is File, as in
	 * getDownloadOnlyRequest.
	 */
	public FileRequestBuilder(RequestBuilder requestBuilder) {
		super((Class<TranscodeType>) File.class, requestBuilder);
	}

	/**
	 * Used when a RequestManager creates a builder for a given transcode class.
	 */
	public FileRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/**
	 * The wrapping builder has File as its transcode type, so the result resolves to a File rather
	 * than to TranscodeType.
	 */
	public final RequestBuilder<File> getDownloadOnlyRequest() {
		return new FileRequestBuilder<File>(this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
	}

	/**
	 * The multiplier scales this request's target size for a thumbnail; 0.25 on a 400x400 target
	 * loads a 100x100 thumbnail.
	 */
	public final FileRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
		return (FileRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	/**
	 * The thumbnail request runs alongside this one, and its result is shown until the main
	 * request finishes.
	 */
	public final FileRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
		return (FileRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
	}

	/**
	 * Loads a raw or drawable resource id; the annotations let lint check the argument.
	 */
	public final FileRequestBuilder<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
		return (FileRequestBuilder<TranscodeType>) super.load(resourceId);
	}

	@SafeVarargs
	public final FileRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
		return (FileRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
	}

	/**
	 * Adds to the listeners already set, unlike listener, which replaces them.
	 */
	public final FileRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
		return (FileRequestBuilder<TranscodeType>) super.addListener(requestListener);
	}

	/**
	 * The clone keeps this object's runtime class, which is what lets the cast succeed.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> clone() {
		return (FileRequestBuilder<TranscodeType>) super.clone();
	}

	/**
	 * errorBuilder starts only when the main request fails.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
		return (FileRequestBuilder<TranscodeType>) super.error(errorBuilder);
	}

	/**
	 * Resource shown while the load is running.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
		return (FileRequestBuilder<TranscodeType>) super.placeholder(resourceId);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
		return (FileRequestBuilder<TranscodeType>) super.error(resourceId);
	}

	/**
	 * Fixes the decode size instead of using the target's size; override(200, 100) decodes for 200
	 * by 100 pixels.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> override(int width, int height) {
		return (FileRequestBuilder<TranscodeType>) super.override(width, height);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
		return (FileRequestBuilder<TranscodeType>) super.load(bitmap);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> load(@Nullable byte[] bytes) {
		return (FileRequestBuilder<TranscodeType>) super.load(bytes);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> load(@Nullable File file) {
		return (FileRequestBuilder<TranscodeType>) super.load(file);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
		return (FileRequestBuilder<TranscodeType>) super.load(uri);
	}

	/**
	 * Accepts any model; a FileSource model reaches FileByteBufferFetcher through FileSourceLoader
	 * when that loader is registered.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> load(@Nullable Object object) {
		return (FileRequestBuilder<TranscodeType>) super.load(object);
	}

	/**
	 * The inherited overload is deprecated too; this override keeps the same signature.
	 */
	@Deprecated
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> load(@Nullable URL url) {
		return (FileRequestBuilder<TranscodeType>) super.load(url);
	}

	/**
	 * Resolved by whichever loaders handle String models.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> load(@Nullable String fileName) {
		return (FileRequestBuilder<TranscodeType>) super.load(fileName);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
		return (FileRequestBuilder<TranscodeType>) super.load(drawable);
	}

	/**
	 * Replaces any earlier listeners, and null clears them.
	 */
	public final FileRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
		return (FileRequestBuilder<TranscodeType>) super.listener(requestListener);
	}

	/**
	 * When true, the request fails instead of fetching data that is not already cached.
	 */
	public final FileRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
		return (FileRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
	}

	/**
	 * Orders this request against other pending loads.
	 */
	public final FileRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
		return (FileRequestBuilder<TranscodeType>) super.priority(priority);
	}

	public final FileRequestBuilder<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
		return (FileRequestBuilder<TranscodeType>) super.placeholder(placeholderDrawable);
	}

	/**
	 * The transition runs when the resource is set on the target.
	 */
	public final FileRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		return (FileRequestBuilder<TranscodeType>) super.transition(transitionOptions);
	}

	/**
	 * Where both sides set the same option, the value in requestOptions wins.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
		return (FileRequestBuilder<TranscodeType>) super.apply(requestOptions);
	}

	/**
	 * The optional form is skipped for resource types it can't handle, while transform requires a
	 * match.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation transformation) {
		return (FileRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
	}

	/**
	 * Deprecated array form that forwards to the same inherited method as transform.
	 */
	@Deprecated
	@CheckResult
	@NonNull
	public final FileRequestBuilder<TranscodeType> transforms(@NonNull Transformation[] transformations) {
		return (FileRequestBuilder<TranscodeType>) super.transforms(transformations);
	}

	/**
	 * Applies only to resources of resourceClass, such as Bitmap.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
		return (FileRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> transform(@NonNull Transformation transformation) {
		return (FileRequestBuilder<TranscodeType>) super.transform(transformation);
	}

	/**
	 * Required form: a resource of this class must be transformed.
	 */
	public FileRequestBuilder<TranscodeType> transform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
		return (FileRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
	}

	/**
	 * Transformations run in array order as one combined transformation.
	 */
	public final FileRequestBuilder<TranscodeType> transform(@NonNull Transformation[] transformations) {
		return (FileRequestBuilder<TranscodeType>) super.transform(transformations);
	}

	/**
	 * Clears every transformation set so far.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> dontTransform() {
		return (FileRequestBuilder<TranscodeType>) super.dontTransform();
	}

	/**
	 * override(300) is the same as override(300, 300).
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> override(int size) {
		return (FileRequestBuilder<TranscodeType>) super.override(size);
	}

	/**
	 * Shown when the model is null, instead of the error drawable.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
		return (FileRequestBuilder<TranscodeType>) super.fallback(drawable);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> fallback(@DrawableRes int id) {
		return (FileRequestBuilder<TranscodeType>) super.fallback(id);
	}

	/**
	 * Shown when the load fails.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
		return (FileRequestBuilder<TranscodeType>) super.error(drawable);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
		return (FileRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
		return (FileRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
	}

	/**
	 * Chooses whether the source data, the decoded resource, both or neither go to the disk cache.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (FileRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	/**
	 * The key is mixed into the cache key, so changing it makes entries cached for the same model
	 * count as stale.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> signature(@NonNull Key key) {
		return (FileRequestBuilder<TranscodeType>) super.signature(key);
	}

	/**
	 * Scales the target size; 0.5 on an 800x600 target decodes at 400x300.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
		return (FileRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	/**
	 * When true, the memory cache is neither read nor written for this request.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
		return (FileRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> theme(@NonNull Resources.Theme theme) {
		return (FileRequestBuilder<TranscodeType>) super.theme(theme);
	}

	/**
	 * Timeout in milliseconds; the annotation rules out negative values.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> timeout(@IntRange(from = 0L) int timeout) {
		return (FileRequestBuilder<TranscodeType>) super.timeout(timeout);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> optionalCenterCrop() {
		return (FileRequestBuilder<TranscodeType>) super.optionalCenterCrop();
	}

	/**
	 * Scales the image until it fills the target and crops what overflows.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> centerCrop() {
		return (FileRequestBuilder<TranscodeType>) super.centerCrop();
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> optionalFitCenter() {
		return (FileRequestBuilder<TranscodeType>) super.optionalFitCenter();
	}

	/**
	 * Scales the whole image to fit inside the target, keeping its aspect ratio.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> fitCenter() {
		return (FileRequestBuilder<TranscodeType>) super.fitCenter();
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> optionalCenterInside() {
		return (FileRequestBuilder<TranscodeType>) super.optionalCenterInside();
	}

	/**
	 * Like fit-center, but never enlarges an image smaller than the target.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> centerInside() {
		return (FileRequestBuilder<TranscodeType>) super.centerInside();
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> optionalCircleCrop() {
		return (FileRequestBuilder<TranscodeType>) super.optionalCircleCrop();
	}

	/**
	 * Crops to a circle centred on the image.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> circleCrop() {
		return (FileRequestBuilder<TranscodeType>) super.circleCrop();
	}

	/**
	 * Picks how the decoded size relates to the target size.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
		return (FileRequestBuilder<TranscodeType>) super.downsample(strategy);
	}

	/**
	 * Limits decoding to decodeClass.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> decode(@NonNull Class decodeClass) {
		return (FileRequestBuilder<TranscodeType>) super.decode(decodeClass);
	}

	/**
	 * Picks a video frame by time; 2000000 microseconds is the frame at 2 seconds.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> frame(@IntRange(from = 0L) long frameTimeMicros) {
		return (FileRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
	}

	/**
	 * PREFER_RGB_565 uses 2 bytes per pixel, against 4 for ARGB_8888, halving bitmap memory.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
		return (FileRequestBuilder<TranscodeType>) super.format(format);
	}

	/**
	 * Keeps bitmaps out of hardware memory so that their pixels can be read.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> disallowHardwareConfig() {
		return (FileRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
	}

	/**
	 * Decoders return a still image instead of an animated one.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> dontAnimate() {
		return (FileRequestBuilder<TranscodeType>) super.dontAnimate();
	}

	/**
	 * Replaces any earlier value for the same option.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> set(@NonNull Option option, @NonNull Object value) {
		return (FileRequestBuilder<TranscodeType>) super.set(option, value);
	}

	/**
	 * Quality from 0 to 100, used when bitmaps are encoded for the disk cache.
	 */
	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
		return (FileRequestBuilder<TranscodeType>) super.encodeQuality(quality);
	}

	@CheckResult
	@NonNull
	public FileRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (FileRequestBuilder<TranscodeType>) super.encodeFormat(format);
	}

}
