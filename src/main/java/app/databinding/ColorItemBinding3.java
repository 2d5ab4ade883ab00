/*
 * Binds a list item whose root is a LinearLayout holding four views that are located by resource
 * id. It has no variables, so the dirty-flag cycle only tracks whether a full rebind is pending.
 * invalidateAll sets bit 1, hasPendingBindings reports any nonzero flag, and executeBindings
 * clears the flags without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ColorItemBinding3 extends ItemListBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its slot in the array that mapBindings builds. Slot 0 is kept for
     * the root, so the array length of 5 passed below covers slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor calls invalidateAll, which replaces it with 1
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.color_view, 1);
        sViewsWithIds.put(R.id.disable_view, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.selected, 3);
        sViewsWithIds.put(R.id.color_name, 4);
    }

    public ColorItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ColorItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor expects, not in slot order. For
        // example, slot 4, the only TextView, goes first.
        super(bindingComponent, root, 0, (TextView) bindings[4], (View) bindings[1], (View) bindings[2], (View) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root container once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
            this.mDirtyFlags = 0;
        }
    }
}
