/*
 * Binds an ItemData and a TagItemViewModel to the crop item views through three dirty bits: 0x1
 * for itemData, 0x2 for viewModel and 0x4 for a full pass. Each setter stores its value, sets its
 * bit, notifies observers and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and updates only what those bits cover. Taps on the crop image and the cancel
 * button come back through _internalCallbackOnClick, which forwards the current item data to the
 * view model.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCropImageBindingImpl extends ItemCropImageBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * mCallback17 carries source id 1 and is set on the crop image; this one carries id 2 and is
     * set on the cancel button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ItemCropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, read below as 0 the root, 1 cropImage, 2 cancel and 3 selectedBackground.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.cancel.setTag(null);
        this.cropImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedBackground.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before this call, because the 0x4 pass it triggers attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 84 and 151 route to the two setters; any other id returns false.
        if (84 == variableId) {
            setItemData((com.dorritor.circle.architecture.ui.tag.ItemData) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tag.TagItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.dorritor.circle.architecture.ui.tag.ItemData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass refreshes selectedBackground.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tag.TagItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new view model changes no
            // view; it is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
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
            // Copying and zeroing under the lock means a setter running during the pass sets bits
            // for a later pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.tag.ItemData itemData = mItemData;
        boolean itemDataIsSelected = false;
        com.dorritor.circle.architecture.ui.tag.TagItemViewModel viewModel = mViewModel;

        // Example: after setItemData alone the bits are 0x1; 0x1 & 0x5 is nonzero, so isSelected
        // is read, while 0x1 & 0x4 is zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null itemData leaves itemDataIsSelected false, and that false is what reaches
                // setVisibleForBinding.
                if (itemData != null) {
                    // read itemData.isSelected
                    itemDataIsSelected = itemData.isSelected();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on a full pass, since they never change after
            // construction.
            this.cancel.setOnClickListener(mCallback18);
            this.cropImage.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.selectedBackground, itemDataIsSelected, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.dorritor.circle.architecture.ui.tag.ItemData itemData = mItemData;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.dorritor.circle.architecture.ui.tag.TagItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Without a view model the tap is dropped; itemData may still be null and is
                // passed on as it is.
                if (viewModelJavaLangObjectNull) {




                    viewModel.cropImageClick(itemData);
                }
                break;
            }
            case 2: {
                com.dorritor.circle.architecture.ui.tag.ItemData itemData = mItemData;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.dorritor.circle.architecture.ui.tag.TagItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The cancel button's listener carries id 2, so its taps land here.
                    viewModel.cancelClick(itemData);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
