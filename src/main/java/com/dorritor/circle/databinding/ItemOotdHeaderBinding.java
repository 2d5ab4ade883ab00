/*
 * Declares the typed handle for the item_ootd_header layout, which exposes no views and no
 * bindable variables, only its root. The static inflate and bind overloads build an instance from
 * that layout or attach one to an existing view. The shorter forms supply DataBindingUtil's
 * default component and delegate to the longer ones.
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

public abstract class ItemOotdHeaderBinding extends ViewDataBinding {
  /**
   * Passes the local field count through unchanged; nothing else is stored.
   */
  protected ItemOotdHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOotdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOotdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOotdHeaderBinding>inflateInternal(inflater, R.layout.item_ootd_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOotdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOotdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root with no parent layout parameters.
    return ViewDataBinding.<ItemOotdHeaderBinding>inflateInternal(inflater, R.layout.item_ootd_header, null, false, component);
  }

  public static ItemOotdHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOotdHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated, and the cast assumes it came from
    // item_ootd_header.
    return (ItemOotdHeaderBinding)bind(component, view, R.layout.item_ootd_header);
  }
}
