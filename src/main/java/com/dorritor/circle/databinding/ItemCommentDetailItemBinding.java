/*
 * Declares the detail-item binding: a line view, a nested ItemCommentContentBinding for the
 * included comment row, and four @Bindable fields (data, vm, timestamp, httpState) with plain
 * getters and abstract setters. ItemCommentDetailItemBindingImpl implements the setters and
 * forwards all four values into the nested binding. The static inflate and bind methods go through
 * ViewDataBinding with the item_comment_detail_item layout id. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate;
import app.explore.comment.CommentItemBusinessModel;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;

public abstract class ItemCommentDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  /**
   * The subclass copies data, vm, timestamp and httpState into this nested binding during its own
   * binding pass, each only when its own dirty bit is set.
   */
  @NonNull
  public final ItemCommentContentBinding parentComment;

  /**
   * The fields are protected so the subclass setters can assign them directly before marking their
   * dirty bits.
   */
  @Bindable
  protected CommentItemBusinessModel mData;

  @Bindable
  protected CommentLikeDelegate mVm;

  @Bindable
  protected String mTimestamp;

  @Bindable
  protected HttpState mHttpState;

  protected ItemCommentDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, ItemCommentContentBinding parentComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.parentComment = parentComment;
  }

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

  public abstract void setHttpState(@Nullable HttpState httpState);

  @Nullable
  public HttpState getHttpState() {
    return mHttpState;
  }

  @NonNull
  public static ItemCommentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentDetailItemBinding>inflateInternal(inflater, R.layout.item_comment_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemCommentDetailItemBinding>inflateInternal(inflater, R.layout.item_comment_detail_item, null, false, component);
  }

  public static ItemCommentDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentDetailItemBinding)bind(component, view, R.layout.item_comment_detail_item);
  }
}
