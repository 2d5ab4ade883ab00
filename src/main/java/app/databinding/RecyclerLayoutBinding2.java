/*
 * Attaches a ConstraintLayout-rooted layout holding one id-tagged RecyclerView to
 * RecyclerBaseBinding, with no bound expressions. Construction maps two slots (root at 0, list at
 * 1), passes the list up, clears the root's tag, registers this binding on the root and requests
 * the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class RecyclerLayoutBinding2 extends RecyclerBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    private final ConstraintLayout mRootLayout;
    /**
     * Starts with all bits set. invalidateAll replaces it with 0x1 and executeBindings resets it
     * to 0; zero versus non-zero is all that hasPendingBindings checks.
     */
    private long mDirtyFlags = -1L;

    public RecyclerLayoutBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
        // The lock pairs with the one in invalidateAll, so hasPendingBindings on another thread
        // sees either the pending state or the cleared state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
