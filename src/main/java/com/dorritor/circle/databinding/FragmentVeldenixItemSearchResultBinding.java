/*
 * Binds the search-result layout's progress bar, result list and no-match container to typed
 * fields. The static inflate and bind overloads all call into ViewDataBinding with
 * R.layout.fragment_veldenix_item_search_result, and the default component is supplied when none
 * is given. The subclass passes the mapped views through the protected constructor, and the fields
 * keep them for the binding's life.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

/**
 * Binding for fragment_veldenix_item_search_result with a progress bar, list and no-match
 * view.
 */
public abstract class FragmentVeldenixItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout container for the no-match state, not a single view.
   */
  @NonNull
  public final LinearLayout vlNoMatchingFound;

  /**
   * The local field count is forwarded as-is to ViewDataBinding, which sizes its observer table
   * from it.
   */
  protected FragmentVeldenixItemSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView,
      LinearLayout vlNoMatchingFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.vlNoMatchingFound = vlNoMatchingFound;
  }

  @NonNull
  public static FragmentVeldenixItemSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_item_search_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVeldenixItemSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal returns the concrete subclass, wired to the fresh views.
    return ViewDataBinding.<FragmentVeldenixItemSearchResultBinding>inflateInternal(inflater, R.layout.fragment_veldenix_item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVeldenixItemSearchResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_item_search_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentVeldenixItemSearchResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false attach mean the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentVeldenixItemSearchResultBinding>inflateInternal(inflater, R.layout.fragment_veldenix_item_search_result, null, false, component);
  }

  /**
   * Wraps an already inflated view from this layout, with the default component.
   */
  public static FragmentVeldenixItemSearchResultBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload, which does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVeldenixItemSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be inflated from fragment_veldenix_item_search_result, or the cast fails.
    return (FragmentVeldenixItemSearchResultBinding)bind(component, view, R.layout.fragment_veldenix_item_search_result);
  }
}
