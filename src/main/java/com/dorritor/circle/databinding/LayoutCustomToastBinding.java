/*
 * Typed holder for the custom toast layout. It exposes the message TextView and a bindable message
 * string that a concrete subclass stores through setMessage and returns through getMessage. The
 * static factories inflate or bind layout_custom_toast and cast the result to this type.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class LayoutCustomToastBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCustomToastMessage;

  @Bindable
  protected String mMessage;

  protected LayoutCustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCustomToastMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCustomToastMessage = tvCustomToastMessage;
  }

  /**
   * Left abstract because setting the message must also mark the subclass's dirty state and
   * request a rebind.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutCustomToastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_toast, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller must place the root view itself.
    return (LayoutCustomToastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_toast, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutCustomToastBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated layout_custom_toast for this cast to hold.
    return (LayoutCustomToastBinding)bind(bindingComponent, view, R.layout.layout_custom_toast);
  }
}
