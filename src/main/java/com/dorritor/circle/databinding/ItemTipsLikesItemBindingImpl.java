/*
 * Makes the whole likes-item root clickable and sends each click to the view model's like-list
 * navigation. The click listener is created once in the constructor and attached on the first
 * executeBindings after invalidateAll. setVm only swaps the stored view model, because the click
 * handler reads mVm at click time.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import com.dorritor.circle.architecture.widget.OutfitStarsUserLayout;
import com.dorritor.circle.generated.callback.OnClickListener;

public class ItemTipsLikesItemBindingImpl extends ItemTipsLikesItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback34;
    private long mDirtyFlags = -1L;

    public ItemTipsLikesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 1: the OutfitStarsUserLayout root is the only bound view, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTipsLikesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OutfitStarsUserLayout) bindings[0]
        );
        this.tipsLikeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 1);
        // The listener is created before this call, so it is ready for the pass that invalidateAll
        // schedules, which attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 154 is the generated id of the vm variable
        boolean variableSet = true;
        if (154 == variableId) {
            setVm((TipsDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TipsDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed; executeBindings tests only 0x2, so this
            // alone does not re-set the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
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
        TipsDetailViewModel vm = mVm;
        // Only invalidateAll's bit 0x2 triggers this: flags 0x3 or 0x2 attach the listener, while
        // flags 0x1 leave the existing one in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tipsLikeLayout.setOnClickListener(mCallback34);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        TipsDetailViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Reading mVm once into a local means a setVm(null) from another thread between the check
        // and the call cannot cause a null dereference; with no view model the click is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.navigate2LikeListPage();
        }
    }
}
