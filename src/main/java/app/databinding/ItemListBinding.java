/*
 * Binds a layout of a root ConstraintLayout holding one RecyclerView and declares no variables, so
 * every rebind only clears the dirty flags. The RecyclerView is found through its id and handed to
 * the superclass; the root is kept privately.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class ItemListBinding extends VideoFloatingTabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first, so a pending binding is reported until the first executeBindings;
     * invalidateAll resets this to 0x1.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 comes from this id; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.items, 1);
    }

    public ItemListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, but clearing the flags is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
