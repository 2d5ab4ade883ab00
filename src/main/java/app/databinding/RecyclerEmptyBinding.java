/*
 * Binds a list layout with a RecyclerView, a progress bar and a no-matches view, found by id and
 * passed to the ProgressListBinding base. The root ConstraintLayout is kept in a private field
 * because the base takes no root parameter. No variables are bound, so executeBindings only clears
 * the pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class RecyclerEmptyBinding extends ProgressListBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.recyclerView, 1);
        viewsWithIds.put(R.id.progress_bar, 2);
        viewsWithIds.put(R.id.noMatches, 3);
    }
    /**
     * Slot 0 of the mapped array, kept so its binding tag can be cleared in the constructor.
     */
    private final ConstraintLayout rootLayout;

    /**
     * The value -1 reads as pending until the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    public RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the no-matches view (slot 3), the progress bar (slot 2) and the list
        // (slot 1), which is the reverse of the id table's order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ProgressBar) bindings[2], (RecyclerView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
