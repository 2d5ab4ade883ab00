/*
 * Exposes the views of the fragment_brand_search layout as typed final fields: a RecyclerView, a
 * TextView and a ClearableEditText. The static inflate methods create the view tree from the
 * layout, while bind attaches to a tree that already exists. In both cases the work is routed
 * through ViewDataBinding with R.layout.fragment_brand_search, so the returned object is whatever
 * binding class the library maps to that layout. The class declares no variables, so it has
 * nothing to set or observe, and it only hands out the views.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.widgets.ClearableEditText;

public abstract class FragmentBrandSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brandsRecycler;

  @NonNull
  public final TextView noMatches;

  @NonNull
  public final ClearableEditText productInput;

  /**
   * The three view references arrive already resolved from the inflated tree, and they stay fixed
   * for the life of the binding.
   */
  protected FragmentBrandSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brandsRecycler, TextView noMatches, ClearableEditText productInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandsRecycler = brandsRecycler;
    this.noMatches = noMatches;
    this.productInput = productInput;
  }

  @NonNull
  public static FragmentBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload delegates to the deprecated four-argument form, filling in the default
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views are added to root straight away. If it is false,
    // root is used only to size them.
    return ViewDataBinding.<FragmentBrandSearchBinding>inflateInternal(inflater, R.layout.fragment_brand_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view that has no parent-derived
    // layout params.
    return ViewDataBinding.<FragmentBrandSearchBinding>inflateInternal(inflater, R.layout.fragment_brand_search, null, false, component);
  }

  public static FragmentBrandSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a fragment_brand_search tree, or the cast fails.
    return (FragmentBrandSearchBinding)bind(component, view, R.layout.fragment_brand_search);
  }
}
