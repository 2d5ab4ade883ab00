/*
 * Pushes a CollectionOutfitsDataModel onto the video detail screen. Its title and user nickname
 * fill two text views, and its item and outfit lists decide, for each list, the empty flag sent to
 * the thumbnail, ring, title and count indicator, the image URL the thumbnail loads, and what the
 * size text views show. setCollectionData records the change as a bit in mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits, derives
 * every value from the model, then writes all views in one pass. The view model is only stored,
 * since no view reads it.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dorritor.circle.R;

public class FragmentVideoDetailBindingImpl extends FragmentVideoDetailBinding  {

    /**
     * No included sub-layout carries its own bindings, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs that appear in no binding expression to their slots in the bindings array.
     * Slots 0 to 12 are found through binding tags, and these six entries fill slots 13 to 18,
     * which is why mapBindings is given a size of 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_video_detail_error, 13);
        sViewsWithIds.put(R.id.webView, 14);
        sViewsWithIds.put(R.id.header_shadow, 15);
        sViewsWithIds.put(R.id.back_icon, 16);
        sViewsWithIds.put(R.id.end_guide_line, 17);
        sViewsWithIds.put(R.id.bottom_guide_line, 18);
    }
    /**
     * Root of the layout at slot 0; it is not among the views passed to the base constructor, so
     * it is kept here to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the whole item list in executeBindings through setTextListSize.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    /**
     * Receives the whole outfit list in executeBindings through setTextListSize.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public FragmentVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns one slot per located view, 19 in all,
        // which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which matches
        // onFieldChange always returning false. Each slot is cast to the type the base constructor
        // expects, in its parameter order, so moving a view to another slot means changing both
        // the ID map and these casts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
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
            , (com.dorritor.circle.ui.base.BaseWebView) bindings[14]
            );
        // Views found through binding tags have those tags cleared once mapped, leaving each
        // view's tag free; only views written by an expression appear in this list.
        this.items.setTag(null);
        this.itemsSelectRing.setTag(null);
        this.itemsTitle.setTag(null);
        this.layoutItemsCountIndicator.setTag(null);
        this.layoutOutfitsCountIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.outfits.setTag(null);
        this.outfitsSelectRing.setTag(null);
        this.outfitsTitle.setTag(null);
        this.videoSubTitle.setTag(null);
        this.videoTitle.setTag(null);
        // Links the root view to this binding so later lookups from that root return this
        // instance.
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every view from defaults even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit with no variable behind it. executeBindings tests the mask 0x5,
                // and 0x4 & 0x5 = 0x4, so every collection-derived view is rewritten. Assigning
                // instead of OR-ing drops earlier bits, which the full pass covers anyway.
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
        if (12 == variableId) {
            setCollectionData((com.dorritor.circle.architecture.ui.explore.video.CollectionOutfitsDataModel) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.explore.video.VideoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, in which case executeBindings treats both lists as empty and both texts as
     * null. The bit is set under the lock that executeBindings uses to read and clear mDirtyFlags,
     * so a change made during a pass is kept for the next one.
     */
    public void setCollectionData(@Nullable com.dorritor.circle.architecture.ui.explore.video.CollectionOutfitsDataModel CollectionData) {
        this.mCollectionData = CollectionData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 12, the same ID setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.explore.video.VideoDetailViewModel ViewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, so replacing the view model
        // alone never changes the views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so a setter running during this pass sets
        // fresh bits that lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived local starts at null, 0 or false, and those defaults reach the views when
        // the model or a list is null.
        java.util.List<com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel> androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitList = null;
        int androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0 = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0I = false;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0ImageUrl = null;
        java.util.List<com.dorritor.circle.architecture.ui.explore.video.VideoItemUiModel> androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemList = null;
        int androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0 = 0;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListGet0ImageUrl = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0Boolean = false;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListImageUrl = null;
        com.dorritor.circle.architecture.ui.explore.video.VideoItemUiModel androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListGet0 = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxMCollectionDataTitle = null;
        com.dorritor.circle.architecture.ui.explore.video.CollectionOutfitsDataModel mCollectionData = this.mCollectionData;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0Int0 = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxMCollectionDataUserNickName = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0I0 = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0Boolean = false;
        com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0 = null;

        // Entered when the collection bit 0x1 or the full-rebind bit 0x4 is set.
        if ((dirtyFlags & 0x5L) != 0) {



            if (mCollectionData != null) {
                // read mCollectionData.getOutfitList()
                androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitList = mCollectionData.getOutfitList();
                // read mCollectionData.getUserNickName()
                androidXDatabindingViewDataBindingSafeUnboxMCollectionDataUserNickName = mCollectionData.getUserNickName();
                // read mCollectionData.getTitle()
                androidXDatabindingViewDataBindingSafeUnboxMCollectionDataTitle = mCollectionData.getTitle();
                // read mCollectionData.getItemList()
                androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemList = mCollectionData.getItemList();
            }
            // A null list keeps size 0, so it takes the same branches as an empty list.
            if(androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitList != null) {
                // read mCollectionData.getOutfitList().size()
                androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0 = androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitList.size();
            }
            if(androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemList != null) {
                // read mCollectionData.getItemList().size()
                androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0 = androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemList.size();
            }


            // read mCollectionData.getOutfitList().size() == 0
            androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0Boolean = (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0) == (0);
            // read mCollectionData.getOutfitList().size() > 0
            androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0I = (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0) > (0);
            // read mCollectionData.getItemList().size() == 0
            androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0I0 = (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0) == (0);
            // read mCollectionData.getItemList().size() > 0
            androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0Boolean = (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0) > (0);
        // Adds branch bits: 0x40 when the outfit list has elements, else 0x20, and for the item
        // list 0x10 or 0x8. For example, three outfits and no items leave 0x40 and 0x8 set, so
        // only the outfit list's first element is read below.
        if((dirtyFlags & 0x5L) != 0) {
            if(androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0I) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0Boolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        }
        // Index 0 is read only under the non-empty bit, which keeps get(0) away from an empty
        // list.
        if ((dirtyFlags & 0x10L) != 0) {

                if (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemList != null) {
                    // read mCollectionData.getItemList().get(0)
                    androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListGet0 = androidx.databinding.ViewDataBinding.<com.dorritor.circle.architecture.ui.explore.video.VideoItemUiModel>getFromList(androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemList, 0);
                }
                // A null first item leaves its URL null, and that null is passed on as is.
                if (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListGet0 != null) {
                    // read mCollectionData.getItemList().get(0).getImageUrl()
                    androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListGet0ImageUrl = androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListGet0.getImageUrl();
                }
        }
        // Same guard for the first element of the outfit list.
        if ((dirtyFlags & 0x40L) != 0) {

                if (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitList != null) {
                    // read mCollectionData.getOutfitList().get(0)
                    androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0 = androidx.databinding.ViewDataBinding.<com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel>getFromList(androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitList, 0);
                }
                if (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0 != null) {
                    // read mCollectionData.getOutfitList().get(0).getImageUrl()
                    androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0ImageUrl = androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0.getImageUrl();
                }
        }
        // Chooses the first element's URL when its list is non-empty, else an empty string. For
        // example, an empty item list gives "", while two items give element 0's URL, which may
        // itself be null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read size() > 0 ? get(0).getImageUrl() : ""
                androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListImageUrl = ((androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0Boolean) ? (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListGet0ImageUrl) : (""));
                androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0Int0 = ((androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0I) ? (androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0ImageUrl) : (""));
        }
        // All view writes happen here under the same 0x5 mask, after every value above is final.
        if ((dirtyFlags & 0x5L) != 0) {

                // Item views receive the item-list-empty flag and outfit views the
                // outfit-list-empty flag, so an empty list affects only its own group. The item
                // count indicator follows the item list and the outfit count indicator follows the
                // outfit list.
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setGoneForBinding(this.items, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0I0);
                // The placeholder drawable is loaded from the view's context on every pass and
                // handed to imageUrl together with the chosen URL.
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.items, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListImageUrl, AppCompatResources.getDrawable(items.getContext(), R.drawable.bg_image_placeholder));
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setGoneForBinding(this.itemsSelectRing, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0I0);
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setGoneForBinding(this.itemsTitle, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0I0);
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setGoneForBinding(this.layoutItemsCountIndicator, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemListSizeInt0I0);
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setGoneForBinding(this.layoutOutfitsCountIndicator, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0Boolean);
                // Each size text gets the whole list, which is null when the model or that list is
                // null.
                com.dorritor.circle.architecture.ui.explore.video.VideoBindingAdapterKt.setTextListSize(this.mboundView11, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataItemList);
                com.dorritor.circle.architecture.ui.explore.video.VideoBindingAdapterKt.setTextListSize(this.mboundView6, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitList);
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setGoneForBinding(this.outfits, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0Boolean);
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfits, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListGet0Int0, AppCompatResources.getDrawable(outfits.getContext(), R.drawable.bg_image_placeholder));
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setGoneForBinding(this.outfitsSelectRing, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0Boolean);
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setGoneForBinding(this.outfitsTitle, androidXDatabindingViewDataBindingSafeUnboxMCollectionDataOutfitListSizeInt0Boolean);
                // The model's title goes to videoSubTitle and its nickname to videoTitle.
                this.videoSubTitle.setText(androidXDatabindingViewDataBindingSafeUnboxMCollectionDataTitle);
                this.videoTitle.setText(androidXDatabindingViewDataBindingSafeUnboxMCollectionDataUserNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collectionData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): item list empty
        flag 4 (0x10L): item list not empty
        flag 5 (0x20L): outfit list empty
        flag 6 (0x40L): outfit list not empty
    flag mapping end*/
}
