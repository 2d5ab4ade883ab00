/*
 * Declares the binding for view_empty_with_info, exposing a title text view, a subtitle text view
 * and two bindable strings, title and msg. The getters return the stored fields, and the abstract
 * setters leave storing, dirty marking and rebinding to the implementing class. The static inflate
 * and bind overloads reach ViewDataBinding helpers for that layout, and the shorter ones pass
 * DataBindingUtil's default component.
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

public abstract class ViewEmptyWithInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMsg;

  /**
   * tvSubtitle comes before tvTitle in the parameters, so any subclass must pass the views in that
   * order.
   */
  protected ViewEmptyWithInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: a subclass must store the value in mTitle, or getTitle will not return it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * As with setTitle, a subclass must assign mMsg for getMsg to see the new value.
   */
  public abstract void setMsg(@Nullable String msg);

  @Nullable
  public String getMsg() {
    return mMsg;
  }

  @NonNull
  public static ViewEmptyWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyWithInfoBinding>inflateInternal(inflater, R.layout.view_empty_with_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyWithInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ViewEmptyWithInfoBinding>inflateInternal(inflater, R.layout.view_empty_with_info, null, false, component);
  }

  public static ViewEmptyWithInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyWithInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from view_empty_with_info.
    return (ViewEmptyWithInfoBinding)bind(component, view, R.layout.view_empty_with_info);
  }
}
