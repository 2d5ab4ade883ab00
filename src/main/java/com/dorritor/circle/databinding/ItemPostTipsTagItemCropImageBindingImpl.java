/*
 * Concrete binding for the crop-image tag item: it maps seven views, shows the cancel container
 * and the selected background according to itemData.isSelected(), and forwards clicks on the crop
 * image and the cancel container to the view model together with the current itemData. Three dirty
 * bits drive it: 0x1 for itemData, 0x2 for viewModel and 0x4 for a full invalidation. Setters and
 * invalidateAll set bits under the object lock and request a rebind; executeBindings takes and
 * clears the bits, then applies only the parts they mark. The two click listeners are made once in
 * the constructor and attached on the first full pass.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemPostTipsTagItemCropImageBindingImpl extends ItemPostTipsTagItemCropImageBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views with ids but no expressions, at slots 4, 5 and 6; slots 0 to 3 hold
        // the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.deleteImg, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback60;

    public ItemPostTipsTagItemCropImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, cropImage 1, cancel 2, selectedBackground 3, guideline 4,
        // guideline2 5, deleteImg 6, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPostTipsTagItemCropImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since neither variable is observed for field changes.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Tags on the captured views are cleared once they are held in fields.
        this.cancel.setTag(null);
        this.cropImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedBackground.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets only 0x4, yet the visibility branch tests 0x5, so a full
                // invalidation also recomputes visibility from itemData.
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
        // 84 and 151 are the ids this class pairs with itemData and viewModel, the same values the
        // setters notify with; any other id returns false.
        if (84 == variableId) {
            setItemData((com.dorritor.circle.architecture.ui.tag.ItemData) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.dorritor.circle.architecture.ui.tag.ItemData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0 makes the next pass recompute both visibilities from the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, so a new view model changes nothing on
            // screen; the click handlers read mViewModel when a click happens.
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
            // Flags are taken and cleared under the lock, so a setter called during the pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.tag.ItemData itemData = mItemData;
        com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsViewModel viewModel = mViewModel;
        boolean javaLangObjectNullItemDataIsSelected = false;
        // Mask 0x5 covers itemData (0x1) and a full invalidation (0x4); with itemData null the
        // flag stays false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemData != null) {
                    // read itemData.isSelected()
                    javaLangObjectNullItemDataIsSelected = itemData.isSelected();
                }
        }
        // Listeners are attached only on the full pass; later itemData updates do not touch them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancel.setOnClickListener(mCallback61);
            this.cropImage.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // One flag drives both views: if itemData.isSelected() returns true, true goes to the
            // adapter for cancel and for selectedBackground alike; the two trailing nulls are
            // passed on as given.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.cancel, javaLangObjectNullItemDataIsSelected, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.selectedBackground, javaLangObjectNullItemDataIsSelected, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemData
        com.dorritor.circle.architecture.ui.tag.ItemData itemData = mItemData;
        // viewModel
        com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;


        // Each branch reads the fields at click time and does nothing while viewModel is null;
        // itemData may still be null when handed over.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancelClick(itemData);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.cropImageClick(itemData);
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
