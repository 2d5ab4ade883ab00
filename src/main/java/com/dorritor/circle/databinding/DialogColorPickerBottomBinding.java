/*
 * Wraps the color picker bottom dialog layout, which has no named views and no bindable variables,
 * so callers reach the inflated tree through getRoot from ViewDataBinding. The static factories
 * inflate dialog_color_picker_bottom or attach to an existing view. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class DialogColorPickerBottomBinding extends ViewDataBinding {
  protected DialogColorPickerBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogColorPickerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPickerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters, and attachToRoot decides whether the tree
    // is also added to it.
    return ViewDataBinding.<DialogColorPickerBottomBinding>inflateInternal(inflater, R.layout.dialog_color_picker_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColorPickerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPickerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view has no container layout parameters until it is added to
    // one.
    return ViewDataBinding.<DialogColorPickerBottomBinding>inflateInternal(inflater, R.layout.dialog_color_picker_bottom, null, false, component);
  }

  @NonNull
  public static DialogColorPickerBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPickerBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so the view must be inflated from
    // dialog_color_picker_bottom.
    return (DialogColorPickerBottomBinding)bind(component, view, R.layout.dialog_color_picker_bottom);
  }
}
