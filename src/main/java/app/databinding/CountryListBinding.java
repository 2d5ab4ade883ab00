/*
 * Binds a list screen made of a ConstraintLayout root, a Toolbar and a RecyclerView, and has no
 * variables. The public constructor uses sViewsWithIds to map three slots. The private one hands
 * the RecyclerView and Toolbar to the superclass and clears the root's tag. invalidateAll() then
 * sets the single dirty bit that executeBindings() clears.
 */
package app.databinding;

import android.view.View;

import com.fastretailing.renleria.R;

public class CountryListBinding extends RecyclerToolbarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block, where each view id is tied to its slot in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout
            rootLayout;

    private long mDirtyFlags = -1L;

    public CountryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the toolbar at 1 and the recycler at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CountryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RecyclerView first and the Toolbar second, so slot 2 is passed
        // before slot 1. Swapping them would fail the casts.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)
                bindings[0];
        this.rootLayout.setTag(null);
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
            // One bit is enough because no variable has its own flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass, and afterwards
        // hasPendingBindings() returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // Each slot index here must stay below the count of 3 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.country_recycler_view, 2);
    }
}
