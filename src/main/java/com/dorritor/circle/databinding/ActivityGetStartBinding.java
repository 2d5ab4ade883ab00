/*
 * Binds the activity_get_start layout to a typed object that holds its FrameLayout container as
 * fragmentGetStart. Callers either inflate the layout through one of four inflate overloads or
 * wrap an existing view with bind. Overloads without a component argument use DataBindingUtil's
 * default component and forward to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_get_start.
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

public abstract class ActivityGetStartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentGetStart;

  protected ActivityGetStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentGetStart) {
    // The base constructor runs first, so the root view and binding component are stored before
    // the container field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentGetStart = fragmentGetStart;
  }

  @NonNull
  public static ActivityGetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetStartBinding>inflateInternal(inflater, R.layout.activity_get_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root has no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetStartBinding>inflateInternal(inflater, R.layout.activity_get_start, null, false, component);
  }

  @NonNull
  public static ActivityGetStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGetStartBinding)bind(component, view, R.layout.activity_get_start);
  }
}
