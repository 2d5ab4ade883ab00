/*
 * Binds the item_text_search_suggestion_tab_no_users layout and exposes its single TextView,
 * noUser, to callers. Every inflate and bind overload ends in ViewDataBinding with that one layout
 * id, and DataBindingUtil's default component fills in when none is given. The overloads differ
 * only in whether a parent is supplied and whether the view is attached to it.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

/**
 * Declares no bindable variables, so after inflation there is nothing to set; only the view
 * reference is kept.
 */
public abstract class ItemTextSearchSuggestionTabNoUsersBinding extends ViewDataBinding {
  @NonNull
  public final TextView noUser;

  protected ItemTextSearchSuggestionTabNoUsersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noUser = noUser;
  }

  @NonNull
  public static ItemTextSearchSuggestionTabNoUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSearchSuggestionTabNoUsersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is passed straight through: with true the inflated view is added to root, with
    // false root only supplies layout parameters.
    return ViewDataBinding.<ItemTextSearchSuggestionTabNoUsersBinding>inflateInternal(inflater, R.layout.item_text_search_suggestion_tab_no_users, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextSearchSuggestionTabNoUsersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextSearchSuggestionTabNoUsersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means the returned view has no parent and no parent-derived layout
    // parameters, so the caller must add it.
    return ViewDataBinding.<ItemTextSearchSuggestionTabNoUsersBinding>inflateInternal(inflater, R.layout.item_text_search_suggestion_tab_no_users, null, false, component);
  }

  public static ItemTextSearchSuggestionTabNoUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextSearchSuggestionTabNoUsersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from item_text_search_suggestion_tab_no_users.
    return (ItemTextSearchSuggestionTabNoUsersBinding)bind(component, view, R.layout.item_text_search_suggestion_tab_no_users);
  }
}
