/*
 * Binds the fragment_edit_my_closet_container layout and exposes only its toolbar. No bound
 * variables are declared, so the class only inflates the layout or wraps an existing view and
 * hands back the toolbar reference. The inflate overloads differ in whether a parent and an attach
 * choice are given, and in whether the default binding component is used. Each overload passes the
 * layout id to ViewDataBinding.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class FragmentEditMyClosetContainerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The toolbar is the only view kept; it is stored once and cannot be replaced.
   */
  protected FragmentEditMyClosetContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEditMyClosetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditMyClosetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which binding the inflation returns, with the supplied
    // component attached.
    return ViewDataBinding.<FragmentEditMyClosetContainerBinding>inflateInternal(inflater, R.layout.fragment_edit_my_closet_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditMyClosetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditMyClosetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentEditMyClosetContainerBinding>inflateInternal(inflater, R.layout.fragment_edit_my_closet_container, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentEditMyClosetContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditMyClosetContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditMyClosetContainerBinding)bind(component, view, R.layout.fragment_edit_my_closet_container);
  }
}
