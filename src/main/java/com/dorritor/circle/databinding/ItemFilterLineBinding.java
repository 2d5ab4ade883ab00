/*
 * Wraps the item_filter_line layout, exposing its single view as line, with static helpers to
 * inflate the layout or bind an existing view to it. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those call the ViewDataBinding
 * helpers with the layout id.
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

public abstract class ItemFilterLineBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The Impl passes 0 because it observes no
   * fields.
   */
  protected ItemFilterLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
  }

  @NonNull
  public static ItemFilterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterLineBinding>inflateInternal(inflater, R.layout.item_filter_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ItemFilterLineBinding>inflateInternal(inflater, R.layout.item_filter_line, null, false, component);
  }

  public static ItemFilterLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the item_filter_line layout.
    return (ItemFilterLineBinding)bind(component, view, R.layout.item_filter_line);
  }
}
