/*
 * Declares the views and variables for the "view all comments" row: one TextView, a bindable tips
 * id and a TipsDetailViewModel. The concrete subclass stores these values and uses them when the
 * text is clicked. The static inflate and bind methods create or attach an instance for
 * item_tips_comments_view_all, and the overloads without a component use the default binding
 * component.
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
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;

public abstract class ItemTipsCommentsViewAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommentViewAll;

  /**
   * A boxed Integer, so it is null until set, and the click handler passes it on as it is.
   */
  @Bindable
  protected Integer mTipsId;

  /**
   * Read when a click happens, so it can be set after the view is bound.
   */
  @Bindable
  protected TipsDetailViewModel mVm;

  protected ItemTipsCommentsViewAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCommentViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentViewAll = tvCommentViewAll;
  }

  public abstract void setTipsId(@Nullable Integer tipsId);

  @Nullable
  public Integer getTipsId() {
    return mTipsId;
  }

  public abstract void setVm(@Nullable TipsDetailViewModel vm);

  @Nullable
  public TipsDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemTipsCommentsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsCommentsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTipsCommentsViewAllBinding>inflateInternal(inflater, R.layout.item_tips_comments_view_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsCommentsViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsCommentsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no layout parameters from a parent.
    return ViewDataBinding.<ItemTipsCommentsViewAllBinding>inflateInternal(inflater, R.layout.item_tips_comments_view_all, null, false, component);
  }

  public static ItemTipsCommentsViewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsCommentsViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_tips_comments_view_all.
    return (ItemTipsCommentsViewAllBinding)bind(component, view, R.layout.item_tips_comments_view_all);
  }
}
