/*
 * Binds a color option row whose child views are looked up by id only, so no variable drives any
 * view. The constructor resolves five slots, passes the four child views to the base class and
 * calls invalidateAll. executeBindings then just clears the single dirty bit, which is all
 * hasPendingBindings looks at.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ColorItemBinding extends TitleWithDividersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Slot 0 is the tagged root; slots 1 to 4 are the id-mapped children.
        viewIds.put(R.id.color_view, 1);
        sViewsWithIds.put(R.id.disable_view, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.selected, 3);
        sViewsWithIds.put(R.id.color_name, 4);
    }

    public ColorItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ColorItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class receives slot 4 first, then 1, 2 and 3; this order must match its
        // parameter list.
        super(bindingComponent, view, 0, (TextView) bindings[4], (View) bindings[1], (View) bindings[2], (View) bindings[3]);
        dirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is only needed for mapping and is cleared before setRootTag.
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
            // There is nothing to apply, so clearing the bit is the whole rebind.
            dirtyFlags = 0L;
            return;
        }
    }
}
