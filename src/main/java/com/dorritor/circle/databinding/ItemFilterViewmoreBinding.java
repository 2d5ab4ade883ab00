/*
 * Declares the binding for item_filter_viewmore, exposing the header container and title views. It
 * has no bindable variables, so it only holds view references and routes each inflate and bind
 * overload to the item_filter_viewmore layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemFilterViewmoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * implementing subclass tracks.
   */
  protected ItemFilterViewmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.title = title;
  }

  @NonNull
  public static ItemFilterViewmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterViewmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ItemFilterViewmoreBinding>inflateInternal(inflater, R.layout.item_filter_viewmore, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterViewmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterViewmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the view detached from any parent.
    return ViewDataBinding.<ItemFilterViewmoreBinding>inflateInternal(inflater, R.layout.item_filter_viewmore, null, false, component);
  }

  @NonNull
  public static ItemFilterViewmoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterViewmoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_filter_viewmore.
    return (ItemFilterViewmoreBinding)bind(component, view, R.layout.item_filter_viewmore);
  }
}
