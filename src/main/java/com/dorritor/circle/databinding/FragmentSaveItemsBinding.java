/*
 * Wraps R.layout.fragment_save_items, exposing a LinearLayout named llSaveItemsNo and the
 * RecyclerView rvSaveItems. Static methods inflate the layout or bind an already inflated root,
 * each tied to that one layout id. No bindable variables are declared.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentSaveItemsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSaveItemsNo;

  @NonNull
  public final RecyclerView rvSaveItems;

  /**
   * Both view references are final and are assigned once here from what the implementation
   * located.
   */
  protected FragmentSaveItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSaveItemsNo, RecyclerView rvSaveItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSaveItemsNo = llSaveItemsNo;
    this.rvSaveItems = rvSaveItems;
  }

  @NonNull
  public static FragmentSaveItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component; parent may be null only if attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveItemsBinding>inflateInternal(inflater, R.layout.fragment_save_items, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSaveItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached for the caller to place.
    return ViewDataBinding.<FragmentSaveItemsBinding>inflateInternal(inflater, R.layout.fragment_save_items, null, false, component);
  }

  public static FragmentSaveItemsBinding bind(@NonNull View view) {
    // Binds an existing root of fragment_save_items with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSaveItemsBinding)bind(component, view, R.layout.fragment_save_items);
  }
}
