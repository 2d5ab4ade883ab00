/*
 * Binds a filter bottom-sheet layout with a toolbar, separator lines, an apply button and a filter
 * list but no variables or expressions. Views are found by id into six slots and passed to the
 * superclass in its parameter order, and the only scheduled work is the initial pass triggered by
 * invalidateAll in the constructor.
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

public class FilterSheetBinding extends AbstractTagBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;
    public FilterSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includedLayouts, viewIds));
    }

    static {
        // No include layouts; the root takes slot 0 and the five id-mapped views take slots 1 to
        // 5.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolBar, 1);
        viewIds.put(R.id.line, 2);
        viewIds.put(R.id.apply, 3);
        viewIds.put(R.id.border, 4);
        viewIds.put(R.id.filterRegion, 5);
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
            // 0x1 is the sole bit; executeBindings has nothing to write and just clears it.
            dirtyFlags = 0x1L;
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

    private FilterSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the apply button from
        // slot 3 comes first and the root from slot 0 third.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (View) bindings[2]
            , (Toolbar) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
