/*
 * Holds a content view, a nested CommentItemBinding and four bound variables for a comment row,
 * three of which have abstract setters for a subclass and public getters that return the stored
 * fields.
 */
package app.databinding;

import android.view.View;

import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;

import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate;
import app.explore.comment.CommentItemBusinessModel;

public abstract class CommentItemBinding3 extends androidx.databinding.ViewDataBinding {

    public final android.view.View contentLayout;
    /**
     * Nested binding for the included comment content, assigned once by the constructor and
     * exposed as a final public field.
     */
    public final CommentItemBinding contentBinding;
    protected CommentLikeDelegate mCommentState;
    protected CommentItemBusinessModel mUserInfo;
    protected String mCommentText;
    /**
     * mHttpState has neither a setter nor a getter declared here, so only a subclass can assign or
     * read it.
     */
    protected HttpState mHttpState;

    protected CommentItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View contentLayout
        , CommentItemBinding contentBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentBinding = contentBinding;
    }
    public abstract void setCommentState(CommentLikeDelegate commentState);
    public abstract void setCommentText(String commentText);
    public abstract void setUserInfo(CommentItemBusinessModel UserInfo);

    public CommentLikeDelegate getCommentState() {
        return mCommentState;
    }
    public String getCommentText() {
        return mCommentText;
    }
    public CommentItemBusinessModel getUserInfo() {
        return mUserInfo;
    }
}
