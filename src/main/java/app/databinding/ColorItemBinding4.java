/*
 * Binds a color list item by mapping its root LinearLayout and four child views into a five-slot
 * array and passing the children to the superclass. It evaluates no expressions. Its dirty mask
 * only records whether the first bind is still pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ColorItemBinding4 extends ItemListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root, and these ids fill slots 1 to 4. The private constructor reads them
        // back by the same numbers; for example, color_name is slot 4 and is passed as the
        // TextView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.color_view, 1);
        viewIds.put(R.id.disable_view, 2);
        viewIds.put(com.fastretailing.renleria.R.id.selected, 3);
        viewIds.put(R.id.color_name, 4);
    }
    // views
    private final LinearLayout root;

    public ColorItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private ColorItemBinding4(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
            // The 0 means there are no observed local fields, which is why onFieldChange always
            // returns false.
            super(bindingComponent, root_, 0
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root_);
        // This leaves the mask at 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

}
