/*
 * Declares the view fields and bindable state for the item_search_trending_simple_user layout:
 * three views found by id, plus a view model and a user model that the subclass's setters store
 * and render. The static factories either inflate that layout or attach to an already inflated
 * view, passing the layout's resource id to the data binding library. The overloads without a
 * component fill in the default component from DataBindingUtil.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel;

public abstract class ItemSearchTrendingSimpleUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView trendingNum;

  @NonNull
  public final ImageView trendingStateIcon;

  /**
   * Stored through setViewModel; the concrete subclass reads it when the row is clicked.
   */
  @Bindable
  protected SearchSuggestionItemViewModel mViewModel;

  /**
   * Holds the row's user data; like mViewModel, the getter returns null until a setter has stored
   * a value.
   */
  @Bindable
  protected InitialPageUserModel mUser;

  protected ItemSearchTrendingSimpleUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView searchIcon, TextView trendingNum, ImageView trendingStateIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.trendingNum = trendingNum;
    this.trendingStateIcon = trendingStateIcon;
  }

  public abstract void setViewModel(@Nullable SearchSuggestionItemViewModel viewModel);

  @Nullable
  public SearchSuggestionItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUser(@Nullable InitialPageUserModel user);

  @Nullable
  public InitialPageUserModel getUser() {
    return mUser;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemSearchTrendingSimpleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingSimpleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTrendingSimpleUserBinding>inflateInternal(inflater, R.layout.item_search_trending_simple_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTrendingSimpleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingSimpleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<ItemSearchTrendingSimpleUserBinding>inflateInternal(inflater, R.layout.item_search_trending_simple_user, null, false, component);
  }

  @NonNull
  public static ItemSearchTrendingSimpleUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingSimpleUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ItemSearchTrendingSimpleUserBinding)bind(component, view, R.layout.item_search_trending_simple_user);
  }
}
