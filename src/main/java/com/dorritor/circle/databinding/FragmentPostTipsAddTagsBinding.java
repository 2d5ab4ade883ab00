/*
 * Holds typed references to nine views of the fragment_post_tips_add_tags layout, among them a
 * Toolbar, a RecyclerView, a ViewPager2, a ContentLoadingProgressBar inside a ConstraintLayout,
 * and a CoordinatorLayout. Static inflate and bind methods create the binding. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with this layout id. It declares no bound variables, so code reaches the views
 * only through these fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritor.circle.R;

public abstract class FragmentPostTipsAddTagsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView emptyView;

  /**
   * ContentLoadingProgressBar applies a minimum delay before showing and a minimum display time
   * before hiding, so its visibility can lag calls to show and hide.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final CoordinatorLayout snackBarAnchorView;

  @NonNull
  public final RecyclerView tagListView;

  @NonNull
  public final View toolDividerLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are positional, and dividerLine and toolDividerLine are both plain Views, so
   * swapping them would still compile but bind the wrong view to each field.
   */
  protected FragmentPostTipsAddTagsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, TextView emptyView,
      ContentLoadingProgressBar progressBar, ConstraintLayout progressBarLayout,
      CoordinatorLayout snackBarAnchorView, RecyclerView tagListView, View toolDividerLine,
      Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.snackBarAnchorView = snackBarAnchorView;
    this.tagListView = tagListView;
    this.toolDividerLine = toolDividerLine;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPostTipsAddTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means no parent layout parameters reach the root.
    return ViewDataBinding.<FragmentPostTipsAddTagsBinding>inflateInternal(inflater, R.layout.fragment_post_tips_add_tags, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPostTipsAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the root is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsAddTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPostTipsAddTagsBinding>inflateInternal(inflater, R.layout.fragment_post_tips_add_tags, root, attachToRoot, bindingComponent);
  }

  public static FragmentPostTipsAddTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostTipsAddTagsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from fragment_post_tips_add_tags.
    return (FragmentPostTipsAddTagsBinding)bind(bindingComponent, view, R.layout.fragment_post_tips_add_tags);
  }
}
