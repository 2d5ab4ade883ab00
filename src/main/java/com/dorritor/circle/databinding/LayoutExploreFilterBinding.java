/*
 * Declares the typed handle for the explore filter bar layout: public final references to its nine
 * views, five nullable bindable values (color-filter flag, two selection flags, filtered count and
 * sorting label) and static factories that inflate or bind the layout resource. The value setters
 * are abstract, so a concrete subclass decides how a new value reaches the views, while the
 * getters here only return the last value stored in the matching protected field. Callers get an
 * instance through inflate or bind, push values through the setters and read views straight from
 * the fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.ColorTipsLayout;

public abstract class LayoutExploreFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout colorPicker;

  @NonNull
  public final ColorTipsLayout colorTips;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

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
   * These five fields hold the last values given to the setters; each may be null and is null
   * until its setter first runs.
   */
  @Bindable
  protected Boolean mHasColorFilter;

  @Bindable
  protected Boolean mSortSelected;

  @Bindable
  protected Boolean mFilterSortSelected;

  @Bindable
  protected Integer mFilteredNum;

  @Bindable
  protected String mSorting;

  /**
   * Takes views the subclass has already resolved, in this fixed order; divider and divider1 are
   * both plain View and filterCount and recency are both TextView, so swapping either pair would
   * still compile but bind the wrong view.
   */
  protected LayoutExploreFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout colorPicker, ColorTipsLayout colorTips, View divider, View divider1,
      MaterialTextView filter, ConstraintLayout filterContainer, TextView filterCount,
      TextView recency, ConstraintLayout recencyContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.colorTips = colorTips;
    this.divider = divider;
    this.divider1 = divider1;
    this.filter = filter;
    this.filterContainer = filterContainer;
    this.filterCount = filterCount;
    this.recency = recency;
    this.recencyContainer = recencyContainer;
  }

  /**
   * An implementation must write mHasColorFilter itself, because getHasColorFilter only reads that
   * field; the same holds for each setter and its field below.
   */
  public abstract void setHasColorFilter(@Nullable Boolean hasColorFilter);

  @Nullable
  public Boolean getHasColorFilter() {
    return mHasColorFilter;
  }

  public abstract void setSortSelected(@Nullable Boolean sortSelected);

  @Nullable
  public Boolean getSortSelected() {
    return mSortSelected;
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

  public abstract void setSorting(@Nullable String sorting);

  @Nullable
  public String getSorting() {
    return mSorting;
  }

  /**
   * Uses the default binding component; the deprecated overload below takes an explicit one and
   * both resolve to layout_explore_filter.
   */
  @NonNull
  public static LayoutExploreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExploreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreFilterBinding>inflateInternal(inflater, R.layout.layout_explore_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * to a view hierarchy itself.
   */
  @NonNull
  public static LayoutExploreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExploreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExploreFilterBinding>inflateInternal(inflater, R.layout.layout_explore_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_explore_filter instead of inflating a new one,
   * casting the library result to this type.
   */
  public static LayoutExploreFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExploreFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExploreFilterBinding)bind(component, view, R.layout.layout_explore_filter);
  }
}
