/*
 * Wraps the item_manual_tag_line layout, exposing one View as lineView and no bindable variables,
 * so callers style the line directly through that field. Instances come from inflate, which builds
 * a new view tree, or from bind, which wraps an existing view from that layout. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads.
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

public abstract class ItemSolmeRixLineBinding extends ViewDataBinding {
  @NonNull
  public final View lineView;

  protected ItemSolmeRixLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineView = lineView;
  }

  @NonNull
  public static ItemSolmeRixLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new tree is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSolmeRixLineBinding>inflateInternal(inflater, R.layout.item_manual_tag_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSolmeRixLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<ItemSolmeRixLineBinding>inflateInternal(inflater, R.layout.item_manual_tag_line, null, false, component);
  }

  public static ItemSolmeRixLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSolmeRixLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of item_manual_tag_line; the result is cast to this
    // type.
    return (ItemSolmeRixLineBinding)bind(component, view, R.layout.item_manual_tag_line);
  }
}
