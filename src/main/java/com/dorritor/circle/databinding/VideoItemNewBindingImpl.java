/*
 * Shows one video item in a card: an image, a brand name and a product name, all taken from a
 * VideoItemUiModel. setItem stores the model, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then reads and clears the flags under the lock, reads the model once and pushes
 * the image URL and both texts into the views. The constructor maps the views, clears their tags
 * and calls invalidateAll, so the first pass runs on bit 0x2 even if no item was ever set.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class VideoItemNewBindingImpl extends VideoItemNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The two guidelines have ids but no expressions, so they sit in slots 4 and 5, after the
        // bound views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guide_line, 4);
        sViewsWithIds.put(R.id.right_guide_line, 5);
    }

    public VideoItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array, one slot per view by index,
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivImage.setTag(null);
        this.tvBrandName.setTag(null);
        this.tvItemName.setTag(null);
        this.videoItemCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough because executeBindings tests against 0x3, which covers
                // both the item bit and this full-refresh bit.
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
        // 83 is the id of the item variable; any other id leaves variableSet false.
        if (83 == variableId) {
            setItem((com.dorritor.circle.architecture.ui.explore.video.VideoItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dorritor.circle.architecture.ui.explore.video.VideoItemUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setItem that runs during
            // the pass sets a fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemProductName = null;
        java.lang.String itemBrandName = null;
        com.dorritor.circle.architecture.ui.explore.video.VideoItemUiModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three locals stay null, so the views are still updated,
                // with null values, rather than skipped.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.brandName
                    itemBrandName = item.getBrandName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is looked up from the image view's context on every pass
            // and passed to the adapter along with the URL.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.ivImage, itemImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivImage.getContext(), R.drawable.bg_image_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, itemBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, itemProductName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
