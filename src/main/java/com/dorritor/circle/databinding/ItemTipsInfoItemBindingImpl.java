/*
 * Copies the title of a TipsUser into the tipsTitle TextView. setData stores the user, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock and updates the text when either bit is set.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsUser;

public class ItemTipsInfoItemBindingImpl extends ItemTipsInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemTipsInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids are mapped, so the 2 slots are found through view tags: slot 0 is the root
        // ConstraintLayout, slot 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTipsInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these two views.
        this.mboundView0.setTag(null);
        this.tipsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 18 is the generated id of the data variable
        boolean variableSet = true;
        if (18 == variableId) {
            setData((TipsUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable TipsUser Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 marks the data as changed; ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means a setData arriving during this pass sets a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTipsTitle = null;
        TipsUser data = mData;

        // 0x3 covers both bits: after construction the flags are 0x2, after setData alone 0x1, and
        // either passes the test.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.tipsTitle
                    dataTipsTitle = data.getTipsTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data the text is set to null, which TextView shows as empty.
            this.tipsTitle.setText(dataTipsTitle);
        }
    }
}
