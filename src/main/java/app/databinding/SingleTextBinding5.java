/*
 * Binds a layout whose root is a single TextView, which is handed to the superclass as label. No
 * variables are bound, so each pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding5 extends SingleTextBinding4 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexes = null;

    public SingleTextBinding5(DataBindingComponent bindingComponent, View root) {
        // With no id table and a count of 1, mapBindings returns only the root in slot 0.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIndexes));
    }

    private SingleTextBinding5(DataBindingComponent bindingComponent,
                               View root,

                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // label and the root are the same view; its tag is cleared before setRootTag links it to
        // this binding.
        this.label.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * -1 reports pending work until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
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
            // 0x1 only marks the binding dirty so that hasPendingBindings() reports a pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
