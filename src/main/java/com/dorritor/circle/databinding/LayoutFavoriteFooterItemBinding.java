/*
 * Gives typed access to the favorite footer layout, which exposes no views or values of its own,
 * through static factories that inflate it or wrap an existing view. Each factory ends in an
 * inflateInternal or bind call for layout_favorite_footer_item, and the overloads without a
 * component pass the default one.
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

public abstract class LayoutFavoriteFooterItemBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, since the layout exposes none; only the root is held by the base
   * class.
   */
  protected LayoutFavoriteFooterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFavoriteFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFavoriteFooterItemBinding>inflateInternal(inflater, R.layout.layout_favorite_footer_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static LayoutFavoriteFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFavoriteFooterItemBinding>inflateInternal(inflater, R.layout.layout_favorite_footer_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_favorite_footer_item instead of inflating a new one.
   */
  public static LayoutFavoriteFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFavoriteFooterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFavoriteFooterItemBinding)bind(component, view, R.layout.layout_favorite_footer_item);
  }
}
