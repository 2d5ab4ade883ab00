/*
 * Exposes the terms-and-policy screen's title, message, read-confirmation image and text, and next
 * button as typed fields, and creates or attaches them for R.layout.fragment_terms_policy. Inflate
 * calls without a component fall through to the overloads that take
 * DataBindingUtil.getDefaultComponent(), which use ViewDataBinding.inflateInternal. bind wraps a
 * view inflated elsewhere.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

/**
 * A subclass supplies the binding logic; this class only holds the views, each fixed once in the
 * constructor.
 */
public abstract class FragmentTermsPolicyBinding extends ViewDataBinding {
  @NonNull
  public final TextView termsPolicyMsg;

  @NonNull
  public final TextView termsPolicyNext;

  @NonNull
  public final ImageView termsPolicyRead;

  @NonNull
  public final TextView termsPolicyReadMsg;

  @NonNull
  public final TextView termsPolicyTitle;

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in this exact
   * order.
   */
  protected FragmentTermsPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsPolicyMsg, TextView termsPolicyNext, ImageView termsPolicyRead,
      TextView termsPolicyReadMsg, TextView termsPolicyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsPolicyMsg = termsPolicyMsg;
    this.termsPolicyNext = termsPolicyNext;
    this.termsPolicyRead = termsPolicyRead;
    this.termsPolicyReadMsg = termsPolicyReadMsg;
    this.termsPolicyTitle = termsPolicyTitle;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
   * the parent context.
   */
  @NonNull
  public static FragmentTermsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsPolicyBinding>inflateInternal(inflater, R.layout.fragment_terms_policy, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned tree is not attached anywhere.
   */
  @NonNull
  public static FragmentTermsPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsPolicyBinding>inflateInternal(inflater, R.layout.fragment_terms_policy, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_terms_policy without inflating, using the default
   * component.
   */
  public static FragmentTermsPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTermsPolicyBinding)bind(component, view, R.layout.fragment_terms_policy);
  }
}
