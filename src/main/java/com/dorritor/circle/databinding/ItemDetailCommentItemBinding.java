/*
 * Declares the binding for one comment row. It holds the five views of the comment item layout and
 * the bindable inputs: view model, comment, a View, and pre-formatted like and reply counts. The
 * setters are left to a subclass, which marks the rows dirty and schedules the rebind. Every
 * static inflate and bind factory ends in the library's inflateInternal or bind with
 * R.layout.item_detail_comment_item, and uses the default binding component when none is given.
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
import itemdetail.ItemDetailViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import com.dorritor.circle.data.model.ItemDetailComment;

public abstract class ItemDetailCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContentLikes;

  @NonNull
  public final SocialTextView tvDiscussionContent;

  @NonNull
  public final TextView tvDiscussionReplies;

  @NonNull
  public final TextView tvNickname;

  /**
   * These are the inputs the subclass reads when it rebinds or handles a click; each getter
   * returns whatever was last set, which may be null.
   */
  @Bindable
  protected ItemDetailViewModel mViewModel;

  @Bindable
  protected ItemDetailComment mItemDetailComment;

  @Bindable
  protected View mView;

  /**
   * These are format arguments for the plural like and reply texts, while the plural form itself
   * is chosen from the comment's raw counts.
   */
  @Bindable
  protected String mFormattedLikesCount;

  @Bindable
  protected String mFormattedRepliesCount;

  /**
   * The views arrive already resolved by the subclass's mapBindings; _localFieldCount is the
   * number of observed fields, and the subclass shown passes 0.
   */
  protected ItemDetailCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvContentLikes, SocialTextView tvDiscussionContent,
      TextView tvDiscussionReplies, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvContentLikes = tvContentLikes;
    this.tvDiscussionContent = tvDiscussionContent;
    this.tvDiscussionReplies = tvDiscussionReplies;
    this.tvNickname = tvNickname;
  }

  @Nullable
  public ItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ItemDetailComment getItemDetailComment() {
    return mItemDetailComment;
  }

  @Nullable
  public View getView() {
    return mView;
  }

  @Nullable
  public String getFormattedLikesCount() {
    return mFormattedLikesCount;
  }

  @Nullable
  public String getFormattedRepliesCount() {
    return mFormattedRepliesCount;
  }

  public abstract void setViewModel(@Nullable ItemDetailViewModel viewModel);

  public abstract void setItemDetailComment(@Nullable ItemDetailComment itemDetailComment);

  public abstract void setView(@Nullable View view);

  public abstract void setFormattedLikesCount(@Nullable String formattedLikesCount);

  public abstract void setFormattedRepliesCount(@Nullable String formattedRepliesCount);

  /**
   * This inflates with no parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static ItemDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root; the binding is returned in either
   * case.
   */
  @NonNull
  public static ItemDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailCommentItemBinding>inflateInternal(inflater, R.layout.item_detail_comment_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailCommentItemBinding>inflateInternal(inflater, R.layout.item_detail_comment_item, null, false, component);
  }

  /**
   * This wraps a view already inflated from this layout instead of inflating a new one, and the
   * cast in the deprecated overload depends on that.
   */
  public static ItemDetailCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailCommentItemBinding)bind(component, view, R.layout.item_detail_comment_item);
  }
}
