/*
 * Concrete binding for the multi-color filter dialog that has no variables of its own and mainly
 * manages the included results layout as a child binding. Refresh, pending checks and the
 * lifecycle owner are each forwarded to the child, and a change reported by the child sets bit 0x1
 * so this binding rebinds. Its binding pass only clears its own flags and runs the child's pending
 * bindings.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.ColorTipsLayout;

public class FragmentMultiColorFilterDialogBindingImpl extends FragmentMultiColorFilterDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 includes layout_results, whose binding lands in slot 1 of the 8-slot
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_results"},
            new int[] {1},
            new int[] {R.layout.layout_results});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.color_tips, 5);
        sViewsWithIds.put(R.id.colors_recycler, 6);
        sViewsWithIds.put(R.id.content_progress_bar, 7);
    }

    public FragmentMultiColorFilterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMultiColorFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the results binding is tracked as local field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (ColorTipsLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ContentLoadingProgressBar) bindings[7]
            , (LayoutResultsBinding) bindings[1]
            , (TextView) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.container.setTag(null);
        // Registers the child so it is tracked and executed through this binding.
        setContainedBinding(this.resultLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets its own bits to 0x2, then invalidates the child so a full refresh reaches both.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        resultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding too.
        if (resultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the child uses the same lifecycle for any observed values.
        super.setLifecycleOwner(lifecycleOwner);
        resultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultLayout((LayoutResultsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultLayout(LayoutResultsBinding ResultLayout, int fieldId) {
        // Field id 0 from the child sets bit 0x1 and returns true so a rebind is scheduled; any
        // other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without reading them, since no view here is written directly;
        // executeBindingsOn then runs the child's pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(resultLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
