/*
 * Exposes typed references to a loading ConstraintLayout, a RecyclerView and a Toolbar from
 * R.layout.fragment_recommendation. Its static factories either inflate that layout or bind an
 * already inflated view. Each factory ends in inflateInternal or bind with the same layout id.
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

public abstract class FragmentRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views found by the implementation. _localFieldCount is the number of observed
   * fields, passed on to ViewDataBinding.
   */
  protected FragmentRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loading, RecyclerView recycle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.recycle = recycle;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default DataBindingComponent. With attachToParent false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendationBinding>inflateInternal(inflater, R.layout.fragment_recommendation, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and attachToParent false, the root is returned unattached, and its layout
   * parameters are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendationBinding>inflateInternal(inflater, R.layout.fragment_recommendation, null, false, component);
  }

  /**
   * Expects a view that is the root of fragment_recommendation, already inflated elsewhere.
   */
  public static FragmentRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendationBinding)bind(component, view, R.layout.fragment_recommendation);
  }
}
