/*
 * Abstract binding for a comment row with five final views: avatar, name, content, time and like
 * count, all set once by the constructor. It also holds four bound values: an author view model,
 * the comment and two count strings. Subclasses implement the four setters. The getters here only
 * return the protected fields, so each reads null until a subclass setter has stored a value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import com.dorritor.circle.data.model.ItemDetailComment;

import itemdetail.ItemDetailViewModel;

public abstract class CommentItemBinding5 extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SocialTextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView likeCountText;

    /**
     * Named mAuthor but typed as ItemDetailViewModel; setAuthor is the matching abstract setter.
     */
    protected ItemDetailViewModel mAuthor;

    protected ItemDetailComment mComment;

    /**
     * mLikeCount and mReplyCount are formatted counts set by the subclass; this class does not read
     * them.
     */
    protected String mLikeCount;

    protected String mReplyCount;

    /**
     * Each view is assigned once here and the fields are final, so the row's set of views cannot
     * change after construction.
     */
    protected CommentItemBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage, TextView nameText, SocialTextView contentText, TextView timeText
        , TextView likeCountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.likeCountText = likeCountText;
    }

    public abstract void setAuthor(@Nullable ItemDetailViewModel author);

    public abstract void setComment(@Nullable ItemDetailComment comment);

    public abstract void setLikeCount(@Nullable java.lang.String likeCount);

    public abstract void setReplyCount(@Nullable java.lang.String replyCount);

    /**
     * Like the other getters, this returns the field directly, with no null check or default.
     */
    public ItemDetailViewModel getAuthor() {
        return mAuthor;
    }
    public ItemDetailComment getComment() {
        return mComment;
    }
    public java.lang.String getLikeCount() {
        return mLikeCount;
    }
    public java.lang.String getReplyCount() {
        return mReplyCount;
    }
}
