/*
 * Declares the binding for the item_search_trending layout: six views covering the top and bottom
 * rows, the search and trend icons, the message area and the ranking number. It also holds
 * bindable slots for an InitialPageTrendingModel and a SearchSuggestionItemViewModel. A subclass
 * supplies the setters and the logic that turns the model into view state. The static inflate and
 * bind methods pass this layout's resource id to ViewDataBinding, and the shorter ones use
 * DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel;

public abstract class ItemSearchTrendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView trendingNum;

  @NonNull
  public final ImageView trendingStateIcon;

  /**
   * Holds the last value passed to setTrendingData, or null before any call; getTrendingData
   * returns it as is.
   */
  @Bindable
  protected InitialPageTrendingModel mTrendingData;

  @Bindable
  protected SearchSuggestionItemViewModel mViewModel;

  /**
   * The subclass locates the views in the inflated layout, and this constructor only stores them;
   * their annotations mark every one as non-null.
   */
  protected ItemSearchTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ConstraintLayout messageLayout, ImageView searchIcon,
      ConstraintLayout topLayout, TextView trendingNum, ImageView trendingStateIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.messageLayout = messageLayout;
    this.searchIcon = searchIcon;
    this.topLayout = topLayout;
    this.trendingNum = trendingNum;
    this.trendingStateIcon = trendingStateIcon;
  }

  public abstract void setTrendingData(@Nullable InitialPageTrendingModel trendingData);

  @Nullable
  public InitialPageTrendingModel getTrendingData() {
    return mTrendingData;
  }

  public abstract void setViewModel(@Nullable SearchSuggestionItemViewModel viewModel);

  @Nullable
  public SearchSuggestionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends either here or at the null-parent variant below, so the layout id
    // appears only in these two calls and in bind.
    return ViewDataBinding.<ItemSearchTrendingBinding>inflateInternal(inflater, R.layout.item_search_trending, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemSearchTrendingBinding>inflateInternal(inflater, R.layout.item_search_trending, null, false, component);
  }

  public static ItemSearchTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_search_trending for the cast to hold; the id selects which
    // layout's views get mapped.
    return (ItemSearchTrendingBinding)bind(component, view, R.layout.item_search_trending);
  }
}
