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

/**
 * Request builder that narrows every chained call to GlideRequest so custom chains stay typed.
 */
public class GlideRequest extends RequestBuilder implements Cloneable {
  /**
   * Package-private; only GlideRequests creates these builders.
   */
  GlideRequest(Glide glide, RequestManager requestManager,
      Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Overrides only cast the superclass result; they add no behaviour of their own.
   */
  @Override
  public GlideRequest e0(int width, int height) {
    return (GlideRequest) super.e0(width, height);
  }

  @Override
  public GlideRequest f0(int size) {
    return (GlideRequest) super.f0(size);
  }

  @Override
  public GlideRequest g0(Drawable drawable) {
    return (GlideRequest) super.g0(drawable);
  }

  @Override
  public GlideRequest h0(Priority priority) {
    return (GlideRequest) super.h0(priority);
  }

  @Override
  public GlideRequest n0(c2.d_2 option, Object value) {
    return (GlideRequest) super.n0(option, value);
  }

  @Override
  public GlideRequest o0(c2.b_2 key) {
    return (GlideRequest) super.o0(key);
  }

  @Override
  public GlideRequest p0(float sizeMultiplier) {
    return (GlideRequest) super.p0(sizeMultiplier);
  }

  @Override
  public GlideRequest q0(boolean skipMemoryCache) {
    return (GlideRequest) super.q0(skipMemoryCache);
  }

  @Override
  public GlideRequest r0(Resources.Theme theme) {
    return (GlideRequest) super.r0(theme);
  }

  /**
   * Thumbnail multiplier, e.g. 0.25 on a 800x600 load requests a 200x150 thumbnail first.
   */
  @Override
  public GlideRequest b1(float sizeMultiplier) {
    return (GlideRequest) super.b1(sizeMultiplier);
  }

  @Override
  public GlideRequest t0(Transformation transformation) {
    return (GlideRequest) super.t0(transformation);
  }

  @Override
  public GlideRequest c1(TransitionOptions transitionOptions) {
    return (GlideRequest) super.c1(transitionOptions);
  }

  @Override
  public GlideRequest x0(boolean isTransformationRequired) {
    return (GlideRequest) super.x0(isTransformationRequired);
  }

  @Override
  public GlideRequest y0(u2.d_2 requestListener) {
    return (GlideRequest) super.y0(requestListener);
  }

  @Override
  public GlideRequest a(BaseRequestOptions other) {
    return (GlideRequest) super.a(other);
  }

  @Override
  public GlideRequest c() {
    return (GlideRequest) super.c();
  }

  /**
   * The clone can be changed and started again without affecting this builder.
   */
  @Override
  public GlideRequest clone() {
    return (GlideRequest) super.clone();
  }

  @Override
  public GlideRequest e(Class resourceClass) {
    return (GlideRequest) super.e(resourceClass);
  }

  @Override
  public GlideRequest g(e2.a_2 diskCacheStrategy) {
    return (GlideRequest) super.g(diskCacheStrategy);
  }

  @Override
  public GlideRequest i(DownsampleStrategy strategy) {
    return (GlideRequest) super.i(strategy);
  }

  @Override
  public GlideRequest j(int resourceId) {
    return (GlideRequest) super.j(resourceId);
  }

  @Override
  public GlideRequest k(Drawable drawable) {
    return (GlideRequest) super.k(drawable);
  }

  @Override
  public GlideRequest l(Drawable drawable) {
    return (GlideRequest) super.l(drawable);
  }

  @Override
  public GlideRequest m() {
    return (GlideRequest) super.m();
  }

  @Override
  public GlideRequest n(DecodeFormat format) {
    return (GlideRequest) super.n(format);
  }

  /**
   * Unlike the listener call above, this form replaces previously added listeners instead of
   * adding to them.
   */
  @Override
  public GlideRequest N0(u2.d_2 requestListener) {
    return (GlideRequest) super.N0(requestListener);
  }

  /**
   * Named wrapper over the bitmap overload so callers need not go through the obscure name.
   */
  public GlideRequest loadBitmap(Bitmap bitmap) {
    return (GlideRequest) super.O0(bitmap);
  }

  @Override
  public GlideRequest P0(Drawable drawable) {
    return (GlideRequest) super.P0(drawable);
  }

  @Override
  public GlideRequest Q0(Uri uri) {
    return (GlideRequest) super.Q0(uri);
  }

  /**
   * Named wrapper over the file overload, returning the typed builder.
   */
  public GlideRequest loadFile(File file) {
    return (GlideRequest) super.R0(file);
  }

  @Override
  public GlideRequest S0(Integer resourceId) {
    return (GlideRequest) super.S0(resourceId);
  }

  /**
   * Accepts any model; Glide picks a loader by the object's runtime type.
   */
  @Override
  public GlideRequest T0(Object model) {
    return (GlideRequest) super.T0(model);
  }

  @Override
  public GlideRequest U0(String string) {
    return (GlideRequest) super.U0(string);
  }

  @Override
  public GlideRequest Y() {
    return (GlideRequest) super.Y();
  }

  @Override
  public GlideRequest Z() {
    return (GlideRequest) super.Z();
  }

  @Override
  public GlideRequest a0() {
    return (GlideRequest) super.a0();
  }
}
