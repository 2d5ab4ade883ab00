/*
 * Declares the typed binding for item_comment_mention_hastag. It has two TextViews, one for the
 * hashtag's posts number and one for its title, and two bindable inputs: a Hashtag and a
 * CommentViewModel. Subclasses implement setHashtag and setViewModel; the getters return the
 * stored fields, which stay null until set. The static inflate and bind helpers pass this layout
 * id to ViewDataBinding, and overloads without a component use DataBindingUtil's default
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
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.data.model.Hashtag;

public abstract class ItemCommentMentionHastagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommentMentionHashtagPostsNumber;

  @NonNull
  public final TextView tvCommentMentionHashtagTitle;

  /**
   * Only a subclass setter writes this field, so getHashtag returns the last value set, null
   * included.
   */
  @Bindable
  protected Hashtag mHashtag;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * The views come in the order posts number, then title. Both are TextViews, so swapping them
   * would still compile but would show each value in the wrong view.
   */
  protected ItemCommentMentionHastagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCommentMentionHashtagPostsNumber,
      TextView tvCommentMentionHashtagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentMentionHashtagPostsNumber = tvCommentMentionHashtagPostsNumber;
    this.tvCommentMentionHashtagTitle = tvCommentMentionHashtagTitle;
  }

  /**
   * An implementation must write mHashtag so that getHashtag reflects the value.
   */
  public abstract void setHashtag(@Nullable Hashtag hashtag);

  @Nullable
  public Hashtag getHashtag() {
    return mHashtag;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommentMentionHastagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentMentionHastagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemCommentMentionHastagBinding>inflateInternal(inflater, R.layout.item_comment_mention_hastag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentMentionHastagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentMentionHastagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemCommentMentionHastagBinding>inflateInternal(inflater, R.layout.item_comment_mention_hastag, null, false, component);
  }

  public static ItemCommentMentionHastagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentMentionHastagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_comment_mention_hastag.
    return (ItemCommentMentionHastagBinding)bind(component, view, R.layout.item_comment_mention_hastag);
  }
}
