/*
 * Concrete binding over a ConstraintLayout root with a content TextView and a separator View. Both
 * are found by id and handed to the superclass, and no variables are bound. The dirty-flag cycle
 * exists so that invalidateAll and hasPendingBindings behave as in other bindings, while
 * executeBindings only clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LocationLineBindingImpl extends ItemPostSearchLocationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide array positions: content text at 1, line at 2 and the root at 0.
        // The constructor's casts depend on this order.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.location_content, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.line, 2);
    }
    // views
    private final ConstraintLayout rootView;

    public LocationLineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 matches the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocationLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, so the line view comes before the content text,
        // the reverse of slot order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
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
            // Any non-zero value marks the binding as pending until executeBindings runs.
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
        // Nothing is bound, so clearing the mask is all it takes to end the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
