/*
 * Applies the avatar URL to the comment-entry row and forwards taps on its root layout to the view
 * model. Each setter stores its value, sets one bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views whose inputs changed. The click listener is created once in the
 * constructor and attached only on a full refresh. Its callback reads mVm at click time, so a view
 * model set after inflation is still used.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class OutfitCommentAddItemBindingImpl extends OutfitCommentAddItemBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the add-comment text is found by id, and it goes into slot 2. The constructor takes
        // the root from slot 0 and the avatar from slot 1.
        sViewsWithIds.put(R.id.tv_add_comment, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OutfitCommentAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout, the avatar image and the add-comment text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OutfitCommentAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings loads the avatar and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it drops any pending vm or avatar bits. This is
                // enough because the 0x6 mask in executeBindings also matches 0x4.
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
        // Ids 154 and 4 are the values the setters pass to notifyPropertyChanged. Any other id
        // returns false and leaves both fields untouched.
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel) variable);
        }
        else if (4 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No view reads the view model during executeBindings; the click callback reads mVm
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
        // avatarUrl
        java.lang.String avatarUrl = mAvatarUrl;

        // The 0x6 mask covers the avatar bit 0x2 and the full-refresh bit 0x4. The image therefore
        // reloads on a URL change or after invalidateAll, but not when only the view model
        // changes. For example, after setVm alone the flags are 0x1, and 0x1 & 0x6 is 0. A null
        // URL is passed to the adapter together with the default avatar drawable.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.ivAvatar, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_default_avatar_24), false, false);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // A tap made before any view model is set does nothing.
        if (vmJavaLangObjectNull) {


            vm.onAddCommentClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): avatarUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
