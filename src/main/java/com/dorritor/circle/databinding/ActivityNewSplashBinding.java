/*
 * Typed binding for the activity_new_splash layout, exposing its single FrameLayout as
 * newSplashContainer. inflate creates the views from R.layout.activity_new_splash through
 * ViewDataBinding.inflateInternal, while bind attaches a binding to views that already exist.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * ActivityNewSplashBindingImpl is the concrete subclass that fills the field.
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

public abstract class ActivityNewSplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout newSplashContainer;

  protected ActivityNewSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout newSplashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newSplashContainer = newSplashContainer;
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot and the returned binding's root stays
    // detached.
    return ViewDataBinding.<ActivityNewSplashBinding>inflateInternal(inflater, R.layout.activity_new_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewSplashBinding>inflateInternal(inflater, R.layout.activity_new_splash, null, false, component);
  }

  @NonNull
  public static ActivityNewSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id tells the library which binding class to build for this
    // view.
    return (ActivityNewSplashBinding)bind(component, view, R.layout.activity_new_splash);
  }
}
