/*
 * Binds an item layout holding an image and two text views, found by ID, under a constraint-layout
 * root. mapBindings fills four slots, which the private constructor casts to ImageView, TextView
 * and TextView for the superclass. The root is held privately only so its tag can be cleared. A
 * pass only zeroes the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fastretailing.renleria.R;

public class SwitcherBinding extends ItemProductBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // switcher and title2 go through the imported R, while title is written fully qualified.
        // Both refer to the same R class, so the slot mapping is unaffected.
        sViewsWithIds.put(R.id.switcher, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 2);
        sViewsWithIds.put(R.id.title2, 3);
    }
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SwitcherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three IDs above at 1 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SwitcherBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switcher view in slot 1 must be an ImageView, or this cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag, leaving the plain tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * Sets one bit and schedules a pass that only clears it.
     */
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
