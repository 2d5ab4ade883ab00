/*
 * Binds one comment row (avatar, name, time, like-count text and a comment body view) from four
 * inputs: user name, comment, comment text, and a view model held in the author field. Each setter
 * stores its value, sets its own bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings then takes and clears the bits under a lock and recomputes only the texts,
 * visibilities and image tied to the bits that were set. The click listeners created in the
 * constructor all route through _internalCallbackOnClick, which reads the current comment and view
 * model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import com.dorritor.circle.data.model.Author;
import com.dorritor.circle.data.model.ItemDetailComment;

import adapters.TextViewAdapters;
import app.support.BindingAdapters;
import itemdetail.ItemDetailViewModel;
import androidx.core.content.ContextCompat;

public class DiscussionCommentBinding extends DiscussionCommentBindingBase implements callback.ClickHandler.Listener {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The comment body view is found by its id rather than by a tag, and it lands at index 5
        // of the bindings array.
        viewIdMap.put(R.id.tv_discussion_content, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener userClickListener;
    private final View.OnClickListener replyClickListener;
    private final View.OnClickListener itemClickListener;

    public DiscussionCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root layout, indices 1 to 4 are the tagged views, and index 5
        // is the body view found through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private DiscussionCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (SocialTextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        // The tags only served to locate the views during mapping, so they are cleared once the
        // views are captured.
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.likeCountText.setTag(null);
        setRootTag(root);
        // listeners
        userClickListener = new callback.ClickHandler(this, 2);
        // Source ids pick the branch in _internalCallbackOnClick: 2 for the avatar, 3 for
        // likeCountText and 1 for the whole row, matching how executeBindings attaches the
        // listeners.
        replyClickListener = new callback.ClickHandler(this, 3);
        itemClickListener = new callback.ClickHandler(this, 1);
        // Sets only the 0x20 bit, which every mask in executeBindings includes, so the first pass
        // binds all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCommentText(@Nullable String commentText) {
        // Bit 0x10 reaches only the reply text on timeText, through mask 0x32.
        this.commentText = commentText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setAuthor(@Nullable ItemDetailViewModel author) {
        // Bit 0x8 is in none of the masks in executeBindings, so changing this value redraws
        // nothing; the click handlers read it when a click arrives.
        this.author = author;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable ItemDetailComment comment) {
        // Bit 0x2 is in every mask except the listener-only 0x20 check, so a new comment refreshes
        // the avatar, all three texts and both visibilities.
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setUserName(@Nullable String userName) {
        // Bit 0x1 reaches only the like-number text on nameText, through masks 0x33 and 0x23.
        this.userName = userName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x20, which alone
                // still triggers every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch does nothing unless both the view model and the comment are set; branches 2
        // and 3 also need the comment's author, and both forward that author's user name.
        switch(sourceId) {
            case 1: {
                ItemDetailComment comment = this.comment;
                ItemDetailViewModel author = this.author;
                if ((author != null) && (comment != null)) {
                    // With both set, a row tap sends the fixed event name and the comment's
                    // getL1Code value to the view model.
                    author.onActionEvent("item_detail_comment_item", comment.getL1Code());
                }
                break;
            }
            case 2: {
                ItemDetailComment comment = this.comment;
                ItemDetailViewModel author = this.author;
                if ((author != null) && (comment != null)) {
                    Author commentAuthor = comment.getAuthor();
                    if (commentAuthor != null) {
                        author.triggerUserName(commentAuthor.getUserName());
                    }
                }
                break;
            }
            case 3: {
                ItemDetailComment comment = this.comment;
                ItemDetailViewModel author = this.author;
                if ((author != null) && (comment != null)) {
                    Author commentAuthor = comment.getAuthor();
                    if (commentAuthor != null) {
                        author.triggerUserName(commentAuthor.getUserName());
                    }
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter running during this pass
        // sets a fresh bit and triggers its own rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values.
        String userName = this.userName;
        ItemDetailComment comment = this.comment;
        String commentText = this.commentText;
        String replyNumberText = null;
        int replyCount = 0;
        String authorUserNameText = null;
        String likeNumberText = null;
        // Zero equals View.VISIBLE, but both visibility values are applied only under mask 0x22,
        // where they are always recomputed first.
        int replyCountVisibility = 0;
        String commentAuthorProfileImageUrl = null;
        int likeCountVisibility = 0;

        if ((dirtyFlags & 0x33L) != 0) {
            // replyCount is also read when only the comment text changed, because the reply
            // quantity string needs the count too, not just the visibility.
            if ((dirtyFlags & 0x32L) != 0) {
                if (comment != null) {
                    replyCount = comment.getReplyCount();
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    boolean replyCountEq0 = replyCount == 0;
                    if (replyCountEq0) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                    // the reply count is hidden while there are no replies
                    replyCountVisibility = replyCountEq0 ? View.GONE : View.VISIBLE;
                }
            }
            // The image URL and the @-prefixed name both come from the comment's author; when
            // there is no author the URL stays null.
            if ((dirtyFlags & 0x22L) != 0) {
                Author commentAuthor = null;
                String commentAuthorUserName = null;
                if (comment != null) {
                    commentAuthor = comment.getAuthor();
                }
                if (commentAuthor != null) {
                    commentAuthorUserName = commentAuthor.getUserName();
                    commentAuthorProfileImageUrl = commentAuthor.getProfileImageUrl();
                }
                // For example, a user name u1 gives the text @u1.
                authorUserNameText = "@" + commentAuthorUserName;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                int likeCount = 0;
                if (comment != null) {
                    likeCount = comment.getLikeCount();
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    boolean likeCountEq0 = likeCount == 0;
                    if (likeCountEq0) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                    // the like count is hidden while there are no likes
                    likeCountVisibility = likeCountEq0 ? View.GONE : View.VISIBLE;
                }
                // likeCount selects the plural form and userName is the format argument. With 0
                // likes the text is still set, even though nameText is hidden.
                likeNumberText = this.nameText.getResources().getQuantityString(R.plurals.shared_likeNumber, likeCount, userName);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Same pattern as the like text: replyCount selects the plural form and commentText
            // fills the format argument.
            replyNumberText = this.timeText.getResources().getQuantityString(R.plurals.shared_replyNumber, replyCount, commentText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full invalidation, because they never change after
            // construction.
            this.avatarImage.setOnClickListener(userClickListener);
            this.rootLayout.setOnClickListener(itemClickListener);
            this.likeCountText.setOnClickListener(replyClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Passes the author's image URL, possibly null, together with the default avatar
            // drawable to the shared image loader.
            BindingAdapters.loadImage(this.avatarImage, commentAuthorProfileImageUrl, ContextCompat.getDrawable(this.avatarImage.getContext(), R.drawable.ic_default_avatar), false, false);
            // nameText's visibility follows likeCount and timeText's follows replyCount: with 0
            // likes and 5 replies, nameText is GONE and timeText is VISIBLE.
            this.nameText.setVisibility(likeCountVisibility);
            this.timeText.setVisibility(replyCountVisibility);
            // likeCountText shows the @-prefixed author name computed above.
            TextViewAdapters.setText(this.likeCountText, authorUserNameText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewAdapters.setText(this.nameText, likeNumberText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewAdapters.setText(this.timeText, replyNumberText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
