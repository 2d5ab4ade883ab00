/*
 * Binds one list item that shows a theme title above up to three outfit images. Setting the data
 * or the view model raises a dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits under the instance lock, reads the outfit list size, marks each of the three
 * image views invisible or loads it with its outfit's image url, and writes the title. Click
 * listeners, attached only after a full invalidation, call back into _internalCallbackOnClick,
 * which reads the current data and view model and passes the outfit at index 0, 1 or 2 to the view
 * model.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.ootd.base.BaseOotdViewModel;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse;
import com.dorritor.circle.data.source.remote.response.OotdDetailOutfitResponse;
import com.dorritor.circle.generated.callback.OnClickListener;

import java.util.List;

public class ItemOotdOutfitWithTitleBindingImpl extends ItemOotdOutfitWithTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container with id iv1Root is looked up by id, into slot 5 of the six-slot
        // bindings array; the other five views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv1Root, 5);
    }
    /**
     * The three listeners carry source ids 3, 1 and 2, which _internalCallbackOnClick maps to
     * outfit indexes 2, 0 and 1; each is created once and reused across rebinds.
     */
    @Nullable
    private final View.OnClickListener mCallback96;
    @Nullable
    private final View.OnClickListener mCallback94;
    @Nullable
    private final View.OnClickListener mCallback95;
    /**
     * Pending-change bits are 0x1 for data, 0x2 for the view model and 0x4 for full invalidation;
     * bits 0x8 to 0x100 are set only on the local copy inside executeBindings. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemOotdOutfitWithTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOotdOutfitWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the views' tags
        // free again.
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.ootdOutfitTitle.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        mCallback96 = new OnClickListener(this, 3);
        mCallback94 = new OnClickListener(this, 1);
        mCallback95 = new OnClickListener(this, 2);
        // Makes the first executeBindings attach the click listeners and bind whatever data has
        // been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bit; no update is
                // lost, because the 0x5 mask in executeBindings also matches 0x4 and rereads
                // mData.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until the next executeBindings clears it, including
            // the 0x2 view model bit that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 selects setData and 153 selects setViewmodel, matching the ids each
        // setter passes to notifyPropertyChanged; any other id returns false to tell the caller
        // this layout has no such variable.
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
            // Bit 0x1 is in the 0x5 mask, so new data refreshes the title, visibility and images
            // on the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable BaseOotdViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so a new view model changes no view; it
            // is read only when an image is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so field
        // changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OotdDetailOotdResponse data = mData;
        BaseOotdViewModel viewmodel = mViewmodel;
        String dataTheme = null;
        List<OotdDetailOutfitResponse> dataOutfits = null;
        int dataOutfitsSize = 0;
        boolean hasFirstOutfit = false;
        boolean hasSecondOutfit = false;
        boolean hasThirdOutfit = false;
        boolean firstOutfitMissing = false;
        boolean secondOutfitMissing = false;
        boolean thirdOutfitMissing = false;
        String dataOutfits0SourceImageUrl = null;
        String dataOutfits1SourceImageUrl = null;
        String dataOutfits2SourceImageUrl = null;

        // Runs when the data changed (0x1) or after a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    // read data.theme
                    dataTheme = data.getTheme();
                    // read data.outfits
                    dataOutfits = data.getOutfits();
                }

                // A null data object or a null list leaves the size at 0, so all three slots count
                // as missing and get an empty url.
                if (dataOutfits != null) {
                    // read data.outfits.size()
                    dataOutfitsSize = dataOutfits.size();
                }

                // read data.outfits.size() < 3
                thirdOutfitMissing = (dataOutfitsSize) < (3);
                // read data.outfits.size() >= 2
                hasSecondOutfit = (dataOutfitsSize) >= (2);
                // read data.outfits.size() >= 1
                hasFirstOutfit = (dataOutfitsSize) >= (1);
                // read data.outfits.size() < 2
                secondOutfitMissing = (dataOutfitsSize) < (2);
                // read data.outfits.size() >= 3
                hasThirdOutfit = (dataOutfitsSize) >= (3);
                // read data.outfits.size() < 1
                firstOutfitMissing = (dataOutfitsSize) < (1);
                // On the local copy, 0x40 marks index 0, 0x10 index 1 and 0x100 index 2 as in
                // range. For example, with two outfits, hasFirstOutfit and hasSecondOutfit are
                // true and hasThirdOutfit is false, so 0x40 and 0x10 are set, iv1 and iv2 get
                // urls, and iv3 is made invisible with an empty url.
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasSecondOutfit) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasFirstOutfit) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(hasThirdOutfit) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        // get(0) runs only when 0x40 was set, meaning the size is at least 1, so the index stays
        // within the list; the next two blocks guard indexes 1 and 2 the same way.
        if (((dirtyFlags & 0x40L) != 0) && (dataOutfits != null)) {
            // read data.outfits.get(0)
            OotdDetailOutfitResponse dataOutfits0 = dataOutfits.get(0);
            if (dataOutfits0 != null) {
                dataOutfits0SourceImageUrl = dataOutfits0.getSourceImageUrl();
            }
        }

        if (((dirtyFlags & 0x10L) != 0) && (dataOutfits != null)) {
            // read data.outfits.get(1)
            OotdDetailOutfitResponse dataOutfits1 = dataOutfits.get(1);
            if (dataOutfits1 != null) {
                dataOutfits1SourceImageUrl = dataOutfits1.getSourceImageUrl();
            }
        }

        if (((dirtyFlags & 0x100L) != 0) && (dataOutfits != null)) {
            // read data.outfits.get(2)
            OotdDetailOutfitResponse dataOutfits2 = dataOutfits.get(2);
            if (dataOutfits2 != null) {
                dataOutfits2SourceImageUrl = dataOutfits2.getSourceImageUrl();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // slots without an outfit get an empty url
            if (!hasSecondOutfit) {
                dataOutfits1SourceImageUrl = "";
            }
            if (!hasFirstOutfit) {
                dataOutfits0SourceImageUrl = "";
            }
            if (!hasThirdOutfit) {
                dataOutfits2SourceImageUrl = "";
            }
        }

        // Listeners are attached only when 0x4 is set, which happens through invalidateAll; data
        // changes alone leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iv1.setOnClickListener(mCallback94);
            this.iv2.setOnClickListener(mCallback95);
            this.iv3.setOnClickListener(mCallback96);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdaptersKt.setInvisibleForBinding(this.iv1, firstOutfitMissing);
            // The placeholder drawable is resolved from each view's own context on every rebind
            // and passed with the url to the image adapter.
            ViewBindingAdaptersKt.imageUrl(this.iv1, dataOutfits0SourceImageUrl, AppCompatResources.getDrawable(this.iv1.getContext(), R.drawable.bg_image_placeholder));
            ViewBindingAdaptersKt.setInvisibleForBinding(this.iv2, secondOutfitMissing);
            ViewBindingAdaptersKt.imageUrl(this.iv2, dataOutfits1SourceImageUrl, AppCompatResources.getDrawable(this.iv2.getContext(), R.drawable.bg_image_placeholder));
            ViewBindingAdaptersKt.setInvisibleForBinding(this.iv3, thirdOutfitMissing);
            ViewBindingAdaptersKt.imageUrl(this.iv3, dataOutfits2SourceImageUrl, AppCompatResources.getDrawable(this.iv3.getContext(), R.drawable.bg_image_placeholder));
            // With no data the theme stays null and is passed to the text adapter as null.
            TextViewBindingAdapter.setText(this.ootdOutfitTitle, dataTheme);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for iv1, 2 for
        // iv2, 3 for iv3.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OotdDetailOotdResponse data = mData;
                BaseOotdViewModel viewmodel = mViewmodel;
                // Nothing is sent when the view model, the data or its list is null. The list is
                // read as it is now, not as captured at the last rebind, so data set but not yet
                // rebound decides which outfit is sent.
                if (viewmodel != null && data != null) {
                    List<OotdDetailOutfitResponse> dataOutfits = data.getOutfits();
                    if (dataOutfits != null) {
                        viewmodel.clickItemEvent(dataOutfits.get(0));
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
                        viewmodel.clickItemEvent(dataOutfits.get(1));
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
                        viewmodel.clickItemEvent(dataOutfits.get(2));
                    }
                }
                break;
            }
        }
    }
}
