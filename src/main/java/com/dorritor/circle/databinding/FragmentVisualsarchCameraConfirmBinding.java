/*
 * Abstract binding for the fragment_visualsarch_camera_confirm layout, exposing a photo preview
 * ImageView and a Toolbar. Each static overload inflates or binds that layout through
 * ViewDataBinding, and overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class FragmentVisualsarchCameraConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photoPreview;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Receives the preview image and toolbar already located by the concrete binding; the local
   * field count goes straight to ViewDataBinding.
   */
  protected FragmentVisualsarchCameraConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView photoPreview, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoPreview = photoPreview;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentVisualsarchCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated
    // layout is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVisualsarchCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together here, and the result is cast to this type for the
    // layout ID given.
    return ViewDataBinding.<FragmentVisualsarchCameraConfirmBinding>inflateInternal(inflater, R.layout.fragment_visualsarch_camera_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVisualsarchCameraConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVisualsarchCameraConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVisualsarchCameraConfirmBinding>inflateInternal(inflater, R.layout.fragment_visualsarch_camera_confirm, null, false, component);
  }

  @NonNull
  public static FragmentVisualsarchCameraConfirmBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVisualsarchCameraConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view belonging to this layout, since the layout ID selects the
    // binding that is returned.
    return (FragmentVisualsarchCameraConfirmBinding)bind(component, view, R.layout.fragment_visualsarch_camera_confirm);
  }
}
