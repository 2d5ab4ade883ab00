/*
 * Abstract holder for a comment row. It keeps the avatar, container, content text and time views
 * handed in by a concrete subclass, plus protected comment and view-model variables. It does no
 * binding itself; the subclass supplies both setters and decides how the values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feed.model.OutfitComment;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class CommentBinding3 extends ViewDataBinding {
    protected OutfitComment comment;

    protected CommentViewModel viewModel;

    public final ImageView avatarImage;
    public final ConstraintLayout container;
    public final SocialTextView contentText;
    public final TextView timeText;

    /**
     * localFieldCount is passed straight to the base class and sets how many observable fields the
     * subclass can track.
     */
    protected CommentBinding3(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, ConstraintLayout container, SocialTextView contentText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.container = container;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    public abstract void setComment(OutfitComment outfitComment);

    public abstract void setViewModel(CommentViewModel commentViewModel);
}
