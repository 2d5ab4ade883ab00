/*
 * Describes the binding for R.layout.fragment_search_result: an app bar, a toolbar, a recycler
 * view, an extended floating action button, a custom constraint layout, and the included
 * LayoutExploreForYouBinding exposed as filter. Five bindable variables (a view model, a category,
 * text and two Boolean switches) sit in protected fields. Their setters are abstract, so how a
 * change reaches the views is left to a subclass, while the getters return the stored value.
 * Static factories inflate the layout or bind an existing root.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout;
import com.dorritor.circle.architecture.ui.search.result.SearchResultViewModel;
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * An included layout appears as its own binding object rather than a View, so its views are
   * reached through filter.
   */
  @NonNull
  public final LayoutExploreForYouBinding filter;

  @NonNull
  public final AppPerfConstraintLayout parentContainerLayout;

  @NonNull
  public final ExtendedFloatingActionButton postButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SearchResultViewModel mVm;

  @Bindable
  protected SearchCategory mCategory;

  @Bindable
  protected String mText;

  @Bindable
  protected Boolean mFromExplore;

  @Bindable
  protected Boolean mShowPostNow;

  /**
   * Arguments arrive in field-name order; the local field count tells ViewDataBinding how many
   * observable fields to track.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LayoutExploreForYouBinding filter,
      AppPerfConstraintLayout parentContainerLayout, ExtendedFloatingActionButton postButton,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.filter = filter;
    this.parentContainerLayout = parentContainerLayout;
    this.postButton = postButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the concrete binding decides whether setting vm marks flags and schedules a rebind.
   */
  public abstract void setVm(@Nullable SearchResultViewModel vm);

  @Nullable
  public SearchResultViewModel getVm() {
    return mVm;
  }

  public abstract void setCategory(@Nullable SearchCategory category);

  @Nullable
  public SearchCategory getCategory() {
    return mCategory;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setFromExplore(@Nullable Boolean fromExplore);

  @Nullable
  public Boolean getFromExplore() {
    // Returns the boxed value as stored; unboxing a null result into a boolean throws
    // NullPointerException.
    return mFromExplore;
  }

  public abstract void setShowPostNow(@Nullable Boolean showPostNow);

  @Nullable
  public Boolean getShowPostNow() {
    return mShowPostNow;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless form below, always with
    // fragment_search_result.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    // Binds an existing root of fragment_search_result using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
