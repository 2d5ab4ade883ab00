/*
 * Binds the hash tag card: a "#keyword" title, a pluralised post count and up to three outfit
 * thumbnails from a HashTagCardModel, plus four click targets routed to a
 * HashTagViewModelDelegate. setModel and setViewModel record bits in mDirtyFlags and request a
 * rebind. executeBindings takes a copy of those bits, reads the model, and adds bits of its own to
 * decide which list items it may fetch. Clicks come back through _internalCallbackOnClick with an
 * id from 1 to 4 and read the current fields at click time.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ComponentHashCardBindingImpl extends ComponentHashCardBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // hashTagMore and hashTagIcon are found by resource id into slots 6 and 7 of the 8-slot
        // array; slots 0 to 5 hold the root and the other bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hashTagMore, 6);
        sViewsWithIds.put(R.id.hashTagIcon, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComponentHashCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentHashCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the lookup tags on the views that were located through them.
        this.hashTagMsg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outfitCount.setTag(null);
        this.outfitImage1.setTag(null);
        this.outfitImage2.setTag(null);
        this.outfitImage3.setTag(null);
        setRootTag(root);
        // Each wrapper carries this binding and a source id that _internalCallbackOnClick switches
        // on: 1 for the root, 2 to 4 for outfit images one to three. They are built before
        // invalidateAll so that the first pass, driven by bit 0x4, can attach them.
        mCallback82 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        mCallback83 = new com.dorritor.circle.generated.callback.OnClickListener(this, 4);
        mCallback80 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone drives the listener wiring, and together with 0x1 it triggers the
                // full view refresh.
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
        // 92 selects the model and 151 the view model; the setters pass the same ids to
        // notifyPropertyChanged. An unknown id returns false.
        if (92 == variableId) {
            setModel((com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, so a new view model changes no view; the
            // click handlers pick it up on the next click.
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
            // The flags are copied and cleared under the lock, so a setter running during the pass
            // sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelOutfitCountString = null;
        boolean modelOutfitCountInt0 = false;
        boolean outfitImageVisibleInt1 = false;
        boolean outfitImageVisibleInt2 = false;
        boolean outfitImageVisibleInt3 = false;
        boolean outfitImage1Invisible = false;
        boolean outfitImage2Invisible = false;
        boolean outfitImage3Invisible = false;
        java.lang.String hashTagMsgAndroidStringHashTagKeyWord = null;
        java.util.List<com.dorritor.circle.architecture.widget.hashtagcard.HashTagOutfitModel> modelHashTagOutfits = null;
        java.lang.String outfitCountGetQuantityStringModelOutfitCount = null;
        com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel model = mModel;
        java.lang.String modelHashtagKeyWord = null;
        int modelHashTagOutfitsSize = 0;
        int modelOutfitCount = 0;

        // Bit 0x1 (model set) or 0x4 (full refresh) recomputes every model-derived value. With a
        // null model the count and list size stay 0, so the count view is hidden and all three
        // images become invisible.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: outfitCount 1 with outfitCountString "1" picks the quantity form for 1 from
            // comment_hastagSearch_postNumber and formats it with "1"; a keyword "summer" becomes
            // "#summer". A count of 0 passes false for the count view's visibility.
            if (model != null) {
                // read model.hashTagOutfits
                modelHashTagOutfits = model.getHashTagOutfits();
                // read model.hashtagKeyWord
                modelHashtagKeyWord = model.getHashtagKeyWord();
                // read model.outfitCountString
                modelOutfitCountString = model.getOutfitCountString();
                // read model.outfitCount
                modelOutfitCount = model.getOutfitCount();
            }

            // read "#" + model.hashtagKeyWord
            hashTagMsgAndroidStringHashTagKeyWord = "#" + modelHashtagKeyWord;
            // read model.outfitCount > 0
            modelOutfitCountInt0 = modelOutfitCount > 0;
            // read @plurals/comment_hastagSearch_postNumber
            outfitCountGetQuantityStringModelOutfitCount = this.outfitCount.getResources().getQuantityString(com.dorritor.circle.R.plurals.comment_hastagSearch_postNumber, modelOutfitCount, modelOutfitCountString);

            // A null list counts as size 0, so every slot is treated as empty.
            if(modelHashTagOutfits != null) {
                // read model.hashTagOutfits.size()
                modelHashTagOutfitsSize = modelHashTagOutfits.size();
            }
            // read model.hashTagOutfits.size() >= 1
            outfitImageVisibleInt1 = (modelHashTagOutfitsSize) >= (1);
            // read model.hashTagOutfits.size() >= 2
            outfitImageVisibleInt2 = (modelHashTagOutfitsSize) >= (2);
            // read model.hashTagOutfits.size() >= 3
            outfitImageVisibleInt3 = (modelHashTagOutfitsSize) >= (3);
            // Each slot is invisible exactly when its visible flag is false. Both forms are kept
            // because one feeds setInvisibleForBinding and the other chooses the URL.
            outfitImage1Invisible = (modelHashTagOutfitsSize) < (1);
            outfitImage2Invisible = (modelHashTagOutfitsSize) < (2);
            outfitImage3Invisible = (modelHashTagOutfitsSize) < (3);
            // These bits exist only in the local copy and mark, per slot, whether its outfit may
            // be read: 0x100/0x80 for slot one, 0x40/0x20 for slot two, 0x10/0x8 for slot three.
            // Example: a list of two sets 0x100, 0x40 and 0x8, so get(0) and get(1) run and
            // get(2), which would be out of range, is skipped.
            if((dirtyFlags & 0x5L) != 0) {
                if(outfitImageVisibleInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(outfitImageVisibleInt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(outfitImageVisibleInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        java.lang.String modelHashTagOutfitsGet0GetOutfitImageUrl = null;
        com.dorritor.circle.architecture.widget.hashtagcard.HashTagOutfitModel hashTagOutfitsGet0 = null;

        // Reached only when the list has at least one entry, so get(0) is in range.
        if ((dirtyFlags & 0x100L) != 0) {
                if (modelHashTagOutfits != null) {
                    // read model.hashTagOutfits.get(0)
                    hashTagOutfitsGet0 = modelHashTagOutfits.get(0);
                }

                // A null element leaves the URL null, and the image then gets only the
                // placeholder.
                if (hashTagOutfitsGet0 != null) {
                    // read model.hashTagOutfits.get(0).outfitImageUrl
                    modelHashTagOutfitsGet0GetOutfitImageUrl = hashTagOutfitsGet0.getOutfitImageUrl();
                }
        }

        java.lang.String modelHashTagOutfitsGet1GetOutfitImageUrl = null;
        com.dorritor.circle.architecture.widget.hashtagcard.HashTagOutfitModel hashTagOutfitsGet1 = null;

        // The same guard applies to the second slot: the size is at least 2 here.
        if ((dirtyFlags & 0x40L) != 0) {
                if (modelHashTagOutfits != null) {
                    // read model.hashTagOutfits.get(1)
                    hashTagOutfitsGet1 = modelHashTagOutfits.get(1);
                }

                if (hashTagOutfitsGet1 != null) {
                    // read model.hashTagOutfits.get(1).outfitImageUrl
                    modelHashTagOutfitsGet1GetOutfitImageUrl = hashTagOutfitsGet1.getOutfitImageUrl();
                }
        }

        java.lang.String modelHashTagOutfitsGet2GetOutfitImageUrl = null;
        com.dorritor.circle.architecture.widget.hashtagcard.HashTagOutfitModel hashTagOutfitsGet2 = null;

        // The third slot is read only for lists of three or more; entries past index 2 are never
        // shown.
        if ((dirtyFlags & 0x10L) != 0) {
                if (modelHashTagOutfits != null) {
                    // read model.hashTagOutfits.get(2)
                    hashTagOutfitsGet2 = modelHashTagOutfits.get(2);
                }

                if (hashTagOutfitsGet2 != null) {
                    // read model.hashTagOutfits.get(2).outfitImageUrl
                    modelHashTagOutfitsGet2GetOutfitImageUrl = hashTagOutfitsGet2.getOutfitImageUrl();
                }
        }
        // Texts, count visibility, image visibility and URLs are all pushed together, so any model
        // change rewrites the whole card.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hashTagMsg, hashTagMsgAndroidStringHashTagKeyWord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outfitCount, outfitCountGetQuantityStringModelOutfitCount);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.outfitCount, modelOutfitCountInt0, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.outfitImage1, outfitImage1Invisible);
            // A hidden slot is passed a null URL along with the placeholder drawable, never a
            // value left from another model.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfitImage1, outfitImageVisibleInt1 ? modelHashTagOutfitsGet0GetOutfitImageUrl : null, AppCompatResources.getDrawable(this.outfitImage1.getContext(), R.drawable.bg_image_placeholder));
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.outfitImage2, outfitImage2Invisible);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfitImage2, outfitImageVisibleInt2 ? modelHashTagOutfitsGet1GetOutfitImageUrl : null, AppCompatResources.getDrawable(this.outfitImage2.getContext(), R.drawable.bg_image_placeholder));
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.outfitImage3, outfitImage3Invisible);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfitImage3, outfitImageVisibleInt3 ? modelHashTagOutfitsGet2GetOutfitImageUrl : null, AppCompatResources.getDrawable(this.outfitImage3.getContext(), R.drawable.bg_image_placeholder));
        }
        // Listeners are attached only on a full refresh, which the constructor triggers; later
        // setModel calls leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback80);
            this.outfitImage1.setOnClickListener(mCallback81);
            this.outfitImage2.setOnClickListener(mCallback82);
            this.outfitImage3.setOnClickListener(mCallback83);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mModel and mViewModel into locals so that one value serves both the
        // null check and the call. A null view model ignores the click, while a null model is
        // passed on as is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate viewModel = mViewModel;
                com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel model = mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A click on the whole card calls navigationToHashTag with false as its second
                    // argument.
                    viewModel.navigationToHashTag(model, false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel model = mModel;
                com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The index passed is the source id minus 2: id 2 gives 0, id 3 gives 1 and id
                    // 4 gives 2. This matches the list index of the outfit shown in that image.
                    viewModel.navigateHashTagToSwipeGalroLio(model, 0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel model = mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateHashTagToSwipeGalroLio(model, 1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel model = mModel;
                com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateHashTagToSwipeGalroLio(model, 2);
                }
                break;
            }
        }
    }
    /**
     * Created once in the constructor and reused on every full refresh.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback83;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback81;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
