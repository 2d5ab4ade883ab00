/*
 * Holds the view references and bindable state for a comment row: twelve views taken from the
 * inflated layout, plus four bindable values (user info, request state, comment text and a like
 * delegate). The constructor fixes the view references once. The abstract setters are left to a
 * subclass, and the getters here only return the protected fields, which stay null until something
 * assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate;
import app.explore.comment.CommentItemBusinessModel;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class CommentItemBinding extends ViewDataBinding {
    /**
     * Views are final and NonNull: they are bound once at construction and the layout must contain
     * each of them.
     */
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SocialTextView commentBody;
    @NonNull
    public final ImageView replyIcon;
    @NonNull
    public final TextView replyCount;
    /**
     * The protected bindable fields are read back through the getters below, and a concrete
     * subclass can write them from its setter implementations.
     */
    @Bindable
    protected CommentItemBusinessModel userInfo;
    @Bindable
    protected HttpState httpState;
    @Bindable
    protected String commentText;
    @Bindable
    protected CommentLikeDelegate mediaInfo;

    /**
     * Hands the component, root and number of observed local fields to ViewDataBinding first, then
     * keeps each view reference in its own final field.
     */
    protected CommentItemBinding(final Object _bindingComponent,
                                 final View _root, final int _localFieldCount,
                                 final TextView userName, final TextView date, final ImageView avatar,
                                 final TextView likeCount, final TextView commentCount, final ImageView moreIcon,
                                 final TextView statusText, final ProgressBar progressBar,
                                 final ConstraintLayout contentLayout, final SocialTextView commentBody,
                                 final ImageView replyIcon, final TextView replyCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userName = userName;
        this.date = date;
        this.avatar = avatar;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.moreIcon = moreIcon;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.commentBody = commentBody;
        this.replyIcon = replyIcon;
        this.replyCount = replyCount;
    }

    /**
     * Subclasses decide how a new value is stored and which views are refreshed; null is allowed
     * for each of the four values.
     */
    public abstract void setUserInfo(@Nullable final CommentItemBusinessModel userInfo);

    public abstract void setHttpState(@Nullable final HttpState httpState);

    public abstract void setCommentText(@Nullable final String commentText);

    public abstract void setMediaInfo(@Nullable final CommentLikeDelegate mediaInfo);

    /**
     * Returns the last stored value, or null if none has been set.
     */
    public CommentItemBusinessModel getUserInfo() {
        return userInfo;
    }
    public HttpState getHttpState() {
        return httpState;
    }
    public String getCommentText() {
        return commentText;
    }
    public CommentLikeDelegate getMediaInfo() {
        return mediaInfo;
    }
}
