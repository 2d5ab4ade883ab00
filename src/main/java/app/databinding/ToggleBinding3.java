/*
 * Binds a Boolean value to a flag passed through bindVisible for the single TextView under a
 * ConstraintLayout root. setValue sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * reads and clears the bits under the lock and, when either bit is set, unboxes value and passes
 * it on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToggleBinding3 extends BooleanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; the array of size 2 holds the root in slot 0 and textView in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView textView;

    // runtime
    private long mDirtyFlags = -1L;

    public ToggleBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToggleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies in the 0x3 mask, so the first pass binds textView even if setValue was
            // never called, passing false for the still-null value.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setValue(Boolean Value) {
        this.value = Value;
        synchronized(this) {
            // Bit 0x1 is covered by the 0x3 mask in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the value property are notified before the pass is scheduled.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setValue during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // value
        Boolean value = this.value;
        boolean visible = false;
        if ((dirtyFlags & 0x3L) != 0) {

                // read value.booleanValue(), false when null
                visible = ViewDataBinding.safeUnbox(value);


            // Example: setValue(true) sets bit 0x1, the 0x3 mask matches, and true is passed.
            app.support.BindingAdapters.bindVisible(this.textView, visible, null, null);
        }
    }
}
