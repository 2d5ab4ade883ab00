/*
 * Typed holder for the shared empty/error layout. It exposes an image view and three text views,
 * plus a bindable EmptyErrorCallback that a concrete subclass stores through setCallback and
 * returns through getCallback. The static inflate and bind methods create or attach
 * layout_common_empty_error and cast the result. The subclass decides how the callback becomes
 * view content.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public abstract class LayoutCommonEmptyErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected EmptyErrorCallback mCallback;

  protected LayoutCommonEmptyErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Left abstract because storing the callback must also mark the subclass's dirty state and
   * request a rebind.
   */
  public abstract void setCallback(@Nullable EmptyErrorCallback callback);

  @Nullable
  public EmptyErrorCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static LayoutCommonEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutCommonEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id decides which binding is created, which is what makes this cast valid.
    return (LayoutCommonEmptyErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_empty_error, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutCommonEmptyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutCommonEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent and not attached, so the caller must add the root view to a
    // hierarchy.
    return (LayoutCommonEmptyErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_common_empty_error, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutCommonEmptyErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutCommonEmptyErrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated layout_common_empty_error.
    return (LayoutCommonEmptyErrorBinding)bind(bindingComponent, view, R.layout.layout_common_empty_error);
  }
}
