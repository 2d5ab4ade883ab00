/*
 * Applies the hint and the length limit to the message EditText. Setters store their value, set a
 * dirty bit and request a rebind; executeBindings later snapshots and clears the mask and updates
 * only the affected properties. Bit 0x1 marks the hint id, 0x2 the item flag, and 0x4 a full
 * invalidation from invalidateAll, which the constructor calls so the first pass applies both.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSolmeRixMsgBindingImpl extends ItemSolmeRixMsgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSolmeRixMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout at index 0 and the EditText at index 1, both found
        // without an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSolmeRixMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly 0x4, which both the hint check (0x5) and the length check (0x6)
            // include.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            // The unboxing cast requires a non-null Integer; passing null for this id throws.
            setHintId((int) variable);
        }
        else if (65 == variableId) {
            // Same unboxing rule: a null Boolean throws here.
            setIsItem((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHintId(int HintId) {
        this.mHintId = HintId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setIsItem(boolean IsItem) {
        this.mIsItem = IsItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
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
            // Clearing the mask while holding the lock lets a setter called during this pass mark
            // new work instead of having it lost.
            mDirtyFlags = 0;
        }
        int hintId = mHintId;
        boolean isItem = mIsItem;
        int countAndMax = 0;

        // Runs when the flag changed or on a full invalidation; for example isItem true gives
        // countAndMax 120 and false gives 80.
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(isItem) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read isItem ? 120:80
                countAndMax = (isItem) ? (120) : (80);
        }
        // 0x5 is the hint bit or a full invalidation, so changing isItem alone does not reapply
        // the hint.
        if ((dirtyFlags & 0x5L) != 0) {

            this.editText.setHint(hintId);
        }
        // 0x6 pairs the flag bit with a full invalidation, so a hint change alone leaves the
        // length limit as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editText, countAndMax);
        }
    }
}
