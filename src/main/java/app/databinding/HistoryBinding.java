/*
 * Binds a layout holding one FlowLayout, found by id in slot 1 under the root ConstraintLayout in
 * slot 0, and hands that FlowLayout to the superclass. It evaluates no expressions. Its dirty mask
 * only records whether the first bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.widgets.flowlayout.FlowLayout;

public class HistoryBinding extends FlowLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.historyLayout, 1);
    }
    // views
    private final ConstraintLayout root;

    public HistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, matching the root plus the single viewIds entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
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
            // There is nothing to apply; clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private HistoryBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
            // The 0 means no observed local fields, which is why onFieldChange returns false.
            super(bindingComponent, root_, 0
            , (FlowLayout) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

}
