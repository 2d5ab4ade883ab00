/*
 * Binds a row with a title, a switcher image and a description, all found by id, with no bound
 * variables. The views reach the base class through the constructor. invalidateAll sets bit 1 and
 * executeBindings only clears it, so nothing here ever updates the views.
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

public class SwitcherItemBinding extends ImageCaptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Ids map to slots 1 to 3; the root in slot 0 is found through its layout tag.
        viewIds.put(R.id.title, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.switcher, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.description, 3);
    }

    public SwitcherItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SwitcherItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order is description, switcher, title (slots 3, 2, 1), following the
        // base-class parameters.
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Leaves bit 1 pending, so the first executeBindings only has to clear it.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int propertyId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables, so nothing is applied before the binding is marked clean.
            dirtyFlags = 0L;
            return;
        }
    }
}
