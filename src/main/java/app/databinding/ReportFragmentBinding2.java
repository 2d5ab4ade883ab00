/*
 * Binds a report screen layout made of a back button, title, done action and list, all found by
 * id, with no bound variables. The constructor hands those four views to the base class in its
 * parameter order, invalidateAll marks bit 2, and executeBindings just clears the flags.
 * setVariable accepts nothing, so every variable id reported back is unhandled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class ReportFragmentBinding2 extends ReportFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Slots 1 to 4 come from this id table; slot 0 is the root, found through its layout tag.
        viewIds.put(R.id.back_button, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 2);
        sViewsWithIds.put(R.id.done, 3);
        sViewsWithIds.put(R.id.reportRecycler, 4);
    }

    public ReportFragmentBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ReportFragmentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments go in base-class order: back button (slot 1), done (3), list (4), then title
        // (2).
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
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
            // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells the caller that no variable was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int propertyId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flags completes the rebind.
            dirtyFlags = 0L;
            return;
        }
    }
}
