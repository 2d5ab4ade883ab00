/*
 * Gives typed access to the four views of the item_color_picker layout, one TextView and three
 * plain Views, and creates instances from that layout id through ViewDataBinding. Each inflate and
 * bind overload without a component argument passes DataBindingUtil's default component to the
 * matching overload that takes one. Only those component-taking overloads reach ViewDataBinding.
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

public abstract class ItemColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView colorName;

  @NonNull
  public final View colorView;

  @NonNull
  public final View disableView;

  @NonNull
  public final View selected;

  /**
   * Subclasses pass in the views already located in the inflated layout. The fields are final, so
   * they stay fixed for the binding's life.
   */
  protected ItemColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView colorName, View colorView, View disableView, View selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorName = colorName;
    this.colorView = colorView;
    this.disableView = disableView;
    this.selected = selected;
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemColorPickerBinding>inflateInternal(inflater, R.layout.item_color_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add it
    // to a container.
    return ViewDataBinding.<ItemColorPickerBinding>inflateInternal(inflater, R.layout.item_color_picker, null, false, component);
  }

  public static ItemColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, using the item_color_picker layout id, and casts the
    // result to this type.
    return (ItemColorPickerBinding)bind(component, view, R.layout.item_color_picker);
  }
}
