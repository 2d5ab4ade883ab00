/*
 * Concrete binding for a selectable option row. It finds a RelativeLayout root, a CheckedTextView
 * label and a selection icon in the inflated view. The two child views go to the parent binding
 * and the root is kept locally. No variables are declared, so a binding pass only clears the
 * single dirty bit that invalidateAll raises, and no view is written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class OptionItemBinding extends CheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_label, 1);
        // The label lands in slot 1 and the icon in slot 2; slot 0 is the root, giving three slots
        // in all.
        sViewsWithIds.put(R.id.ic_option_selected, 2);
    }
    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout layoutRoot;

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the icon (slot 2) before the label (slot 1), so this argument order
        // must follow the parent constructor, not the slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CheckedTextView) bindings[1]
            );
        this.layoutRoot = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.layoutRoot.setTag(null);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
