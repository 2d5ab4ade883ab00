/*
 * Declares the comment text view and a comment view model; subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.comment.CommentViewModel;

public abstract class CommentTextBinding extends ViewDataBinding {
    public final TextView contentText;
    protected CommentViewModel commentViewModel;

    protected CommentTextBinding(Object component, View root, int localFieldCount, TextView contentText) {
        super(component, root, localFieldCount);
        this.contentText = contentText;
    }

    public abstract void setViewModel(CommentViewModel commentViewModel2);
}
