/*
 * Exposes the filter dialog layout's container, recycler, line view and toolbar, plus the binding
 * of an included results layout, as final fields. It is created by inflating
 * R.layout.fragment_filter_dialog or by binding a view already inflated from it. Public overloads
 * add DataBindingUtil's default component and forward to deprecated overloads that pass it on to
 * ViewDataBinding.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentFilterDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final View line;

  /**
   * A nested binding rather than a view: its own views are reached through it, and the owning
   * binding runs its pending bindings.
   */
  @NonNull
  public final LayoutResultsBinding resultLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass passes
   * 1, the slot used for resultLayout.
   */
  protected FragmentFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView filterRecycler, View line,
      LayoutResultsBinding resultLayout, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.filterRecycler = filterRecycler;
    this.line = line;
    this.resultLayout = resultLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged; only the default component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_filter_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the returned root view has no parent.
    return ViewDataBinding.<FragmentFilterDialogBinding>inflateInternal(inflater, R.layout.fragment_filter_dialog, null, false, component);
  }

  public static FragmentFilterDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this view and R.layout.fragment_filter_dialog.
    return (FragmentFilterDialogBinding)bind(component, view, R.layout.fragment_filter_dialog);
  }
}
