/*
 * Glide RequestOptions subclass whose overrides call the inherited option method and cast its
 * result back. Chains of options therefore keep the PhotoRequestOptions type, and the class adds
 * no options of its own. Each cast holds only while the inherited method returns this object or a
 * copy of the same runtime class.
 */
package app.glide.filedata;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options for loading photos into the app.
 */

public final class PhotoRequestOptions extends RequestOptions {
	/**
	 * The declared return type is RequestOptions, so a caller must cast again to reach
	 * PhotoRequestOptions methods.
	 */
	@CheckResult
	@NonNull
	public RequestOptions clone() {
		return (PhotoRequestOptions) super.clone();
	}

	/**
	 * Where both set the same option, the value from other wins.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
		return (PhotoRequestOptions) super.apply(other);
	}

	/**
	 * Skipped for resource types that this transformation can't handle.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions optionalTransform(Transformation transformation) {
		return (PhotoRequestOptions) super.optionalTransform(transformation);
	}

	@Deprecated
	@SafeVarargs
	@CheckResult
	@NonNull
	public final PhotoRequestOptions transforms(@NonNull Transformation... transformations) {
		return (PhotoRequestOptions) super.transforms(transformations);
	}

	/**
	 * Applies only to resources of resourceClass.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
		return (PhotoRequestOptions) super.optionalTransform(resourceClass, transformation);
	}

	/**
	 * Required: loading fails if the resource can't be transformed.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions transform(@NonNull Transformation transformation) {
		return (PhotoRequestOptions) super.transform(transformation);
	}

	public PhotoRequestOptions transform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
		return (PhotoRequestOptions) super.transform(resourceClass, transformation);
	}

	/**
	 * Varargs form, where FileRequestBuilder takes an array; transformations run in argument
	 * order.
	 */
	@SafeVarargs
	public final PhotoRequestOptions transform(@NonNull Transformation... transformations) {
		return (PhotoRequestOptions) super.transform(transformations);
	}

	/**
	 * Clears every transformation set so far.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions dontTransform() {
		return (PhotoRequestOptions) super.dontTransform();
	}

	/**
	 * override(640, 480) decodes for 640 by 480 pixels.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions override(int width, int height) {
		return (PhotoRequestOptions) super.override(width, height);
	}

	/**
	 * override(128) is the same as override(128, 128).
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions override(int size) {
		return (PhotoRequestOptions) super.override(size);
	}

	/**
	 * Drawable shown while the load runs.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions placeholder(@Nullable Drawable drawable) {
		return (PhotoRequestOptions) super.placeholder(drawable);
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions placeholder(@DrawableRes int id) {
		return (PhotoRequestOptions) super.placeholder(id);
	}

	/**
	 * Shown when the model is null.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions fallback(@Nullable Drawable drawable) {
		return (PhotoRequestOptions) super.fallback(drawable);
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions fallback(@DrawableRes int id) {
		return (PhotoRequestOptions) super.fallback(id);
	}

	/**
	 * Shown when the load fails.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions error(@Nullable Drawable drawable) {
		return (PhotoRequestOptions) super.error(drawable);
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions error(@DrawableRes int id) {
		return (PhotoRequestOptions) super.error(id);
	}

	/**
	 * When true, source fetches use an unbounded thread pool.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
		return (PhotoRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions useAnimationPool(boolean flag) {
		return (PhotoRequestOptions) super.useAnimationPool(flag);
	}

	/**
	 * When true, uncached data fails instead of being fetched.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions onlyRetrieveFromCache(boolean flag) {
		return (PhotoRequestOptions) super.onlyRetrieveFromCache(flag);
	}

	/**
	 * Controls what is written to the disk cache.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (PhotoRequestOptions) super.diskCacheStrategy(strategy);
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions priority(@NonNull Priority priority) {
		return (PhotoRequestOptions) super.priority(priority);
	}

	/**
	 * Part of the cache key; changing it makes old entries count as stale.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions signature(@NonNull Key signature) {
		return (PhotoRequestOptions) super.signature(signature);
	}

	/**
	 * 0.25 on a 1000x1000 target decodes at 250x250.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (PhotoRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	/**
	 * When true, the memory cache is bypassed.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions skipMemoryCache(boolean skip) {
		return (PhotoRequestOptions) super.skipMemoryCache(skip);
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions theme(@NonNull Resources.Theme theme) {
		return (PhotoRequestOptions) super.theme(theme);
	}

	/**
	 * Timeout in milliseconds; negatives are ruled out.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions timeout(@IntRange(from = 0L) int timeout) {
		return (PhotoRequestOptions) super.timeout(timeout);
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions optionalCenterCrop() {
		return (PhotoRequestOptions) super.optionalCenterCrop();
	}

	/**
	 * Fills the target and crops the overflow.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions centerCrop() {
		return (PhotoRequestOptions) super.centerCrop();
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions optionalFitCenter() {
		return (PhotoRequestOptions) super.optionalFitCenter();
	}

	/**
	 * Fits the whole image inside the target.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions fitCenter() {
		return (PhotoRequestOptions) super.fitCenter();
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions optionalCenterInside() {
		return (PhotoRequestOptions) super.optionalCenterInside();
	}

	/**
	 * Fits inside the target without enlarging small images.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions centerInside() {
		return (PhotoRequestOptions) super.centerInside();
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions optionalCircleCrop() {
		return (PhotoRequestOptions) super.optionalCircleCrop();
	}

	/**
	 * Crops to a centred circle.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions circleCrop() {
		return (PhotoRequestOptions) super.circleCrop();
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
		return (PhotoRequestOptions) super.downsample(strategy);
	}

	/**
	 * Limits decoding to decodeClass.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions decode(@NonNull Class decodeClass) {
		return (PhotoRequestOptions) super.decode(decodeClass);
	}

	/**
	 * 500000 microseconds picks the frame at half a second.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
		return (PhotoRequestOptions) super.frame(frameTimeMicros);
	}

	/**
	 * PREFER_RGB_565 halves bytes per pixel compared with ARGB_8888.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions format(@NonNull DecodeFormat format) {
		return (PhotoRequestOptions) super.format(format);
	}

	/**
	 * Keeps pixels readable by avoiding hardware bitmaps.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions disallowHardwareConfig() {
		return (PhotoRequestOptions) super.disallowHardwareConfig();
	}

	@CheckResult
	@NonNull
	public PhotoRequestOptions dontAnimate() {
		return (PhotoRequestOptions) super.dontAnimate();
	}

	/**
	 * Replaces any earlier value for the same option.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions set(@NonNull Option option, @NonNull Object value) {
		return (PhotoRequestOptions) super.set(option, value);
	}

	/**
	 * After lock, any further change throws unless autoClone is in effect, which sends later
	 * changes to a copy instead.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions lock() {
		return (PhotoRequestOptions) super.lock();
	}

	/**
	 * Locks the options and makes each later change return a modified copy.
	 */
	@Override
	public PhotoRequestOptions autoClone() {
		return (PhotoRequestOptions) super.autoClone();
	}

	/**
	 * Quality from 0 to 100 for bitmaps encoded to the disk cache.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
		return (PhotoRequestOptions) super.encodeQuality(quality);
	}

	/**
	 * Compression format for those encoded bitmaps.
	 */
	@CheckResult
	@NonNull
	public PhotoRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (PhotoRequestOptions) super.encodeFormat(format);
	}
}
