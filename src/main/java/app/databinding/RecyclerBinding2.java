/*
 * Binds a page whose root ConstraintLayout holds a RecyclerView. The list is found by id and
 * handed to the superclass, while the root is kept here. There are no variables, so a pass only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class RecyclerBinding2 extends RecyclerPageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The RecyclerView id maps to slot 1; slot 0 is the root.
        viewIndexes.put(R.id.recyclerView, 1);
    }

    private final ConstraintLayout recyclerContainer;

    public RecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots cover the root and the list.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIndexes));
    }

    private RecyclerBinding2(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.recyclerContainer = (ConstraintLayout) bindings[0];
        this.recyclerContainer.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    /**
     * -1 makes the binding report pending work until invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Nothing is written to views; clearing the flags is the whole pass.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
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
            // 0x1 only makes hasPendingBindings() report that a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
