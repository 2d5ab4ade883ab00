/*
 * Declares the fields and bindable state for the item_search_trending_user layout: five views plus
 * nickName, and a view model and user model whose setters are abstract. nickName is a nested
 * binding rather than a view. The static factories inflate that layout or bind an existing view
 * through the data binding library. The overloads that take no component pass DataBindingUtil's
 * default one.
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

public abstract class ItemSearchTrendingUserBinding extends ViewDataBinding {
  /**
   * A nested binding, so its views are reached through its own fields rather than directly on this
   * item.
   */
  @NonNull
  public final ComponentBadgeBinding nickName;

  @NonNull
  public final TextView trendingNum;

  @NonNull
  public final ImageView trendingState;

  @NonNull
  public final TextView tvOutfits;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView usrName;

  @Bindable
  protected SearchSuggestionItemViewModel mViewModel;

  @Bindable
  protected InitialPageUserModel mUser;

  /**
   * Only stores the views handed in; the subclass supplies them in this order, so swapping
   * same-typed arguments such as the TextViews would bind the wrong views without any error.
   */
  protected ItemSearchTrendingUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComponentBadgeBinding nickName, TextView trendingNum,
      ImageView trendingState, TextView tvOutfits, ImageView userImage, TextView usrName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickName = nickName;
    this.trendingNum = trendingNum;
    this.trendingState = trendingState;
    this.tvOutfits = tvOutfits;
    this.userImage = userImage;
    this.usrName = usrName;
  }

  public abstract void setViewModel(@Nullable SearchSuggestionItemViewModel viewModel);

  @Nullable
  public SearchSuggestionItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUser(@Nullable InitialPageUserModel user);

  /**
   * Returns null until a user has been stored.
   */
  @Nullable
  public InitialPageUserModel getUser() {
    return mUser;
  }

  @NonNull
  public static ItemSearchTrendingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSearchTrendingUserBinding>inflateInternal(inflater, R.layout.item_search_trending_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTrendingUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTrendingUserBinding>inflateInternal(inflater, R.layout.item_search_trending_user, null, false, component);
  }

  @NonNull
  public static ItemSearchTrendingUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTrendingUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (ItemSearchTrendingUserBinding)bind(component, view, R.layout.item_search_trending_user);
  }
}
