/*
 * Binds a layout whose single flex container is found by id and handed to the base class; no
 * variables are bound. invalidateAll sets bit 1 and executeBindings just clears it, so the only
 * effect of a rebind is that hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.google.android.flexbox.FlexboxLayout;

public class ExpandedSizeBinding extends TagFlexboxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Slot 1 holds the flex container; slot 0 is the root, found through its layout tag.
        viewIds.put(R.id.expandedSize, 1);
    }

    public ExpandedSizeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ExpandedSizeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casting slot 1 to FlexboxLayout requires the view carrying that id in the layout to be
        // of that type.
        super(bindingComponent, view, 0, (FlexboxLayout) bindings[1]);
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
            // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
            // invalidateAll.
            dirtyFlags = 0L;
            return;
        }
    }
}
