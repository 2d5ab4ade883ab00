/*
 * Implements the comment screen binding by mapping the layout into eighteen slots, clearing
 * mapping tags and creating two click listeners tied to source ids 1 and 2. It tracks three dirty
 * bits. The two setters store a value, mark its bit, notify observers and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only what they select.
 * The avatar reloads when the URL bit or the full bit is set, and the listeners are attached only
 * on a full rebind. Clicks return through _internalCallbackOnClick to whatever view model is
 * current at that moment.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentCommentBindingImpl extends FragmentCommentBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 17 are found by id. Slots 1 to 3, the three image views, have no id entry
        // here and are located by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorritor.circle.R.id.tb_comment_title, 4);
        sViewsWithIds.put(com.dorritor.circle.R.id.rv_comment_list, 5);
        sViewsWithIds.put(com.dorritor.circle.R.id.rv_comment_mention_user_list, 6);
        sViewsWithIds.put(com.dorritor.circle.R.id.rv_comment_mention_hashtag_list, 7);
        sViewsWithIds.put(com.dorritor.circle.R.id.rv_comment_suggest_list, 8);
        sViewsWithIds.put(com.dorritor.circle.R.id.tv_comment_reply_mode_username, 9);
        sViewsWithIds.put(com.dorritor.circle.R.id.view_comment_input_line, 10);
        sViewsWithIds.put(com.dorritor.circle.R.id.view_comment_suggest_line, 11);
        sViewsWithIds.put(com.dorritor.circle.R.id.view_reply_mode_line, 12);
        sViewsWithIds.put(com.dorritor.circle.R.id.et_comment_input, 13);
        sViewsWithIds.put(com.dorritor.circle.R.id.group_reply_mode_views, 14);
        sViewsWithIds.put(com.dorritor.circle.R.id.group_suggest_comment, 15);
        sViewsWithIds.put(com.dorritor.circle.R.id.snackBarAnchorView, 16);
        sViewsWithIds.put(com.dorritor.circle.R.id.progressBar, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public FragmentCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.dorritor.circle.architecture.ui.comment.CommentEditText) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // These three views are bound from code below, so their mapping tags are cleared now that
        // mapBindings has placed them.
        this.ivCommentAvatar.setTag(null);
        this.ivCommentReplyModeClose.setTag(null);
        this.ivCommentSend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Sets only the full bit 0x4, replacing the all-ones start value, so the first
        // executeBindings loads the avatar and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // These are the same ids the setters pass to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false.
        if (147 == variableId) {
            setUserProfileImageUrl((String) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.comment.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserProfileImageUrl(@Nullable String UserProfileImageUrl) {
        this.mUserProfileImageUrl = UserProfileImageUrl;
        synchronized(this) {
            // Bit 0x1 selects the avatar step in executeBindings, and notifyPropertyChanged then
            // tells observers of this binding that the URL changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.comment.CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so setting the view model alone
            // updates no view. The click handlers read mViewModel when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during the
            // pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfileImageUrl = mUserProfileImageUrl;
        com.dorritor.circle.architecture.ui.comment.CommentViewModel viewModel = mViewModel;

        // Mask 0x5 covers the URL bit and the full bit. After setUserProfileImageUrl the flags are
        // 0x1, and 0x1 & 0x5 is 1, so the avatar is reloaded with the default avatar drawable
        // passed along. After setViewModel alone, 0x2 & 0x5 is 0, so this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.ivCommentAvatar, userProfileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCommentAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
        }
        // Listeners are set only when the full bit 0x4 is present, which only invalidateAll sets.
        // The same two listener objects are reused each time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivCommentReplyModeClose.setOnClickListener(mCallback54);
            this.ivCommentSend.setOnClickListener(mCallback55);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was created with, and any id other than 1 or 2 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dorritor.circle.architecture.ui.comment.CommentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The view model is read once into a local, and if it is null the click is
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestUnDeleteComment();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dorritor.circle.architecture.ui.comment.CommentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The same null guard as source 1 applies: with no view model, nothing is called.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestCommentDelete();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userProfileImageUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
