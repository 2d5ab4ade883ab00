/*
 * Binds a layout made only of a RelativeLayout root, with no variables, includes or id-mapped
 * views. The constructor maps a single slot, keeps the root privately, clears its binding tag and
 * invalidates once; executeBindings has nothing to write and only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RelativeRootBinding extends AbstractBaseBinding2 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no view in this layout is looked up by id.
     */
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;
    public RelativeRootBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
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
            dirtyFlags = 0;
        }
    }
    private RelativeRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no views, so the root is assigned here after super returns; the
        // final field declared below must be set in this constructor.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private final RelativeLayout rootLayout;

}
