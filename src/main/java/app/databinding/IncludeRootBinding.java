/*
 * Binds a layout that is only a ConstraintLayout root with no variables or expressions.
 * Construction clears the root's tag and marks a full rebind, and executeBindings only clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class IncludeRootBinding extends SimpleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IncludeRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the root is mapped, so the array has one slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private IncludeRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is kept in a private field because the superclass constructor receives no
        // views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
