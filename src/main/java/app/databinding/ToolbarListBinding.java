/*
 * Builds the PostDraftBinding views from a list layout: the toolbar, list, save draft button, post
 * button and the view with the progress bar id are found by id, and the root becomes container.
 * The view with the progress bar id is cast to ConstraintLayout and stored as layout. No variables
 * are bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.google.android.material.button.MaterialButton;

public class ToolbarListBinding extends PostDraftBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Ids fill slots 1 to 5 of the 6-entry array and slot 0 is the root. The constructor reorders
     * them into the base's order: container 0, list 2, post 4, layout 5, save draft 3, toolbar 1.
     * Each cast must match the view's real class or construction throws ClassCastException.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.list, 2);
        viewsWithIds.put(R.id.save_draft, 3);
        viewsWithIds.put(R.id.post, 4);
        viewsWithIds.put(R.id.progress_bar, 5);
    }

    /**
     * The value is -1 until the constructor's invalidateAll sets 0x2, then 0 after each pass.
     */
    private long dirtyFlags = -1;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (MaterialButton) bindings[4], (ConstraintLayout) bindings[5], (MaterialButton) bindings[3], (Toolbar) bindings[1]
        );
        container.setTag(null);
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
            dirtyFlags = 0x2;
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
