/*
 * Binds the button row: emptySize sets the button's top margin, no_spacing when true and m_spacing
 * otherwise, with null taken as false. A tap sends the current data item to tagItemButtonClick on
 * the view model. Setters set a dirty bit and request a rebind. executeBindings consumes the bits
 * and rewrites only the margin or, on a full refresh, the listener.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemTipsTagItemDetailTagItButtonBindingImpl extends ItemTipsTagItemDetailTagItButtonBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts or plain-id views are needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback115;

    public ItemTipsTagItemDetailTagItButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 holds the root LinearLayout at index 0 and the button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTipsTagItemDetailTagItButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared, while the button's tag is set to the string "expanded".
        this.tagItem.setTag("expanded");
        setRootTag(root);
        // listeners
        mCallback115 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh so the first pass sets the margin and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is in both masks checked in executeBindings, 0x9 and 0x8, so it
                // alone refreshes everything.
                mDirtyFlags = 0x8L;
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
     * Id 22 maps to emptySize, 151 to viewModel and 18 to data. Other ids return false, and a
     * value of the wrong type throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setEmptySize((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel) variable);
        }
        else if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0, which falls in the 0x9 margin branch.
     */
    public void setEmptySize(@Nullable java.lang.Boolean EmptySize) {
        this.mEmptySize = EmptySize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Sets bit 1; the view model is read only when the button is clicked.
     */
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Sets bit 2, which changes no view; the item is read only when the button is clicked.
     */
    public void setData(@Nullable com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Zeroing under the lock sends any setter call made during this pass to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean emptySize = mEmptySize;
        boolean emptySizeBoolean = false;
        com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel viewModel = mViewModel;
        // 0x9 is emptySize (0x1) plus full refresh (0x8); safeUnbox maps null to false.
        if ((dirtyFlags & 0x9L) != 0) {

                // read safeUnbox(emptySize)
                emptySizeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(emptySize);
            // Bit 5 records true and bit 4 records false, matching the two dimensions chosen
            // below.
            if((dirtyFlags & 0x9L) != 0) {
                if(emptySizeBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // Example: emptySize null becomes false, so the margin is m_spacing; true gives
            // no_spacing. getDimension returns the value in pixels as a float.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setMarginTop(this.tagItem, (emptySizeBoolean) ? (this.tagItem.getResources().getDimension(R.dimen.no_spacing)) : (this.tagItem.getResources().getDimension(R.dimen.m_spacing)));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh; later changes are picked up because the callback
            // reads the fields when clicked.
            this.tagItem.setOnClickListener(mCallback115);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel viewModel = mViewModel;
        // data
        com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData data = mData;



        // Without a view model the tap is ignored; a null data item is passed on as it is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.tagItemButtonClick(data);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptySize
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(emptySize) is false, @dimen/m_spacing
        flag 5 (0x20L): safeUnbox(emptySize) is true, @dimen/no_spacing
    flag mapping end*/
}
