/*
 * Binds a single EditText whose hint and gravity come from the inputType and enabledFlag
 * variables. Each setter sets one dirty bit (0x1 for inputType, 0x2 for enabledFlag), notifies
 * observers and requests a rebind. invalidateAll uses 0x4, which is part of both test masks, 0x5
 * and 0x6. executeBindings takes and clears the mask, then updates only the attributes whose bit
 * is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextBindingAdapter;

public class InputBinding extends TextInputBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    private final ConstraintLayout root;

    public InputBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the EditText at 1, both found without a viewIds table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int inputType = 0;
        boolean enabledFlag = false;
        int gravity = 0;

        // Both fields are read on every pass, even when their bits are clear; only the view
        // updates below depend on the mask.
        inputType = this.inputType;
        enabledFlag = this.enabledFlag;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (enabledFlag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: setEnabledFlag(true) leaves the mask at 0x2, and 0x2 & 0x6 is nonzero,
                // so gravity becomes 120; with false it becomes 80.
                gravity = enabledFlag ? 120 : 80;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The int goes to setHint(int), so it is treated as a string resource id.
            this.inputField.setHint(inputType);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This update depends only on 0x2 or 0x4, so changing inputType alone never touches
            // gravity.
            TextBindingAdapter.setGravity(this.inputField, gravity);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setInputType(int inputType) {
        this.inputType = inputType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    private InputBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
            super(bindingComponent, root_, 0
            , (EditText) bindings[1]
            );
        this.inputField.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

}
