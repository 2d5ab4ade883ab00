/*
 * Abstract binding base that exposes one TextView and declares two variables, commentText and
 * viewModel, whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.dorritor.circle.architecture.ui.comment.CommentViewModel;

public abstract class CommentBindingBase extends androidx.databinding.ViewDataBinding {

    protected String commentText;
    protected CommentViewModel viewModel;
    public final  TextView commentView;

    protected CommentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView commentView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.commentView = commentView;
    }

    public abstract void setCommentText(String commentText) ;
    public abstract void setViewModel(com.dorritor.circle.architecture.ui.comment.CommentViewModel viewModel) ;


    /**
     * Getters return the protected fields as they stand, so they show only what a subclass setter
     * has stored, and null before any set.
     */
    public String getCommentText() {
        return commentText;
    }
    public com.dorritor.circle.architecture.ui.comment.CommentViewModel getViewModel() {
        return viewModel;
    }
}
