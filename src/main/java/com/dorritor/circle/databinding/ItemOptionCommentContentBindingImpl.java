/*
 * Implements the binding for item_option_comment_content with one variable, isSelect. No id table
 * is given, so mapBindings matches the three views by their layout tags and fills slot 0 with the
 * root ConstraintLayout, slot 1 with the text and slot 2 with the button. In mDirtyFlags, bit 0
 * means isSelect changed and bit 1 means a full invalidation. executeBindings acts when either bit
 * is set and passes the unboxed value to the setSelect adapter for both the text and the button.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOptionCommentContentBindingImpl extends ItemOptionCommentContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOptionCommentContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two tagged child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOptionCommentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.contentOptionLayout.setTag(null);
        this.contentOptionText.setTag(null);
        this.optionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 1 alone. Both views are still updated, because
     * executeBindings tests the mask 0x3.
     */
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

    /**
     * 70 is the variable id that setIsSelect also notifies. Any other id returns false and stores
     * nothing. A non-Boolean value makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value first, then sets bit 0 under the lock, then notifies listeners of property
     * 70, then schedules a rebind. Several calls before the rebind collapse into one pass that
     * uses the latest value.
     */
    @Override
    public void setIsSelect(@Nullable java.lang.Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setIsSelect that arrives during this
        // pass sets bit 0 again and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelect = mIsSelect;
        boolean isSelectJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // a null isSelect counts as false
                isSelectJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox((isSelect));
        }
        // Example: after setIsSelect(true), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // views receive true. A pass whose flags are 0 touches neither view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.contentOptionText, isSelectJavaLangBooleanFalse);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.optionButton, isSelectJavaLangBooleanFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelect
        flag 1 (0x2L): null
    flag mapping end*/
}
