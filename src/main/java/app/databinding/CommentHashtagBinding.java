/*
 * Abstract binding for a hashtag comment row, holding a count TextView and a name TextView set
 * once by the constructor, plus hashtag and view model variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.data.model.Hashtag;

public abstract class CommentHashtagBinding extends androidx.databinding.ViewDataBinding {

    public final TextView commentCountView;
    public final TextView hashtagNameView;
    protected Hashtag hashtag;
    protected CommentViewModel viewModel;

    protected CommentHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView commentCountView
        , TextView hashtagNameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCountView = commentCountView;
        this.hashtagNameView = hashtagNameView;
    }
    /**
     * Subclasses implement both setters, and the getters return the protected fields, which stay
     * null until something assigns them.
     */
    public abstract void setHashtag(Hashtag hashtag);

    public abstract void setViewModel(CommentViewModel viewModel);

    public Hashtag getHashtag() {
        return hashtag;
    }
    public CommentViewModel getViewModel() {
        return viewModel;
    }
}
