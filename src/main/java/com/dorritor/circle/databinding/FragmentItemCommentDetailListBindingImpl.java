/*
 * Binds a comment-detail list screen to one nullable Boolean, isMaxHeight. Setting it marks a
 * dirty bit and requests a rebind, and executeBindings later turns the value into a bottom padding
 * and two visibility values. The constructor maps the inflated tree into six view slots, hands
 * five to the superclass, clears their tags and schedules the first bind through invalidateAll.
 * mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings, and each of them touches it only under a lock on this.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentItemCommentDetailListBindingImpl extends FragmentItemCommentDetailListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id rather than by binding tag: toolbar goes to
        // slot 4 and line_view to slot 5, so neither has its tag cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.line_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentItemCommentDetailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for slots 0 to 5: slot 0 is the root layout, slots
        // 1 to 3 are tagged views, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentItemCommentDetailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dorritor.circle.architecture.widget.postcomment.PostCommentView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.detailListRecycler.setTag(null);
        this.inputlayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.snackBarAnchorView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies padding and visibility even
        // if setIsMaxHeight is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. Together with bit 0x1 for isMaxHeight it forms
                // the 0x3 mask tested in executeBindings, so either bit forces the full update.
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
        // Variable id 67 is the only id accepted here. Any other id changes nothing and returns
        // false, and a non-Boolean value fails the cast with a ClassCastException.
        if (67 == variableId) {
            setIsMaxHeight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsMaxHeight(@Nullable java.lang.Boolean IsMaxHeight) {
        this.mIsMaxHeight = IsMaxHeight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is watched and this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the dirty bits in one locked step. A setter that runs while the
            // views are being updated sets fresh bits and so gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMaxHeight = mIsMaxHeight;
        boolean viewsEnableReadMoreMeterialsIsMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = false;
        boolean isMaxHeightInKotlin13ByteBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = false;
        float floatVal = 0f;
        boolean isMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = false;
        boolean isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null isMaxHeight leaves the flag at its default false, so null behaves exactly
                // like false.
                if (isMaxHeight != null) {
                    // read isMaxHeight.booleanValue()
                    isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = androidx.databinding.ViewDataBinding.safeUnbox(isMaxHeight);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight) {
                        // Bits 0x8 and 0x4 are written only to the local copy to record the branch
                        // taken; nothing later in this method reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (!(isMaxHeight.booleanValue()))
                viewsEnableReadMoreMeterialsIsMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = !(isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight);
            isMaxHeightInKotlin13ByteBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight;
                // read isMaxHeight ? R.dimen.xxxl_spacing : R.dimen.no_spacing
                floatVal = isMaxHeightInKotlin13ByteBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight ? 
                        detailListRecycler.getResources().getDimension(R.dimen.xxxl_spacing) : 
                        detailListRecycler.getResources().getDimension(R.dimen.no_spacing);
            isMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight = androidx.databinding.ViewDataBinding.safeUnbox(viewsEnableReadMoreMeterialsIsMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When isMaxHeight is true, inputlayout is passed true and snackBarAnchorView false;
            // when it is false or null, the two values swap.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.detailListRecycler, floatVal);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.inputlayout, isMaxHeightInKotlinBooleanTrueIsMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.snackBarAnchorView, isMaxHeightInKotlinBooleanFalseSafeUnboxIsMaxHeight, null, null);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
