/*
 * Pushes a message string into the toast's text view. setTextMsg sets bit 0x1 and invalidateAll
 * sets bit 0x2 in mDirtyFlags, each followed by a rebind request. executeBindings takes and clears
 * the bits and updates the text when either one is set.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ComponentToastLayoutBindingImpl extends ComponentToastLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon is found by id rather than a binding tag and placed in slot 2, which is why its
        // tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.icon, 2);
    }

    public ComponentToastLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentToastLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.layout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes the current
        // message, which is null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id matches the one passed to notifyPropertyChanged in setTextMsg; any other id
        // returns false.
        if (130 == variableId) {
            setTextMsg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextMsg(@Nullable String TextMsg) {
        this.mTextMsg = TextMsg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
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
            mDirtyFlags = 0;
        }
        java.lang.String textMsg = mTextMsg;

        // Example: setTextMsg leaves 0x1 and invalidateAll leaves 0x2. Either way 0x3 masks a
        // nonzero value and the text is set, to null if no message was given.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textMsg
        flag 1 (0x2L): null
    flag mapping end*/
}
