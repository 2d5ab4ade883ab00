/*
 * Concrete binding for the view-more hash tag item that turns a click on the layout's root into a
 * tracking call on the current ForYouViewModel. The constructor maps the inflated views into
 * slots, builds one click callback and marks everything dirty. executeBindings then attaches that
 * callback to the root whenever the full-rebind bit is set. Bits in mDirtyFlags, guarded by this
 * object's lock, record what changed between setVm or invalidateAll and the next rebind.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemPopularHashTagViewMoreBindingImpl extends ItemPopularHashTagViewMoreBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the two id'd views take slots 1 and 2, which is why mapBindings
        // is asked for 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_view_more, 1);
        sViewsWithIds.put(R.id.tv_view_more, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    public ItemPopularHashTagViewMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPopularHashTagViewMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; 0x2 is the full-rebind bit and covers
                // anything a pending vm bit would have needed.
                mDirtyFlags = 0x2L;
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
        // 154 is the same id setVm passes to notifyPropertyChanged; any other id returns false so
        // callers can tell the variable is not in this layout.
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // executeBindings only acts on 0x2, so a new vm is pushed into no view; the click
            // handler reads mVm at click time instead.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the rebind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel vm = mVm;
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback114);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel vm = mVm;


        // A click before any vm is set, or after vm is set to null, does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.trackPickItemsHashTagViewAllButton();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
