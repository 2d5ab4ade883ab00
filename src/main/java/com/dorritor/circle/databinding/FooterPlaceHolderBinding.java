/*
 * Gives typed access to the footer_place_holder layout and exposes its noMore ConstraintLayout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so
 * callers only choose the parent and whether to attach.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class FooterPlaceHolderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout noMore;

  protected FooterPlaceHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout noMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noMore = noMore;
  }

  @NonNull
  public static FooterPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterPlaceHolderBinding>inflateInternal(inflater, R.layout.footer_place_holder, root, attachToRoot, component);
  }

  @NonNull
  public static FooterPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is inflated detached, without layout params from any
    // parent.
    return ViewDataBinding.<FooterPlaceHolderBinding>inflateInternal(inflater, R.layout.footer_place_holder, null, false, component);
  }

  public static FooterPlaceHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterPlaceHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated footer_place_holder layout, since the
    // layout id decides which binding class the library builds.
    return (FooterPlaceHolderBinding)bind(component, view, R.layout.footer_place_holder);
  }
}
