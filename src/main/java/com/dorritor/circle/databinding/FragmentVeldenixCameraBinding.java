/*
 * Holds typed references to the views of the camera screen layout, and offers static entry points
 * that either inflate that layout or wrap a view already inflated from it. Every inflate and bind
 * overload ends in a ViewDataBinding call keyed by R.layout.fragment_veldenix_camera. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * concrete subclass supplies the field values through the protected constructor, so each reference
 * stays fixed for the life of the binding.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;

/**
 * Binding for fragment_veldenix_camera; each public field is a view or included binding found
 * in that layout, set once in the constructor.
 */
public abstract class FragmentVeldenixCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatImageButton cameraFlashButton;

  @NonNull
  public final AppCompatImageButton cameraShutterButton;

  @NonNull
  public final AppCompatImageButton cameraSwitchButton;

  /**
   * The inner container of the camera controls, not the layout root; the root ConstraintLayout is
   * held privately by the subclass.
   */
  @NonNull
  public final ConstraintLayout cameraView;

  /**
   * The binding of an included layout, not a view, so that layout's own views are reached through
   * this object. The subclass forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeFirstOpenVeldenixBinding isFirstOpenVeldeNix;

  /**
   * Also an included layout's binding, handled the same way as isFirstOpenVeldeNix.
   */
  @NonNull
  public final IncludePermissionBinding permission;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed local fields
   * from it. The subclass passes 2, one for each included binding.
   */
  protected FragmentVeldenixCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, View bottomShadow,
      AppCompatImageButton cameraFlashButton, AppCompatImageButton cameraShutterButton,
      AppCompatImageButton cameraSwitchButton, ConstraintLayout cameraView,
      IncludeFirstOpenVeldenixBinding isFirstOpenVeldeNix, IncludePermissionBinding permission,
      Toolbar toolbar, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomShadow = bottomShadow;
    this.cameraFlashButton = cameraFlashButton;
    this.cameraShutterButton = cameraShutterButton;
    this.cameraSwitchButton = cameraSwitchButton;
    this.cameraView = cameraView;
    this.isFirstOpenVeldeNix = isFirstOpenVeldeNix;
    this.permission = permission;
    this.toolbar = toolbar;
    this.viewFinder = viewFinder;
  }

  /**
   * Same as the four-argument form, using the default binding component. When attachToRoot is true
   * the new view is added to root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentVeldenixCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_camera, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVeldenixCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding, so the object returned is the concrete
    // subclass already wired to the new views.
    return ViewDataBinding.<FragmentVeldenixCameraBinding>inflateInternal(inflater, R.layout.fragment_veldenix_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVeldenixCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_camera, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVeldenixCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here means no layout parameters come from a parent.
    return ViewDataBinding.<FragmentVeldenixCameraBinding>inflateInternal(inflater, R.layout.fragment_veldenix_camera, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentVeldenixCameraBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload, whose cast assumes the view came from
    // fragment_veldenix_camera.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVeldenixCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_veldenix_camera; another layout makes the cast or the
    // view lookup fail.
    return (FragmentVeldenixCameraBinding)bind(component, view, R.layout.fragment_veldenix_camera);
  }
}
