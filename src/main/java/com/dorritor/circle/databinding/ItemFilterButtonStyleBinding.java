/*
 * Gives typed access to the label text view of the item_filter_button_style layout, plus static
 * helpers that inflate that layout or bind an existing view to it. The non-deprecated inflate and
 * bind overloads pass DataBindingUtil's default component to their deprecated counterparts. Those
 * counterparts call the ViewDataBinding helpers with the layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorritor.circle.R;

public abstract class ItemFilterButtonStyleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView label;

  protected ItemFilterButtonStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static ItemFilterButtonStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterButtonStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterButtonStyleBinding>inflateInternal(inflater, R.layout.item_filter_button_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterButtonStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterButtonStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<ItemFilterButtonStyleBinding>inflateInternal(inflater, R.layout.item_filter_button_style, null, false, component);
  }

  public static ItemFilterButtonStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterButtonStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the item_filter_button_style
    // layout.
    return (ItemFilterButtonStyleBinding)bind(component, view, R.layout.item_filter_button_style);
  }
}
