/*
 * Gives typed access to the single lineView of the item_divider_line layout, along with static
 * helpers to inflate that layout or bind an existing view to it. Calls without a component fill in
 * DataBindingUtil's default one and forward to the component-taking overloads. Those hand the
 * layout id to ViewDataBinding and cast what it returns. The class has no bindable variables, only
 * the view reference.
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

public abstract class ItemDividerLineBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  /**
   * lineView is typed as a plain View, so only View methods are reachable through it without a
   * cast.
   */
  protected ItemDividerLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
  }

  @NonNull
  public static ItemDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root is not added to root, and the caller has to place
    // it.
    return (ItemDividerLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_divider_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDividerLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDividerLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_divider_line, null, false, component);
  }

  @NonNull
  public static ItemDividerLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDividerLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDividerLineBinding)bind(component, view, R.layout.item_divider_line);
  }
}
