/*
 * Declares typed view references and two bindable variables, a SearchSuggestionItemViewModel and a
 * UserBusinessModel, for the item_text_search_suggestion_user layout. The setters are abstract, so
 * storing a variable and scheduling the view update are left to a subclass. The getters return
 * whatever was last stored. The static inflate and bind overloads all resolve to that one layout
 * id and fall back to DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.UserBusinessModel;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel;

public abstract class ItemTextSearchSuggestionUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * nickName is the binding of an included layout rather than a plain view, so its own variables
   * and lifecycle are reached through that binding.
   */
  @NonNull
  public final ComponentBadgeBinding nickName;

  @NonNull
  public final TextView outfitCounts;

  @NonNull
  public final ConstraintLayout userInfoRoot;

  @NonNull
  public final TextView username;

  /**
   * A separate view from username; keeping both lets each be filled or shown independently.
   */
  @NonNull
  public final TextView username1;

  /**
   * Set by the subclass setter and returned by getViewModel as the same reference, so it is null
   * until a setter has run.
   */
  @Bindable
  protected SearchSuggestionItemViewModel mViewModel;

  @Bindable
  protected UserBusinessModel mUser;

  protected ItemTextSearchSuggestionUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ComponentBadgeBinding nickName, TextView outfitCounts,
      ConstraintLayout userInfoRoot, TextView username, TextView username1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickName = nickName;
    this.outfitCounts = outfitCounts;
    this.userInfoRoot = userInfoRoot;
    this.username = username;
    this.username1 = username1;
  }

  /**
   * Implementations must assign mViewModel as well as trigger a rebind, since getViewModel reads
   * only the field.
   */
  public abstract void setViewModel(@Nullable SearchSuggestionItemViewModel viewModel);

  @Nullable
  public SearchSuggestionItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel: getUser reads only mUser, so the implementation must store the
   * value there.
   */
  public abstract void setUser(@Nullable UserBusinessModel user);

  @Nullable
  public UserBusinessModel getUser() {
    return mUser;
  }

  @NonNull
  public static ItemTextSearchSuggestionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSearchSuggestionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then attachToRoot has no effect and no parent layout parameters are
    // applied.
    return ViewDataBinding.<ItemTextSearchSuggestionUserBinding>inflateInternal(inflater, R.layout.item_text_search_suggestion_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextSearchSuggestionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSearchSuggestionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned view to a container itself.
    return ViewDataBinding.<ItemTextSearchSuggestionUserBinding>inflateInternal(inflater, R.layout.item_text_search_suggestion_user, null, false, component);
  }

  public static ItemTextSearchSuggestionUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextSearchSuggestionUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from item_text_search_suggestion_user.
    return (ItemTextSearchSuggestionUserBinding)bind(component, view, R.layout.item_text_search_suggestion_user);
  }
}
