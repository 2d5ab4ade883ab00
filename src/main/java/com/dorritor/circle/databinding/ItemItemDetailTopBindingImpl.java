/*
 * Turns the ItemDetail, VideoService and ItemDetailViewModel variables into the state of the item
 * detail top views. Each setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under a lock, then updates only the views whose inputs
 * changed. Outfit data drives the texts, the pin selection and the visibility of the color, size
 * and shop views. The video manager together with the outfit's image name decides whether the
 * video indicator shows. A click on the shop button reaches _internalCallbackOnClick, which
 * forwards the current outfit to the view model.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

/**
 * Implementing the callback Listener lets the shop button's click arrive at
 * _internalCallbackOnClick with source id 1.
 */
public class ItemItemDetailTopBindingImpl extends ItemItemDetailTopBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Two views are located by resource id into slots 10 and 11 of the bindings array. The other
     * views come from their binding tags in slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_detail_image, 10);
        sViewsWithIds.put(R.id.pinView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener instance is created in the constructor. It is attached to the shop button
     * on each full pass of executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback26;

    public ItemItemDetailTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, which covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemItemDetailTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the parameter order of the base constructor. For
        // example, slot 9 becomes shop and slot 1 becomes layoutVideoIndicator.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The lookup tags are cleared once the views have been found, so the tags no longer hold
        // binding markers.
        this.brandName.setTag(null);
        this.colorContent.setTag(null);
        this.colorTitle.setTag(null);
        this.expandedColor.setTag(null);
        this.layoutVideoIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pin.setTag(null);
        this.productName.setTag(null);
        this.shop.setTag(null);
        this.sizeContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Called last so that the first pass runs with bit 0x10 set and fills in every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x10 instead of ORing it. Because 0x10 falls inside both the 0x12
                // and 0x13 masks, it forces every block in executeBindings to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true until executeBindings takes and zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one that its setter passes to notifyPropertyChanged. An unknown id
        // returns false, so the caller can tell that the variable does not belong to this layout.
        if (149 == variableId) {
            setVideoManager((com.dorritor.circle.architecture.ui.video.VideoService) variable);
        }
        else if (99 == variableId) {
            setOutfit((com.dorritor.circle.data.model.ItemDetail) variable);
        }
        else if (50 == variableId) {
            setIdPFItem((java.lang.Integer) variable);
        }
        else if (151 == variableId) {
            setViewModel((itemdetail.ItemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoManager(@Nullable com.dorritor.circle.architecture.ui.video.VideoService VideoManager) {
        this.mVideoManager = VideoManager;
        synchronized(this) {
            // Bit 0x1 falls only inside the 0x13 mask, so a new video manager refreshes only the
            // video indicator.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setOutfit(@Nullable com.dorritor.circle.data.model.ItemDetail Outfit) {
        this.mOutfit = Outfit;
        synchronized(this) {
            // Bit 0x2 covers every outfit-derived view as well as the video indicator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setIdPFItem(@Nullable java.lang.Integer IdPFItem) {
        // This only stores the value. It sets no dirty bit and sends no notification, so calling
        // it alone does not schedule a pass.
        this.mIdPFItem = IdPFItem;
    }
    @Override
    public void setViewModel(@Nullable itemdetail.ItemDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x8. The view model is read only when the shop
            // button is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed together under the lock. A setter that runs meanwhile
        // adds its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.video.VideoService videoManager = mVideoManager;
        com.dorritor.circle.data.model.ItemDetail outfit = mOutfit;
        java.lang.String outfitColorContent = null;
        java.lang.String outfitBrandPageUrl = null;
        boolean outfitStarFlag = false;
        java.lang.String outfitBrandName = null;
        java.util.List<com.dorritor.circle.data.model.AvailableColorItems> outfitAvailableColorItems = null;
        java.lang.String outfitProductName = null;
        java.util.List<java.lang.String> outfitSizes = null;
        boolean outfitBrandPageUrlIsEmpty = false;
        boolean outfitAvailableColorItemsIsEmpty = false;
        boolean outfitAvailableColorItemsNotNull = false;
        boolean outfitSizesNotNull = false;
        boolean shopVisible = false;
        boolean expandedColorVisible = false;
        java.lang.String outfitImName = null;
        boolean videoManagerIsItemLinkedVideo = false;

        // 0x13 covers the video manager, the outfit and the full pass.
        if ((dirtyFlags & 0x13L) != 0) {
                if ((dirtyFlags & 0x12L) != 0) {
                        // When outfit is null every derived local keeps its default, so the texts
                        // are set to null and the star flag is false.
                        if (outfit != null) {
                            // read outfit.colorContent()
                            outfitColorContent = outfit.colorContent();
                            // read outfit.brandPageUrl
                            outfitBrandPageUrl = outfit.getBrandPageUrl();
                            // read outfit.starFlag
                            outfitStarFlag = outfit.getStarFlag();
                            // read outfit.brandName
                            outfitBrandName = outfit.getBrandName();
                            // read outfit.availableColorItems
                            outfitAvailableColorItems = outfit.getAvailableColorItems();
                            // read outfit.productName
                            outfitProductName = outfit.getProductName();
                            // read outfit.sizes
                            outfitSizes = outfit.getSizes();
                        }

                        // read outfit.brandPageUrl.isEmpty()
                        outfitBrandPageUrlIsEmpty = (outfitBrandPageUrl != null) ? outfitBrandPageUrl.isEmpty() : false;
                        // read outfit.availableColorItems.isEmpty()
                        outfitAvailableColorItemsIsEmpty = (outfitAvailableColorItems != null) ? outfitAvailableColorItems.isEmpty() : false;
                        // read outfit.availableColorItems != null
                        outfitAvailableColorItemsNotNull = (outfitAvailableColorItems) != (null);
                        // read outfit.sizes != null
                        outfitSizesNotNull = (outfitSizes) != (null);
                    // These bits go only into the local dirtyFlags copy. They record the outcome
                    // of the null checks for the later blocks in this same pass.
                    if((dirtyFlags & 0x12L) != 0) {
                        if(outfitAvailableColorItemsNotNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x12L) != 0) {
                        if(outfitSizesNotNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read !outfit.brandPageUrl.isEmpty()
                        shopVisible = !outfitBrandPageUrlIsEmpty;
                        // read !outfit.availableColorItems.isEmpty()
                        expandedColorVisible = !outfitAvailableColorItemsIsEmpty;
                }
                // The image name is read whenever 0x13 is set, even if only the video manager
                // changed, so the indicator follows the current outfit.
                if (outfit != null) {
                    // read outfit.imName
                    outfitImName = outfit.getImName();
                }

                // A null video manager leaves the flag false, which hides the video indicator.
                if (videoManager != null) {
                    // read videoManager.isItemLinkedVideo(outfit.imName)
                    videoManagerIsItemLinkedVideo = videoManager.isItemLinkedVideo(outfitImName);
                }
        }
        boolean hasAvailableColors = false;
        if ((dirtyFlags & 0x12L) != 0) {
                // read outfit.availableColorItems != null ? !outfit.availableColorItems.isEmpty() : false
                hasAvailableColors = (outfitAvailableColorItemsNotNull) ? (expandedColorVisible) : (false);
                if((dirtyFlags & 0x12L) != 0) {
                        if(hasAvailableColors) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
        }
        boolean sizeContentVisible = false;
        // The sizes view shows only when sizes is non-null and its size is not 0. The 0x40 bit was
        // set in this pass when sizes was non-null.
        if ((dirtyFlags & 0x12L) != 0 && outfitSizesNotNull) {
                // read outfit.sizes.size() != 0
                sizeContentVisible = ((dirtyFlags & 0x40L) != 0) && (outfitSizes.size() != 0);
        }
        boolean colorContentNotEmpty = false;
        // This runs only when no colors are available. It reads colorContent() again, and a null
        // result counts as not empty, which gives true.
        if ((dirtyFlags & 0x200L) != 0) {
                java.lang.String outfitColorContent1 = null;
                if (outfit != null) {
                    // read outfit.colorContent()
                    outfitColorContent1 = outfit.colorContent();
                }
                // read !outfit.colorContent().isEmpty()
                colorContentNotEmpty = !((outfitColorContent1 != null) ? outfitColorContent1.isEmpty() : false);
        }
        boolean colorVisible = false;
        if ((dirtyFlags & 0x12L) != 0) {
                // colors are shown when there are available colors or a non-empty color text
                colorVisible = (hasAvailableColors) ? (true) : (colorContentNotEmpty);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, outfitBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorContent, outfitColorContent);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.colorContent, colorVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.colorTitle, colorVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.expandedColor, expandedColorVisible, null, null);
            // The pin's selected state mirrors the outfit's star flag.
            this.pin.setSelected(outfitStarFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, outfitProductName);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.shop, shopVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.sizeContent, sizeContentVisible, null, null);
        }
        // Only invalidateAll sets 0x10. The color title text and the shop click listener are
        // therefore applied on full passes, not on each outfit change.
        if ((dirtyFlags & 0x10L) != 0) {
            // Appends a colon to the shared_subtitle_color string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorTitle, this.colorTitle.getResources().getString(R.string.shared_subtitle_color) + ":");
            this.shop.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // This visibility is refreshed whenever the video manager or the outfit changes.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.layoutVideoIndicator, videoManagerIsItemLinkedVideo, null, null);
        }
    }
    /**
     * sourceId is not checked because only one callback exists. With a null view model the click
     * does nothing, and the outfit is passed on even when it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        itemdetail.ItemDetailViewModel viewModel = mViewModel;
        // outfit
        com.dorritor.circle.data.model.ItemDetail outfit = mOutfit;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openBrandPage(outfit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoManager
        flag 1 (0x2L): outfit
        flag 2 (0x4L): idPFItem
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): outfit.sizes == null
        flag 6 (0x40L): outfit.sizes != null
        flag 7 (0x80L): outfit.availableColorItems == null
        flag 8 (0x100L): outfit.availableColorItems != null
        flag 9 (0x200L): no available colors, check outfit.colorContent()
        flag 10 (0x400L): available colors present
    flag mapping end*/
}
