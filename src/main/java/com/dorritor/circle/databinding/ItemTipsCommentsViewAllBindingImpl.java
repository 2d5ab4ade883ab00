/*
 * Implements the "view all comments" row binding: the root TextView gets one click listener, and a
 * click calls onViewAllCommentsClicked on the view model with the current tips id. Each setter
 * stores its value, marks a dirty bit (0x1 for the view model, 0x2 for the tips id) and requests a
 * rebind. executeBindings acts only on the full refresh bit 0x4 set by invalidateAll, so those
 * rebinds change no view. The two values matter only when a click is handled, and both are read
 * fresh at that point.
 */
package com.dorritor.circle.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTipsCommentsViewAllBindingImpl extends ItemTipsCommentsViewAllBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no view is looked up by id; slot 0 is the root TextView.
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    private long mDirtyFlags = -1L;

    public ItemTipsCommentsViewAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTipsCommentsViewAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.tvCommentViewAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // The listener is created before this refresh, so the pending 0x4 pass can attach it; its
        // source id 1 reaches _internalCallbackOnClick.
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
        // Unmatched ids return false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel) variable);
        }
        else if (134 == variableId) {
            setTipsId((java.lang.Integer) variable);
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
    public void setTipsId(@Nullable java.lang.Integer TipsId) {
        this.mTipsId = TipsId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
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
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel vm = mVm;
        java.lang.Integer tipsId = mTipsId;

        // Only the full refresh attaches the listener. vm and tipsId are read above, but nothing
        // here depends on them, so setting them alone changes nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvCommentViewAll.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel vm = mVm;
        // Both values are read at click time, so a later setter call still reaches the handler;
        // for example, setTipsId(42) followed by a click passes 42.
        java.lang.Integer tipsId = mTipsId;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // With no view model set, the click is ignored.
        if (vmJavaLangObjectNull) {




            // tipsId is null if setTipsId was never called, and it is passed through without a
            // check.
            vm.onViewAllCommentsClicked(tipsId);
        }
    }
}
