/*
 * Binding for a layout with two text views and no binding expressions. Both text views are found
 * by id and the root container by its tag. invalidateAll sets a bit and requests a rebind so
 * hasPendingBindings reports work until executeBindings runs; that pass only clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fastretailing.renleria.R;

public class PhotoChooserBinding extends TextPairBinding {
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    private final ConstraintLayout container;
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Both text views are located by id so the base class can expose them; no values are ever
        // pushed into them.
        sparseIntArray.put(R.id.tv_choose_from_library, 1);
        sparseIntArray.put(R.id.tv_take_photo, 2);
    }

    public PhotoChooserBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: container 0 and the two text views 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private PhotoChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole bind, because no view here depends on a variable.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
