/*
 * Binds a row of two text views, found by ID, under a constraint-layout root. mapBindings fills
 * three slots, and the two ID-mapped slots go to the superclass as TextViews. The root stays in a
 * private field and only has its tag cleared. Binding passes only zero the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class SuggestHashTagBinding extends ItemTwoLineTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 comes from the icon ID but is cast to TextView below, so the layout's icon view
        // must be a TextView or a subclass of it, or construction throws.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.icon, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.suggest_hash_tag, 2);
    }
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SuggestHashTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two IDs mapped above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SuggestHashTagBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's marker tag happens before the binding is attached with setRootTag.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observed fields are registered, so this is never asked to rebind.
     */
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
