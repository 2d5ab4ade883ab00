/*
 * Declares the typed binding for item_comment_first_level. It holds the container, the avatar
 * image, the SocialTextView for the comment body and the time TextView, plus two bindable inputs:
 * a Comment and a CommentViewModel. Subclasses implement setComment and setViewModel so a change
 * can be recorded and a rebind scheduled; the getters only return the stored fields. The static
 * inflate and bind helpers pass this layout id to ViewDataBinding, and overloads without a
 * component use DataBindingUtil's default.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.Comment;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class ItemCommentFirstLevelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentContainer;

  @NonNull
  public final ImageView ivCommentItemFirstUserAvatar;

  @NonNull
  public final SocialTextView tvCommentItemFirstContent;

  @NonNull
  public final TextView tvCommentItemFirstTime;

  /**
   * Only the subclass setter writes this field, so getComment returns the last value set, null
   * included.
   */
  @Bindable
  protected Comment mComment;

  /**
   * In ItemCommentFirstLevelBindingImpl, setting this field stores it without marking anything
   * dirty or requesting a rebind.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * The subclass passes views that are already resolved, in this order: container, avatar,
   * content, time. The two TextView-typed arguments must not be swapped.
   */
  protected ItemCommentFirstLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentContainer, ImageView ivCommentItemFirstUserAvatar,
      SocialTextView tvCommentItemFirstContent, TextView tvCommentItemFirstTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContainer = commentContainer;
    this.ivCommentItemFirstUserAvatar = ivCommentItemFirstUserAvatar;
    this.tvCommentItemFirstContent = tvCommentItemFirstContent;
    this.tvCommentItemFirstTime = tvCommentItemFirstTime;
  }

  /**
   * An implementation must write mComment so that getComment reflects the new value.
   */
  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  /**
   * An implementation must write mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCommentFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_comment_first_level; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCommentFirstLevelBinding>inflateInternal(inflater, R.layout.item_comment_first_level, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root the view stays detached and has no parent layout parameters.
    return ViewDataBinding.<ItemCommentFirstLevelBinding>inflateInternal(inflater, R.layout.item_comment_first_level, null, false, component);
  }

  public static ItemCommentFirstLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentFirstLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_comment_first_level.
    return (ItemCommentFirstLevelBinding)bind(component, view, R.layout.item_comment_first_level);
  }
}
