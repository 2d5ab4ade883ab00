/*
 * Turns taps on the view-all text into calls on the view model, passing the row's outfit id. The
 * setters store a value, set a dirty bit and request a rebind. However, executeBindings acts only
 * on the full-refresh bit, which attaches the click listener once. Both vm and outfitId are read
 * at click time inside _internalCallbackOnClick, so changing either after binding takes effect on
 * the next tap without a rebind.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OutfitCommentsViewAllItemBindingImpl extends OutfitCommentsViewAllItemBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OutfitCommentsViewAllItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root view is the view-all TextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OutfitCommentsViewAllItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvCommentViewAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending vm or outfitId bits. Nothing in
                // executeBindings depends on those bits.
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
        // Ids 154 and 101 match the values the two setters notify. Any other id returns false and
        // changes nothing.
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel) variable);
        }
        else if (101 == variableId) {
            setOutfitId((java.lang.Integer) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setOutfitId(@Nullable java.lang.Integer OutfitId) {
        this.mOutfitId = OutfitId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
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
        // outfitId
        java.lang.Integer outfitId = mOutfitId;

        // Only the full-refresh bit matters here. After setOutfitId alone the flags are 0x2, and
        // 0x2 & 0x4 is 0, so nothing is redone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvCommentViewAll.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
        // outfitId
        java.lang.Integer outfitId = mOutfitId;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // The tap is ignored while no view model is set. When vm exists, a null outfitId is still
        // forwarded.
        if (vmJavaLangObjectNull) {



            vm.onViewAllCommentsClicked(outfitId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): outfitId
        flag 2 (0x4L): null
    flag mapping end*/
}
