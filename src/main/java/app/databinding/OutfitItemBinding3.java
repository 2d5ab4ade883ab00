/*
 * Binds an outfit card: setState stores a VerticalItemCardModel, and executeBindings shows its
 * brand, item image, title and up to three outfit thumbnails, hiding each thumbnail slot the list
 * is too short to fill. setViewModel stores an OutfitListener that is read only when a click
 * arrives, so clicks on the save icon and the thumbnails reach the current listener and card
 * state. Dirty bit 0x1 marks state, 0x2 the listener and 0x4 a full invalidation, and the flags
 * are read and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import ui.outfit.OutfitListener;
import ui.outfit.OutfitModel;
import ui.outfit.VerticalItemCardModel;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import java.util.List;

public class OutfitItemBinding3 extends ContentBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // itemInfo and itemOption have ids but no bound expressions, so they land in slots 8 and
        // 9. Slots 1 to 7 hold the bound views.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.itemInfo, 8);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.itemOption, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public OutfitItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the bound views at 1 to 7, and the id-only views at 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OutfitItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate the bound views.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.saveIcon.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Each handler carries a source id that _internalCallbackOnClick switches on: 1 is the
        // save icon, and 2 to 4 are the first to third thumbnails.
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Click listeners are attached only when bit 0x4 is set, so they are set on the
                // first pass after construction or after an explicit invalidateAll, never on a
                // state-only rebind.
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
    public void setState(VerticalItemCardModel State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setViewModel(OutfitListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in none of the masks executeBindings checks, so a new listener changes no
            // view; only the click callbacks read it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setters that run during binding leave a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerticalItemCardModel state = this.state;
        java.lang.String stateTitle;
        java.lang.String stateBrand;
        java.lang.String stateImageUrl;
        List<OutfitModel> outfitList;
        boolean outfitListSizeGreaterThanEqual3;
        boolean outfitListSizeGreaterThanEqual2;
        boolean outfitListSizeGreaterThanEqual1;
        boolean outfitListSizeLessThan3;
        boolean outfitListSizeLessThan2;
        boolean outfitListSizeLessThan1;

        // Runs when the state changed (0x1) or on a full invalidation (0x4). A null state behaves
        // like an empty list and leaves every text and URL null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (state != null) {
                    // read state.outfitList
                    outfitList = state.getOutfitList();
                    // read state.brand
                    stateBrand = state.getBrand();
                    // read state.imageUrl
                    stateImageUrl = state.getItemImageUrl();
                    // read state.title
                    stateTitle = state.getTitle();
                }
                else {
                    stateTitle = null;
                    outfitList = null;
                    stateBrand = null;
                    stateImageUrl = null;
                }

                int outfitListSize;
                if (outfitList != null) {
                    // read outfitList.size()
                    outfitListSize = outfitList.size();
                }
                else {
                    // A null list counts as size 0, so all three thumbnails end up hidden.
                    outfitListSize = 0;
                }
            outfitListSizeGreaterThanEqual3 = outfitListSize >= 3;
            outfitListSizeLessThan1 = outfitListSize < 1;
            outfitListSizeGreaterThanEqual2 = outfitListSize >= 2;
            outfitListSizeLessThan2 = outfitListSize < 2;
            outfitListSizeGreaterThanEqual1 = outfitListSize >= 1;
            outfitListSizeLessThan3 = outfitListSize < 3;
            // These derived bits live only in the local copy: 0x40 or 0x20 for a size of at least
            // 3 or not, 0x10 or 0x8 for at least 2, and 0x100 or 0x80 for at least 1. They gate
            // the indexed reads below, so get(n) runs only when the list has an element at
            // position n.
            if((dirtyFlags & 0x5L) != 0) {
                if(outfitListSizeGreaterThanEqual3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(outfitListSizeGreaterThanEqual2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(outfitListSizeGreaterThanEqual1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            // Without a bit in 0x5 none of these values reaches a view, so the defaults are never
            // shown.
            outfitListSizeLessThan3 = false;
            outfitListSizeGreaterThanEqual3 = false;
            outfitListSizeGreaterThanEqual2 = false;
            stateTitle = null;
            outfitList = null;
            stateBrand = null;
            stateImageUrl = null;
            outfitListSizeLessThan1 = false;
            outfitListSizeLessThan2 = false;
            outfitListSizeGreaterThanEqual1 = false;
        }
        java.lang.String secondImageUrl = null;
        // Example: a two-item list sets 0x10 and 0x100 but 0x20 instead of 0x40, so items 0 and 1
        // are read and the third URL stays null.
        if ((dirtyFlags & 0x10L) != 0) {
                OutfitModel outfitListSecond = null;
                if (outfitList != null) {
                    // read outfitList[1]
                    outfitListSecond = outfitList.get(1);
                }

                if (outfitListSecond != null) {
                    // read outfitList[1].sourceImageUrl
                    secondImageUrl = outfitListSecond.getSourceImageUrl();
                }
        }
        java.lang.String thirdImageUrl = null;
        // Reached only when the size is at least 3, so get(2) is in range.
        if ((dirtyFlags & 0x40L) != 0) {
                OutfitModel outfitListThird = null;
                if (outfitList != null) {
                    // read outfitList[2]
                    outfitListThird = outfitList.get(2);
                }

                if (outfitListThird != null) {
                    // read outfitList[2].sourceImageUrl
                    thirdImageUrl = outfitListThird.getSourceImageUrl();
                }
        }
        java.lang.String outfitListFirstSourceImageUrl = null;
        // Reached only when the size is at least 1; a null element leaves its URL null.
        if ((dirtyFlags & 0x100L) != 0) {
                OutfitModel outfitListFirst = null;
                if (outfitList != null) {
                    // read outfitList[0]
                    outfitListFirst = outfitList.get(0);
                }

                if (outfitListFirst != null) {
                    // read outfitList[0].sourceImageUrl
                    outfitListFirstSourceImageUrl = outfitListFirst.getSourceImageUrl();
                }
        }
        java.lang.String firstImageUrl;
        if ((dirtyFlags & 0x5L) != 0) {
                // Forces the URLs of slots beyond the list size to null, so the loader gets null
                // for each hidden slot.
                if (!outfitListSizeGreaterThanEqual2) {
                    secondImageUrl = null;
                }
                if (!outfitListSizeGreaterThanEqual3) {
                    thirdImageUrl = null;
                }
                firstImageUrl = outfitListSizeGreaterThanEqual1 ? outfitListFirstSourceImageUrl : null;
        }
        else {
            firstImageUrl = null;
            secondImageUrl = null;
            thirdImageUrl = null;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The brand goes to titleView and the title to countText. Each thumbnail is hidden
            // with setGone when the list is shorter than its position, and it still gets a load
            // call with the shared placeholder and a null URL. Example: a single outfit hides the
            // second and third slots and loads only the first URL.
            TextBindingAdapter.setText(this.titleView, stateBrand);
            BindingAdapters.loadImage(this.imageView, stateImageUrl, ContextCompat.getDrawable(this.imageView.getContext(), com.fastretailing.renleria.R.drawable.bg_image_placeholder));
            BindingAdapters.setGone(this.firstImage, outfitListSizeLessThan1);
            BindingAdapters.loadImage(this.firstImage, firstImageUrl, ContextCompat.getDrawable(this.firstImage.getContext(), com.fastretailing.renleria.R.drawable.bg_image_placeholder));
            BindingAdapters.setGone(this.secondImage, outfitListSizeLessThan2);
            BindingAdapters.loadImage(this.secondImage, secondImageUrl, ContextCompat.getDrawable(this.secondImage.getContext(), com.fastretailing.renleria.R.drawable.bg_image_placeholder));
            BindingAdapters.setGone(this.thirdImage, outfitListSizeLessThan3);
            BindingAdapters.loadImage(this.thirdImage, thirdImageUrl, ContextCompat.getDrawable(this.thirdImage.getContext(), com.fastretailing.renleria.R.drawable.bg_image_placeholder));
            TextBindingAdapter.setText(this.countText, stateTitle);
        }
        // These listeners never change, so they are attached only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstImage.setOnClickListener(mCallback2);
            this.secondImage.setOnClickListener(mCallback3);
            this.thirdImage.setOnClickListener(mCallback4);
            this.saveIcon.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The save icon reports the whole card.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OutfitListener viewModel = this.viewModel;
                // state
                VerticalItemCardModel state = this.state;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClicked(state);
                }
                break;
            }
            // For the thumbnails, index 0, 1 or 2 tells which outfit slot was tapped.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OutfitListener viewModel = this.viewModel;
                // state
                VerticalItemCardModel state = this.state;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTagClicked(state, 0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OutfitListener viewModel = this.viewModel;
                // state
                VerticalItemCardModel state = this.state;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTagClicked(state, 1);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OutfitListener viewModel = this.viewModel;
                // state
                VerticalItemCardModel state = this.state;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTagClicked(state, 2);
                }
                break;
            }
        }
    }
    /**
     * invalidateAll in the constructor overwrites this with 0x4, because field initialisers run
     * before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
