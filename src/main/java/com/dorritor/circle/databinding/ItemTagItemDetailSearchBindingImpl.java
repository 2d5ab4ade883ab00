/*
 * Wraps one row of the tag item search results and fills it from a TagOutfitItemData. mapBindings
 * fills ten slots, the root at 0 and nine id'd views at 1 to 9, which go to
 * ItemTagItemDetailSearchBinding in slot order. setViewModel, setData and setShowColorChip each
 * store a value, raise the dirty bit and request a rebind. executeBindings then rewrites every
 * bound view from the current fields and installs the row's click listener. On the first pass from
 * the constructor, data and mShowColorChip are still null, so texts get null, imageUrl gets a null
 * url and every visibility flag is false.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

/**
 * Binding for the item_tag_item_detail_search layout: maps its views into ItemTagItemDetailSearchBinding (by id, included layouts
 * by their root tag). The row's item is bound here with the row click; the screen sets the product name and colour chip.
 */
public class ItemTagItemDetailSearchBindingImpl extends ItemTagItemDetailSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are listed by id name, not by view order; the value is the slot. The constructor's
        // casts follow slot order: for example, slot 5 (content) and slot 9 (rootView) are
        // ConstraintLayouts.
        sViewsWithIds.put(R.id.brandName, 1);
        sViewsWithIds.put(R.id.circle, 2);
        sViewsWithIds.put(R.id.circleBorder, 3);
        sViewsWithIds.put(R.id.colorAndSize, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.img, 6);
        sViewsWithIds.put(R.id.productName, 7);
        sViewsWithIds.put(R.id.purchased, 8);
        sViewsWithIds.put(R.id.rootView, 9);
    }

    private long mDirtyFlags = -1;

    public ItemTagItemDetailSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemTagItemDetailSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(TagItemDetailSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every setter raises the same bit, so executeBindings cannot tell which value changed
            // and redoes all of them.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setData(TagOutfitItemData Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setShowColorChip(Boolean ShowColorChip) {
        this.mShowColorChip = ShowColorChip;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All flags are cleared up front and none are checked afterwards, so each rebind
            // rewrites all views whichever setter triggered it.
            mDirtyFlags = 0;
        }
        // The row's photo, brand, colour and size, its closet mark and colour chip (as the tips
        // picker's rows, ItemTipsTagItemDetailSearchBindingImpl); the product name shows when it has one.
        TagOutfitItemData data = mData;
        // The name is read once so the visibility check below tests that same value. A null or
        // empty name hides productName; for example, "" gives false.
        String name = data != null ? data.getProductName() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, data != null ? data.getBrandName() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorAndSize, data != null ? data.getColorCodeAndName() : null);
        // The placeholder drawable is looked up from the image view's own context on every rebind.
        com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.img, data != null ? data.getImageUrl() : null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.img.getContext(), R.drawable.bg_image_placeholder));
        com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.productName, name != null && !name.isEmpty(), null, null);
        com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.purchased, data != null && data.isInMyCloset(), null, null);
        // safeUnbox turns a null mShowColorChip into false, so the chip and its border stay off
        // until setShowColorChip(true). The two views always get the same value.
        com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.circle, safeUnbox(mShowColorChip), null, null);
        com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.circleBorder, safeUnbox(mShowColorChip), null, null);
        // A tap on the row hands its data to the view model, which opens the row's size and add
        // section (the row click of the first commit's TagOutfitItemBinding).
        this.rootView.setOnClickListener(v -> {
            // mViewModel and mData are read when the tap happens, not when the listener was set. A
            // tap after setData but before the next rebind therefore passes the new data, and with
            // no view model the tap does nothing.
            if (mViewModel != null) mViewModel.searchItemClickEvent(mData);
        });
    }
}
