/*
 * Abstract binding for the floating tab item layout, exposing a single RecyclerView. Inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal with this layout's ID, while bind wraps a view that is already
 * inflated.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentVideoFloatingTabItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView items;

  /**
   * Stores the list view located by the concrete binding and hands the local field count to
   * ViewDataBinding.
   */
  protected FragmentVideoFloatingTabItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  @NonNull
  public static FragmentVideoFloatingTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoFloatingTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is cast to this type, so the layout ID must match this class.
    return ViewDataBinding.<FragmentVideoFloatingTabItemBinding>inflateInternal(inflater, R.layout.fragment_video_floating_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoFloatingTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the layout unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoFloatingTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoFloatingTabItemBinding>inflateInternal(inflater, R.layout.fragment_video_floating_tab_item, null, false, component);
  }

  @NonNull
  public static FragmentVideoFloatingTabItemBinding bind(@NonNull View view) {
    // Obtains the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as Object.
   * Use the overload without a component instead.
   */
  @Deprecated
  @NonNull
  public static FragmentVideoFloatingTabItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding found for the view to come from this layout.
    return (FragmentVideoFloatingTabItemBinding)bind(component, view, R.layout.fragment_video_floating_tab_item);
  }
}
