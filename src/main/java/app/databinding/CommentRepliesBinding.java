/*
 * Binds a comment's reply section. A title view shows a reply-count text and opens replies on tap,
 * a list's visibility follows a Boolean, and an included comment-content binding receives the
 * detail, HTTP state, nickname and media. Each setter sets its own dirty bit and requests a
 * rebind; executeBindings pushes only the changed values and then runs the included binding. Taps
 * reach _internalCallbackOnClick through a ClickHandler with id 1 and are forwarded to the current
 * summary together with the current detail.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.comment3.CommentMedia;
import app.explore.comment.CommentItemBusinessModel;
import app.support.BindingAdapters;
import callback.ClickHandler;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;

public class CommentRepliesBinding extends CommentRepliesBindingBase implements ClickHandler.Listener {
    /**
     * Sized for the four binding slots; the static block registers one included layout at slot 3
     * inside the root at slot 0.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(4);
    /**
     * No id table, so every view is found through its binding tag.
     */
    private static final SparseIntArray viewIds = null;
    /**
     * Created once in the constructor and attached to the title only on a full invalidate.
     */
    private final View.OnClickListener clickListener;
    private final ConstraintLayout container;
    /**
     * Bit 1 marks a change in the included binding, 2 the HTTP state, 4 the nickname, 8 following,
     * 16 the summary, 32 the detail and 64 a full invalidate.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts.setIncludes(0, new String[]{"item_comment_content"}, new int[]{3}, new int[]{R.layout.item_comment_content});
    }

    public CommentRepliesBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root container 0, list 1, title 2 and included binding 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private CommentRepliesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-field slot; onFieldChange treats slot 0 as the included comment
        // binding.
        super(bindingComponent, root, 1, (TextView) bindings[2], (CommentItemBinding) bindings[3], (RecyclerView) bindings[1]);
        this.titleView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        // Marks the included binding as contained, so its rebind requests go through this binding.
        setContainedBinding(this.header);
        this.listView.setTag(null);
        setRootTag(root);
        // Id 1 routes title clicks back to _internalCallbackOnClick.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so bit 64 alone refreshes every view
            // and attaches the click listener.
            this.dirtyFlags = 64;
        }
        // Invalidating the included binding too makes its views refresh on the same pass.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending when this binding has set bits or the included binding still has its
        // own.
        return this.header.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included binding, is observed; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onCommentChanged((CommentItemBinding) object, fieldId);
    }

    private boolean onCommentChanged(CommentItemBinding header, int fieldId) {
        // Field id 0 is the data-binding id for "all properties"; returning true makes
        // ViewDataBinding request a rebind, and every rebind runs the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNickname(String Nickname) {
        this.mNickname = Nickname;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Notifies listeners with this variable's generated id before scheduling the rebind; the
        // other setters follow the same order with their own bit and id.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setFollowing(Boolean Following) {
        this.mFollowing = Following;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setSummary(CommentMedia Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setDetail(CommentItemBusinessModel Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HttpState httpState = this.mHttpState;
        String nickname = this.mNickname;
        Boolean following = this.mFollowing;
        CommentMedia summary = this.mSummary;
        CommentItemBusinessModel detail = this.mDetail;
        // Each mask pairs one setter bit with the full-invalidate bit 0x40, for example 0x44 for
        // the nickname.
        long httpStateFlags = dirtyFlags & 0x42;
        long nicknameFlags = dirtyFlags & 0x44;
        long followingFlags = dirtyFlags & 0x48;
        // safeUnbox turns a null Boolean into false, so a null following value hides the list.
        boolean listVisible = followingFlags != 0 ? safeUnbox(following) : false;
        long summaryFlags = dirtyFlags & 0x50;
        long detailFlags = dirtyFlags & 0x60;
        String repliesText;
        boolean repliesVisible;
        if (detailFlags != 0) {
            String replyCountText;
            int replyCount;
            if (detail != null) {
                replyCountText = detail.getReplyCountText();
                replyCount = detail.getReplyCount();
            } else {
                replyCountText = null;
                replyCount = 0;
            }
            // Formats the view-replies string with the count text; a null detail passes null as
            // the format argument.
            repliesText = this.titleView.getResources().getString(R.string.comment_button_viewReplies, replyCountText);
            // The title shows only for more than two replies: 3 shows it, 2 hides it, and a null
            // detail gives 0 and hides it.
            if (replyCount > 2) {
                repliesVisible = true;
            } else {
                repliesVisible = false;
            }
        } else {
            repliesText = null;
            repliesVisible = false;
        }
        // The listener is final, so attaching it once per full invalidate is enough.
        if ((dirtyFlags & 64) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }
        if (detailFlags != 0) {
            TextBindingAdapter.setText(this.titleView, repliesText);
            BindingAdapters.setVisible(this.titleView, repliesVisible, null, null);
            // The detail goes to the included binding as its user info, in the same block as the
            // title update.
            this.header.setUserInfo(detail);
        }
        if (httpStateFlags != 0) {
            this.header.setHttpState(httpState);
        }
        if (nicknameFlags != 0) {
            this.header.setCommentText(nickname);
        }
        if (summaryFlags != 0) {
            this.header.setMediaInfo(summary);
        }
        if (followingFlags != 0) {
            BindingAdapters.setVisible(this.listView, listVisible, null, null);
        }
        // Runs the included binding's pending work after its variables are set, so its views
        // update in this pass.
        executeBindingsOn(this.header);
    }

    @Override
    public final void _internalCallbackOnClick(int position, View view) {
        CommentMedia Summary = this.mSummary;
        CommentItemBusinessModel Detail = this.mDetail;
        if (Summary != null) {
            Summary.onViewRepliesClick(Detail);
        }
    }
}
