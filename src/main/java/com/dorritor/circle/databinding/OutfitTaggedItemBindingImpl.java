/*
 * Binds one tagged-item row. A TaggedItem supplies the brand, product and colour-and-size text and
 * decides which controls show, and a view model receives taps on the row. Whether imageName is
 * empty splits the row into two looks, chosen in executeBindings. With an image, the shop icon
 * shows, the row is clickable and the mix-and-match button follows showMatchItButton. Without one,
 * these are off and the brand and colour text get two lines each, with the brand in the tertiary
 * colour. Setters set bits in mDirtyFlags and request a rebind, and executeBindings takes and
 * clears them.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class OutfitTaggedItemBindingImpl extends OutfitTaggedItemBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound values; their ids map to slots 6, 7 and 8 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSuggestion, 6);
        sViewsWithIds.put(R.id.match_it_tutorial, 7);
        sViewsWithIds.put(R.id.bottom_container, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public OutfitTaggedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root container at 0, the five bound views at 1 to 5, and the three
        // id-only views at 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OutfitTaggedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.dorritor.circle.architecture.widget.TutorialView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnMixMatch.setTag(null);
        this.shop.setTag(null);
        this.taggedItemContainer.setTag(null);
        this.tvBrandName.setTag(null);
        this.tvColorNameAndSize.setTag(null);
        this.tvProductName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of the 0x5 mask, so a full invalidation rebinds every view the
                // item drives.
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
        // Matches the ids that setItem and setVm pass to notifyPropertyChanged. Other ids return
        // false, and a value of the wrong type fails the cast.
        if (83 == variableId) {
            setItem((com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem) variable);
        }
        else if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item and triggers the 0x5 branches of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is outside every mask that executeBindings tests, so only the click path
            // reads the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so setters that run during binding set bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemColorCodeNameAndSize = null;
        java.lang.String itemBrandName = null;
        java.lang.String itemImageName = null;
        int tvBrandNameAndroidColorTextTertiaryTvBrandNameAndroidColorTextPrimary = 0;
        boolean itemImageNameIsEmpty = false;
        boolean jAndItemImageNameIsEmpty1 = false;
        com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem item = mItem;
        java.lang.String itemProductName = null;
        com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
        boolean itemProductNameIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemShowMatchItButton = false;
        boolean itemShowMatchItButton = false;
        boolean jAndItemProductNameIsEmpty1 = false;

        // Runs when the item changed or after a full invalidation. A null item leaves every string
        // null, and the emptiness tests treat null as not empty, so a missing item takes the
        // with-image look.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.colorCodeNameAndSize
                    itemColorCodeNameAndSize = item.getColorCodeNameAndSize();
                    // read item.brandName
                    itemBrandName = item.getBrandName();
                    // read item.imageName
                    itemImageName = item.getImageName();
                }


                // read item.productName.isEmpty(), a missing name counts as not empty
                itemProductNameIsEmpty = itemProductName != null ? itemProductName.isEmpty() : false;
                // read item.imageName.isEmpty(), a missing name counts as not empty
                itemImageNameIsEmpty = itemImageName != null ? itemImageName.isEmpty() : false;
                // Branch bits are ORed into the local copy only, never into mDirtyFlags: 0x10 and
                // 0x100 for an empty image name, 0x8 and 0x80 for a non-empty one.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemImageNameIsEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read !(item.productName.isEmpty())
                jAndItemProductNameIsEmpty1 = !(itemProductNameIsEmpty);
                // read !item.imageName.isEmpty()
                jAndItemImageNameIsEmpty1 = !itemImageNameIsEmpty;
            if((dirtyFlags & 0x5L) != 0) {
                // 0x40 records that an image name is present, the one case in which
                // showMatchItButton is read below.
                if(jAndItemImageNameIsEmpty1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: an empty image name picks text_tertiary, and a non-empty or null one
                // picks text_primary; both are resolved through the brand view.
                tvBrandNameAndroidColorTextTertiaryTvBrandNameAndroidColorTextPrimary = ViewDataBinding.safeUnbox(itemImageNameIsEmpty) ? androidx.databinding.ViewDataBinding.getColorFromResource(tvBrandName, R.color.text_tertiary) : androidx.databinding.ViewDataBinding.getColorFromResource(tvBrandName, R.color.text_primary);
        }
        // showMatchItButton is read only when bit 0x40 was set above; otherwise it stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (item != null) {
                    // read item.showMatchItButton
                    itemShowMatchItButton = item.getShowMatchItButton();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.showMatchItButton)
                androidxDatabindingViewDataBindingSafeUnboxItemShowMatchItButton = androidx.databinding.ViewDataBinding.safeUnbox(itemShowMatchItButton);
        }

        boolean jAndItemImageNameIsEmpty1ItemShowMatchItButtonBooleanFalse = false;

        // Example: an image present with showMatchItButton true gives true, while an empty image
        // name gives false whatever the item holds.
        if ((dirtyFlags & 0x5L) != 0) {

                // read !item.imageName.isEmpty() ? item.showMatchItButton : false
                jAndItemImageNameIsEmpty1ItemShowMatchItButtonBooleanFalse = (jAndItemImageNameIsEmpty1) ? (androidxDatabindingViewDataBindingSafeUnboxItemShowMatchItButton) : (false);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.btnMixMatch, jAndItemImageNameIsEmpty1ItemShowMatchItButtonBooleanFalse, null, null);
            // The shop icon follows the image test directly.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.shop, jAndItemImageNameIsEmpty1, null, null);
            // The image test also becomes the container's clickable flag, and mCallback42 is set
            // as its listener in either case.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.taggedItemContainer, mCallback42, jAndItemImageNameIsEmpty1);
            // Brand and colour text get two lines when there is no image and one otherwise.
            this.tvBrandName.setMaxLines(ViewDataBinding.safeUnbox(itemImageNameIsEmpty) ? 2 : 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, itemBrandName);
            this.tvBrandName.setTextColor(tvBrandNameAndroidColorTextTertiaryTvBrandNameAndroidColorTextPrimary);
            this.tvColorNameAndSize.setMaxLines(ViewDataBinding.safeUnbox(itemImageNameIsEmpty) ? 2 : 1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvColorNameAndSize, itemColorCodeNameAndSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, itemProductName);
            // Passes false only for an empty product name; a null name passes true.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.tvProductName, jAndItemProductNameIsEmpty1, null, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
        // item
        com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem item = mItem;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // With no view model a tap does nothing; the item is passed as read, possibly null.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.taggedItemClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): !item.imageName.isEmpty()
        flag 4 (0x10L): item.imageName.isEmpty()
        flag 5 (0x20L): item.imageName.isEmpty()
        flag 6 (0x40L): !item.imageName.isEmpty(), reads item.showMatchItButton
        flag 7 (0x80L): !item.imageName.isEmpty()
        flag 8 (0x100L): item.imageName.isEmpty()
      flag mapping end*/
}
