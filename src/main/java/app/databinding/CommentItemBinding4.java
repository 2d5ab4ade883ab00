/*
 * Binds a comment row whose only data-driven view is the avatar. setListener stores an
 * OutfitComment, sets dirty bit 0x1 and requests a rebind; executeBindings then reads the
 * comment's user profile image URL and loads it into avatarImage with a placeholder drawable.
 * Dirty flags are read and changed under the object's lock, so setters may run while a rebind is
 * pending. invalidateAll sets only bit 0x4 to force a full pass, and setViewModel just stores its
 * argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.data.model.UserGalroLio;

import app.feed.model.OutfitComment;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

public class CommentItemBinding4 extends CommentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The content and time views have ids but no bound expressions, so they are found by id and
     * passed to the superclass from slots 2 and 3. Slots 0 and 1 hold the root layout and the
     * avatar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_comment_item_first_content, 2);
        sViewsWithIds.put(R.id.tv_comment_item_first_time, 3);
    }

    public CommentItemBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: the root and the avatar are found by their binding
        // tags, and the two text views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x4 alone stands for a full rebind; it is part
                // of the 0x5 mask checked in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(OutfitComment Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CommentViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listenerUserAppUserProfileImageUrl = null;
        UserGalroLio listenerUserApp = null;
        OutfitComment listener = this.listener;

        // Mask 0x5 covers a new listener (0x1) or a full invalidation (0x4). If the listener or
        // its userApp is null, the URL stays null and is still passed to the loader together with
        // the placeholder.
        if ((dirtyFlags & 0x5L) != 0) {

                if (listener != null) {
                    // read listener.userApp
                    listenerUserApp = listener.getUserApp();
                }

                if (listenerUserApp != null) {
                    // read listener.userApp.user_profile_image_url
                    listenerUserAppUserProfileImageUrl = listenerUserApp.getUser_profile_image_url();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImageWithFlags(this.avatarImage, listenerUserAppUserProfileImageUrl, ContextCompat.getDrawable(this.avatarImage.getContext(), com.fastretailing.renleria.R.drawable.ic_avatar_placeholder_64), false, false);
        }
    }
    /**
     * Field initialisers run before the constructor body, so the invalidateAll call there
     * overwrites this all-ones value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
