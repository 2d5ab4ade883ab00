/*
 * Gives typed access to the fragment_base_tips_item layout and its single recyclerView. The
 * inflate and bind overloads differ only in which arguments they default. A missing component
 * becomes DataBindingUtil.getDefaultComponent(), and the inflate without a parent passes null and
 * false, so every path reaches ViewDataBinding with this layout id.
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

public abstract class FragmentBaseTipsItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No bindable variables are declared, so subclasses only need to supply the RecyclerView and a
   * local field count.
   */
  protected FragmentBaseTipsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBaseTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, and the binding is still returned.
    return ViewDataBinding.<FragmentBaseTipsItemBinding>inflateInternal(inflater, R.layout.fragment_base_tips_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseTipsItemBinding>inflateInternal(inflater, R.layout.fragment_base_tips_item, null, false, component);
  }

  public static FragmentBaseTipsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseTipsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being this layout's root, because the layout id tells the library
    // which binding class to create.
    return (FragmentBaseTipsItemBinding)bind(component, view, R.layout.fragment_base_tips_item);
  }
}
