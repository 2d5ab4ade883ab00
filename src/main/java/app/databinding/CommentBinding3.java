package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feed.model.OutfitComment;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

/**
 * Base binding for a comment row; the four view fields are fixed at construction and a subclass
 * supplies the two variable setters.
 */
public abstract class CommentBinding3 extends ViewDataBinding {
    protected OutfitComment comment;

    protected CommentViewModel viewModel;

    public final ImageView avatarImage;
    public final ConstraintLayout container;
    public final SocialTextView contentText;
    public final TextView timeText;

    /**
     * The view arguments are stored in the order given, so a caller must pass them in avatar,
     * container, content, time order.
     */
    protected CommentBinding3(Object bindingComponent, View view, int localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, SocialTextView socialTextView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = imageView;
        this.container = constraintLayout;
        this.contentText = socialTextView;
        this.timeText = textView;
    }

    public abstract void setComment(OutfitComment outfitComment);

    public abstract void setViewModel(CommentViewModel commentViewModel);
}
