/*
 * Declares the binding for R.layout.fragment_manual_tag: six non-null view fields filled by the
 * protected constructor, and five bindable values (edit mode, divider hiding, loading background,
 * progress bar visibility and a BaseSolmeRixViewModel) held in protected fields. The getters read
 * those fields directly, while the setters are left to the subclass, which stores each value,
 * marks it dirty and asks for a rebind. The static inflate factories end in inflateInternal and
 * the bind factories in the base bind helper, each with the same layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel;

public abstract class FragmentSolmeRixBinding extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final View divider;

  @NonNull
  public final View lineView;

  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tagItem;

  @Bindable
  protected boolean mEditMode;

  @Bindable
  protected boolean mHideDivider;

  @Bindable
  protected boolean mLoadingNeedBackground;

  @Bindable
  protected boolean mShowProgressBar;

  /**
   * May be null; the subclass checks it for null before forwarding a tagItem click to it.
   */
  @Bindable
  protected BaseSolmeRixViewModel mViewModel;

  /**
   * Argument order must match the subclass's casts: anchorView, divider, lineView,
   * progressBarLayout, recyclerView, tagItem.
   */
  protected FragmentSolmeRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, View divider, View lineView, ConstraintLayout progressBarLayout, RecyclerView recyclerView,
      TextView tagItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    this.divider = divider;
    this.lineView = lineView;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.tagItem = tagItem;
  }

  public abstract void setEditMode(boolean editMode);

  public boolean getEditMode() {
    return mEditMode;
  }

  public abstract void setHideDivider(boolean hideDivider);

  public boolean getHideDivider() {
    return mHideDivider;
  }

  public abstract void setLoadingNeedBackground(boolean loadingNeedBackground);

  public boolean getLoadingNeedBackground() {
    return mLoadingNeedBackground;
  }

  public abstract void setShowProgressBar(boolean showProgressBar);

  public boolean getShowProgressBar() {
    return mShowProgressBar;
  }

  public abstract void setViewModel(@Nullable BaseSolmeRixViewModel viewModel);

  /**
   * Returns whatever the last setViewModel stored, or null if none has been stored.
   */
  @Nullable
  public BaseSolmeRixViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSolmeRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSolmeRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id does not follow the class name; every factory here uses
    // R.layout.fragment_manual_tag.
    return ViewDataBinding.<FragmentSolmeRixBinding>inflateInternal(inflater, R.layout.fragment_manual_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSolmeRixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSolmeRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<FragmentSolmeRixBinding>inflateInternal(inflater, R.layout.fragment_manual_tag, null, false, component);
  }

  @NonNull
  public static FragmentSolmeRixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSolmeRixBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of that layout and narrows the base helper's result to this
    // type.
    return (FragmentSolmeRixBinding)bind(component, view, R.layout.fragment_manual_tag);
  }
}
