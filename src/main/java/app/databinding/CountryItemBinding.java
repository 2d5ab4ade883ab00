/*
 * Binding for a country row whose layout has no binding expressions. It only locates the
 * container, the name text and the selection icon, and hands them to AbstractItemBinding. Its
 * dirty state is a single bit that executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class CountryItemBinding extends AbstractItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The name and icon are found by id in slots 1 and 2. The container in slot 0 is found by
        // its binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.country_name, 1);
        sViewsWithIds.put(R.id.selected_icon, 2);
    }

    private long dirtyFlags = -1L;

    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.container.setTag(null);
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
            // One bit is enough, since no variable or observed field can dirty this binding.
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
        // Clearing the flags is the whole bind pass, and afterwards hasPendingBindings reports
        // false.
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }
}
