/*
 * Ties the activity_edit_location layout to a typed binding object that exposes its FrameLayout as
 * flEditLocation. The inflate overloads create the views through ViewDataBinding.inflateInternal,
 * and bind wraps a view that was inflated elsewhere. The short overloads fill in DataBindingUtil's
 * default component and forward to the deprecated overloads that take a component explicitly. The
 * class is abstract, so the concrete object returned comes from the data binding library's lookup
 * for this layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ActivityEditLocationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEditLocation;

  protected ActivityEditLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEditLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEditLocation = flEditLocation;
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditLocationBinding>inflateInternal(inflater, R.layout.activity_edit_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root gets no layout params from a container and
    // stays detached; the caller must add it itself.
    return ViewDataBinding.<ActivityEditLocationBinding>inflateInternal(inflater, R.layout.activity_edit_location, null, false, component);
  }

  @NonNull
  public static ActivityEditLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditLocationBinding)bind(component, view, R.layout.activity_edit_location);
  }
}
