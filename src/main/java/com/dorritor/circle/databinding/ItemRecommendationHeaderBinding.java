/*
 * Exposes the two text views of the recommendation list header and the ways to get a bound
 * instance: inflating the layout, with or without a parent, or binding to a view that is already
 * inflated. Each entry point without a component argument supplies DataBindingUtil's default
 * component and delegates to the overload that takes one.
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

import com.dorritor.circle.R;

public abstract class ItemRecommendationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The concrete subclass locates the views and passes them in. This class only stores them and
   * hands the local field count to the superclass.
   */
  protected ItemRecommendationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ItemRecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendationHeaderBinding>inflateInternal(inflater, R.layout.item_recommendation_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemRecommendationHeaderBinding>inflateInternal(inflater, R.layout.item_recommendation_header, null, false, component);
  }

  public static ItemRecommendationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the header layout id so the library can match this view with its binding class.
    return (ItemRecommendationHeaderBinding)bind(component, view, R.layout.item_recommendation_header);
  }
}
