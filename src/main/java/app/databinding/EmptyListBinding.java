/*
 * Binds an empty-list layout with one text view found by id and no bound variables. The text view
 * goes to the base class and the root sits in slot 0. executeBindings only resets the bit set by
 * invalidateAll, so after the first pass hasPendingBindings returns false until invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class EmptyListBinding extends TextOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.tv_user_profile_list_empty, 1);
    }

    public EmptyListBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 for the tagged root, 1 for the text view named in the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private EmptyListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        // -1 is narrowed to bit 1 by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int propertyId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so this only marks the binding clean.
            dirtyFlags = 0L;
            return;
        }
    }
}
