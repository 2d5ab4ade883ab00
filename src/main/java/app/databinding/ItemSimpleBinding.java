/*
 * Binds a layout whose root constraint layout is held in a private field. No views and no observed
 * fields are passed to PlainBindingBase. The constructor maps one view, clears its tag and
 * schedules a rebind. A rebind pass only clears dirtyFlags, because nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSimpleBinding extends PlainBindingBase  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    public ItemSimpleBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot is enough, because the root is the only mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view list is empty here, so the root is kept locally rather than in the base class.
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets only this bit, which keeps hasPendingBindings true until
                // executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no view to update, so a pass only resets the pending state.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
