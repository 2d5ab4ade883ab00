/*
 * Exposes the language list recycler and the toolbar of fragment_language_change. It supplies
 * static factories that inflate that layout or attach to a view already holding it. With no
 * bindable variables, it serves as a typed holder for the two views. The overloads without a
 * component parameter pass DataBindingUtil's default component on to the ones that take it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentLanguageChangeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the two views supplied by the concrete subclass; no lookup happens here.
   */
  protected FragmentLanguageChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView languageRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageRecyclerView = languageRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged; only the layout id is fixed here.
    return ViewDataBinding.<FragmentLanguageChangeBinding>inflateInternal(inflater, R.layout.fragment_language_change, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form inflates with a null root and no attachment, so the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<FragmentLanguageChangeBinding>inflateInternal(inflater, R.layout.fragment_language_change, null, false, component);
  }

  public static FragmentLanguageChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_language_change, since that layout id is what the
    // helper binds against.
    return (FragmentLanguageChangeBinding)bind(component, view, R.layout.fragment_language_change);
  }
}
