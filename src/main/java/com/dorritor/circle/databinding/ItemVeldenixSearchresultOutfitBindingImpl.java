/*
 * Binds an Outfit model to a search-result list item. The public constructor maps the inflated
 * view tree into a slot array, passes the typed views to the parent binding, clears their tags and
 * schedules a first full rebind. setOutFit, or setVariable with id 98, stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later copies and clears the dirty bits
 * under a lock, reads the star count, nickname, image URL, comment count and star flag, and writes
 * them into the views. The methods touch the dirty-flag field only inside synchronized(this),
 * because setters and the binding pass share it.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemVeldenixSearchresultOutfitBindingImpl extends ItemVeldenixSearchresultOutfitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to slots 6 to 9 of the bindings array so mapBindings can find the
        // like button, info container, comment button and caption, which carry no data;
        // mapBindings fills slots 0 to 5 from the views' own binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.likeButton, 6);
        sViewsWithIds.put(R.id.itemOutfitFragmentContainerInfo, 7);
        sViewsWithIds.put(R.id.itemOutfitFragmentStyleItemCommentButton, 8);
        sViewsWithIds.put(R.id.tvCaption, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVeldenixSearchresultOutfitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slots 0 through 9. It must stay one more than the highest index
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemVeldenixSearchresultOutfitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // The casts must follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.varunest.sparkbutton.SparkButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tags served only to locate views during mapping and are cleared here. setRootTag
        // then stores this binding on the root so it can be looked up from that view.
        this.imgStarIcon.setTag(null);
        this.imgStyleImageIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvNickName.setTag(null);
        this.tvStarCount.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x2, which still passes the 0x3 test in executeBindings. The
        // first pass therefore writes every view even before any Outfit is set, using the null
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops other pending bits. This loses nothing, since
                // 0x2 alone triggers the full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 98 belongs to this binding. Any other id returns false so the caller can try
        // elsewhere.
        if (98 == variableId) {
            setOutFit((com.dorritor.circle.data.model.Outfit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutFit(@Nullable com.dorritor.circle.data.model.Outfit OutFit) {
        // The field is written before the dirty bit is set, so the pass that sees the bit also
        // reads the new model.
        this.mOutFit = OutFit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding. requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setOutFit arriving mid-pass sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.data.model.Outfit outFit = mOutFit;
        java.lang.String outFitStarCountString = null;
        java.lang.String outFitUserAppNickname = null;
        boolean outFitStarFlag = false;
        long outFitStarCount = 0;
        java.lang.String outFitSourceImageURL = null;
        java.lang.String outFitCommentCountString = null;
        int tvStarCountVisibility = 0;
        boolean outFitStarCount_0 = false;

        // 0x3 is true when the model changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null outFit every value keeps its default: null strings, false flag and
                // star count 0. Since 0 == 0, the star count view then becomes INVISIBLE.
                if (outFit != null) {
                    // read outFit.starCountString
                    outFitStarCountString = outFit.getStarCountString();
                    // read outFit.starCount
                    outFitStarCount = outFit.getStarCount();
                    // read outFit.sourceImageURL
                    outFitSourceImageURL = outFit.getSourceImageURL();
                    // read outFit.commentCountString
                    outFitCommentCountString = outFit.getCommentCountString();
                    // read outFit.starFlag
                    outFitStarFlag = outFit.getStarFlag();
                    // read outFit.userApp
                    com.dorritor.circle.data.model.UserApp outFitUserApp = outFit.getUserApp();


                    // A missing user leaves the nickname null, so the nickname text is cleared
                    // instead of the call throwing.
                    if (outFitUserApp != null) {
                        // read outFit.userApp.nickname
                        outFitUserAppNickname = outFitUserApp.getNickname();
                    }
                }


                // read (outFit.starCount) == (0L)
                outFitStarCount_0 = (outFitStarCount) == (0L);
            if((dirtyFlags & 0x3L) != 0) {
                if(outFitStarCount_0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (outFit.starCount) == (0L) ? View.INVISIBLE : View.VISIBLE
                tvStarCountVisibility = (outFitStarCount_0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        // All six view updates share one condition. For example, starCount 5 gives VISIBLE, while
        // 0 gives INVISIBLE, which hides the text but keeps its space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setImageResourceByBoolean(this.imgStarIcon, outFitStarFlag, false);
            // The placeholder drawable is resolved from the image view's context on each pass and
            // is passed with the URL, which is null when outFit is null.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.imgStyleImageIcon, outFitSourceImageURL, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgStyleImageIcon.getContext(), R.drawable.bg_item_gallery_place_holder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, outFitCommentCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, outFitUserAppNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStarCount, outFitStarCountString);
            this.tvStarCount.setVisibility(tvStarCountVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outFit
        flag 1 (0x2L): null
        flag 2 (0x4L): outFit.starCount == 0L ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): outFit.starCount == 0L ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
