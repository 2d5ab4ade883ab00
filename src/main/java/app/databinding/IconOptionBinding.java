/*
 * Binds a row made of an image and a text view under a constraint-layout root. mapBindings puts
 * the root at slot 0 and the two ID-mapped views at slots 1 and 2. The private constructor casts
 * those to ImageView and TextView for the superclass, and a binding pass only clears the pending
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class IconOptionBinding extends ItemImageTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fastretailing.renleria.R.id.icon, 1);
        // Slot 2 is cast to TextView, so the option name view must be a TextView or a subclass of
        // it.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.option_name, 2);
    }
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IconOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array length of 3 leaves room for slots 0 to 2: the root and the two IDs above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is kept in a private field only to clear its tag here. No later code reads it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because invalidateAll leaves one
        // bit set.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
