/*
 * Binds one outfit image item: it collects the layout's views, holds the outfit, video service and
 * view-model variables, and turns them into text, visibility, selected state and click listeners.
 * Each setter or observable change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks match. Bit 0x20, set by invalidateAll, is in every mask, so the first pass fills
 * every view. Clicks on the comment, share and more views come back through
 * _internalCallbackOnClick, which reads the current vm and outfit at click time.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class OutfitImageItemBindingImpl extends OutfitImageItemBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // starView has an id but no binding expression, so it is mapped to slot 10 of the bindings
        // array and handed to the base class as the Lottie view.
        sViewsWithIds.put(R.id.starView, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    public OutfitImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills an array of 11 views, indices 0 to 10, from the
        // layout's binding tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OutfitImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can register; slot 0 is used for
        // outfit.showTaggedBox.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Once the views are collected, their binding tags are no longer needed and are cleared.
        this.ivMore.setTag(null);
        this.ivShare.setTag(null);
        this.layoutHanger.setTag(null);
        this.layoutVideoIndicator.setTag(null);
        // The tagged-count TextView has no public field in the base class, so it is kept here as
        // mboundView4.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.outfitImage.setTag(null);
        this.rlContainerTagItem.setTag(null);
        this.rootView.setTag(null);
        this.tvComment.setTag(null);
        this.tvStar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        // Each listener carries a source id (1 comment, 2 share, 3 more) that selects the case in
        // _internalCallbackOnClick; all three must exist before the first executeBindings installs
        // them.
        mCallback123 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        mCallback121 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which installs the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing is enough: 0x20 alone matches every mask in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a setter or observable change has not been
            // applied to the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id selects one variable; an id not listed leaves everything unchanged and returns
        // false.
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel) variable);
        }
        else if (149 == variableId) {
            setVideoManager((com.dorritor.circle.architecture.ui.video.VideoService) variable);
        }
        else if (99 == variableId) {
            setOutfit((com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel) variable);
        }
        else if (152 == variableId) {
            setViewTags((com.dorritor.circle.architecture.widget.ViewTags) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks vm, but no mask in executeBindings contains it, because vm is only
            // read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    @Override
    public void setVideoManager(@Nullable com.dorritor.circle.architecture.ui.video.VideoService VideoManager) {
        this.mVideoManager = VideoManager;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x2c, so a new video service only recomputes the video
            // indicator.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setOutfit(@Nullable com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel Outfit) {
        this.mOutfit = Outfit;
        synchronized(this) {
            // Bit 0x8 is in masks 0x2c, 0x29 and 0x28, so a new outfit refreshes the counts, star
            // state, tag views and video indicator.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setViewTags(@Nullable com.dorritor.circle.architecture.widget.ViewTags ViewTags) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mViewTags = ViewTags;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the observable registered for outfit.showTaggedBox in executeBindings.
                return onChangeOutfitShowTaggedBox((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutfitShowTaggedBox(androidx.databinding.ObservableBoolean OutfitShowTaggedBox, int fieldId) {
        // Field id 0 is how an ObservableBoolean reports a change of its value; bit 0x1 then
        // reruns only the 0x29 path that decides tag visibility, and returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter running while views update
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int outfitOutfitId = 0;
        com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
        java.lang.String outfitTaggedCountString = null;
        java.lang.String outfitCommentCountString = null;
        boolean outfitStared = false;
        java.lang.String outfitStarCountString = null;
        boolean outfitTaggedItemsIsNull = false;
        boolean outfitIsNull = false;
        com.dorritor.circle.architecture.ui.video.VideoService videoManager = mVideoManager;
        com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel outfit = mOutfit;
        boolean isOutfitLinkedVideo = false;
        boolean outfitShowTaggedBoxGet = false;
        boolean taggedCountVisible = false;
        boolean taggedBoxVisible = false;
        androidx.databinding.ObservableBoolean outfitShowTaggedBox = null;

        // Mask 0x2c is 0x20, 0x8 and 0x4: a full bind, a new outfit or a new video service.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (outfit != null) {
                    outfitOutfitId = outfit.getOutfitId();
                }

            if (videoManager != null) {
                    // With no outfit the id stays 0 and the service is still asked about id 0;
                    // with no video service the flag stays false.
                    isOutfitLinkedVideo = videoManager.isOutfitLinkedVideo(outfitOutfitId);
            }
        }

        // The pairs 0x100/0x200 (outfit present or not) and 0x40/0x80 (tagged items present or
        // not) go into the local copy only, to steer the later blocks.
        if ((dirtyFlags & 0x29L) != 0) {

                outfitIsNull = outfit == null;
                if (outfitIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                outfitTaggedItemsIsNull = outfit == null || outfit.getTaggedItems() == null;
                if (outfitTaggedItemsIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // The 0x400/0x800 pair is set only when the outfit changed or everything was
                // invalidated, so a showTaggedBox flip alone does not reread the tagged count
                // text.
                if ((dirtyFlags & 0x28L) != 0) {
                    if (outfitTaggedItemsIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }

        if ((dirtyFlags & 0x28L) != 0) {

                if (outfit != null) {
                    outfitStarCountString = outfit.getStarCountString();
                    outfitStared = outfit.getStared();
                    outfitCommentCountString = outfit.getCommentCountString();
                }
        }

        // 0x140 means the outfit or its tagged items exist, and only then is showTaggedBox read; a
        // full bind with an outfit that has tagged items sets 0x100 and 0x40, so this block runs.
        if ((dirtyFlags & 0x140L) != 0) {

                if (outfit != null) {
                    outfitShowTaggedBox = outfit.getShowTaggedBox();
                }
            // Registering in slot 0 makes later changes of this ObservableBoolean come back
            // through onFieldChange.
            updateRegistration(0, outfitShowTaggedBox);


            if (outfitShowTaggedBox != null) {
                // read outfit.showTaggedBox.get()
                outfitShowTaggedBoxGet = outfitShowTaggedBox.get();
            }
        }

        // 0x400 means tagged items exist, so only then is the count text read from the outfit.
        if ((dirtyFlags & 0x400L) != 0) {

                if (outfit != null) {
                    outfitTaggedCountString = outfit.getTaggedCountString();
                }
        }

        // For example, an outfit with null tagged items and showTaggedBox true gives a hidden
        // count view and a visible tag box; with no outfit both flags stay false.
        if ((dirtyFlags & 0x29L) != 0) {

                // the tagged count needs tagged items, the tag box needs an outfit
                taggedCountVisible = outfitTaggedItemsIsNull ? false : outfitShowTaggedBoxGet;
                taggedBoxVisible = outfitIsNull ? false : outfitShowTaggedBoxGet;
        }

        if ((dirtyFlags & 0x28L) != 0) {

                // Without tagged items the count text is set to an empty string rather than left
                // as a value read earlier.
                if (outfitTaggedItemsIsNull) {
                    outfitTaggedCountString = "";
                }
        }

        // Work only a full bind does: install the three listeners, pass false to
        // setVisibleForBinding for the hanger layout, and put a fixed tag on the outfit image.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivMore.setOnClickListener(mCallback123);
            this.ivShare.setOnClickListener(mCallback122);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.layoutHanger, false, null, null);
            this.outfitImage.setTag("outfit_detail_outfit_image_view");
            this.tvComment.setOnClickListener(mCallback121);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.layoutVideoIndicator, isOutfitLinkedVideo, null, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, outfitTaggedCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, outfitCommentCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStar, outfitStarCountString);
            // The star view's selected state follows whether the outfit is starred, and is false
            // when there is no outfit.
            this.tvStar.setSelected(outfitStared);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView4, taggedCountVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.rlContainerTagItem, taggedBoxVisible, null, null);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback122;
    private final android.view.View.OnClickListener mCallback123;
    private final android.view.View.OnClickListener mCallback121;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; every case copies vm and
        // outfit into locals, drops the click when vm is null, and passes the outfit even if it is
        // null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
                // outfit
                com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel outfit = mOutfit;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCommentClicked(outfit);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
                // outfit
                com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel outfit = mOutfit;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onShareClicked(outfit);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
                // outfit
                com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel outfit = mOutfit;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The more-options handler also receives the clicked view.
                    vm.onMoreOptionClicked(outfit, callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
