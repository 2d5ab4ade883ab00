/*
 * Base binding for the empty recommend-body layout, which exposes no views and no variables and
 * only offers static factories. Each inflate or bind overload fills in the default binding
 * component when none is given. Each one ends in ViewDataBinding with
 * R.layout.item_empty_recommend_body.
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

public abstract class ItemEmptyRecommendBodyBinding extends ViewDataBinding {
  protected ItemEmptyRecommendBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are kept here, so the superclass state is all this type holds.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEmptyRecommendBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyRecommendBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemEmptyRecommendBodyBinding>inflateInternal(inflater, R.layout.item_empty_recommend_body, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyRecommendBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyRecommendBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemEmptyRecommendBodyBinding>inflateInternal(inflater, R.layout.item_empty_recommend_body, null, false, component);
  }

  public static ItemEmptyRecommendBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyRecommendBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_empty_recommend_body.
    return (ItemEmptyRecommendBodyBinding)bind(component, view, R.layout.item_empty_recommend_body);
  }
}
