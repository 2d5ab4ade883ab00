/*
 * Binds a saved-items screen whose root LinearLayout holds a RecyclerView and a second
 * LinearLayout, both handed to the superclass. With no bound variables, the binding pass only
 * resets mDirtyFlags, and hasPendingBindings reports true from construction until that first pass
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class SaveItemsBinding extends RecyclerListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_save_items, 1);
        sViewsWithIds.put(R.id.ll_save_items_no, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public SaveItemsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, rv_save_items at 1 and ll_save_items_no at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SaveItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the LinearLayout before the RecyclerView, the reverse of their slot
        // order, so slot 2 is passed first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is kept in a private field so its tag can be cleared; no binding step reads it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
