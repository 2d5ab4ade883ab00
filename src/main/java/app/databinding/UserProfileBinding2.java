/*
 * Exposes a title text view, a nested comment item binding and a RecyclerView. It also declares
 * the variables a subclass binds: a comment item model, a CommentLikeDelegate, a nickname, a
 * following flag and an HttpState. The constructor only stores the three views, and the abstract
 * setters define how each variable reaches them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate;
import app.explore.comment.CommentItemBusinessModel;

import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;

public abstract class UserProfileBinding2 extends ViewDataBinding {

    // views
    public final TextView titleView;
    /**
     * Typed as another binding, so its views are reached through this object.
     */
    public final CommentItemBinding header;
    public final RecyclerView listView;
    // variables
    protected CommentItemBusinessModel mDetail;
    protected CommentLikeDelegate mSummary;
    protected String mNickname;
    protected Boolean mFollowing;
    protected HttpState mHttpState;

    protected UserProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView MoreOutfitsTextView
        , CommentItemBinding commentItemLayout
        , RecyclerView outfitListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = MoreOutfitsTextView;
        this.header = commentItemLayout;
        this.listView = outfitListView;
    }
    public abstract void setDetail(CommentItemBusinessModel detail);

    public abstract void setSummary(CommentLikeDelegate summary);

    public abstract void setNickname(String nickname);

    public abstract void setFollowing(Boolean following);

}
