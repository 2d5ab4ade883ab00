/*
 * Binds one ItemSearchResult to a row holding an image and two texts. Setting the result, or
 * invalidating, raises a bit in mDirtyFlags under the object lock and asks the base class to
 * schedule a rebind. executeBindings then takes and clears those bits, reads the brand name, image
 * URL and title, and pushes them to the three views. The constructor ends with invalidateAll, so
 * the first pass binds every view.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemVeldenixItemSearchresultBindingImpl extends ItemVeldenixItemSearchresultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVeldenixItemSearchresultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout, 1 the image, 2
        // the brand text and 3 the product text. The private constructor's casts depend on these
        // positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVeldenixItemSearchresultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears each mapped view's tag once its reference is stored; setRootTag then marks the
        // root with this binding.
        this.imgStyleImageIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBrandName.setTag(null);
        this.tvProductName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because 0x2 alone passes the 0x3 test in executeBindings and rebinds all three
                // views.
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
        // Only id 87 is handled, the same id this setter reports through notifyPropertyChanged.
        // Any other id leaves the binding untouched and returns false.
        if (87 == variableId) {
            setItemSearchResult((com.dorritor.circle.data.model.ItemSearchResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSearchResult(@Nullable com.dorritor.circle.data.model.ItemSearchResult ItemSearchResult) {
        this.mItemSearchResult = ItemSearchResult;
        synchronized(this) {
            // Example: flags at 0 become 0x1; 0x1 & 0x3 is nonzero, so the next pass rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is given a local field count of 0, so no observed field exists to mark
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the setters' lock, so a set arriving during this pass
        // raises a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.data.model.ItemSearchResult itemSearchResult = mItemSearchResult;
        java.lang.String itemSearchResultValueMapImageUrl = null;
        java.lang.String itemSearchResultBranchName = null;
        java.lang.String itemSearchResultValueMapTitle = null;
        com.dorritor.circle.data.model.ItemSearchValueMap itemSearchResultValueMap = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null result leaves all three strings null. A result with a null valueMap still
                // supplies the brand name but leaves the URL and title null.
                if (itemSearchResult != null) {
                    // read itemSearchResult.valueMap
                    itemSearchResultValueMap = itemSearchResult.getValueMap();
                    // read itemSearchResult.branchName
                    itemSearchResultBranchName = itemSearchResult.getBranchName();
                }


                if (itemSearchResultValueMap != null) {
                    // read itemSearchResult.valueMap.imageUrl
                    itemSearchResultValueMapImageUrl = itemSearchResultValueMap.getImageUrl();
                    // read itemSearchResult.valueMap.title
                    itemSearchResultValueMapTitle = itemSearchResultValueMap.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrlIncludeUserAgent(this.imgStyleImageIcon, itemSearchResultValueMapImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(imgStyleImageIcon.getContext(), R.drawable.bg_item_gallery_place_holder), true, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, itemSearchResultBranchName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, itemSearchResultValueMapTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSearchResult
        flag 1 (0x2L): null
    flag mapping end*/
}
