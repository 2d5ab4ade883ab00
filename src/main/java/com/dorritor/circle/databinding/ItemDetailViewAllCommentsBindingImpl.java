/*
 * Attaches a click listener to the view-all-comments TextView and forwards each click to the view
 * model along with the current L1 code. Setting either variable sets a dirty bit, notifies
 * observers and requests a rebind. executeBindings later takes the pending bits under a lock and
 * attaches the listener only on a full invalidation. The click path reads mViewModel and mL1Code
 * at click time, so later setter calls take effect without any rebind.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDetailViewAllCommentsBindingImpl extends ItemDetailViewAllCommentsBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemDetailViewAllCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a single slot, the root view, which is the TextView itself; there is
        // no include or id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDetailViewAllCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.ivViewAllComments.setTag(null);
        setRootTag(root);
        // Built once per binding and given this object as its Listener with source id 1, so every
        // full rebind reattaches the same instance.
        mCallback2 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which discards the all-ones start value and leaves
                // only the 0x4 bit that executeBindings needs to attach the listener.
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
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (151 == variableId) {
            setViewModel((itemdetail.ItemDetailViewModel) variable);
        }
        else if (88 == variableId) {
            setL1Code((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable itemdetail.ItemDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setL1Code(@Nullable java.lang.String L1Code) {
        this.mL1Code = L1Code;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // its bit on the cleared field, so the next pass handles it and it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        itemdetail.ItemDetailViewModel viewModel = mViewModel;
        java.lang.String l1Code = mL1Code;
        // True only after invalidateAll. For example, a setL1Code call alone leaves dirtyFlags at
        // 0x2, and 0x2 & 0x4 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivViewAllComments.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.onActionEvent
        itemdetail.ItemDetailViewModel viewModel = mViewModel;
        // l1Code
        java.lang.String l1Code = mL1Code;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With a null view model the click does nothing; l1Code may still be null and is passed on
        // as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onActionEvent("item_detail_view_all_comments", l1Code);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): l1Code
        flag 2 (0x4L): null
    flag mapping end*/
}
