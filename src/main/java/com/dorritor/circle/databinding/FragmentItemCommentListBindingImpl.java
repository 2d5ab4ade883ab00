/*
 * Binds the item comment list layout to two values, showInputComponent and isMaxHeight, each with
 * its own dirty bit, so executeBindings updates only the views that depend on what changed.
 * showInputComponent drives the visibility values passed to inputlayout and snackBarAnchorView,
 * and isMaxHeight drives the recycler's bottom padding. Setters and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits
 * and applies the matching updates.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentItemCommentListBindingImpl extends FragmentItemCommentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.line_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentItemCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentItemCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is indexed by view slot, but the superclass takes inputlayout first,
        // so slot 2 is passed before slot 1 here.
        super(bindingComponent, root, 0
            , (com.dorritor.circle.architecture.widget.postcomment.PostCommentView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.inputlayout.setTag(null);
        this.itemListRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.snackBarAnchorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; it is part of both masks, 0x5 and 0x6, used in
                // executeBindings.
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
        // Id 118 is showInputComponent and 67 is isMaxHeight. The Boolean for 118 is unboxed into
        // a primitive parameter, so a null there throws NullPointerException, while a null for 67
        // is accepted.
        if (118 == variableId) {
            setShowInputComponent((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setIsMaxHeight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowInputComponent(boolean ShowInputComponent) {
        this.mShowInputComponent = ShowInputComponent;
        synchronized(this) {
            // Bit 0x1 belongs only to showInputComponent, so changing it re-runs only the
            // visibility updates.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setIsMaxHeight(@Nullable java.lang.Boolean IsMaxHeight) {
        this.mIsMaxHeight = IsMaxHeight;
        synchronized(this) {
            // Bit 0x2 belongs only to isMaxHeight, so changing it re-runs only the padding update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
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
        boolean showInputComponent = mShowInputComponent;
        java.lang.Boolean isMaxHeight = mIsMaxHeight;
        boolean isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = false;
        float floatVal = 0f;
        boolean viewsEnableReadMoreMeterialsIsMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = false;
        boolean viewHelpersForViewsShowInputToast;

            // Read outside the mask test because the visibility block below uses it whenever bit
            // 0x1 or 0x4 is set.
            viewHelpersForViewsShowInputToast = showInputComponent;
        // Example: after only setShowInputComponent(true), the flags are 0x1. Since 0x1 & 0x5 is
        // nonzero this block runs, while both 0x6 blocks are skipped and the padding stays as it
        // was.
        if ((dirtyFlags & 0x5L) != 0) {



                // read !(viewHelpersForViewsShowInputToast)
                viewsEnableReadMoreMeterialsIsMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = !(viewHelpersForViewsShowInputToast);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null isMaxHeight stays false and so selects the smaller padding.
                if (isMaxHeight != null) {
                    // read isMaxHeight.booleanValue()
                    isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = androidx.databinding.ViewDataBinding.safeUnbox(isMaxHeight);
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight) {
                        // These branch bits are set only on the local copy and are not read again
                        // in this method.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read isMaxHeight ? R.dimen.xxxxxl_spacing : R.dimen.xxxl_spacing
                floatVal = isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight ? 
                        itemListRecyclerView.getResources().getDimension(R.dimen.xxxxxl_spacing) : 
                        itemListRecyclerView.getResources().getDimension(R.dimen.xxxl_spacing);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The two views always get opposite values: showInputComponent true passes true to
            // inputlayout and false to snackBarAnchorView.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.inputlayout, viewHelpersForViewsShowInputToast, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.snackBarAnchorView, viewsEnableReadMoreMeterialsIsMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.itemListRecyclerView, floatVal);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll sets the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
