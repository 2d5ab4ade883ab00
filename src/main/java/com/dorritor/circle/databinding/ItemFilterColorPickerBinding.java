/*
 * Holds typed references to the four views of the item_filter_color_picker layout: a colorName
 * text view and three plain views named colorView, disableView and selected. No bindable variable
 * is declared here, so instances only expose views. Callers get an instance from the static
 * inflate or bind methods. The non-deprecated overloads pass DataBindingUtil's default component,
 * and the deprecated ones call the ViewDataBinding helpers with the layout id.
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

import com.dorritor.circle.R;

public abstract class ItemFilterColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView colorName;

  @NonNull
  public final View colorView;

  @NonNull
  public final View disableView;

  @NonNull
  public final View selected;

  /**
   * Parameters follow the alphabetical field order. A subclass passing several plain Views by
   * position must keep that order, because a swapped View would not fail any cast.
   */
  protected ItemFilterColorPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView colorName, View colorView, View disableView, View selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorName = colorName;
    this.colorView = colorView;
    this.disableView = disableView;
    this.selected = selected;
  }

  @NonNull
  public static ItemFilterColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterColorPickerBinding>inflateInternal(inflater, R.layout.item_filter_color_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ItemFilterColorPickerBinding>inflateInternal(inflater, R.layout.item_filter_color_picker, null, false, component);
  }

  public static ItemFilterColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the item_filter_color_picker layout.
    return (ItemFilterColorPickerBinding)bind(component, view, R.layout.item_filter_color_picker);
  }
}
