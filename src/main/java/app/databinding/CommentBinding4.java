/*
 * Exposes the views of a comment layout as final fields: an input box, four lists, a toolbar,
 * buttons, a progress bar and two visibility groups. It also declares two variables, a
 * CommentViewModel and a text string, and their setters are abstract. The constructor receives
 * each view already located and only stores it, so every field keeps the same view for the life of
 * the binding. Callers work with the screen through these fields and the two setters. How a
 * variable reaches the views is decided by the subclass that implements the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.ui.comment.CommentEditText;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;

public abstract class CommentBinding4 extends ViewDataBinding {
    public final CommentEditText commentInput;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * this one field shows or hides the whole loading set at once; emptyGroup works the same way.
     */
    public final Group loadingGroup;
    public final Group emptyGroup;
    public final ImageView backButton;
    public final ImageView sendButton;
    public final ImageView emojiButton;
    public final ProgressBar progressBar;
    public final RecyclerView commentList;
    public final RecyclerView replyList;
    public final RecyclerView likeList;
    public final RecyclerView mentionList;
    public final CoordinatorLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final View divider;
    public final View footer;
    public final View inputContainer;
    protected CommentViewModel mViewModel;
    protected String mText;

    protected CommentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        CommentEditText commentInput, Group loadingGroup, Group emptyGroup,
        ImageView backButton, ImageView sendButton, ImageView emojiButton,
        ProgressBar progressBar, RecyclerView commentList, RecyclerView replyList,
        RecyclerView likeList, RecyclerView mentionList, CoordinatorLayout rootLayout,
        Toolbar toolbar, TextView titleText, View divider, View footer, View inputContainer) {
        // The base constructor must run before any field is assigned; the count it receives sets
        // how many observable variables this binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentInput = commentInput;
        this.loadingGroup = loadingGroup;
        this.emptyGroup = emptyGroup;
        this.backButton = backButton;
        this.sendButton = sendButton;
        this.emojiButton = emojiButton;
        this.progressBar = progressBar;
        this.commentList = commentList;
        this.replyList = replyList;
        this.likeList = likeList;
        this.mentionList = mentionList;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.divider = divider;
        this.footer = footer;
        this.inputContainer = inputContainer;
    }

    public abstract void setViewModel(CommentViewModel viewModel);

    public abstract void setText(String text);
}
