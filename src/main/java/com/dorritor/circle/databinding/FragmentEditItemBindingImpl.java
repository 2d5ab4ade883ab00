/*
 * Turns the stored item detail and has-size flag into text, images and visibility on the views of
 * fragment_edit_item. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask matches. Bit 0x4, set by invalidateAll, stands for a full refresh. So the first pass
 * after construction updates every bound view, including the purchased label, which no setter
 * touches.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentEditItemBindingImpl extends FragmentEditItemBinding {

    /**
     * This layout has no included layouts, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings; slots 8 to 13 are the views
        // located through their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.itemSizeTitle, 10);
        sViewsWithIds.put(R.id.expandedSize, 11);
        sViewsWithIds.put(R.id.tagItem, 12);
        sViewsWithIds.put(R.id.loading_progress, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 14 views, in slots 0 to 13, from the inflated tree before delegating to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which
        // matches onFieldChange always returning false. Each cast picks one slot: for example,
        // slot 2 becomes brandName and slot 1 becomes img.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears tags only on the views that have values bound to them; the id-only views in slots
        // 8 to 13 are not touched.
        this.brandName.setTag(null);
        this.circle.setTag(null);
        this.colorAndSize.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productName.setTag(null);
        this.purchased.setTag(null);
        this.sizeModel.setTag(null);
        setRootTag(root);
        // Schedules the first full binding so the views show values before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, since bit 0x4 alone is in every mask
                // tested by executeBindings (0x6, 0x4 and 0x5).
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
        // Routes a variable id to the matching setter; an unknown id returns false so the caller
        // can tell nothing was set. Passing null for id 41 throws, because of the cast to
        // primitive boolean.
        if (41 == variableId) {
            setHasSize((boolean) variable);
        }
        else if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.match.MatchItItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasSize(boolean HasSize) {
        // Sets bit 0x1, which only the sizeModel block tests (mask 0x5), then notifies observers
        // of property 41 and schedules a rebind.
        this.mHasSize = HasSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.dorritor.circle.architecture.ui.match.MatchItItemDetail Data) {
        // Bit 0x2 selects the block for text, color chip and image (mask 0x6); sizeModel and
        // purchased keep their current state.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter called during this pass
            // marks fresh bits for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasSize = mHasSize;
        com.dorritor.circle.architecture.ui.match.MatchItItemDetail data = mData;
        boolean showColorChip = false;
        java.lang.String dataSourceImage = null;
        java.lang.String colorChip = null;
        java.lang.String dataColorCodeAndName = null;
        java.lang.String dataProductName = null;
        java.lang.String dataBrandName = null;

        // Example: after setData alone the flags are 0x2, so 0x2 & 0x6 is nonzero and this block
        // runs, while 0x2 & 0x4 and 0x2 & 0x5 are zero. With null data every string stays null and
        // showColorChip ends up true.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                dataProductName = data.getProductName();
                dataBrandName = data.getBrandName();
                dataColorCodeAndName = data.getColorCodeAndName();
                colorChip = data.getColorChip();
                dataSourceImage = data.getSourceImage();
            }
            // only an empty color chip string hides the chip
            showColorChip = !(colorChip != null ? colorChip.isEmpty() : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, dataBrandName);
                // The color chip string serves as the image source for the circle, with ic_circle
                // as the fallback drawable.
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.circle, colorChip, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.circle.getContext(), R.drawable.ic_circle), false, false);
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.circle, showColorChip, null, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorAndSize, dataColorCodeAndName);
                // Passes bg_image_placeholder along with the product image url.
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.img, dataSourceImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.img.getContext(), R.drawable.bg_image_placeholder));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, dataProductName);
        }
        // Runs only on a full refresh, so purchased is hidden once after construction or
        // invalidateAll, and setData and setHasSize never change it.
        if ((dirtyFlags & 0x4L) != 0) {
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.purchased, false, null, null);
        }
        // Mask 0x5 covers a has-size change or a full refresh; for example, flags of 0x1 run only
        // this block.
        if ((dirtyFlags & 0x5L) != 0) {
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.sizeModel, hasSize, null, null);
        }
    }
    // flag 0x1L: hasSize, 0x2L: data, 0x4L: initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
