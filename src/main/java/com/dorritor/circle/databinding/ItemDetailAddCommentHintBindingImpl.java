/*
 * Binds a one-TextView layout whose click sends an action event to the item-detail view model. The
 * constructor maps the root view, clears its tag, creates one click callback and marks the binding
 * dirty. The view-model and L1Code setters store their values, set dirty bits and request a
 * rebind. executeBindings then takes and clears those bits, and attaches the click listener only
 * when bit 0x4 is set. On a click, the callback reads whichever view model and L1Code are current
 * at that moment and calls onActionEvent with a fixed event name.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.generated.callback.OnClickListener;

public class ItemDetailAddCommentHintBindingImpl extends ItemDetailAddCommentHintBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds only the single
        // tagged root view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This callback is built once and reused; its id 1 is the sourceId that
     * _internalCallbackOnClick receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ItemDetailAddCommentHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, and slot 0 is the root TextView that is handed up as
        // addAComment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDetailAddCommentHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.addAComment.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the first bind pass attaches this
        // field to the view.
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x4, the listener-attach bit, is
                // pending after a full invalidation.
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
        // An unknown id returns false, which tells the caller that this layout does not own that
        // variable.
        if (151 == variableId) {
            setViewModel((itemdetail.ItemDetailViewModel) variable);
        }
        else if (88 == variableId) {
            setL1Code((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable itemdetail.ItemDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The click handler reads mViewModel directly, so a newly set model takes effect on
            // the very next click, whether or not a bind has run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setL1Code(@Nullable String L1Code) {
        this.mL1Code = L1Code;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so a setter that runs during
            // binding marks a fresh pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        itemdetail.ItemDetailViewModel viewModel = mViewModel;
        java.lang.String l1Code = mL1Code;
        // The same listener object is reused every time, so it is attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addAComment.setOnClickListener(mCallback31);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        itemdetail.ItemDetailViewModel viewModel = mViewModel;
        // l1Code
        java.lang.String l1Code = mL1Code;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is dropped; l1Code may be null and is passed on
        // unchanged.
        if (viewModelJavaLangObjectNull) {




            viewModel.onActionEvent("item_detail_add_comment_hint",l1Code);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): l1Code
        flag 2 (0x4L): null
    flag mapping end*/
}
