/*
 * Binds a popup layout holding one RecyclerView, mapped by id into slot 1 under the root
 * ConstraintLayout in slot 0. It evaluates no expressions. Its dirty mask only records whether the
 * first bind has run, and the list's contents are left to whatever uses the RecyclerView passed to
 * the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class SpinnerPopupBinding extends RecyclerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv_custom_popup_spinner_list, 1);
    }
    // views
    private final ConstraintLayout root;

    public SpinnerPopupBinding(DataBindingComponent bindingComponent, View root) {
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
            // There is nothing to apply; clearing the mask is what lets hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private SpinnerPopupBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
            // The 0 means no observed local fields, so onFieldChange has nothing to route and
            // returns false.
            super(bindingComponent, root_, 0
            , (RecyclerView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

}
