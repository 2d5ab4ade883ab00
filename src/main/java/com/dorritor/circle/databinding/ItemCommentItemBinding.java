/*
 * Declares the typed binding for item_comment_item. It has a "view replies" TextView named all, an
 * included ItemCommentContentBinding for the parent comment, and a RecyclerView for replies. There
 * are five bindable inputs: a CommentItemBusinessModel, a CommentLikeDelegate, a timestamp string,
 * a nullable Boolean that controls the reply list, and an HttpState. Subclasses implement the
 * setters to record a change and schedule a rebind; the getters return the stored fields. Static
 * inflate and bind helpers pass this layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate;
import app.explore.comment.CommentItemBusinessModel;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;

public abstract class ItemCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  /**
   * This is a nested binding, not a View. ItemCommentItemBindingImpl passes the data, state,
   * timestamp and delegate on to it.
   */
  @NonNull
  public final ItemCommentContentBinding parentComment;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @Bindable
  protected CommentItemBusinessModel mData;

  @Bindable
  protected CommentLikeDelegate mVm;

  /**
   * The string is passed unchanged to the nested parentComment binding; nothing is formatted here.
   */
  @Bindable
  protected String mTimestamp;

  /**
   * This is boxed so it can be null. The implementation unboxes it with safeUnbox, so null counts
   * as false and hides the reply list.
   */
  @Bindable
  protected Boolean mIsShowReply;

  /**
   * The implementation passes this value to parentComment only; no view in this layout reads it
   * directly.
   */
  @Bindable
  protected HttpState mHttpState;

  /**
   * The subclass resolves the views beforehand and passes them in this order: all, parentComment,
   * replyRecyclerView.
   */
  protected ItemCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, ItemCommentContentBinding parentComment, RecyclerView replyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.parentComment = parentComment;
    this.replyRecyclerView = replyRecyclerView;
  }

  /**
   * An implementation must write mData so that getData reflects it.
   */
  public abstract void setData(@Nullable CommentItemBusinessModel data);

  @Nullable
  public CommentItemBusinessModel getData() {
    return mData;
  }

  public abstract void setVm(@Nullable CommentLikeDelegate vm);

  @Nullable
  public CommentLikeDelegate getVm() {
    return mVm;
  }

  public abstract void setTimestamp(@Nullable String timestamp);

  @Nullable
  public String getTimestamp() {
    return mTimestamp;
  }

  public abstract void setIsShowReply(@Nullable Boolean isShowReply);

  @Nullable
  public Boolean getIsShowReply() {
    return mIsShowReply;
  }

  public abstract void setHttpState(@Nullable HttpState httpState);

  @Nullable
  public HttpState getHttpState() {
    return mHttpState;
  }

  @NonNull
  public static ItemCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated
    // item_comment_item.
    return ViewDataBinding.<ItemCommentItemBinding>inflateInternal(inflater, R.layout.item_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_comment_item with no parent, so the view starts detached.
    return ViewDataBinding.<ItemCommentItemBinding>inflateInternal(inflater, R.layout.item_comment_item, null, false, component);
  }

  public static ItemCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_comment_item.
    return (ItemCommentItemBinding)bind(component, view, R.layout.item_comment_item);
  }
}
