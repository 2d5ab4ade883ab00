/*
 * Binds a row of up to three outfit images, for list indexes 3, 4 and 5, inside a container that
 * is shown only when the list holds more than three outfits. Setting the data or the view model
 * raises a dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock, works out from the list size which slots exist, then sets the container's visibility, each
 * image's invisibility and each image url. Click listeners, attached after a full invalidation,
 * call into _internalCallbackOnClick, which passes the outfit at the matching index to the view
 * model.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.ootd.base.BaseOotdViewModel;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse;
import com.dorritor.circle.data.source.remote.response.OotdDetailOutfitResponse;
import com.dorritor.circle.generated.callback.OnClickListener;

import java.util.List;

public class ItemOotdOutfitWithoutTitleBindingImpl extends ItemOotdOutfitWithoutTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five are located through their binding tags.
        sViewsWithIds = null;
    }
    /**
     * Source ids 1, 2 and 3 belong to iv4, iv5 and iv6 and to outfit indexes 3, 4 and 5.
     */
    @Nullable
    private final View.OnClickListener mCallback65;
    @Nullable
    private final View.OnClickListener mCallback64;
    @Nullable
    private final View.OnClickListener mCallback63;
    /**
     * Pending-change bits are 0x1 for data, 0x2 for the view model and 0x4 for full invalidation;
     * the higher bits exist only on the local copy in executeBindings. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemOotdOutfitWithoutTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: index 0 is the root container, 1 the inner container, and 2 to 4
        // the image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOotdOutfitWithoutTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings read, so the views' tags are free again.
        this.iv2Root.setTag(null);
        this.iv4.setTag(null);
        this.iv5.setTag(null);
        this.iv6.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        mCallback65 = new OnClickListener(this, 3);
        mCallback64 = new OnClickListener(this, 2);
        mCallback63 = new OnClickListener(this, 1);
        // Makes the first rebind attach the click listeners and apply any data already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own also satisfies the 0x5 mask, so a full invalidation rereads the
                // data.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The 0x2 bit keeps this true until the next rebind, even though no view depends on
            // the view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 selects setData and 153 selects setViewmodel, the same ids each setter
        // passes to notifyPropertyChanged; other ids return false.
        if (18 == variableId) {
            setData((OotdDetailOotdResponse) variable);
        }
        else if (153 == variableId) {
            setViewmodel((BaseOotdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable OotdDetailOotdResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 drives the whole visual refresh through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable BaseOotdViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings, so only later clicks see the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter that races this pass leaves its own bit
        // for a new rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OotdDetailOotdResponse data = mData;
        BaseOotdViewModel viewmodel = mViewmodel;
        List<OotdDetailOutfitResponse> dataOutfits = null;
        int dataOutfitsSize = 0;
        int dataOutfitsSize1 = 0;
        boolean hasFourthOutfit = false;
        boolean hasFifthOutfit = false;
        boolean hasSixthOutfit = false;
        boolean fourthOutfitMissing = false;
        boolean fifthOutfitMissing = false;
        boolean sixthOutfitMissing = false;
        boolean dataOutfitsSizeGreaterThan3 = false;
        String dataOutfits3SourceImageUrl = null;
        String dataOutfits4SourceImageUrl = null;
        String dataOutfits5SourceImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.outfits
                    dataOutfits = data.getOutfits();
                }

                // Both size variables hold the same value; a null data object or list keeps them
                // at 0, which marks all three slots missing and makes dataOutfitsSizeGreaterThan3
                // false.
                if (dataOutfits != null) {
                    // read data.outfits.size()
                    dataOutfitsSize = dataOutfits.size();
                    dataOutfitsSize1 = dataOutfits.size();
                }

                // read data.outfits.size() >= 4
                hasFourthOutfit = (dataOutfitsSize) >= (4);
                // read data.outfits.size() < 6
                sixthOutfitMissing = (dataOutfitsSize) < (6);
                // read data.outfits.size() >= 6
                hasSixthOutfit = (dataOutfitsSize) >= (6);
                // read data.outfits.size() < 4
                fourthOutfitMissing = (dataOutfitsSize) < (4);
                // read data.outfits.size() >= 5
                hasFifthOutfit = (dataOutfitsSize) >= (5);
                // read data.outfits.size() < 5
                fifthOutfitMissing = (dataOutfitsSize) < (5);
                // read data.outfits.size() > 3
                dataOutfitsSizeGreaterThan3 = (dataOutfitsSize1) > (3);
                // On the local copy, 0x40 marks index 3, 0x100 index 4 and 0x10 index 5 as in
                // range. For example, with five outfits, hasFourthOutfit and hasFifthOutfit are
                // true and hasSixthOutfit is false, so iv4 and iv5 get urls, iv6 is made
                // invisible, and the container flag is true because 5 > 3.
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasFourthOutfit) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasSixthOutfit) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasFifthOutfit) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        // get(5) runs only when 0x10 was set, meaning at least six outfits, so the index is in
        // range; the next two blocks guard indexes 3 and 4 the same way.
        if (((dirtyFlags & 0x10L) != 0) && (dataOutfits != null)) {
            // read data.outfits.get(5)
            OotdDetailOutfitResponse dataOutfits5 = dataOutfits.get(5);
            if (dataOutfits5 != null) {
                dataOutfits5SourceImageUrl = dataOutfits5.getSourceImageUrl();
            }
        }

        if (((dirtyFlags & 0x40L) != 0) && (dataOutfits != null)) {
            // read data.outfits.get(3)
            OotdDetailOutfitResponse dataOutfits3 = dataOutfits.get(3);
            if (dataOutfits3 != null) {
                dataOutfits3SourceImageUrl = dataOutfits3.getSourceImageUrl();
            }
        }

        if (((dirtyFlags & 0x100L) != 0) && (dataOutfits != null)) {
            // read data.outfits.get(4)
            OotdDetailOutfitResponse dataOutfits4 = dataOutfits.get(4);
            if (dataOutfits4 != null) {
                dataOutfits4SourceImageUrl = dataOutfits4.getSourceImageUrl();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // slots without an outfit get an empty url
            if (!hasSixthOutfit) {
                dataOutfits5SourceImageUrl = "";
            }
            if (!hasFourthOutfit) {
                dataOutfits3SourceImageUrl = "";
            }
            if (!hasFifthOutfit) {
                dataOutfits4SourceImageUrl = "";
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The container's visibility follows size > 3, the same condition as hasFourthOutfit.
            ViewBindingAdaptersKt.setVisibleForBinding(this.iv2Root, dataOutfitsSizeGreaterThan3, null, null);
            ViewBindingAdaptersKt.setInvisibleForBinding(this.iv4, fourthOutfitMissing);
            // Each image view gets its url, or the empty string for a missing slot, with the
            // placeholder drawable resolved from that view's context.
            ViewBindingAdaptersKt.imageUrl(this.iv4, dataOutfits3SourceImageUrl, AppCompatResources.getDrawable(this.iv4.getContext(), R.drawable.bg_image_placeholder));
            ViewBindingAdaptersKt.setInvisibleForBinding(this.iv5, fifthOutfitMissing);
            ViewBindingAdaptersKt.imageUrl(this.iv5, dataOutfits4SourceImageUrl, AppCompatResources.getDrawable(this.iv5.getContext(), R.drawable.bg_image_placeholder));
            ViewBindingAdaptersKt.setInvisibleForBinding(this.iv6, sixthOutfitMissing);
            ViewBindingAdaptersKt.imageUrl(this.iv6, dataOutfits5SourceImageUrl, AppCompatResources.getDrawable(this.iv6.getContext(), R.drawable.bg_image_placeholder));
        }

        // Listeners are attached only after a full invalidation, once the visual bindings above
        // have been applied.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iv4.setOnClickListener(mCallback63);
            this.iv5.setOnClickListener(mCallback64);
            this.iv6.setOnClickListener(mCallback65);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1, 2 and 3 read list indexes 3, 4 and 5 of the data held at click time.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OotdDetailOotdResponse data = mData;
                BaseOotdViewModel viewmodel = mViewmodel;
                // Nothing is sent when the view model, the data or its list is null; data set but
                // not yet rebound still decides which outfit is passed.
                if (viewmodel != null && data != null) {
                    List<OotdDetailOutfitResponse> dataOutfits = data.getOutfits();
                    if (dataOutfits != null) {
                        viewmodel.clickItemEvent(dataOutfits.get(3));
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OotdDetailOotdResponse data = mData;
                BaseOotdViewModel viewmodel = mViewmodel;
                if (viewmodel != null && data != null) {
                    List<OotdDetailOutfitResponse> dataOutfits = data.getOutfits();
                    if (dataOutfits != null) {
                        viewmodel.clickItemEvent(dataOutfits.get(4));
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                OotdDetailOotdResponse data = mData;
                BaseOotdViewModel viewmodel = mViewmodel;
                if (viewmodel != null && data != null) {
                    List<OotdDetailOutfitResponse> dataOutfits = data.getOutfits();
                    if (dataOutfits != null) {
                        viewmodel.clickItemEvent(dataOutfits.get(5));
                    }
                }
                break;
            }
        }
    }
}
