/*
 * Binds a layout whose root view is itself a RecyclerView, with no expressions and no observed
 * fields. invalidateAll sets a single bit and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding2 extends FragmentDiscoverItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public RecyclerViewBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root RecyclerView; there are no includes and no lookups by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private RecyclerViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is cast to RecyclerView and passed to the superclass, which exposes
        // it as recyclerView.
        super(bindingComponent, root, 0, ((RecyclerView) bindings[0]));
        // Starts dirty so the first pass runs, even though executeBindings() has no expressions to apply.
        this.dirtyFlags = -1;
        // Clears the marker tag that was left on the root for mapping.
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work only until the first executeBindings() call clears the flag; nothing sets it
            // again except invalidateAll().
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
