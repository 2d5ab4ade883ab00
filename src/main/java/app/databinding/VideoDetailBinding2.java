/*
 * Binds a detail screen from a CollectionOutfitsModel, showing the collection's title and subtitle
 * and splitting the rest into an items part and an outfits part, each shown only when its list is
 * non-empty. setCallback stores the model and marks flag 0x1; the next pass, or any pass after
 * invalidateAll's flag 0x4, reads both lists and derives empty and non-empty states. It then
 * raises local flags 0x8 to 0x40, loads the first element's image only for a non-empty list, and
 * finally hides views, sets images and text and hands each list to TagListBinder. The view model
 * is only stored; no binding step reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailViewModel;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel;

import app.explore3.CollectionOutfitsModel;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem;
import app.explore3.TagListBinder;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import java.util.List;

public class VideoDetailBinding2 extends VideoDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 13 to 18; slots 0 to 12 hold the root and the views that are bound or have
     * their tags cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.include_video_detail_error, 13);
        sViewsWithIds.put(R.id.webView, 14);
        sViewsWithIds.put(R.id.header_shadow, 15);
        sViewsWithIds.put(R.id.back_icon, 16);
        sViewsWithIds.put(R.id.end_guide_line, 17);
        sViewsWithIds.put(R.id.bottom_guide_line, 18);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public VideoDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VideoDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included error layout in slot 13 is wrapped in its own ItemTextBinding when present
        // and passed as null otherwise; slot 14, the web view, goes last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.view.View) bindings[15]
            , bindings[13] != null ? ItemTextBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.dorritor.circle.architecture.ui.common.BaseWebView) bindings[14]
            );
        this.avatarImage.setTag(null);
        this.bottomDivider.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView11 and mboundView6 are not fields of the superclass, so they are cast and kept
        // here for the two TagListBinder calls.
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.closeIcon.setTag(null);
        this.overlayView.setTag(null);
        this.descriptionText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is the full-rebind flag, tested through the 0x5 mask together with the
                // callback flag 0x1.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every step of this pass sees the same instance,
        // even if setCallback runs meanwhile.
        CollectionOutfitsModel collection = callback;
        List collectionOutfits = null;
        List collectionItems = null;
        java.lang.String collectionTitle = null;
        java.lang.String collectionSubtitle = null;
        boolean outfitsEmpty = false;
        boolean itemsEmpty = false;
        boolean hasOutfits = false;
        boolean hasItems = false;
        java.lang.String itemImageUrl = null;
        java.lang.String outfitImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null model leaves both lists and both strings null, so every view tied to a list
            // is hidden and the two text views get null text.
            if (collection != null) {
                collectionOutfits = collection.getOutfits();
                collectionSubtitle = collection.getSubtitle();
                collectionTitle = collection.getTitle();
                collectionItems = collection.getItems();
            }
            // Null lists count as size 0, so an empty list and a null one take the same branch.
            int outfitsSize = 0;
            if (collectionOutfits != null) {
                outfitsSize = collectionOutfits.size();
            }
            int itemsSize = 0;
            if (collectionItems != null) {
                itemsSize = collectionItems.size();
            }
            outfitsEmpty = (outfitsSize) == (0);
            hasOutfits = (outfitsSize) > (0);
            itemsEmpty = (itemsSize) == (0);
            hasItems = (itemsSize) > (0);
            // These flags live only in the local copy and are raised only here, so the image steps
            // below run only in a pass that also recomputed the sizes.
            if (hasOutfits) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if (hasItems) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // image of the first item, only read when the collection has items
        if ((dirtyFlags & 0x10L) != 0) {
            OutfitCardItem firstItem = null;
            if (collectionItems != null) {
                // Index 0 is in range because flag 0x10 is raised only when the items list had a
                // positive size.
                firstItem = (OutfitCardItem) getFromList(collectionItems, 0);
            }
            if (firstItem != null) {
                itemImageUrl = firstItem.getImageUrl();
            }
        }
        // image of the first outfit, only read when the collection has outfits
        if ((dirtyFlags & 0x40L) != 0) {
            OutfitCardModel firstOutfit = null;
            if (collectionOutfits != null) {
                // As with items, flag 0x40 guarantees the outfits list had at least one element.
                firstOutfit = (OutfitCardModel) getFromList(collectionOutfits, 0);
            }
            if (firstOutfit != null) {
                outfitImageUrl = firstOutfit.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: 2 items and 0 outfits give hasItems true and hasOutfits false, so the
            // avatar gets the first item's image URL, the close icon gets an empty string, and
            // setHidden receives false for the item views and true for the outfit views.
            java.lang.String avatarImageUrl = hasItems ? itemImageUrl : "";
            java.lang.String closeIconUrl = hasOutfits ? outfitImageUrl : "";

            // itemsEmpty governs the avatar, divider, title and header; outfitsEmpty governs the
            // footer, close icon, overlay and description.
            BindingAdapters.setHidden(this.avatarImage, itemsEmpty);
            BindingAdapters.setImage(this.avatarImage, avatarImageUrl, ContextCompat.getDrawable(this.avatarImage.getContext(), R.drawable.bg_image_placeholder));
            BindingAdapters.setHidden(this.bottomDivider, itemsEmpty);
            BindingAdapters.setHidden(this.titleText, itemsEmpty);
            BindingAdapters.setHidden(this.headerLayout, itemsEmpty);
            BindingAdapters.setHidden(this.footerLayout, outfitsEmpty);
            // TagListBinder receives the raw lists, which are null when the model is null or its
            // getters return null.
            TagListBinder.bind(this.mboundView11, collectionItems);
            TagListBinder.bind(this.mboundView6, collectionOutfits);
            BindingAdapters.setHidden(this.closeIcon, outfitsEmpty);
            BindingAdapters.setImage(this.closeIcon, closeIconUrl, ContextCompat.getDrawable(this.closeIcon.getContext(), R.drawable.bg_image_placeholder));
            BindingAdapters.setHidden(this.overlayView, outfitsEmpty);
            BindingAdapters.setHidden(this.descriptionText, outfitsEmpty);
            this.countText.setText(collectionTitle);
            this.dateText.setText(collectionSubtitle);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setCallback(CollectionOutfitsModel Callback) {
        this.callback = Callback;
        synchronized(this) {
            // Flag 0x1 is inside the 0x5 mask, so a new model recomputes every bound view on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(VideoDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
    /* flag mapping
        flag 0 (0x1L): callback
        flag 2 (0x4L): null
        flag 3 (0x8L): collection has no items
        flag 4 (0x10L): collection has items
        flag 5 (0x20L): collection has no outfits
        flag 6 (0x40L): collection has outfits
    flag mapping end*/
}
