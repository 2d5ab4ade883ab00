/*
 * Binds the recommend-region dialog layout by mapping five view ids to slots 1 to 5 and using the
 * root ConstraintLayout itself as the container at slot 0. The class declares no variable fields,
 * so there is nothing to store or observe, and executeBindings only resets the dirty flags.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentRecommendRegionDialogBindingImpl extends FragmentRecommendRegionDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slots feed the constructor casts: toolBar to 1, line to 2, apply to 3, border to 4
        // and filterRegion to 5, with the root in 0. That is why mapBindings is given an array
        // size of 6.
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.apply, 3);
        sViewsWithIds.put(R.id.border, 4);
        sViewsWithIds.put(R.id.filterRegion, 5);
    }
    // every flag starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRecommendRegionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendRegionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root is the container field here, not a separate root field. Its tag is therefore
        // cleared through container before setRootTag attaches this binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark a pending rebind, since any nonzero value makes
                // hasPendingBindings return true.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
