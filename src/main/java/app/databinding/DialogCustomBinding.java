/*
 * Binds a dialog layout with a ConstraintLayout root and four TextViews, mapped from the title,
 * message, right-button and left-button ids, and has no variables. The public constructor maps
 * five slots through sViewsWithIds. The private one passes the four TextViews to the superclass in
 * its parameter order and clears the root's tag. A single dirty flag is set by invalidateAll() and
 * cleared by executeBindings().
 */
package app.databinding;

import android.view.View;

import com.fastretailing.renleria.R;

public class DialogCustomBinding extends FragmentCustomDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block, where each dialog view id is tied to a slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout
            rootLayout;

    /**
     * Overwritten with 1L by the constructor's invalidateAll() before any pass.
     */
    private long mDirtyFlags = -1L;

    public DialogCustomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four TextViews at 1 to 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogCustomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers: left button (4),
        // message (2), right button (3), then title (1).
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)
                bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The single dirty bit 0x1 forces one pass; executeBindings() only clears flags because nothing is
        // bound.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock that executeBindings() clears it under.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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

    static {
        // A new id-mapped view needs a free slot here and a larger count in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_custom_title, 1);
        sViewsWithIds.put(R.id.dialog_custom_message, 2);
        sViewsWithIds.put(R.id.dialog_custom_right_button, 3);
        sViewsWithIds.put(R.id.dialog_custom_left_button, 4);
    }
}
