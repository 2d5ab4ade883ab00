/*
 * A typed request builder that narrows RequestBuilder's methods to return GlideRequest, so option,
 * listener and load calls chain without casts. Each method delegates to RequestBuilder and casts
 * the result. The casts hold because RequestBuilder returns this builder or a clone of it, and a
 * clone keeps its runtime class. Instances are created by GlideRequests.as. loadBitmap and
 * loadFile are extra names that route to the Bitmap and File overloads of load.
 */
package glide.generated;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;

public class GlideRequest extends RequestBuilder implements Cloneable {
  /**
   * Package-private, so builders come from classes in this package such as GlideRequests.
   * transcodeClass is the type the load is delivered as; for example, asBitmap passes
   * Bitmap.class.
   */
  GlideRequest(Glide glide, RequestManager requestManager,
      Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequest override(int width, int height) {
    return (GlideRequest) super.override(width, height);
  }

  @Override
  public GlideRequest placeholder(int size) {
    return (GlideRequest) super.placeholder(size);
  }

  @Override
  public GlideRequest placeholder(Drawable drawable) {
    return (GlideRequest) super.placeholder(drawable);
  }

  @Override
  public GlideRequest priority(Priority priority) {
    return (GlideRequest) super.priority(priority);
  }

  /**
   * Raw Option and Object types, so unlike GlideOptions.set the value's type is not checked
   * against the option at compile time.
   */
  @Override
  public GlideRequest set(com.bumptech.glide.load.Option option, Object value) {
    return (GlideRequest) super.set(option, value);
  }

  @Override
  public GlideRequest signature(com.bumptech.glide.load.Key key) {
    return (GlideRequest) super.signature(key);
  }

  @Override
  public GlideRequest sizeMultiplier(float sizeMultiplier) {
    return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequest skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequest theme(Resources.Theme theme) {
    return (GlideRequest) super.theme(theme);
  }

  /**
   * Also starts a smaller load that is shown until the full one finishes. The value must be
   * between 0 and 1; for example, 0.1 on a 1000-pixel target gives a 100-pixel thumbnail.
   */
  @Override
  public GlideRequest thumbnail(float sizeMultiplier) {
    return (GlideRequest) super.thumbnail(sizeMultiplier);
  }

  @Override
  public GlideRequest transform(Transformation transformation) {
    return (GlideRequest) super.transform(transformation);
  }

  /**
   * Sets the animation used when the resource replaces the placeholder or the previous content.
   */
  @Override
  public GlideRequest transition(TransitionOptions transitionOptions) {
    return (GlideRequest) super.transition(transitionOptions);
  }

  @Override
  public GlideRequest useUnlimitedSourceGeneratorsPool(boolean isTransformationRequired) {
    return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(isTransformationRequired);
  }

  /**
   * Adds to any listeners already set, whereas listener below replaces all previously set
   * listeners with the one given.
   */
  @Override
  public GlideRequest addListener(com.bumptech.glide.request.RequestListener requestListener) {
    return (GlideRequest) super.addListener(requestListener);
  }

  @Override
  public GlideRequest apply(BaseRequestOptions other) {
    return (GlideRequest) super.apply(other);
  }

  @Override
  public GlideRequest centerCrop() {
    return (GlideRequest) super.centerCrop();
  }

  /**
   * The copy carries the current model and options, so further calls on it do not change this
   * builder.
   */
  @Override
  public GlideRequest clone() {
    return (GlideRequest) super.clone();
  }

  @Override
  public GlideRequest decode(Class resourceClass) {
    return (GlideRequest) super.decode(resourceClass);
  }

  @Override
  public GlideRequest diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequest downsample(DownsampleStrategy strategy) {
    return (GlideRequest) super.downsample(strategy);
  }

  @Override
  public GlideRequest error(int resourceId) {
    return (GlideRequest) super.error(resourceId);
  }

  @Override
  public GlideRequest error(Drawable drawable) {
    return (GlideRequest) super.error(drawable);
  }

  @Override
  public GlideRequest fallback(Drawable drawable) {
    return (GlideRequest) super.fallback(drawable);
  }

  @Override
  public GlideRequest fitCenter() {
    return (GlideRequest) super.fitCenter();
  }

  @Override
  public GlideRequest format(DecodeFormat format) {
    return (GlideRequest) super.format(format);
  }

  @Override
  public GlideRequest listener(com.bumptech.glide.request.RequestListener requestListener) {
    return (GlideRequest) super.listener(requestListener);
  }

  /**
   * Routes to load(Bitmap). Glide skips the disk cache for an in-memory bitmap, so nothing is
   * written to disk for it.
   */
  public GlideRequest loadBitmap(Bitmap bitmap) {
    return (GlideRequest) super.load(bitmap);
  }

  /**
   * As with bitmaps, Glide does not cache an in-memory drawable on disk.
   */
  @Override
  public GlideRequest load(Drawable drawable) {
    return (GlideRequest) super.load(drawable);
  }

  @Override
  public GlideRequest load(Uri uri) {
    return (GlideRequest) super.load(uri);
  }

  public GlideRequest loadFile(File file) {
    return (GlideRequest) super.load(file);
  }

  /**
   * The Integer is treated as an Android resource id.
   */
  @Override
  public GlideRequest load(Integer resourceId) {
    return (GlideRequest) super.load(resourceId);
  }

  /**
   * Accepts any model. The model loaders registered with Glide decide how it is fetched, and a
   * type with no loader fails when the load runs.
   */
  @Override
  public GlideRequest load(Object model) {
    return (GlideRequest) super.load(model);
  }

  /**
   * The string is treated as a URL, path or URI, depending on its content.
   */
  @Override
  public GlideRequest load(String string) {
    return (GlideRequest) super.load(string);
  }

  @Override
  public GlideRequest optionalCenterInside() {
    return (GlideRequest) super.optionalCenterInside();
  }

  @Override
  public GlideRequest optionalCircleCrop() {
    return (GlideRequest) super.optionalCircleCrop();
  }

  @Override
  public GlideRequest optionalFitCenter() {
    return (GlideRequest) super.optionalFitCenter();
  }
}
