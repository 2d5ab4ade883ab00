/*
 * Declares the binding for the item_filter_style_radio layout. It holds the checkmark image and
 * label text views plus a nullable Boolean selected variable. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id. Overloads called
 * without a component pass DataBindingUtil.getDefaultComponent(). Subclasses implement setSelected
 * to store the value and schedule view updates.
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

public abstract class ItemFilterStyleRadioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView text;

  /**
   * A boxed Boolean, so it can be null; getSelected returns it exactly as stored, without
   * unboxing.
   */
  @Bindable
  protected Boolean mSelected;

  protected ItemFilterStyleRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectedIcon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedIcon = selectedIcon;
    this.text = text;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemFilterStyleRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, a non-null root with attachToRoot false only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterStyleRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterStyleRadioBinding>inflateInternal(inflater, R.layout.item_filter_style_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterStyleRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterStyleRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is inflated detached and gets no parent layout
    // params.
    return ViewDataBinding.<ItemFilterStyleRadioBinding>inflateInternal(inflater, R.layout.item_filter_style_radio, null, false, component);
  }

  @NonNull
  public static ItemFilterStyleRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterStyleRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_filter_style_radio, the layout id
    // passed here.
    return (ItemFilterStyleRadioBinding)bind(component, view, R.layout.item_filter_style_radio);
  }
}
