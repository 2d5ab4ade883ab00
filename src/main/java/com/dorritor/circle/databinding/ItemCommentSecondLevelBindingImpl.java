/*
 * Binds a reply row, where the only data-driven view is the avatar. It loads the Comment's userApp
 * profile image url, with ic_avatar_placeholder_64 as the fallback drawable. The content and time
 * views are found by id and handed to the superclass without being written. Dirty bit 0x1 marks
 * the comment and 0x4 marks a full invalidate. The view model is stored with no dirty bit and no
 * rebind, because no binding reads it.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemCommentSecondLevelBindingImpl extends ItemCommentSecondLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Content goes to slot 2 and time to slot 3; the constructor reads slot 0 as the root
        // container and slot 1 as the avatar.
        sViewsWithIds.put(R.id.tv_item_comment_replay_content, 2);
        sViewsWithIds.put(R.id.tv_item_comment_replay_time, 3);
    }

    public ItemCommentSecondLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, avatar, content and time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCommentSecondLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.ivItemCommentReplayAvatar.setTag(null);
        this.replyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which is part of the 0x5 mask, so the avatar is reloaded
            // on a full invalidate.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the ones the setters notify: 13 for the comment and 151 for the view
        // model; any other id returns false.
        if (13 == variableId) {
            setComemnt((com.dorritor.circle.architecture.data.entities.Comment) variable);
        } else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.comment.CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComemnt(@Nullable com.dorritor.circle.architecture.data.entities.Comment Comemnt) {
        this.mComemnt = Comemnt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.comment.CommentViewModel ViewModel) {

        // Only stored: no dirty bit, notify or rebind is done, and executeBindings never reads
        // mViewModel, so this alone changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.data.entities.Comment comemnt = mComemnt;
        java.lang.String comemntUserAppUserProfileImageUrl = null;
        com.dorritor.circle.data.model.UserGalroLio comemntUserApp = null;

        // 0x5 is 0x1 (comment set) or 0x4 (invalidateAll).
        if ((dirtyFlags & 0x5L) != 0) {



                // Null-safe chain: a null comment or a null userApp leaves the url null.
                if (comemnt != null) {
                    // read comemnt.userApp
                    comemntUserApp = comemnt.getUserApp();
                }
                if (comemntUserApp != null) {
                    // read comemnt.userApp.user_profile_image_url
                    comemntUserAppUserProfileImageUrl = comemntUserApp.getUser_profile_image_url();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a comment whose userApp has a null url still calls the adapter, with null
            // and the placeholder drawable.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.ivItemCommentReplayAvatar, comemntUserAppUserProfileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivItemCommentReplayAvatar.getContext(), R.drawable.ic_avatar_placeholder_64), false, false);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
