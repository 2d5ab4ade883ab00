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

/**
 * Option set whose chained calls keep returning GlideOptions, so callers never need their own
 * casts.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Every override only narrows the return type; behaviour stays in the superclass.
   */
  @Override
  public GlideOptions a(BaseRequestOptions<?> other) {
    // Merges the given options into this one and returns the same chain type.
    return (GlideOptions) super.a(other);
  }

  @Override
  public GlideOptions b() {
    return (GlideOptions) super.b();
  }

  @Override
  public GlideOptions c() {
    return (GlideOptions) super.c();
  }

  /**
   * A clone gives an independent option set, so later changes do not reach options already in use.
   */
  @Override
  public GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  public GlideOptions e(Class<?> resourceClass) {
    return (GlideOptions) super.e(resourceClass);
  }

  @Override
  public GlideOptions f() {
    return (GlideOptions) super.f();
  }

  @Override
  public GlideOptions g(e2.a_2 diskCacheStrategy) {
    return (GlideOptions) super.g(diskCacheStrategy);
  }

  @Override
  public GlideOptions h() {
    return (GlideOptions) super.h();
  }

  @Override
  public GlideOptions i(DownsampleStrategy strategy) {
    return (GlideOptions) super.i(strategy);
  }

  @Override
  public GlideOptions j(int resourceId) {
    return (GlideOptions) super.j(resourceId);
  }

  @Override
  public GlideOptions k(Drawable drawable) {
    return (GlideOptions) super.k(drawable);
  }

  @Override
  public GlideOptions l(Drawable drawable) {
    return (GlideOptions) super.l(drawable);
  }

  @Override
  public GlideOptions m() {
    return (GlideOptions) super.m();
  }

  @Override
  public GlideOptions n(DecodeFormat format) {
    return (GlideOptions) super.n(format);
  }

  @Override
  public GlideOptions W() {
    return (GlideOptions) super.W();
  }

  @Override
  public GlideOptions Y() {
    return (GlideOptions) super.Y();
  }

  @Override
  public GlideOptions Z() {
    return (GlideOptions) super.Z();
  }

  @Override
  public GlideOptions a0() {
    return (GlideOptions) super.a0();
  }

  @Override
  public GlideOptions d0(int size) {
    return (GlideOptions) super.d0(size);
  }

  @Override
  public GlideOptions e0(int width, int height) {
    return (GlideOptions) super.e0(width, height);
  }

  @Override
  public GlideOptions f0(int size) {
    return (GlideOptions) super.f0(size);
  }

  @Override
  public GlideOptions g0(Drawable drawable) {
    return (GlideOptions) super.g0(drawable);
  }

  @Override
  public GlideOptions h0(Priority priority) {
    return (GlideOptions) super.h0(priority);
  }

  /**
   * The value type must match the option's type parameter; the generic signature enforces this at
   * compile time.
   */
  @Override
  public <T> GlideOptions n0(c2.d_2<T> option, T value) {
    return (GlideOptions) super.n0(option, value);
  }

  @Override
  public GlideOptions o0(c2.b_2 key) {
    return (GlideOptions) super.o0(key);
  }

  /**
   * The multiplier scales the decoded size, e.g. 0.5 on a 400x300 target decodes at 200x150.
   */
  @Override
  public GlideOptions p0(float sizeMultiplier) {
    return (GlideOptions) super.p0(sizeMultiplier);
  }

  @Override
  public GlideOptions q0(boolean skipMemoryCache) {
    return (GlideOptions) super.q0(skipMemoryCache);
  }

  @Override
  public GlideOptions r0(Resources.Theme theme) {
    return (GlideOptions) super.r0(theme);
  }

  @Override
  public GlideOptions s0(int value) {
    return (GlideOptions) super.s0(value);
  }

  @Override
  public GlideOptions t0(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.t0(transformation);
  }

  @Override
  public GlideOptions x0(boolean isTransformationRequired) {
    return (GlideOptions) super.x0(isTransformationRequired);
  }
}
