/*
 * Maps the inflated filter dialog views into a slot array, registers the included results binding
 * as a child, and tracks in a dirty-flag word whether anything needs rebinding. invalidateAll and
 * child change notifications set flags under a lock. executeBindings clears the flags and runs the
 * child's pending bindings, because no variables of its own are bound here.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.BR;
import com.dorritor.circle.R;

public class FragmentFilterDialogBindingImpl extends FragmentFilterDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root container, 1 the included results layout, and 2 to 4 the views
        // listed with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Under the root (index 0), layout_results is included into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_results"},
            new int[] {1},
            new int[] {R.layout.layout_results});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.filter_recycler, 4);
    }

    public FragmentFilterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-element array using both tables; the private
        // constructor then casts each slot, e.g. slot 2 becomes toolBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[3]
            , (com.dorritor.circle.databinding.LayoutResultsBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.container.setTag(null);
        // Registers resultLayout as a contained binding, so its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.resultLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the 0x2 bit remains, replacing the all-ones
                // initial value.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so hasPendingBindings stays true until both have run.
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
        // A pending child counts even when this binding's own flags are 0.
        if (resultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since this class has no variable fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding too, so both observe the same lifecycle.
        resultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultLayout((com.dorritor.circle.databinding.LayoutResultsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultLayout(com.dorritor.circle.databinding.LayoutResultsBinding ResultLayout, int fieldId) {
        // Only a BR._all notification marks the child dirty; a change reported for a single field
        // id returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before running the child means a flag set while the child is binding
            // survives for the next pass.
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
