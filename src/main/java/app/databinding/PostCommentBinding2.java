/*
 * Exposes a comment view, a comment list, a divider and a toolbar inside a root CoordinatorLayout,
 * and declares an expanded flag and a loading flag, each with an abstract setter and a getter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.widget.postcomment.PostCommentView;

public abstract class PostCommentBinding2 extends ViewDataBinding {
    public final PostCommentView postCommentView;
    public final RecyclerView commentList;
    public final View divider;
    public final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;
    /**
     * This is a primitive, so isExpanded returns false until a value is assigned.
     */
    protected boolean mExpanded;
    /**
     * This is boxed, so getLoading returns null until a value is assigned; callers that unbox it
     * without checking for null get a NullPointerException.
     */
    protected Boolean mLoading;

    protected PostCommentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        PostCommentView postCommentView, RecyclerView commentList, View divider,
        CoordinatorLayout rootLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.postCommentView = postCommentView;
        this.commentList = commentList;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setLoading(Boolean loading);

    public boolean isExpanded() {
        return mExpanded;
    }
    public Boolean getLoading() {
        return mLoading;
    }
}
