/*
 * Binds a layout that has a ConstraintLayout root and no variables, so its only state is one dirty
 * flag. The public constructor maps the view tree into a one-slot array. The private constructor
 * takes the root from slot 0 and calls invalidateAll(), which schedules a pass in which
 * executeBindings() simply clears the flag.
 */
package app.databinding;

import android.view.View;

public class ConstraintRootBinding extends ItemBindingBase {

    /**
     * Both tables are null because the layout has no includes and no id-mapped views, so
     * mapBindings fills only slot 0.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout
            rootLayout;

    /**
     * -1L sets every bit, but the constructor's invalidateAll() replaces it with 1L before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public ConstraintRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private ConstraintRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)
                bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starting with every flag set makes the first pass of executeBindings() run even though no variable has
        // been assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
