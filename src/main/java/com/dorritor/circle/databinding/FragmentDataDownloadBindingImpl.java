/*
 * Implements the data download binding for a layout with no bound variables. It maps the view tree
 * into nine slots, passes the views to the parent and keeps a single full-rebind bit.
 * invalidateAll sets that bit, and executeBindings only clears it. A binding pass therefore
 * changes no views and only settles the pending state.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDataDownloadBindingImpl extends FragmentDataDownloadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root ConstraintLayout, and the id entries fill slots 1 to 8. The
        // constructor reorders them into the parent's parameter order, so slot 4 becomes the first
        // argument.
        sViewsWithIds.put(com.dorritor.circle.R.id.progress_bar, 1);
        sViewsWithIds.put(com.dorritor.circle.R.id.toolbar, 2);
        sViewsWithIds.put(com.dorritor.circle.R.id.description, 3);
        sViewsWithIds.put(com.dorritor.circle.R.id.data_download_fragment_description1, 4);
        sViewsWithIds.put(com.dorritor.circle.R.id.data_download_fragment_description2, 5);
        sViewsWithIds.put(com.dorritor.circle.R.id.data_download_fragment_description3, 6);
        sViewsWithIds.put(com.dorritor.circle.R.id.requestData, 7);
        sViewsWithIds.put(com.dorritor.circle.R.id.snackBarAnchorView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDataDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDataDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, matching onFieldChange, which returns false for every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x1, so hasPendingBindings stays true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing depends on the flags beyond clearing them. After this, hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
