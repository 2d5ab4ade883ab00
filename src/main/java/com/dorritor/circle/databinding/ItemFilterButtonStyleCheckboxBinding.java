/*
 * Declares the binding type for the item_filter_button_style_checkbox layout: a label, a
 * selected-icon image and a nullable Boolean selected value. Subclasses implement setSelected.
 * getSelected only returns the stored field, so it reflects the last set call, not the icon's
 * state. The static inflate and bind overloads mirror those of the other item bindings, and the
 * non-deprecated ones pass DataBindingUtil's default component.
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

public abstract class ItemFilterButtonStyleCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Null until setSelected runs. The Impl unboxes null as false when binding, so null and false
   * show the same icon state.
   */
  @Bindable
  protected Boolean mSelected;

  protected ItemFilterButtonStyleCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.selectedIcon = selectedIcon;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemFilterButtonStyleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterButtonStyleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterButtonStyleCheckboxBinding>inflateInternal(inflater, R.layout.item_filter_button_style_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterButtonStyleCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterButtonStyleCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ItemFilterButtonStyleCheckboxBinding>inflateInternal(inflater, R.layout.item_filter_button_style_checkbox, null, false, component);
  }

  public static ItemFilterButtonStyleCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterButtonStyleCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from the item_filter_button_style_checkbox layout.
    return (ItemFilterButtonStyleCheckboxBinding)bind(component, view, R.layout.item_filter_button_style_checkbox);
  }
}
