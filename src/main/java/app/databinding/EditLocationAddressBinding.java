/*
 * Binds a layout with a root ConstraintLayout and one address TextView but no variables or
 * expressions, so executeBindings only clears the dirty flag. The constructor maps two slots,
 * passes both views to the superclass and invalidates once, which is the only rebind scheduled
 * unless invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

/** Edit location address layout */

public class EditLocationAddressBinding extends AbstractBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The text view has no binding expression, so it is found by id and placed in slot 1; slot
        // 0 is the root.
        viewIds.put(R.id.tv_edit_location_address, 1);
    }

    private long dirtyFlags = -1;
    public EditLocationAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                includedLayouts, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 means the initial pass is still due; no other bits are used.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private EditLocationAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
        );
        // Only the root carried a binding tag; the text view was found by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
