/*
 * Declares a post item binding with an avatar, four action icons, a container and a social text
 * view, plus four variables: a user model, content text, a liked flag and a post model. The views
 * are fixed in the protected constructor; the variables are set through abstract setters that a
 * subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notification.NotificationUiModel;
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel;

import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class PostItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView mAvatar;
    @NonNull
    public final ImageView mLikeIcon;
    @NonNull
    public final ImageView mCommentIcon;
    @NonNull
    public final ImageView mShareIcon;
    @NonNull
    public final ImageView mMoreIcon;
    @NonNull
    public final RelativeLayout mContainer;
    @NonNull
    public final SocialTextView mContentText;
    /**
     * Variables a subclass stores through the setters; mPost holds a
     * NotificationActivityViewModel.
     */
    protected NotificationUiModel mUser;
    protected String mContent;
    protected Boolean mIsLiked;
    protected NotificationActivityViewModel mPost;
    protected PostItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar
        , ImageView likeIcon
        , ImageView commentIcon
        , ImageView shareIcon
        , ImageView moreIcon
        , RelativeLayout container
        , SocialTextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAvatar = avatar;
        this.mLikeIcon = likeIcon;
        this.mCommentIcon = commentIcon;
        this.mShareIcon = shareIcon;
        this.mMoreIcon = moreIcon;
        this.mContainer = container;
        this.mContentText = contentText;
    }
    /**
     * All four setters accept null, per their annotations.
     */
    public abstract void setUser(@Nullable NotificationUiModel user);
    public abstract void setContent(@Nullable String content);
    public abstract void setIsLiked(@Nullable Boolean isLiked);
    public abstract void setPost(@Nullable NotificationActivityViewModel post);
}
