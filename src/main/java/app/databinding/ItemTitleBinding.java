/*
 * Binds a title row: the root constraint layout at index 0, and a TextView found by the id title
 * at index 1, which goes to SingleTextBindingBase. The class has no variables, so a rebind pass
 * sets no text on the title. It only clears dirtyFlags, which invalidateAll sets to 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ItemTitleBinding extends SingleTextBindingBase  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // title has no binding tag, so it is looked up by id and stored in slot 1 of the two-slot
        // array.
        sViewsWithIds.put(R.id.title, 1);
    }
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in a private field, because the base constructor takes only the title
        // view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared. The title view, found by id, is left unchanged.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // A single full-refresh bit. It stays pending until executeBindings runs.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass just marks everything as bound.
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
