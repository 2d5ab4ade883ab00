/*
 * Exposes a comment screen's list, comment input view, divider, coordinator layout and toolbar as
 * final fields. It also declares a Boolean commentEnabled slot that a subclass writes through
 * setCommentEnabled. The constructor only forwards the binding component, root and
 * observable-field count to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPostCommentBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView commentList;
    public final com.dorritor.circle.architecture.widget.postcomment.PostCommentView postCommentView;
    public final View divider;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    protected Boolean commentEnabled;

    protected AbstractPostCommentBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView commentList
        , com.dorritor.circle.architecture.widget.postcomment.PostCommentView postCommentView
        , View divider
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.commentList = commentList;
        this.postCommentView = postCommentView;
        this.divider = divider;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
    public abstract void setCommentEnabled(Boolean CommentEnabled);
}
