/*
 * Implements the add-comment row binding: the avatar URL is loaded into ivAvatar, and a click
 * anywhere on the root layout calls onAddCommentClicked on the view model. Each setter stores its
 * value, marks a dirty bit (0x1 for the view model, 0x2 for the avatar URL) and requests a rebind.
 * executeBindings then applies only the parts whose bits are set. The click listener is attached
 * only on the full refresh bit 0x4 from invalidateAll, and it reads mVm when the click happens
 * rather than at binding time.
 */
package com.dorritor.circle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemTipsCommentAddBindingImpl extends ItemTipsCommentAddBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_add_comment has no binding expression, so it is mapped by id into slot 2 of the
        // three-slot array; slot 0 is the root and slot 1 the avatar.
        sViewsWithIds.put(R.id.tv_add_comment, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    private long mDirtyFlags = -1L;

    public ItemTipsCommentAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTipsCommentAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // The click listener is created just before this first full refresh, so the pending 0x4
        // pass has a listener to attach; its source id 1 is what _internalCallbackOnClick
        // receives.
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
        // Ids that match no variable return false, and a value of the wrong type for a matched id
        // throws ClassCastException at the cast.
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel) variable);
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
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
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
            // Snapshotting and clearing under the lock lets a setter called during this pass
            // schedule its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel vm = mVm;
        java.lang.String avatarUrl = mAvatarUrl;

        // Mask 0x6 runs when the avatar URL changed or on a full refresh. A view-model-only change
        // (0x1) skips it, since nothing bound here depends on the view model.
        if ((dirtyFlags & 0x6L) != 0) {

            // A placeholder drawable from ic_default_avatar_24 is passed alongside the URL, which
            // may be null.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.ivAvatar, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_default_avatar_24), false, false);
        }
        // Only the full refresh attaches the listener. Later setVm calls need not reattach it,
        // because the callback reads mVm on every click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback76);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With no view model set, the click is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onAddCommentClicked();
        }
    }
}
