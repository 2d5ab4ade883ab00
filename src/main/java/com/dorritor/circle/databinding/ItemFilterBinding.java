/*
 * Abstract binding for the item_filter layout. It holds the label, the three FilterView controls
 * for gender, recency and region, a bindable FilterVisible value, and static factories that
 * inflate the layout or bind an existing view. setFilterVisible is left to a subclass, which
 * decides how the value reaches the views, and getFilterVisible returns whatever was last stored.
 * Every factory routes through ViewDataBinding with R.layout.item_filter, using the default
 * component when none is passed.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.FilterVisible;
import com.dorritor.circle.widgets.filter.FilterView;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterGender;

  @NonNull
  public final CheckedTextView filterLabel;

  @NonNull
  public final FilterView filterRecency;

  @NonNull
  public final FilterView filterRegion;

  @Bindable
  protected FilterVisible mFilterVisible;

  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterView filterGender, CheckedTextView filterLabel, FilterView filterRecency,
      FilterView filterRegion) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterGender = filterGender;
    this.filterLabel = filterLabel;
    this.filterRecency = filterRecency;
    this.filterRegion = filterRegion;
  }

  public abstract void setFilterVisible(@Nullable FilterVisible filterVisible);

  @Nullable
  public FilterVisible getFilterVisible() {
    return mFilterVisible;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; with attachToRoot false, the view is not added to root.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout parameters are not resolved against a container.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_filter.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
