/*
 * Declares the comment row's views and its five bindable variables. A subclass implements the
 * setters, while inflate and bind create or attach the concrete binding through the default
 * binding component. A caller inflates or binds once, then sets data, vm, timestamp, avatar size
 * and HTTP state as they change.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize;
import app.explore.comment.CommentItemBusinessModel;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

/**
 * One comment's content (item_comment_content): avatar, name, text, time, like, option and the
 * posting/error state. Its variables are null until set.
 */
public abstract class ItemCommentContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView error;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView like;

  @NonNull
  public final ImageView option;

  @NonNull
  public final TextView posting;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final SocialTextView tvContent;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @Bindable
  protected CommentItemBusinessModel mData;

  @Bindable
  protected CommentLikeDelegate mVm;

  @Bindable
  protected String mTimestamp;

  @Bindable
  protected AvatarSize mAvatarSize;

  @Bindable
  protected HttpState mHttpState;

  /**
   * Keeps the twelve views that the subclass pulls from the inflated layout. The local field count
   * tells the parent how many observable values the subclass watches.
   */
  protected ItemCommentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, TextView createTime, ImageView error, TextView hint, TextView like, ImageView option, TextView posting, ProgressBar progressbar, ConstraintLayout replyContainer, SocialTextView tvContent, ImageView userAvatar, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.createTime = createTime;
    this.error = error;
    this.hint = hint;
    this.like = like;
    this.option = option;
    this.posting = posting;
    this.progressbar = progressbar;
    this.replyContainer = replyContainer;
    this.tvContent = tvContent;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  /**
   * Declared abstract, so the subclass decides how a new value reaches the views; getData only
   * returns mData, which stays null until something assigns it.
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

  public abstract void setAvatarSize(@Nullable AvatarSize avatarSize);

  @Nullable
  public AvatarSize getAvatarSize() {
    return mAvatarSize;
  }

  public abstract void setHttpState(@Nullable HttpState httpState);

  @Nullable
  public HttpState getHttpState() {
    return mHttpState;
  }

  /**
   * Inflates item_comment_content with LayoutInflater semantics. With attachToRoot true the row is
   * added to root; with false, root only supplies layout parameters. Either way, the returned
   * binding already holds the mapped views.
   */
  @NonNull
  public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemCommentContentBinding>inflateInternal(inflater, R.layout.item_comment_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_comment_content layout. The library's bind looks up the
   * binding for that layout id, and the cast gives the typed result.
   */
  public static ItemCommentContentBinding bind(@NonNull View view) {
    return (ItemCommentContentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_comment_content);
  }
}
