/*
 * Holds typed references to the views of the fragment_post_select_card layout, plus the
 * PostSelectCardViewModel bound to it. Static factories either inflate that layout or bind a view
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated twin, which calls ViewDataBinding with this layout id. This
 * abstract type only stores what its constructor receives and reads the view model back through
 * getVm, while a concrete subclass supplies setVm and the click handling.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.postselect.PostSelectCardViewModel;

public abstract class FragmentPostSelectCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout outfitContainer;

  @NonNull
  public final TextView outfitContent;

  @NonNull
  public final ImageView outfitIcon;

  @NonNull
  public final AppCompatTextView outfitTitle;

  @NonNull
  public final ConstraintLayout tipsContainer;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView tipsLabel;

  @NonNull
  public final AppCompatTextView tipsTitle;

  @NonNull
  public final View view;

  /**
   * Written by the subclass's setVm and returned by getVm; it stays null until setVm is given a
   * non-null value.
   */
  @Bindable
  protected PostSelectCardViewModel mVm;

  /**
   * Arguments are positional, and several share a type (three ImageViews, three
   * AppCompatTextViews, three TextViews), so a caller that swaps two of them still compiles but
   * binds the wrong view.
   */
  protected FragmentPostSelectCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cardTitle, ImageView close, ConstraintLayout outfitContainer,
      TextView outfitContent, ImageView outfitIcon, AppCompatTextView outfitTitle,
      ConstraintLayout tipsContainer, TextView tipsContent, ImageView tipsIcon, TextView tipsLabel,
      AppCompatTextView tipsTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitle = cardTitle;
    this.close = close;
    this.outfitContainer = outfitContainer;
    this.outfitContent = outfitContent;
    this.outfitIcon = outfitIcon;
    this.outfitTitle = outfitTitle;
    this.tipsContainer = tipsContainer;
    this.tipsContent = tipsContent;
    this.tipsIcon = tipsIcon;
    this.tipsLabel = tipsLabel;
    this.tipsTitle = tipsTitle;
    this.view = view;
  }

  public abstract void setVm(@Nullable PostSelectCardViewModel vm);

  @Nullable
  public PostSelectCardViewModel getVm() {
    // Returns whatever setVm last stored, which may be null.
    return mVm;
  }

  @NonNull
  public static FragmentPostSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must place it in
    // the view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means no parent layout parameters are applied to the
    // inflated root.
    return ViewDataBinding.<FragmentPostSelectCardBinding>inflateInternal(inflater, R.layout.fragment_post_select_card, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPostSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root; otherwise root only supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPostSelectCardBinding>inflateInternal(inflater, R.layout.fragment_post_select_card, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static FragmentPostSelectCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostSelectCardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from fragment_post_select_card.
    return (FragmentPostSelectCardBinding)bind(bindingComponent, view, R.layout.fragment_post_select_card);
  }
}
