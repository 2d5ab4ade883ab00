/*
 * Binds a layout whose root is itself a RecyclerView, with no other views. mapBindings returns a
 * one-slot array holding just the root, which goes to the superclass. Binding passes only clear
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class RecyclerBinding5 extends ItemRecyclerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by ID, so the map is null and only slot 0 gets filled.
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public RecyclerBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // recyclerView is slot 0, the root itself, so this clears the root's marker tag before the
        // binding is attached to it.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Nothing is bound to the list. Its adapter and contents must be set by the code that uses
     * this binding.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
