/*
 * Binds a draft list screen made of a ConstraintLayout root, an AppBarLayout, a Toolbar, a
 * RecyclerView and a TextView, and has no variables. The public constructor maps five slots from
 * sViewsWithIds. The private one passes the four child views to the superclass in its parameter
 * order and clears the root's tag. invalidateAll() then sets the single dirty bit that
 * executeBindings() clears.
 */
package app.databinding;

import android.view.View;

import com.fastretailing.renleria.R;

public class DraftListBinding extends ToolbarRecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built in the static block, where each view id is tied to its slot index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout
            rootLayout;

    private long mDirtyFlags = -1L;

    public DraftListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DraftListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is app bar (1), recycler (3), text view (4), then toolbar (2). Each
        // cast must match the view type that sits in that slot.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[4],
                (androidx.appcompat.widget.Toolbar) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)
                bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock that executeBindings() also takes.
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
            // Sets the only dirty bit this binding has.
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
        synchronized (this) {
            // No variable exists, so clearing the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }

    static {
        // The slot numbers here must agree with the indices used in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.draft_recycler, 3);
        sViewsWithIds.put(R.id.no_draft_label, 4);
    }
}
