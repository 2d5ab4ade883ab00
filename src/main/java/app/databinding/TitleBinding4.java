/*
 * Binds a header layout made of a root ConstraintLayout and one title TextView, found by id, into
 * the base binding's fields. No variables are bound: invalidateAll only sets a pending bit and
 * executeBindings clears it, so this binding never sets the title text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class TitleBinding4 extends com.dorritor.circle.databinding.ItemFilterViewmoreBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slot 1 is the title, found by id, and slot 0 is the root; the array size of 2 passed to
     * mapBindings must cover the highest slot.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title, 1);
    }

    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    public TitleBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private TitleBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]
        );
        // The root is passed to the parent as headerContainer; clearing its tag stops it being mapped
        // again.
        headerContainer.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass just marks the binding clean so hasPendingBindings returns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
