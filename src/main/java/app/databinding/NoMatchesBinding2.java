/*
 * Binding for a "no matches" layout with no binding expressions. mapBindings puts the root in slot
 * 0 and the views with ids no_matches and no_matches_caption in slots 1 and 2, and all three go to
 * the inherited constructor. Because executeBindings only clears the dirty flags, rebinding never
 * changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class NoMatchesBinding2 extends ContainerTextBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The slot numbers must match the order of the casts in the private constructor: slot 1
        // becomes the first TextView and slot 2 the second.
        VIEW_ID_MAP.put(R.id.no_matches, 1);
        VIEW_ID_MAP.put(R.id.no_matches_caption, 2);
    }

    private long dirtyFlags = -1;

    public NoMatchesBinding2(DataBindingComponent component, View root) {
        // The array size is 3 because the highest slot used is 2 and slot 0 holds the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private NoMatchesBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ConstraintLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 1 is the only flag and only marks that a rebind is pending; the binding has no
            // variables to track.
            dirtyFlags = 1;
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
            // Clearing the flags is all the work there is, so hasPendingBindings returns false
            // after this until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
