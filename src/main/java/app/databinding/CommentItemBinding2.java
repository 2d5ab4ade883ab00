/*
 * Binds one comment row's views from a comment business model, a comment string and a like
 * delegate. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and refreshes only the view
 * groups whose bits are set. The model's HTTP state decides which views show, their colors,
 * background, padding and clickability. Five click handlers made in the constructor all route
 * through _internalCallbackOnClick by id to the delegate, which is read at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.ColorUtils;
import app.adapters.TextBindingAdapter;
import app.adapters.ViewBindingAdapters;
import app.callback.ClickHandler5;
import app.explore.comment.CommentItemBusinessModel;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.Author;
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.AvatarSize;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public class CommentItemBinding2 extends CommentItemBinding implements ClickHandler5.Listener {
  private static final ViewDataBinding.IncludedLayouts sLeftInclude = null;

  private static final SparseIntArray sViewsIncludes = null;

  /**
   * Starts at -1 so every bit reads as pending until invalidateAll in the constructor narrows it
   * to 0x20. Bits: 0x1 comment text, 0x2 delegate, 0x4 user model, 0x20 full refresh.
   */
  private long mDirtyFlags = -1L;

  /**
   * The five handlers carry ids 5, 1, 2, 3, 4 in field order; the id, not the field name, picks
   * the branch in _internalCallbackOnClick.
   */
  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback4;

  private final View.OnClickListener mCallback5;

  public CommentItemBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings gathers the layout's 12 bound views into an array by slot; the private
    // constructor hands the slots to the superclass in its parameter order, not slot order.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 12, sLeftInclude, sViewsIncludes));
  }

  private CommentItemBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[2], (ImageView)paramArrayOfObject[10], (TextView)paramArrayOfObject[11], (TextView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[7], (TextView)paramArrayOfObject[9], (ProgressBar)paramArrayOfObject[8], (ConstraintLayout)paramArrayOfObject[0], (SocialTextView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3]);
    // Clears the tags used to locate bound views; commentBody's tag is later reused to hold the
    // created-at-plus-message string.
    this.userName.setTag(null);
    this.date.setTag(null);
    this.avatar.setTag(null);
    this.likeCount.setTag(null);
    this.commentCount.setTag(null);
    this.moreIcon.setTag(null);
    this.statusText.setTag(null);
    this.progressBar.setTag(null);
    this.contentLayout.setTag(null);
    this.commentBody.setTag(null);
    this.replyIcon.setTag(null);
    this.replyCount.setTag(null);
    setRootTag(paramView);
    // The number given to each handler is what reaches _internalCallbackOnClick, e.g. mCallback1
    // carries 5 and ends in onShowOptionClicked.
    this.mCallback1 = new ClickHandler5(this, 5);
    this.mCallback2 = new ClickHandler5(this, 1);
    this.mCallback3 = new ClickHandler5(this, 2);
    this.mCallback4 = new ClickHandler5(this, 3);
    this.mCallback5 = new ClickHandler5(this, 4);
    // Sets only 0x20, which both the 0x24 and 0x21 masks include, so the first executeBindings
    // attaches listeners and runs every view block.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including the leftover bits of the initial -1.
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 32L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    // Dispatch by handler id. Ids 1 and 2 need both delegate and model non-null; ids 3, 4 and 5
    // need only the delegate and pass the model even when it is null. Any other id does nothing.
    if (paramInt != 1) {
      if (paramInt != 2) {
        if (paramInt != 3) {
          if (paramInt != 4) {
            if (paramInt != 5)
              return; 
            // Id 5 comes from mCallback1 on moreIcon; the clicked view is passed along to the
            // delegate.
            CommentLikeDelegate commentMedia1 = this.mediaInfo;
            CommentItemBusinessModel commentItemBusinessModel1 = this.userInfo;
            if (commentMedia1 != null)
              commentMedia1.onShowOptionClicked(commentItemBusinessModel1, paramView); 
            return;
          } 
          // Id 4 comes from mCallback5, attached to userName.
          CommentLikeDelegate commentMedia = this.mediaInfo;
          CommentItemBusinessModel commentItemBusinessModel = this.userInfo;
          if (commentMedia != null)
            commentMedia.onCommentClicked(commentItemBusinessModel); 
          return;
        } 
        // Id 3 comes from mCallback4, attached to commentCount.
        CommentLikeDelegate commentMedia2 = this.mediaInfo;
        CommentItemBusinessModel commentItemBusinessModel2 = this.userInfo;
        if (commentMedia2 != null)
          commentMedia2.onStarClicked(commentItemBusinessModel2); 
        return;
      } 
      // Id 2 comes from mCallback3 on replyCount, whose click is enabled only in the success
      // state.
      CommentLikeDelegate commentMedia4 = this.mediaInfo;
      CommentItemBusinessModel commentItemBusinessModel4 = this.userInfo;
      if (commentMedia4 != null && commentItemBusinessModel4 != null)
        commentMedia4.onOpenProfileClicked(commentItemBusinessModel4.getAuthor(), true, commentItemBusinessModel4.getHttpState()); 
      return;
    } 
    // Id 1 comes from mCallback2 on replyIcon, also enabled only on success.
    CommentLikeDelegate commentMedia3 = this.mediaInfo;
    CommentItemBusinessModel commentItemBusinessModel3 = this.userInfo;
    if (commentMedia3 != null && commentItemBusinessModel3 != null)
      commentMedia3.onOpenProfileClicked(commentItemBusinessModel3.getAuthor(), true, commentItemBusinessModel3.getHttpState()); 
  }

  @Override
  protected void executeBindings() {
    long l1;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a setter called during binding sets a
      // fresh bit for the next pass instead of being lost.
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String str1 = this.commentText;
    CommentItemBusinessModel commentItemBusinessModel = this.userInfo;
    // 0x24 covers the user-model bit 0x4 and the full-refresh bit 0x20; only then is the model
    // read and the state-derived values computed.
    long l = l1 & 0x24L;
    boolean loading;
    boolean notLoading;
    boolean success;
    String userNameText;
    int bodyColor;
    String likeCountText;
    String bodyTag;
    String authorImageUrl;
    int avatarSize;
    boolean likeFlag;
    boolean error;
    float f;
    int backgroundColor;
    if (l != 0L) {
      int errorState = HttpState.ERROR.getState();
      int successState = HttpState.SUCCESS.getState();
      int smallSize = AvatarSize.SIZE_28.getSize();
      int loadingState = HttpState.LOADING.getState();
      int httpState;
      String message;
      Author author;
      long createdAt;
      // With a null model, state and avatar size fall to 0 and strings to null, and the views are
      // styled by comparing 0 with each HttpState value.
      if (commentItemBusinessModel != null) {
        message = commentItemBusinessModel.getMessage();
        createdAt = commentItemBusinessModel.getCreatedAt();
        author = commentItemBusinessModel.getAuthor();
        avatarSize = commentItemBusinessModel.getAvatarSize();
        httpState = commentItemBusinessModel.getHttpState();
        likeCountText = commentItemBusinessModel.getLikeCountText();
        likeFlag = commentItemBusinessModel.isLikeFlag();
      } else {
        likeFlag = false;
        avatarSize = 0;
        httpState = 0;
        likeCountText = null;
        createdAt = 0L;
        message = null;
        author = null;
      } 
      String createdAtText = "" + createdAt;
      boolean smallAvatar = avatarSize == smallSize;
      boolean notSuccess = httpState != successState;
      // For a model whose state equals HttpState.LOADING's, loading is true and notLoading false,
      // so statusText and progressBar show and contentLayout stops taking clicks.
      loading = httpState == loadingState;
      notLoading = httpState != loadingState;
      success = httpState == successState;
      error = httpState == errorState;
      if (l != 0L)
        l1 |= smallAvatar ? 2048L : 1024L; 
      if ((l1 & 0x24L) != 0L)
        l1 |= notSuccess ? 128L : 64L; 
      if ((l1 & 0x24L) != 0L)
        l1 |= success ? 512L : 256L; 
      String authorUserName;
      if (author != null) {
        authorImageUrl = author.getAuthorImageUrl();
        authorUserName = author.getAuthorUserName();
      } else {
        authorUserName = null;
        authorImageUrl = null;
      } 
      // Joins the created-at number and the message as text: createdAt 42 and message "hi" give
      // "42hi", set later as commentBody's tag.
      bodyTag = createdAtText + message;
      // An avatar size equal to SIZE_28's gives spacing_20 start padding; any other size gives
      // spacing_60.
      f = this.contentLayout.getResources().getDimension(smallAvatar ? R.dimen.spacing_20 : R.dimen.spacing_60);
      // Any state but success draws body text and mentions in text_tertiary, success in primary;
      // the background is colorWhite on success and colorWhiteGray otherwise.
      bodyColor = ViewDataBinding.getColorFromResource(this.commentBody, notSuccess ? R.color.text_tertiary : R.color.primary);
      backgroundColor = ViewDataBinding.getColorFromResource(this.contentLayout, success ? R.color.colorWhite : R.color.colorWhiteGray);
      userNameText = "@" + authorUserName;
    } else {
      f = 0.0F;
      likeCountText = null;
      bodyTag = null;
      userNameText = null;
      error = false;
      bodyColor = 0;
      likeFlag = false;
      backgroundColor = 0;
      authorImageUrl = null;
      avatarSize = 0;
      success = false;
      loading = false;
      notLoading = false;
    } 
    // Listeners on userName, commentCount and moreIcon never change, so they are set only on full
    // refresh; replyIcon and replyCount are rebound on each state update because their click
    // follows success.
    if ((l1 & 0x20L) != 0L) {
      this.userName.setOnClickListener(this.mCallback5);
      this.commentCount.setOnClickListener(this.mCallback4);
      this.moreIcon.setOnClickListener(this.mCallback1);
    } 
    if ((l1 & 0x24L) != 0L) {
      // Success shows name, date, count and options; error shows avatar and likeCount; loading
      // shows statusText and progressBar. A state matching none of these hides them all.
      BindingAdapters.setVisibility(this.userName, success, null, null);
      BindingAdapters.setVisibility(this.date, success, null, null);
      BindingAdapters.setVisibility(this.avatar, error, null, null);
      BindingAdapters.setVisibility(this.likeCount, error, null, null);
      TextBindingAdapter.setText(this.commentCount, likeCountText);
      this.commentCount.setSelected(likeFlag);
      BindingAdapters.setVisibility(this.commentCount, success, null, null);
      BindingAdapters.setVisibility(this.moreIcon, success, null, null);
      BindingAdapters.setVisibility(this.statusText, loading, null, null);
      BindingAdapters.setVisibility(this.progressBar, loading, null, null);
      ViewBindingAdapters.setBackground(this.contentLayout, ColorUtils.toDrawable(backgroundColor));
      this.contentLayout.setClickable(notLoading);
      ViewBindingAdapters.setPaddingStart(this.contentLayout, f);
      this.commentBody.setClickable(success);
      this.commentBody.setTag(bodyTag);
      this.commentBody.setTextColor(bodyColor);
      this.commentBody.setMentionColor(bodyColor);
      BindingAdapters.setAvatarSize(this.replyIcon, avatarSize);
      ImageView imageView = this.replyIcon;
      // The default avatar drawable is passed to loadImage together with the author's image URL.
      BindingAdapters.loadImage(imageView, authorImageUrl, ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_default_avatar), false, false);
      ViewBindingAdapters.setOnClick(this.replyIcon, this.mCallback2, success);
      TextBindingAdapter.setText(this.replyCount, userNameText);
      ViewBindingAdapters.setOnClick(this.replyCount, this.mCallback3, success);
    } 
    // date shows the commentText string and refreshes on setCommentText (0x1) or a full refresh; a
    // model change alone leaves it as is.
    if ((l1 & 0x21L) != 0L)
      TextBindingAdapter.setText(this.date, str1); 
  }

  @Override
  public void setUserInfo(CommentItemBusinessModel paramCommentItemBusinessModel) {
    // Each setter keeps this order: store the field, set its bit under the lock, notify observers,
    // then request a rebind, so the pending bind reads the new value.
    this.userInfo = paramCommentItemBusinessModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setHttpState(HttpState paramHttpState) {
    this.httpState = paramHttpState;
  }

  @Override
  public void setCommentText(String paramString) {
    this.commentText = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(133);
    super.requestRebind();
  }

  @Override
  public void setMediaInfo(CommentLikeDelegate paramCommentMedia) {
    // Click handlers read mediaInfo when a click happens, so a new delegate takes effect on the
    // next click.
    this.mediaInfo = paramCommentMedia;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(155);
    super.requestRebind();
  }
}
