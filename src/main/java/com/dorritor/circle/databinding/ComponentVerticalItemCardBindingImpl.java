/*
 * Binds a VerticalItemCardModel and a VerticalItemCardViewModelDelegate onto a card with a main
 * image, brand and title texts, and up to three outfit thumbnails, and routes clicks on the card
 * and on each thumbnail back to the delegate. Each setter records a dirty bit and requests a
 * rebind. executeBindings copies and clears the bits, reads the model once, uses the outfit list
 * size to decide which thumbnails are visible and which list entries may be read, and then updates
 * the views. Listeners are attached on the full rebind that invalidateAll starts, and each click
 * reads the current model and delegate when it fires.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.verticalItemcard.OutfitModel;
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel;
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate;

import java.util.List;

public class ComponentVerticalItemCardBindingImpl extends ComponentVerticalItemCardBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // itemInfo and itemOption are found by id and take slots 7 and 8, after the seven bound
        // views in slots 0 to 6.
        sViewsWithIds.put(R.id.itemInfo, 7);
        sViewsWithIds.put(R.id.itemOption, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback41;

    public ComponentVerticalItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ComponentVerticalItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.brandName.setTag(null);
        this.itemImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outfitImage1.setTag(null);
        this.outfitImage2.setTag(null);
        this.outfitImage3.setTag(null);
        this.productName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        // The source id given to each listener selects the case in _internalCallbackOnClick: 1 is
        // the card root, and 2 to 4 are the three thumbnails.
        mCallback38 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.dorritor.circle.generated.callback.OnClickListener(this, 4);
        // Must come after the listeners are built, because the bind it schedules attaches them.
        // Bit 0x4 also matches the 0x5 tests, so the first pass fills every model-driven view even
        // if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter sets bit 0x4, so the listener block in executeBindings runs only after
                // this call.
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
        // 92 selects the model and 151 the delegate, and other ids return false; a non-null object
        // of the wrong class throws ClassCastException on the cast.
        if (92 == variableId) {
            setModel((com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, so a delegate change refreshes no view;
            // clicks still see the new delegate because they read mViewModel when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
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
            dirtyFlags = mDirtyFlags;
            // Bits 0x8 to 0x100 set further down go only into this local copy and never back into
            // mDirtyFlags, so they last for this pass only.
            mDirtyFlags = 0;
        }
        VerticalItemCardModel model = mModel;
        VerticalItemCardViewModelDelegate viewModel = mViewModel;
        boolean outfitImage1Invisible = false;
        boolean outfitImage2Invisible = false;
        boolean outfitImage3Invisible = false;
        boolean hasFirstOutfit = false;
        boolean hasSecondOutfit = false;
        boolean hasThirdOutfit = false;
        int modelOutfitListSize = 0;
        List<OutfitModel> modelOutfitList = null;
        java.lang.String itemImageUrl = null;
        java.lang.String modelTitle = null;
        java.lang.String modelBrand = null;

        // Runs on a model change (0x1) or a full invalidate (0x4); a delegate-only change skips
        // every model read.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.outfitList
                    modelOutfitList = model.getOutfitList();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.brand
                    modelBrand = model.getBrand();
                    // read model.itemImageUrl
                    itemImageUrl = model.getItemImageUrl();
                }


                // A null model or a null list leaves the size at 0, so all three thumbnails are
                // marked invisible and get null URLs.
                if (modelOutfitList != null) {
                    // read model.outfitList.size()
                    modelOutfitListSize = modelOutfitList.size();
                }
                // read model.outfitList.size() >= 1
                hasFirstOutfit = modelOutfitListSize >= 1;
                // read model.outfitList.size() < 3
                outfitImage3Invisible = modelOutfitListSize < 3;
                // read model.outfitList.size() >= 3
                hasThirdOutfit = modelOutfitListSize >= 3;
                // read model.outfitList.size() < 1
                outfitImage1Invisible = modelOutfitListSize < 1;
                // read model.outfitList.size() >= 2
                hasSecondOutfit = modelOutfitListSize >= 2;
                // read model.outfitList.size() < 2
                outfitImage2Invisible = modelOutfitListSize < 2;

                // mark which outfit entries are read below
                if (hasFirstOutfit) {
                    // Each pair of bits records whether an index is in range: 0x100 allows entry
                    // 0, 0x10 entry 1 and 0x40 entry 2. With a list of two, 0x100, 0x10 and 0x20
                    // are set, so entries 0 and 1 are read and entry 2 is skipped. This way
                    // List.get never goes out of bounds.
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                if (hasThirdOutfit) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                if (hasSecondOutfit) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
        }
        OutfitModel modelOutfitList0 = null;
        OutfitModel modelOutfitList1 = null;
        OutfitModel modelOutfitList2 = null;
        java.lang.String modelOutfitList0SourceImageUrl = null;
        java.lang.String modelOutfitList1SourceImageUrl = null;
        java.lang.String modelOutfitList2SourceImageUrl = null;
        java.lang.String outfitImage1Url = null;
        java.lang.String outfitImage2Url = null;
        java.lang.String outfitImage3Url = null;

        if ((dirtyFlags & 0x10L) != 0) {
                // If an entry in the list is null, its URL stays null instead of throwing.
                if (modelOutfitList != null) {
                    // read model.outfitList[1]
                    modelOutfitList1 = modelOutfitList.get(1);
                }


                if (modelOutfitList1 != null) {
                    // read model.outfitList[1].sourceImageUrl
                    modelOutfitList1SourceImageUrl = modelOutfitList1.getSourceImageUrl();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (modelOutfitList != null) {
                    // read model.outfitList[2]
                    modelOutfitList2 = modelOutfitList.get(2);
                }


                if (modelOutfitList2 != null) {
                    // read model.outfitList[2].sourceImageUrl
                    modelOutfitList2SourceImageUrl = modelOutfitList2.getSourceImageUrl();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (modelOutfitList != null) {
                    // read model.outfitList[0]
                    modelOutfitList0 = modelOutfitList.get(0);
                }


                if (modelOutfitList0 != null) {
                    // read model.outfitList[0].sourceImageUrl
                    modelOutfitList0SourceImageUrl = modelOutfitList0.getSourceImageUrl();
                }
        }
        // Uses an entry's sourceImageUrl only when the list reaches that position. For example,
        // with one outfit, outfitImage1Url is entry 0's URL and the other two are null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read model.outfitList.size() >= 2 ? model.outfitList[1].sourceImageUrl : null
                outfitImage2Url = hasSecondOutfit ? modelOutfitList1SourceImageUrl : null;
                // read model.outfitList.size() >= 3 ? model.outfitList[2].sourceImageUrl : null
                outfitImage3Url = hasThirdOutfit ? modelOutfitList2SourceImageUrl : null;
                // read model.outfitList.size() >= 1 ? model.outfitList[0].sourceImageUrl : null
                outfitImage1Url = hasFirstOutfit ? modelOutfitList0SourceImageUrl : null;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, modelBrand);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.itemImage, itemImageUrl, AppCompatResources.getDrawable(this.itemImage.getContext(), R.drawable.bg_image_placeholder));
            // Each thumbnail gets its invisible flag and then its URL; past the end of the list
            // the URL is null, but the placeholder drawable is still passed.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.outfitImage1, outfitImage1Invisible);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfitImage1, outfitImage1Url, AppCompatResources.getDrawable(this.outfitImage1.getContext(), R.drawable.bg_image_placeholder));
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.outfitImage2, outfitImage2Invisible);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfitImage2, outfitImage2Url, AppCompatResources.getDrawable(this.outfitImage2.getContext(), R.drawable.bg_image_placeholder));
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.outfitImage3, outfitImage3Invisible);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfitImage3, outfitImage3Url, AppCompatResources.getDrawable(this.outfitImage3.getContext(), R.drawable.bg_image_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener objects never change, so attaching them once is enough; later model
            // updates keep the same listeners.
            this.mboundView0.setOnClickListener(mCallback38);
            this.outfitImage1.setOnClickListener(mCallback39);
            this.outfitImage2.setOnClickListener(mCallback40);
            this.outfitImage3.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any source id other than 1 to 4 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel model = mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate viewModel = mViewModel;



                // A null delegate makes the click a no-op; the model is passed on as it is and may
                // be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToItemDetail(model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel model = mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Cases 2, 3 and 4 differ only in the position passed, 0, 1 or 2, which
                    // matches the thumbnail clicked.
                    viewModel.navigateToSwipeGalroLio(model, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel model = mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToSwipeGalroLio(model, 1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardModel model = mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToSwipeGalroLio(model, 2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
