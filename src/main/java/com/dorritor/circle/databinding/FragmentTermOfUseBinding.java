/*
 * Holds typed references to the terms-of-use screen's toolbar and web view, and creates or
 * attaches them for R.layout.fragment_term_of_use. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. Those hand inflation to
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated.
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
import com.dorritor.circle.ui.base.BaseWebView;

/**
 * A subclass supplies the binding logic; this class only exposes the views as final fields, each
 * set once in the constructor.
 */
public abstract class FragmentTermOfUseBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BaseWebView wvTermsOfUse;

  protected FragmentTermOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, BaseWebView wvTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.wvTermsOfUse = wvTermsOfUse;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the new views are added to root.
   */
  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermOfUseBinding>inflateInternal(inflater, R.layout.fragment_term_of_use, root, attachToRoot, component);
  }

  /**
   * With no parent, the views are inflated detached and not attached to any container.
   */
  @NonNull
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermOfUseBinding>inflateInternal(inflater, R.layout.fragment_term_of_use, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_term_of_use instead of inflating a new one, using
   * the default component.
   */
  public static FragmentTermOfUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermOfUseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTermOfUseBinding)bind(component, view, R.layout.fragment_term_of_use);
  }
}
