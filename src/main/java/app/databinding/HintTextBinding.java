/*
 * Binds an int hint into one TextView. setHint() stores the value, sets bit 0x1 and schedules a
 * rebind. invalidateAll() sets 0x2. executeBindings() copies and clears the bits under the lock,
 * and applies the stored hint if either bit was set.
 */
package app.databinding;

import android.view.View;

public class HintTextBinding extends HintTextBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout
            rootLayout;

    private long mDirtyFlags = -1L;

    public HintTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the hint TextView at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HintTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)
                bindings[0];
        this.rootLayout.setTag(null);
        // Clears the TextView's tag after mapping, as is done for the root.
        this.hintView.setTag(null);
        setRootTag(root);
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
            // 0x2 is the full-refresh bit. Together with hint's 0x1 it makes up the 0x3 mask in
            // executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int hint;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock. A setHint() racing with the pass still leaves bit 0x1 set, so the
        // next pass applies the newer value.
        hint = this.hint;
        // Example: after only setHint(), the bits are 0x1, and 0x1 & 0x3 is non-zero, so the hint
        // is set. A pass with no bits set skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextView.setHint(int) treats its argument as a string resource id.
            hintView.setHint(hint);
        }
    }

    @Override
    public void setHint(int hint) {
        // The value is stored before the bit is set, so the scheduled pass reads the new hint.
        this.hint = hint;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    static {
        // No views are mapped by id, so hintView at slot 1 is filled by mapBindings without an id
        // table.
        sViewsWithIds = null;
    }
}
