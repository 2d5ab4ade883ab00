/*
 * Binds an ItemDetail, a LocalStore and an ItemDetailViewModel to an item detail card. Each setter
 * stores its value, ORs its own bit into mDirtyFlags (colorValue 0x1, itemDetail 0x2, statusValue
 * 0x8) and requests a rebind; invalidateAll sets 0x10. executeBindings takes and clears the flags
 * under the lock, derives visibility flags from the item, and writes only to views whose input
 * bits are set. The brand button's ClickHandler calls back into _internalCallbackOnClick, which
 * reads itemDetail and statusValue at click time and forwards them to openBrandPage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.AvailableColorItems;
import com.dorritor.circle.data.model.ItemDetail;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import itemdetail.ItemDetailViewModel;
import app.storage.LocalStore;
import app.support.BindingAdapters;

import java.util.List;

public class ItemDetailBinding2 extends GalroLioBinding3 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_detail_image, 10);
        sViewsWithIds.put(R.id.pinView, 11);
    }

    /**
     * Starts with all bits set, so the binding is pending until its first pass. Bits 0x20 to 0x400
     * are never set in this field; they are set only in the local copy inside executeBindings, to
     * record which branch a derived value took.
     */
    private long mDirtyFlags = -1L;

    private final android.view.View.OnClickListener clickListener;

    private final ConstraintLayout rootLayout;

    public ItemDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(
            int id, View view) {
        // Both values are read when the click happens, not at bind time, so a view model set after
        // binding still receives the click. A null itemDetail is passed on as is.
        ItemDetail itemDetail = this.itemDetail;

        ItemDetailViewModel listener = this.statusValue;
        // With no view model set, the click does nothing.
        if (listener != null) {

            listener.openBrandPage(itemDetail);


        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // therefore sets fresh bits and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean imageContainerHasKey = false;
        String detailColorContent = null;
        String detailBrandPageUrl = null;
        LocalStore amindoColorMather = this.colorValue;
        String detailDetailGetImName = null;
        boolean hasColor = false;
        boolean flowHasTag = false;
        boolean flowhasTagHasSize = false;
        boolean detailStarFlag = false;
        String detailBrandName = null;
        List<AvailableColorItems> detailDetailGetAvailableColorItems = null;
        String detailDetailGetProductName = null;
        boolean colorContentIsEmpy = false;
        ItemDetail detail = this.itemDetail;
        boolean brandPageEmpty = false;
        boolean hasBrandPage = false;
        List<String> detailGetSizes = null;
        boolean color = false;
        boolean hasSize = false;
        boolean hasSizeBoolean = false;

        // Mask 0x12 means the item changed or everything was invalidated. Mask 0x13 also covers a
        // new LocalStore, which affects only whether the image container is shown.
        long firstCheckWncludong16And64 = dirtyFlags & 0x12L;
        if ((dirtyFlags & 0x13L) != 0) {
            if (firstCheckWncludong16And64 != 0) {
                if (detail != null) {
                    detailColorContent = detail.colorContent();
                    detailStarFlag = detail.getStarFlag();
                    detailDetailGetAvailableColorItems = detail.getAvailableColorItems();
                    detailDetailGetProductName = detail.getProductName();
                    detailGetSizes = detail.getSizes();
                    detailBrandName = detail.getBrandName();
                    detailBrandPageUrl = detail.getBrandPageUrl();
                }

                // A null URL leaves brandPageEmpty false, so hasBrandPage is true; only a non-null
                // empty URL makes it false.
                if (detailBrandPageUrl != null) {
                    brandPageEmpty = detailBrandPageUrl.isEmpty();
                }
                // A null color list likewise leaves color true, but hasSize below is then false,
                // so hasColor still ends up false.
                if (detailDetailGetAvailableColorItems != null) {
                    colorContentIsEmpy = detailDetailGetAvailableColorItems.isEmpty();
                }


                hasBrandPage = !brandPageEmpty;
                color = !colorContentIsEmpy;
                hasSize = detailDetailGetAvailableColorItems != null;
                hasSizeBoolean = detailGetSizes != null;

                // Records in the local flags which way the null checks went: 0x100 or 0x80 for the
                // color list, and 0x40 or 0x20 for the sizes list.
                if (firstCheckWncludong16And64 != 0) {
                    if (hasSize) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (hasSizeBoolean) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            // The image name is read on any 0x13 change, so a new LocalStore alone rechecks hasKey
            // against the current item. With no LocalStore, imageContainerHasKey stays false.
            if (detail != null) {
                detailDetailGetImName = detail.getImName();
            }
            if (amindoColorMather != null) {
                imageContainerHasKey = amindoColorMather.hasKey(detailDetailGetImName);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // hasColor is true only when the color list is non-null and non-empty. Bit 0x400 or
            // 0x200 then records which case held, and 0x200 enables the color-text fallback below.
            if (hasSize) {
                hasColor = color;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (hasColor) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Bit 0x40 was set only for a non-null sizes list, so sizes are counted only then. For
        // example, two sizes give flowHasTag true, while an empty or null list gives false.
        if ((dirtyFlags & 0x40L) != 0) {

            int sizes = 0;
            if (detailGetSizes != null) {
                sizes = detailGetSizes.size();
            }
            flowhasTagHasSize = (sizes) != 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            flowHasTag = hasSizeBoolean ? flowhasTagHasSize : false;
        }


        boolean hasColorContent = false;
        // Runs only when no colors are listed. The color text counts as present unless it is a
        // non-null empty string, so null text gives true.
        if ((dirtyFlags & 0x200L) != 0) {
            if (detail != null) {
                detailColorContent = detail.colorContent();
            }
            boolean detailColorContentIsEmpty = false;
            if (detailColorContent != null) {
                detailColorContentIsEmpty = detailColorContent.isEmpty();
            }

            hasColorContent = !detailColorContentIsEmpty;
        }
        boolean detailColorContentHasColor = false;
        // For example, an empty color list with empty color text gives hasColor false and
        // hasColorContent false, so the subtitle and price label are hidden. The same list with
        // null text shows them.
        if ((dirtyFlags & 0x12L) != 0) {
            // shown when colors are available, otherwise when a color text exists
            detailColorContentHasColor = hasColor ? true : hasColorContent;
        }


        // batch write to view
        if (firstCheckWncludong16And64 != 0) {
            // Item-driven writes: the brand name, color text and product name go to the three text
            // views, and thumbView's selected state mirrors the star flag.
            TextViewBindingAdapter.setText(this.titleText, detailBrandName);
            TextViewBindingAdapter.setText(this.subtitleText, detailColorContent);
            BindingAdapters.setVisibility(subtitleText, detailColorContentHasColor, null, null);
            BindingAdapters.setVisibility(priceText, detailColorContentHasColor, null, null);
            BindingAdapters.setVisibility(tagLayout, hasColor, null, null);
            thumbView.setSelected(detailStarFlag);
            TextViewBindingAdapter.setText(this.labelText, detailDetailGetProductName);
            BindingAdapters.setVisibility(actionButton, hasBrandPage, null, null);
            BindingAdapters.setVisibility(footerText, flowHasTag, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when bit 0x10 is set, which happens only through invalidateAll. The price
            // label gets the resource string followed by a colon, and the brand button gets its
            // click listener.
            String resources = priceText.getResources().getString(R.string.shared_subtitle_color);

            // bind the resources to textview
            TextViewBindingAdapter.setText(this.priceText, resources + ":");
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Runs on an item change or a LocalStore change, since either one can change whether
            // the store has the item's image name.
            BindingAdapters.setVisibility(imageContainer, imageContainerHasKey, null, null);
        }
    }

    @Override
    public void setSizeValue(Integer sizeValue) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read sizeValue.
        this.sizeValue = sizeValue;
    }

    @Override
    public void setItemDetail(ItemDetail itemDetail) {
        // Bit 0x2 falls in both the 0x12 and 0x13 masks, so the next pass refreshes every
        // item-derived view and the image container.
        this.itemDetail = itemDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notify
        notifyPropertyChanged(100);
        // rebind
        super.requestRebind();
    }

    @Override
    public void setColorValue( LocalStore colorValue) {
        // Bit 0x1 is only in the 0x13 mask, so a new store refreshes just the image container's
        // visibility.
        this.colorValue = colorValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setStatusValue(ItemDetailViewModel statusValue) {
        // Bit 0x8 is in none of the masks that executeBindings checks; the view model is read at
        // click time instead.
        this.statusValue = statusValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }


    private ItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the superclass parameter order. Slot 0 is kept here as
        // rootLayout, and slots 10 and 11 are the views found through sViewsWithIds.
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
        // Clears the tags that mapBindings used to find these views before the binding is
        // registered on the root.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.tagLayout.setTag(null);
        this.imageContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.thumbView.setTag(null);
        this.labelText.setTag(null);
        this.actionButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);

        // The id 1 is handed back to _internalCallbackOnClick, which ignores it because there is one clickable
        // view.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
