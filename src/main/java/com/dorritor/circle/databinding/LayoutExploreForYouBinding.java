/*
 * Declares the typed handle for the explore for-you header layout: final references to six views,
 * three nullable bindable values (color-filter flag, filter selection flag and filtered count) and
 * static factories that inflate or bind the layout resource. The setters are abstract and left to
 * a subclass, and the getters return whatever that subclass last stored in the protected fields.
 * Instances come from inflate or bind, after which values go in through the setters.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorritor.circle.R;

public abstract class LayoutExploreForYouBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView filter;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final TextView recency;

  @NonNull
  public final ConstraintLayout recencyContainer;

  /**
   * Each field may be null and stays null until its setter first runs; the getters return these
   * fields unchanged.
   */
  @Bindable
  protected Boolean mHasColorFilter;

  @Bindable
  protected Boolean mFilterSortSelected;

  @Bindable
  protected Integer mFilteredNum;

  /**
   * Arguments must follow this order; filterCount and recency are both TextView, so swapping them
   * would compile but bind the wrong view.
   */
  protected LayoutExploreForYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, MaterialTextView filter, ConstraintLayout filterContainer,
      TextView filterCount, TextView recency, ConstraintLayout recencyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterCount = filterCount;
    this.recency = recency;
    this.recencyContainer = recencyContainer;
  }

  /**
   * An implementation must write mHasColorFilter for getHasColorFilter to return the value; the
   * other setters pair with their fields the same way.
   */
  public abstract void setHasColorFilter(@Nullable Boolean hasColorFilter);

  @Nullable
  public Boolean getHasColorFilter() {
    return mHasColorFilter;
  }

  public abstract void setFilterSortSelected(@Nullable Boolean filterSortSelected);

  @Nullable
  public Boolean getFilterSortSelected() {
    return mFilterSortSelected;
  }

  public abstract void setFilteredNum(@Nullable Integer filteredNum);

  @Nullable
  public Integer getFilteredNum() {
    return mFilteredNum;
  }

  /**
   * Inflates layout_explore_for_you with the default binding component; the deprecated overload
   * below takes an explicit one.
   */
  @NonNull
  public static LayoutExploreForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExploreForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreForYouBinding>inflateInternal(inflater, R.layout.layout_explore_for_you, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and without attaching, so the caller adds the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutExploreForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExploreForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreForYouBinding>inflateInternal(inflater, R.layout.layout_explore_for_you, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_explore_for_you instead of inflating a new one.
   */
  public static LayoutExploreForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExploreForYouBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExploreForYouBinding)bind(component, view, R.layout.layout_explore_for_you);
  }
}
