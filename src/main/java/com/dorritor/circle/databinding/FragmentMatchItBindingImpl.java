/*
 * Concrete binding for the match-it screen: it resolves the layout's views into slots, keeps a
 * dirty-flag word guarded by the instance lock, and on each binding pass copies values from the
 * current item detail into five views. setItemDetail and invalidateAll only set bits and request a
 * rebind; executeBindings later takes and clears those bits, reads the detail once, derives
 * visibility and padding, and writes through binding adapters. Bit 0x1 marks a new detail and 0x2
 * a full refresh, and either triggers the same full update.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;
import com.dorritor.circle.architecture.widget.TutorialView;

public class FragmentMatchItBindingImpl extends FragmentMatchItBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 5 have no entry because they
        // hold the root container and the views that executeBindings writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.matched_item_recycler, 7);
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.item_container, 9);
        sViewsWithIds.put(R.id.filter_container, 10);
        sViewsWithIds.put(R.id.color_picker, 11);
        sViewsWithIds.put(R.id.color_inner_ring_view, 12);
        sViewsWithIds.put(R.id.default_color_palette_view, 13);
        sViewsWithIds.put(R.id.vertical_divider_view, 14);
        sViewsWithIds.put(R.id.transparency_view, 15);
        sViewsWithIds.put(R.id.outfit_category_recycler, 16);
        sViewsWithIds.put(R.id.tutorial_view, 17);
        sViewsWithIds.put(R.id.loading_progress, 18);
        sViewsWithIds.put(R.id.empty_view, 19);
    }

    public FragmentMatchItBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array, covering the indices 0 to 19 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMatchItBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable object is tracked; each slot is cast to
        // the type the base constructor expects.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[8]
            , (ImageView) bindings[4]
            , (View) bindings[12]
            , (LinearLayout) bindings[11]
            , (View) bindings[13]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[5]
            , (Toolbar) bindings[6]
            , (View) bindings[15]
            , (TutorialView) bindings[17]
            , (View) bindings[14]
            );
        // Tags are cleared once the views are resolved; setRootTag links the root to this binding
        // and invalidateAll schedules the first full pass.
        this.colorImg.setTag(null);
        this.itemCaption.setTag(null);
        this.itemImage.setTag(null);
        this.itemName.setTag(null);
        this.matchItContainer.setTag(null);
        this.size.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (85 == variableId) {
            setItemDetail((MatchItItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is raised so the next pass sees it; listeners are
     * notified with property id 85, then a rebind is requested, even when the same object is
     * passed again.
     */
    public void setItemDetail(@Nullable MatchItItemDetail ItemDetail) {
        this.mItemDetail = ItemDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a setItemDetail arriving during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean colorChipNotEmpty = false;
        boolean productNameNotEmpty = false;
        boolean manualColorCodeNotEmpty = false;
        boolean colorImgVisible = false;
        float sizePaddingStart = 0f;
        String itemDetailColorChip = null;
        String itemDetailColorCodeNameAndSize = null;
        String itemDetailBrandName = null;
        String itemDetailSourceImage = null;
        String itemDetailProductName = null;
        String itemDetailManualColorCode = null;
        MatchItItemDetail itemDetail = mItemDetail;

        // Runs for bit 0x1 or 0x2. A null string counts as not empty here, so a null detail makes
        // the color image and the caption visible, with null text and spacing_tiny padding on the
        // size view.
        if ((dirtyFlags & 0x3L) != 0) {

                // read itemDetail != null ? itemDetail.colorChip : null
                itemDetailColorChip = (itemDetail != null) ? itemDetail.getColorChip() : null;
                // read itemDetail != null ? itemDetail.colorCodeNameAndSize : null
                itemDetailColorCodeNameAndSize = (itemDetail != null) ? itemDetail.getSummary() : null;
                // read itemDetail != null ? itemDetail.brandName : null
                itemDetailBrandName = (itemDetail != null) ? itemDetail.getBrandName() : null;
                // read itemDetail != null ? itemDetail.sourceImage : null
                itemDetailSourceImage = (itemDetail != null) ? itemDetail.getSourceImage() : null;
                // read itemDetail != null ? itemDetail.productName : null
                itemDetailProductName = (itemDetail != null) ? itemDetail.getProductName() : null;

                // read !(itemDetail.colorChip != null ? itemDetail.colorChip.isEmpty() : false)
                colorChipNotEmpty = !((itemDetailColorChip != null) ? itemDetailColorChip.isEmpty() : false);
                // read !(itemDetail.productName != null ? itemDetail.productName.isEmpty() : false)
                productNameNotEmpty = !((itemDetailProductName != null) ? itemDetailProductName.isEmpty() : false);

            // Marks the branch on the local copy only: 0x8 and 0x20 for a null or non-empty chip,
            // 0x4 and 0x10 for an empty one; 0x4 gates the manual color code read below.
            if((dirtyFlags & 0x3L) != 0) {
                if(colorChipNotEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                if (colorChipNotEmpty) {
                    sizePaddingStart = this.size.getResources().getDimension(R.dimen.spacing_tiny);
                } else {
                    sizePaddingStart = this.size.getResources().getDimension(R.dimen.no_spacing);
                }
        }

        // Reached only for an empty chip, so the manual code is read just when it decides the
        // image's visibility; otherwise manualColorCodeNotEmpty stays false.
        if ((dirtyFlags & 0x4L) != 0) {

                if (itemDetail != null) {
                    // read itemDetail.manualColorCode
                    itemDetailManualColorCode = itemDetail.getManualColorCode();
                }
            // read !(itemDetail.manualColorCode != null ? itemDetail.manualColorCode.isEmpty() : false)
            manualColorCodeNotEmpty = !((itemDetailManualColorCode != null) ? itemDetailManualColorCode.isEmpty() : false);
        }

        // Example: chip "" with manual code "abc" shows the image, chip "" with manual code ""
        // hides it, and chip "red" shows it without the manual code ever being read.
        if ((dirtyFlags & 0x3L) != 0) {

            // the color image is shown for a color chip, otherwise only for a manual color code
            colorImgVisible = colorChipNotEmpty ? true : manualColorCodeNotEmpty;
            ViewBindingAdaptersKt.setVisibleForBinding(this.colorImg, colorImgVisible, null, null);
            ViewBindingAdaptersKt.setVisibleForBinding(this.itemCaption, productNameNotEmpty, null, null);
            TextViewBindingAdapter.setText(this.itemCaption, itemDetailProductName);
            ViewBindingAdaptersKt.imageUrl(this.itemImage, itemDetailSourceImage, null);
            TextViewBindingAdapter.setText(this.itemName, itemDetailBrandName);
            ViewBindingAdapter.setPaddingStart(this.size, sizePaddingStart);
            TextViewBindingAdapter.setText(this.size, itemDetailColorCodeNameAndSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
