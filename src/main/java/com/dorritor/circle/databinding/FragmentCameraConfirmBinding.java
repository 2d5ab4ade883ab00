/*
 * Declares the binding for the fragment_camera_confirm layout, which previews a captured photo. It
 * holds seven fixed references: a confirm button, a redo button, a CircleMaskView, a
 * ConstraintLayout container, a hint TextView, an ImageView preview and a Toolbar. It declares two
 * bindable inputs, a hint string and a mask flag, each with a concrete getter and an abstract
 * setter. FragmentCameraConfirmBindingImpl implements the setters and drives the views from them.
 * The static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.fragment_camera_confirm, so the returned object is that layout's concrete binding.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.ui.base.widget.camera.CircleMaskView;

public abstract class FragmentCameraConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton cameraConfirmButton;

  @NonNull
  public final AppCompatImageButton cameraRedoButton;

  /**
   * Unlike in the camera binding, the mask view here is public, and it is the view that
   * setIsShowMask shows or hides.
   */
  @NonNull
  public final CircleMaskView circleMask;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView imageHint;

  @NonNull
  public final ImageView photoPreview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * When this is null, the implementation hides imageHint. When it is not null, the text is shown.
   */
  @Bindable
  protected String mHintMessage;

  /**
   * This is a primitive, so it cannot be null and it starts as false. Until it is set, the first
   * binding pass therefore hides the mask.
   */
  @Bindable
  protected boolean mIsShowMask;

  protected FragmentCameraConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton cameraConfirmButton, AppCompatImageButton cameraRedoButton,
      CircleMaskView circleMask, ConstraintLayout container, TextView imageHint,
      ImageView photoPreview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraConfirmButton = cameraConfirmButton;
    this.cameraRedoButton = cameraRedoButton;
    this.circleMask = circleMask;
    this.container = container;
    this.imageHint = imageHint;
    this.photoPreview = photoPreview;
    this.toolbar = toolbar;
  }

  public abstract void setHintMessage(@Nullable String hintMessage);

  @Nullable
  public String getHintMessage() {
    return mHintMessage;
  }

  /**
   * The implementation records the flag, marks it dirty and schedules a rebind, which leaves the
   * actual visibility change to the next binding pass.
   */
  public abstract void setIsShowMask(boolean isShowMask);

  public boolean getIsShowMask() {
    // This reports the stored value, which may differ from what the view shows until the pending
    // rebind has run.
    return mIsShowMask;
  }

  @NonNull
  public static FragmentCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view later.
    return ViewDataBinding.<FragmentCameraConfirmBinding>inflateInternal(inflater, R.layout.fragment_camera_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no container layout params and is left detached.
    return ViewDataBinding.<FragmentCameraConfirmBinding>inflateInternal(inflater, R.layout.fragment_camera_confirm, null, false, component);
  }

  public static FragmentCameraConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_camera_confirm for this cast to hold.
    return (FragmentCameraConfirmBinding)bind(component, view, R.layout.fragment_camera_confirm);
  }
}
