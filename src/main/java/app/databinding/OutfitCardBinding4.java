/*
 * Wraps a layout whose root is itself an OutfitCardComponent, passed to the superclass as
 * outfitCard. No variables are declared, so rebinding does nothing beyond clearing the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardComponent;

public class OutfitCardBinding4 extends OutfitCardBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public OutfitCardBinding4(DataBindingComponent bindingComponent, View root) {
        // One slot, filled with the root found by its tag; there is no id map, as no other view is
        // referenced.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OutfitCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OutfitCardComponent) bindings[0]
            );
        // outfitCard is the root, so this clears the plain tag used to find it; setRootTag then
        // records this binding on the same view.
        this.outfitCard.setTag(null);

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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
