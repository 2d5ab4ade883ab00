/*
 * Ties the item_comment_detail_reply_empty layout to a typed holder that exposes its one TextView,
 * replyEmpty. A caller either inflates the layout through an inflate overload or wraps an
 * already-inflated view with bind. Both paths pass this layout id to ViewDataBinding, which builds
 * the concrete binding. Overloads that take no component use DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemCommentDetailReplyEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView replyEmpty;

  /**
   * The subclass has already looked up the view; _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected ItemCommentDetailReplyEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView replyEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyEmpty = replyEmpty;
  }

  @NonNull
  public static ItemCommentDetailReplyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentDetailReplyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemCommentDetailReplyEmptyBinding>inflateInternal(inflater, R.layout.item_comment_detail_reply_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentDetailReplyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentDetailReplyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is left detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemCommentDetailReplyEmptyBinding>inflateInternal(inflater, R.layout.item_comment_detail_reply_empty, null, false, component);
  }

  public static ItemCommentDetailReplyEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentDetailReplyEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_comment_detail_reply_empty.
    return (ItemCommentDetailReplyEmptyBinding)bind(component, view, R.layout.item_comment_detail_reply_empty);
  }
}
