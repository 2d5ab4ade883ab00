/*
 * Declares the binding type for the item_filter_new layout. It holds a filter label, region and
 * gender RelativeLayouts, three CustomSpinner widgets each paired with a text view, and a nullable
 * FilterVisible value. Subclasses implement setFilterVisible. getFilterVisible only returns
 * mFilterVisible, which stays null until a setter call stores a value. The static inflate and bind
 * overloads create or attach the layout, and the non-deprecated ones forward with
 * DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.FilterVisible;
import com.dorritor.circle.widgets.CustomSpinner;

public abstract class ItemFilterNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final RelativeLayout genderLayout;

  @NonNull
  public final CustomSpinner genderSpinner;

  @NonNull
  public final TextView genderSpinnerText;

  /**
   * Ranking has a spinner and text view but, unlike region and gender, no RelativeLayout field of
   * its own.
   */
  @NonNull
  public final CustomSpinner rankingSpinner;

  @NonNull
  public final TextView rankingSpinnerText;

  @NonNull
  public final RelativeLayout regionLayout;

  @NonNull
  public final CustomSpinner regionSpinner;

  @NonNull
  public final TextView regionSpinnerText;

  @Bindable
  protected FilterVisible mFilterVisible;

  /**
   * Parameters follow the alphabetical field order. A subclass that casts views by position must
   * keep that order, because two swapped views of the same type, such as the spinners, would pass
   * the cast unnoticed.
   */
  protected ItemFilterNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterLabel, RelativeLayout genderLayout, CustomSpinner genderSpinner,
      TextView genderSpinnerText, CustomSpinner rankingSpinner, TextView rankingSpinnerText,
      RelativeLayout regionLayout, CustomSpinner regionSpinner, TextView regionSpinnerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLabel = filterLabel;
    this.genderLayout = genderLayout;
    this.genderSpinner = genderSpinner;
    this.genderSpinnerText = genderSpinnerText;
    this.rankingSpinner = rankingSpinner;
    this.rankingSpinnerText = rankingSpinnerText;
    this.regionLayout = regionLayout;
    this.regionSpinner = regionSpinner;
    this.regionSpinnerText = regionSpinnerText;
  }

  /**
   * Left abstract so each subclass decides how a new value marks dirty bits and triggers a rebind.
   */
  public abstract void setFilterVisible(@Nullable FilterVisible filterVisible);

  @Nullable
  public FilterVisible getFilterVisible() {
    return mFilterVisible;
  }

  @NonNull
  public static ItemFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterNewBinding>inflateInternal(inflater, R.layout.item_filter_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<ItemFilterNewBinding>inflateInternal(inflater, R.layout.item_filter_new, null, false, component);
  }

  public static ItemFilterNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the item_filter_new layout.
    return (ItemFilterNewBinding)bind(component, view, R.layout.item_filter_new);
  }
}
