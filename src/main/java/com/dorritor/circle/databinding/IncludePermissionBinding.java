/*
 * Binds the include_permission layout's MaterialButton and two TextViews. Its inflate and bind
 * entry points each delegate to ViewDataBinding with R.layout.include_permission. Unlike the other
 * bindings here, it extends app.databinding.ButtonTextBinding, so an instance can be used wherever
 * that type is expected.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;

public abstract class IncludePermissionBinding extends app.databinding.ButtonTextBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  /**
   * The same three views are passed up in the order button, title, body, which differs from this
   * constructor's own order (button, body, title). This class also keeps its own typed fields, so
   * changing either argument order decides which view each class receives under the same name.
   */
  protected IncludePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView body, TextView title) {
    super(_bindingComponent, _root, _localFieldCount, actionButton, title, body);
    this.actionButton = actionButton;
    this.body = body;
    this.title = title;
  }

  /**
   * Adds the default component and inflates, attaching to root only when attachToRoot is true.
   */
  @NonNull
  public static IncludePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludePermissionBinding>inflateInternal(inflater, R.layout.include_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static IncludePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludePermissionBinding>inflateInternal(inflater, R.layout.include_permission, null, false, component);
  }

  /**
   * The view must have been inflated from include_permission; the base bind result is cast to this
   * type.
   */
  public static IncludePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludePermissionBinding)bind(component, view, R.layout.include_permission);
  }
}
