/*
 * Binds an OutfitCardModel to the views of an outfit card whose layout has several root views,
 * tracking pending work as bits in mDirtyFlags. setOutfitCardModel and invalidateAll set bits and
 * request a rebind. executeBindings then takes and clears those bits under the same lock and
 * pushes only the affected values into the views. Bit 0x1 means the model changed and bit 0x4
 * means a full refresh, so the model-driven views update on either bit, while the outfit image tag
 * is written only on a full refresh.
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
import com.dorritor.circle.architecture.widget.ViewTags;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel;

public class ComponentOutfitCardBindingImpl extends ComponentOutfitCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views mapped by id alone, so mapBindings locates
        // all ten views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ComponentOutfitCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills a ten-slot array whose indices are fixed by the layout; the private
        // constructor below casts each slot to its view type.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ComponentOutfitCardBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root serves as the binding root. Zero local fields means no observable child
        // objects are tracked, which is why onFieldChange returns false.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Each tag is cleared once mapBindings has found its view; the outfit image tag is set
        // again in executeBindings on a full refresh.
        this.bottomGuideLine.setTag(null);
        this.componentOutfitImage.setTag(null);
        this.icon.setTag(null);
        this.leftGuideLine.setTag(null);
        this.lottieAnimationView.setTag(null);
        this.outfitCaption.setTag(null);
        this.outfitCommentCount.setTag(null);
        this.outfitFavoriteCount.setTag(null);
        this.rightGuideLine.setTag(null);
        this.userNickname.setTag(null);
        // Stores this binding on every root so it can be looked up from any of them.
        setRootTag(roots);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first pass writes
        // the image tag and binds with whatever model is set, null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit. Nothing is lost, because the 0x5 mask
                // in executeBindings also treats 0x4 as a model refresh.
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
        // Dispatches by variable id; the model id is the same one passed to notifyPropertyChanged
        // in setOutfitCardModel. An unknown id returns false, meaning the variable was not
        // accepted.
        if (100 == variableId) {
            setOutfitCardModel((OutfitCardModel) variable);
        }
        else if (152 == variableId) {
            setViewTags((ViewTags) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOutfitCardModel(@Nullable OutfitCardModel OutfitCardModel) {
        // The field is written before the locked bit update, so a pass that later sees bit 0x1
        // under the lock also sees the new model.
        this.mOutfitCardModel = OutfitCardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setViewTags(@Nullable ViewTags viewTags) {
        this.mViewTags = viewTags;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A setter running after
            // this sets fresh bits and requests another pass, so its change is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outfitCardModelImageUrl = null;
        java.lang.String outfitCardModelCaption = null;
        int outfitCardModelCommentCount = 0;
        java.lang.String outfitCardModelBadgeUrl = null;
        int outfitCardModelStarCount = 0;
        boolean outfitCardModelStared = false;
        java.lang.String outfitCardModelNickname = null;
        boolean outfitCardModelBadgeUrlIsEmpty = false;
        // The model is read once, so every view in this pass is bound from the same object even if
        // a setter replaces it meanwhile.
        com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel outfitCardModel = mOutfitCardModel;

        // Example: after setOutfitCardModel the flags are 0x1. Since 0x1 & 0x5 is nonzero the
        // values are read, while 0x1 & 0x4 is zero, so the image tag is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the defaults: null strings, zero counts and false for the
                // starred state.
                if (outfitCardModel != null) {
                    // read outfitCardModel.imageUrl
                    outfitCardModelImageUrl = outfitCardModel.getImageUrl();
                    // read outfitCardModel.caption
                    outfitCardModelCaption = outfitCardModel.getCaption();
                    // read outfitCardModel.commentCount
                    outfitCardModelCommentCount = outfitCardModel.getCommentCount();
                    // read outfitCardModel.badgeUrl
                    outfitCardModelBadgeUrl = outfitCardModel.getBadgeUrl();
                    // read outfitCardModel.starCount
                    outfitCardModelStarCount = outfitCardModel.getStarCount();
                    // read outfitCardModel.stared
                    outfitCardModelStared = outfitCardModel.isStared();
                    // read outfitCardModel.nickname
                    outfitCardModelNickname = outfitCardModel.getNickname();
                }


                // read outfitCardModel.badgeUrl.isEmpty()
                outfitCardModelBadgeUrlIsEmpty = (outfitCardModelBadgeUrl != null) ? outfitCardModelBadgeUrl.isEmpty() : false;
            // read !outfitCardModel.badgeUrl.isEmpty()
            outfitCardModelBadgeUrlIsEmpty = !outfitCardModelBadgeUrlIsEmpty;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.componentOutfitImage.setTag("outfit_card_component_outfit_image_view");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.componentOutfitImage, outfitCardModelImageUrl, AppCompatResources.getDrawable(this.componentOutfitImage.getContext(), R.drawable.bg_image_placeholder));
            // The flag passed here is the negated isEmpty of the badge URL. An empty string gives
            // false and a non-empty string gives true. A null URL also gives true, since the null
            // case yields false before the negation.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.icon, outfitCardModelBadgeUrlIsEmpty, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.icon, outfitCardModelBadgeUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outfitCaption, outfitCardModelCaption);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.formatCommentCounts(this.outfitCommentCount, outfitCardModelCommentCount);
            // The favorite count view gets its selected state from the starred flag first, then
            // its star count text.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.outfitFavoriteCount, outfitCardModelStared);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.formatStarCounts(this.outfitFavoriteCount, outfitCardModelStarCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNickname, outfitCardModelNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outfitCardModel
        flag 2 (0x4L): null
    flag mapping end*/
}
