/*
 * Narrows the return type of Glide's RequestOptions builder methods to GlideOptions, so chained
 * option calls keep the subclass type without casts at each call site. Every override delegates to
 * RequestOptions and casts the result. The casts rely on the superclass returning either this
 * object or a copy made through clone, and clone keeps the runtime class. GlideRequests depends on
 * stored options being of this type.
 */
package glide.generated;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Merges the options explicitly set on other into this object through RequestOptions. Values
   * other leaves unset keep their current values here.
   */
  @Override
  public GlideOptions apply(BaseRequestOptions<?> other) {
    return (GlideOptions) super.apply(other);
  }

  @Override
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  /**
   * Unlike the optional variants below, the plain transformation is meant for every decoded type,
   * and Glide rejects a resource type it cannot transform.
   */
  @Override
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  /**
   * The superclass clone reaches Object.clone, which keeps the runtime class, so the copy is a
   * GlideOptions and the cast succeeds.
   */
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @Override
  public GlideOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @Override
  public GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public GlideOptions error(int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @Override
  public GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  public GlideOptions fallback(Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  public GlideOptions format(DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  /**
   * Optional variants apply the transformation only to the resource types Glide knows how to
   * transform, and leave other types unchanged instead of failing.
   */
  @Override
  public GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  /**
   * Glide uses the single value for both width and height, so override(200) means a 200 by 200
   * target.
   */
  @Override
  public GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  /**
   * The int is passed to the resource-id overload of placeholder.
   */
  @Override
  public GlideOptions placeholder(int size) {
    return (GlideOptions) super.placeholder(size);
  }

  @Override
  public GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  public GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  /**
   * T ties the value's type to the Option's type, so a mismatched value fails at compile time
   * rather than at load time.
   */
  @Override
  public <T> GlideOptions set(com.bumptech.glide.load.Option<T> option, T value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  public GlideOptions signature(com.bumptech.glide.load.Key key) {
    return (GlideOptions) super.signature(key);
  }

  /**
   * RequestOptions rejects values outside 0 to 1 with an IllegalArgumentException. For example,
   * 0.5 loads at half the target size, so a 400-pixel view gets a 200-pixel image.
   */
  @Override
  public GlideOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
  }

  /**
   * Passing true keeps the result out of the memory cache and skips reading from it. The disk
   * cache is controlled separately by diskCacheStrategy.
   */
  @Override
  public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideOptions theme(Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @Override
  public GlideOptions timeout(int value) {
    return (GlideOptions) super.timeout(value);
  }

  /**
   * Accepts only Bitmap transformations. Glide applies them to bitmaps and to the drawable types
   * it knows wrap a bitmap.
   */
  @Override
  public GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationRequired) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(isTransformationRequired);
  }
}
