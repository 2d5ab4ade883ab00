/*
 * Binds a colour swatch row that has no bound variables. The constructor only maps four views by
 * id into the base class fields, and each rebind clears the dirty flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ColorItemBindingImpl extends TitleWithDividersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids map to slots 1 to 4 of the bindings array, and slot 0 is kept for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_view, 1);
        sViewsWithIds.put(R.id.disable_view, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.selected, 3);
        sViewsWithIds.put(R.id.color_name, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set at construction, so the binding counts as pending until the first
     * executeBindings pass. After that, only invalidateAll sets bit 0x1 again.
     */
    private long mDirtyFlags = -1L;

    public ColorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there are 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ColorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observables are registered, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // No view depends on data, so clearing the flag is the whole pass, and
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
