/*
 * Sets the title TextView's text from the bound title id whenever that id changes or the whole
 * binding is invalidated. setTitleId stores the value, marks bit 0x1, notifies observers and
 * requests a rebind. executeBindings then takes and clears the pending bits under a lock and
 * pushes the id into the view. The message view is only captured for the base class and is never
 * written here.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemDiscoverEmptyItemBindingImpl extends ItemDiscoverEmptyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // message is found by its view id and stored in slot 2. Slot 0 holds the root
        // ConstraintLayout and slot 1 the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDiscoverEmptyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverEmptyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 stays pending, so the first pass writes the title even if setTitleId
                // was never called.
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
        if (136 == variableId) {
            setTitleId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleId(@Nullable java.lang.Integer TitleId) {
        this.mTitleId = TitleId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer titleId = mTitleId;
        int titleIdInt = 0;

        // The mask 0x3 covers both bits. After setTitleId alone dirtyFlags is 0x1, and 0x1 & 0x3
        // is 1; after invalidateAll it is 0x2. Either way the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ViewDataBinding.safeUnbox(titleId)
                titleIdInt = androidx.databinding.ViewDataBinding.safeUnbox(titleId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload of setText looks up a string resource with this id rather than
            // showing the number; safeUnbox above turns a null titleId into 0.
            this.title.setText(titleIdInt);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleId
        flag 1 (0x2L): null
    flag mapping end*/
}
