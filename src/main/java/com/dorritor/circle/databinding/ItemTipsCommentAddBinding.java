/*
 * Declares the views and bindable variables for the add-comment row: an avatar ImageView, the
 * add-comment TextView, an avatar URL and a TipsDetailViewModel. The concrete subclass implements
 * the setters and the binding work. The static inflate and bind methods create or attach an
 * instance for the item_tips_comment_add layout, and the overloads without a component use the
 * default binding component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;

public abstract class ItemTipsCommentAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAddComment;

  /**
   * Holds the last value passed to setAvatarUrl; getAvatarUrl returns it unchanged, or null before
   * any call.
   */
  @Bindable
  protected String mAvatarUrl;

  /**
   * Holds the view model that the subclass reads each time the row is clicked.
   */
  @Bindable
  protected TipsDetailViewModel mVm;

  protected ItemTipsCommentAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvAddComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvAddComment = tvAddComment;
  }

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setVm(@Nullable TipsDetailViewModel vm);

  @Nullable
  public TipsDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemTipsCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the inflated view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTipsCommentAddBinding>inflateInternal(inflater, R.layout.item_tips_comment_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsCommentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsCommentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ItemTipsCommentAddBinding>inflateInternal(inflater, R.layout.item_tips_comment_add, null, false, component);
  }

  public static ItemTipsCommentAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsCommentAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_tips_comment_add.
    return (ItemTipsCommentAddBinding)bind(component, view, R.layout.item_tips_comment_add);
  }
}
