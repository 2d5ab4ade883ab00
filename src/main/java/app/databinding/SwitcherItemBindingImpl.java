/*
 * Concrete binding over a ConstraintLayout root whose title, switcher and description views are
 * found by id and passed to the superclass. It declares no variables, so invalidateAll only sets
 * bit 0x1 and schedules a rebind, and executeBindings only clears the mask. hasPendingBindings is
 * true from construction until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwitcherItemBindingImpl extends SimilarItemCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are title 1, switcher 2 and description 3, and the constructor passes them up as
        // description, switcher, title.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.switcher, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.description, 3);
    }
    // views
    private final ConstraintLayout rootView;

    public SwitcherItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwitcherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switcher slot is cast to ImageView, so the view with that id must be an ImageView or
        // a subclass, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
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
            // A non-zero value keeps the binding pending until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions, so zeroing the mask completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
