/*
 * Binds a two-label row with a divider by mapping three views by id into slots 1 to 3 under the
 * root ConstraintLayout and handing them to the superclass. It evaluates no expressions. Its dirty
 * mask only marks whether the first bind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class GenderItemBinding extends LabelPairBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Slot order matters: the private constructor passes slot 3, the divider, first, then
        // title 1 and value 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.gender_title, 1);
        viewIds.put(R.id.gender_value, 2);
        viewIds.put(R.id.gender_divider, 3);
    }
    // views
    private final ConstraintLayout root;

    public GenderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private GenderItemBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
            // The 0 means no observed local fields, so onFieldChange always reports no change.
            super(bindingComponent, root_, 0
            , (View) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root_);
        // The mask starts at 0x1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

}
