/*
 * Describes the binding for the item_search_title layout. It holds the clear button and title
 * views, plus two bindable slots: one for the title model and one for the suggestion view model. A
 * subclass supplies the setters and decides how those values reach the views. Every static inflate
 * and bind method resolves to ViewDataBinding with this layout's resource id, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTitleModel;

public abstract class ItemSearchTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setter; the getter below only returns whatever was last set, which is
   * null until the first call.
   */
  @Bindable
  protected InitialPageTitleModel mInitialPageTitleModel;

  @Bindable
  protected SearchSuggestionItemViewModel mViewModel;

  /**
   * The subclass has already located the views, so this constructor only stores them and passes
   * the local field count straight to ViewDataBinding.
   */
  protected ItemSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.title = title;
  }

  public abstract void setInitialPageTitleModel(
      @Nullable InitialPageTitleModel initialPageTitleModel);

  @Nullable
  public InitialPageTitleModel getInitialPageTitleModel() {
    return mInitialPageTitleModel;
  }

  public abstract void setViewModel(@Nullable SearchSuggestionItemViewModel viewModel);

  @Nullable
  public SearchSuggestionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchTitleBinding>inflateInternal(inflater, R.layout.item_search_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to anything and
    // the caller must add it to a container.
    return ViewDataBinding.<ItemSearchTitleBinding>inflateInternal(inflater, R.layout.item_search_title, null, false, component);
  }

  public static ItemSearchTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_title; the id tells ViewDataBinding
    // which layout's views to map.
    return (ItemSearchTitleBinding)bind(component, view, R.layout.item_search_title);
  }
}
