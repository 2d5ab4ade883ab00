/*
 * Abstract binding for the search-suggestion row. It holds a view model and a String as bindable
 * fields with getters, leaves the setters to the subclass, and offers static inflate and bind
 * factories that all resolve to layout item_tips_tag_item_detail_search_suggestion. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel;

public abstract class ItemTipsTagItemDetailSearchSuggestionBinding extends ViewDataBinding {
  @Bindable
  protected TipsTagItemDetailSearchViewModel mViewModel;

  /**
   * The suggestion text; the subclass shows it and also passes it to the view model on click.
   */
  @Bindable
  protected String mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass shown passes
   * 0.
   */
  protected ItemTipsTagItemDetailSearchSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(
      @Nullable TipsTagItemDetailSearchViewModel viewModel);

  @Nullable
  public TipsTagItemDetailSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static ItemTipsTagItemDetailSearchSuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTipsTagItemDetailSearchSuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemTipsTagItemDetailSearchSuggestionBinding>inflateInternal(inflater, R.layout.item_tips_tag_item_detail_search_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsTagItemDetailSearchSuggestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTipsTagItemDetailSearchSuggestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view is created unattached and gets no layout params from
    // a parent.
    return ViewDataBinding.<ItemTipsTagItemDetailSearchSuggestionBinding>inflateInternal(inflater, R.layout.item_tips_tag_item_detail_search_suggestion, null, false, component);
  }

  public static ItemTipsTagItemDetailSearchSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsTagItemDetailSearchSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast fixes the result
    // to this type.
    return (ItemTipsTagItemDetailSearchSuggestionBinding)bind(component, view, R.layout.item_tips_tag_item_detail_search_suggestion);
  }
}
