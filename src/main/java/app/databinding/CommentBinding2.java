/*
 * Holds the four views of a comment layout and declares the two variables a concrete subclass
 * binds: an OutfitComment stored as listener and a CommentViewModel. The constructor passes the
 * binding plumbing to ViewDataBinding and keeps the views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import app.feed.model.OutfitComment;

public abstract class CommentBinding2 extends ViewDataBinding {

    /**
     * Each view arrives already resolved by the subclass and is stored as given, with no null
     * check.
     */
    protected CommentBinding2(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout commentLayout
        , ImageView avatarImage
        , SocialTextView contentText
        , TextView timeText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.commentLayout = commentLayout;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    public abstract void setListener(OutfitComment listener);
    public abstract void setViewModel(CommentViewModel viewModel);
    protected OutfitComment listener;
    protected CommentViewModel viewModel;
    public final ConstraintLayout commentLayout;
    public final ImageView avatarImage;
    public final SocialTextView contentText;
    public final TextView timeText;
}
