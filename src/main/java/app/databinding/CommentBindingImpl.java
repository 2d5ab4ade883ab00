/*
 * Binds one comment row and loads the commenter's avatar. mapBindings collects the layout's views
 * into a four-slot array, and the private constructor casts those slots into the superclass
 * fields. setComment sets dirty bit 1 and asks for a rebind, and invalidateAll sets bit 4.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads the
 * user's profile image URL from the comment and passes it to BindingAdapters.loadImage with a
 * placeholder avatar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.model.OutfitComment;
import app.support.BindingAdapters;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import com.dorritor.circle.data.model.UserGalroLio;
import androidx.core.content.ContextCompat;

public class CommentBindingImpl extends CommentBinding3 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 2 and 3 of the bindings array; slots 0 and 1 are not listed, and the
     * constructor clears their tags after mapping.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_item_comment_replay_content, 2);
        viewsWithIds.put(R.id.tv_item_comment_replay_time, 3);
    }

    public CommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of slots, indices 0 to 3, that the casts below read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private CommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the avatar image, slot 0 the container, slot 2 the reply text and slot 3
        // the reply time.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (SocialTextView) bindings[2], (TextView) bindings[3]);
        this.avatarImage.setTag((Object) null);
        this.container.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is included in the mask 5 that executeBindings tests, so a full refresh
            // reloads the avatar even when no comment was set.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void setComment(OutfitComment Comment) {
        this.comment = Comment;
        synchronized (this) {
            // Bit 1 marks the comment as changed; executeBindings tests it through mask 5.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CommentViewModel ViewModel) {
        // Only stores the view model: no dirty bit is set and no rebind is asked for, and
        // executeBindings never reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 13 is the comment variable, the same id raised by setComment; 151 is the view model.
        if (variableId == 13) {
            setComment((OutfitComment) variable);
            return true;
        }
        if (variableId == 151) {
            setViewModel((CommentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        String avatarImageSwapImage;
        long dirtyFlags2;
        synchronized (this) {
            // The flags are copied and cleared under the same lock the setters use, so a setter
            // that runs during this pass leaves its bit for the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OutfitComment outfitComment = this.comment;
        // Mask 5 covers bit 1 (comment) and bit 4 (full refresh). Example: after only setComment
        // the flags are 1, 1 & 5 = 1, so the avatar is loaded; with flags 0 nothing is touched.
        long dirtyFlagsCommentGetUserAppUser_profile_image_url = dirtyFlags2 & 5;
        if (dirtyFlagsCommentGetUserAppUser_profile_image_url != 0) {
            // A null comment or a comment with no user gives a null URL, which is still passed to
            // loadImage along with the placeholder.
            UserGalroLio userApp = outfitComment != null ? outfitComment.getUserApp() : null;
            if (userApp != null) {
                avatarImageSwapImage = userApp.getUser_profile_image_url();
            } else {
                avatarImageSwapImage = null;
            }
        } else {
            avatarImageSwapImage = null;
        }
        if (dirtyFlagsCommentGetUserAppUser_profile_image_url != 0) {
            BindingAdapters.loadImage(this.avatarImage, avatarImageSwapImage, ContextCompat.getDrawable(this.avatarImage.getContext(), R.drawable.ic_avatar_placeholder_64), false, false);
        }
    }
}
