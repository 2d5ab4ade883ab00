/*
 * Gives typed access to the linear picker item layout. It holds final references to a
 * selection-mark ImageView and a CheckedTextView label, and it declares no bindable variables.
 * Static inflate and bind overloads all resolve to R.layout.item_linear_picker_view, and the
 * shorter forms fill in the default binding component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

/**
 * With no variables, a caller sets the label text or the checked and selected state directly
 * through the two public view fields.
 */
public abstract class ItemLinearPickerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icOptionSelected;

  @NonNull
  public final CheckedTextView optionLabel;

  /**
   * Both views arrive already resolved from the inflated hierarchy and are stored once.
   */
  protected ItemLinearPickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icOptionSelected, CheckedTextView optionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icOptionSelected = icOptionSelected;
    this.optionLabel = optionLabel;
  }

  /**
   * Delegates with the default component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemLinearPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinearPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLinearPickerViewBinding>inflateInternal(inflater, R.layout.item_linear_picker_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters.
   */
  @NonNull
  public static ItemLinearPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinearPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLinearPickerViewBinding>inflateInternal(inflater, R.layout.item_linear_picker_view, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.item_linear_picker_view instead of
   * inflating a new one.
   */
  public static ItemLinearPickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinearPickerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLinearPickerViewBinding)bind(component, view, R.layout.item_linear_picker_view);
  }
}
