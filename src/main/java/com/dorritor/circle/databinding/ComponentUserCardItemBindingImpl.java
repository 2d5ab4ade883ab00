/*
 * Binds an ItemBusinessModel onto a user card layout. Setting the item sets a dirty bit and
 * requests a rebind. executeBindings then copies and clears the bits under the lock, reads the
 * item's fields once, and pushes the image URL, selection state, remove-icon visibility and both
 * text lines into the views. Views are resolved once, in the constructor, from the array that
 * mapBindings fills. Changes inside the item are not observed, because onFieldChange returns false
 * and no local fields are registered, so an edited item must be set again to refresh the card.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dorritor.circle.R;

public class ComponentUserCardItemBindingImpl extends ComponentUserCardItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only have an id get slots after the five bound views at 0 to 4, so the guide
        // lines and pinView can still be passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 5);
        sViewsWithIds.put(R.id.right_guide_line, 6);
        sViewsWithIds.put(R.id.pinView, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ComponentUserCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8-slot array must reach the highest slot used, 7 for pinView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentUserCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each bound view so the marker used to find it during mapping does not
        // stay on it; the id-only views are left as they are.
        this.ivImage.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootview.setTag(null);
        this.tvBrandName.setTag(null);
        this.tvItemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, and bit 0x2 alone is enough to refresh every view
                // because executeBindings tests 0x3.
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
        // Any id other than 83 returns false so the caller knows it was not handled; a non-null
        // object of another class throws ClassCastException on the cast.
        if (83 == variableId) {
            setItem((com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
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
            // Takes and clears the flags in one locked step, so a setItem arriving during the view
            // updates below sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel item = mItem;
        boolean itemIsSelect = false;
        java.lang.String itemItemUrl = null;
        boolean itemShowRemove = false;
        java.lang.String itemBrandName = null;
        java.lang.String itemItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every value keeps its default: null URL and texts, and false
                // for both selection and remove visibility.
                if (item != null) {
                    // read item.isSelect
                    itemIsSelect = item.isSelect();
                    // read item.itemUrl
                    itemItemUrl = item.getItemUrl();
                    // read item.brandName
                    itemBrandName = item.getBrandName();
                    // read item.itemName
                    itemItemName = item.getItemName();
                    // read item.showRemove
                    itemShowRemove = item.getShowRemove();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.ivImage, itemItemUrl, AppCompatResources.getDrawable(this.ivImage.getContext(), R.drawable.bg_image_placeholder));
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.mboundView4, itemIsSelect);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView4, itemShowRemove, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, itemBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, itemItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
