/*
 * Connects the tip section views to a ForYouViewModel. setViewModel stores the model and marks bit
 * 0x1, while invalidateAll, called from the constructor, sets bit 0x2, and executeBindings acts on
 * 0x2 alone. Because the tap handler looks up mViewModel when the tap happens, a replaced view
 * model takes effect without rebinding.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The only binding here is a click handler on tipsLayout that calls viewModel.openTipsList.
 */
public class ItemTipSectionBindingImpl extends ItemTipSectionBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tipsTitle, tipsButton and recyclerView are found by id into slots 1 to 3; the root
        // tipsLayout is slot 0, which gives the count of 4 below.
        sViewsWithIds.put(com.dorritor.circle.R.id.tips_title, 1);
        sViewsWithIds.put(com.dorritor.circle.R.id.tips_button, 2);
        sViewsWithIds.put(com.dorritor.circle.R.id.recyclerView, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public ItemTipSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTipSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root carries a lookup tag to clear; the other views were found by id.
        this.tipsLayout.setTag(null);
        setRootTag(root);
        // sourceId 1 is passed back to _internalCallbackOnClick, which does not check it.
        mCallback93 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value, so only the listener bit
                // 0x2 stays set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 151 matches the id setViewModel passes to notifyPropertyChanged; other ids return false
        // and change nothing.
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new view model triggers a pass that
            // updates no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once per invalidateAll, and the same listener instance is reused each time.
            this.tipsLayout.setOnClickListener(mCallback93);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model makes the tap do nothing instead of throwing.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            ViewModel.openTipsList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
