/*
 * Binds item_comment_first_level and turns the bound Comment into an avatar image. mDirtyFlags is
 * a bitmask of changed inputs: setComment sets 0x1 and invalidateAll sets 0x4. executeBindings
 * takes and clears the mask under a lock, reads the comment user's profile image URL and passes it
 * to the avatarUrl adapter together with a placeholder drawable. The view model is stored but no
 * binding reads it. The content and time views are held only so callers can reach them.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemCommentFirstLevelBindingImpl extends ItemCommentFirstLevelBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing nested to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the content and time views in slots 2 and 3 of the bindings array, found by id.
        // Slots 0 and 1 hold the container and avatar, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_comment_item_first_content, 2);
        sViewsWithIds.put(R.id.tv_comment_item_first_time, 3);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentFirstLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the length of the bindings array, one slot for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommentFirstLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable is registered and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.commentContainer.setTag(null);
        this.ivCommentItemFirstUserAvatar.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Because 0x4 falls inside the 0x5 mask, the avatar gets its
        // placeholder even before any comment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 rather than OR-ing it in; any pending bits are replaced, but
                // 0x4 still triggers the full avatar update.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the comment and 151 is the view model. Any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (14 == variableId) {
            setComment((com.dorritor.circle.architecture.data.entities.Comment) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.comment.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.dorritor.circle.architecture.data.entities.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.comment.CommentViewModel ViewModel) {
        // This only stores the value: no dirty bit is set, no rebind is requested and no property
        // change is announced.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no local fields there is nothing to watch, so every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under one lock. A setter that runs during the bind
        // therefore adds fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.data.entities.Comment comment = mComment;
        java.lang.String userAppUserProfileImageUrl = null;
        com.dorritor.circle.data.model.UserGalroLio userApp = null;

        // 0x5 means the comment changed (0x1) or everything was invalidated (0x4). For example,
        // after setComment dirtyFlags is 0x1, and 0x1 & 0x5 = 1, so the URL is read again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (comment != null) {
                    // read comment.userApp
                    userApp = comment.getUserApp();
                }


                // If the comment or its userApp is null, the URL stays null and the adapter
                // receives null along with the placeholder.
                if (userApp != null) {
                    // read comment.userApp.user_profile_image_url
                    userAppUserProfileImageUrl = userApp.getUser_profile_image_url();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The placeholder is loaded from ic_avatar_placeholder_64 using the avatar view's own
            // context on each pass.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.ivCommentItemFirstUserAvatar, userAppUserProfileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCommentItemFirstUserAvatar.getContext(), R.drawable.ic_avatar_placeholder_64), false, false);
        }
    }

}
