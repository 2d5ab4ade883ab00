/*
 * Abstract binding for the item_popular_user_not_match layout, which has no bindable variables and
 * only exposes the footer container and the two no-match text views. Callers use the static
 * inflate overloads to create the layout together with its binding, or bind to wrap a view already
 * inflated from it. All of them resolve to ViewDataBinding with this layout's resource id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

@SuppressWarnings("unchecked")
public abstract class ItemPopularUserNotMatchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout exploreFooter;

  @NonNull
  public final TextView noMatches;

  @NonNull
  public final TextView noMatchesCaption;

  protected ItemPopularUserNotMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout exploreFooter, TextView noMatches,
      TextView noMatchesCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exploreFooter = exploreFooter;
    this.noMatches = noMatches;
    this.noMatchesCaption = noMatchesCaption;
  }

  @NonNull
  public static ItemPopularUserNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularUserNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params, and attachToRoot decides whether the view is added
    // to it.
    return ViewDataBinding.<ItemPopularUserNotMatchBinding>inflateInternal(inflater, R.layout.item_popular_user_not_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularUserNotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularUserNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view comes back unattached.
    return ViewDataBinding.<ItemPopularUserNotMatchBinding>inflateInternal(inflater, R.layout.item_popular_user_not_match, null, false, component);
  }

  public static ItemPopularUserNotMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularUserNotMatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from item_popular_user_not_match; the cast relies on that layout id
    // mapping to this binding class.
    return (ItemPopularUserNotMatchBinding)bind(component, view, R.layout.item_popular_user_not_match);
  }
}
