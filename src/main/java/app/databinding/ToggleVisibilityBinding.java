/*
 * Binds a toggle row of a label and an icon inside a root ConstraintLayout and mirrors a nullable
 * checked Boolean onto both views' selected state. setChecked stores the value and marks flag 0x1.
 * The next pass, or any pass after invalidateAll's flag 0x2, unboxes it and hands the same result
 * to BindingAdapters.setSelected for the label and then the icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.BindingAdapters;

public class ToggleVisibilityBinding extends ToggleBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: all three slots, root, label and icon, hold views that get their tags cleared in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ToggleVisibilityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToggleVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.root.setTag(null);
        this.label.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 alone makes the next pass apply checked, so a fresh binding pushes the
                // current value, false when unset, to both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = this.checked;
        boolean checkedBoxingSafeUnbox = false;

        // 0x3 is the checked flag 0x1 or the full-rebind flag 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: checked null or false gives false and checked true gives true, so the
                // adapters always receive a primitive value.
                checkedBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setSelected(this.label, checkedBoxingSafeUnbox);
            BindingAdapters.setSelected(this.icon, checkedBoxingSafeUnbox);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setChecked(Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            // Flag 0x1 is inside the 0x3 mask, so a new value reaches both views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): null
    flag mapping end*/
}
