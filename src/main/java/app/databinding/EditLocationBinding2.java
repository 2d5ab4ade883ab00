/*
 * Binds a layout whose ConstraintLayout root holds one FrameLayout found by view id. It has no
 * bound variables, so its binding pass only clears the dirty state. The constructor maps the
 * views, clears the root tag and calls invalidateAll, which marks the binding dirty and requests a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class EditLocationBinding2 extends FrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts iIncludes = null;
        sIncludes = iIncludes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 of the mapped array is filled by looking up this id, because that view is found
        // by id rather than by a binding tag.
        sparseIntArray.put(R.id.fl_edit_location, 1);
    }

    public EditLocationBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 holds the root layout and slot 1 the id-mapped frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EditLocationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        // Marks every bit dirty while construction is under way; invalidateAll below replaces this
        // with the single full-rebind bit.
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still waiting.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
            // Nothing is bound, so the pass only resets the flags, after which hasPendingBindings
            // returns false.
            this.mDirtyFlags = 0;
        }
    }
}
