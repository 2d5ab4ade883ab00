/*
 * Binds a layout whose only bound view is its root ConstraintLayout. It declares no variables, so
 * a binding pass only clears the dirty flags and never touches a view. Constructing it marks it
 * dirty and requests the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding3 extends EmptyBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexes = null;

    private final ConstraintLayout containerView;

    public ContainerBinding3(DataBindingComponent bindingComponent, View root) {
        // With no id table and a count of 1, mapBindings yields a single slot that holds the root.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIndexes));
    }

    private ContainerBinding3(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.containerView = (ConstraintLayout) bindings[0];
        this.containerView.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    /**
     * -1 makes the binding report a pending pass from construction until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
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
            // 0x1 is the full-rebind bit. It only affects what hasPendingBindings() returns.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
