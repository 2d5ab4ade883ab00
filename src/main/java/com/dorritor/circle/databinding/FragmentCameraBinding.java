/*
 * Declares the typed binding for the fragment_camera layout. It holds nine fixed references: three
 * image buttons, two ConstraintLayouts, a hint TextView, a Toolbar, a PreviewView and the nested
 * binding of an included permission layout. It also declares two bindable variables, a hint
 * message and a mask switch, each with a concrete getter and an abstract setter.
 * FragmentCameraBindingImpl implements those setters, and the view updates follow from them. The
 * static inflate and bind methods all resolve through ViewDataBinding with
 * R.layout.fragment_camera, so a caller receives that subclass without naming it.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton cameraFlashButton;

  @NonNull
  public final AppCompatImageButton cameraShutterButton;

  @NonNull
  public final AppCompatImageButton cameraSwitchButton;

  @NonNull
  public final ConstraintLayout cameraView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView imageHint;

  /**
   * This is not a view. It is the binding object of the included permission layout, and the
   * subclass forwards invalidation, lifecycle and pending-binding checks to it.
   */
  @NonNull
  public final IncludePermissionBinding permission;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * This is the text shown in imageHint. A null value means there is no hint at all, and the
   * subclass then hides the TextView.
   */
  @Bindable
  protected String mHintMessage;

  /**
   * This is boxed, so it may be null. The subclass unboxes it with safeUnbox, and a null therefore
   * acts as false and hides the mask.
   */
  @Bindable
  protected Boolean mIsShowMask;

  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton cameraFlashButton, AppCompatImageButton cameraShutterButton,
      AppCompatImageButton cameraSwitchButton, ConstraintLayout cameraView, ConstraintLayout container,
      TextView imageHint, IncludePermissionBinding permission, Toolbar toolbar,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraFlashButton = cameraFlashButton;
    this.cameraShutterButton = cameraShutterButton;
    this.cameraSwitchButton = cameraSwitchButton;
    this.cameraView = cameraView;
    this.container = container;
    this.imageHint = imageHint;
    this.permission = permission;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
  }

  /**
   * An implementation stores the value, marks it dirty and schedules a rebind. It does not touch
   * the views at once.
   */
  public abstract void setHintMessage(@Nullable String hintMessage);

  @Nullable
  public String getHintMessage() {
    // This returns the last value passed to setHintMessage, even if the views have not yet been
    // rebound to it.
    return mHintMessage;
  }

  public abstract void setIsShowMask(@Nullable Boolean isShowMask);

  @Nullable
  public Boolean getIsShowMask() {
    return mIsShowMask;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to construct, and that choice
    // decides the runtime type returned here.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_camera.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
