/*
 * Fills an outfit grid cell from an Outfit. setOutfit stores it and marks bit 0x1, invalidateAll
 * marks 0x2, and executeBindings reads the outfit's flags, counts, image URL and the user's
 * nickname and applies them to the cell's views. Besides the two stored bits, it uses two local
 * bits, 0x4 and 0x8, to choose between the star-hidden and star-shown cases; neither is ever saved
 * in mDirtyFlags. The views found by id (the like button, the info container and the caption) are
 * passed on but are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.Outfit;
import com.dorritor.circle.data.model.UserApp;
import com.varunest.sparkbutton.SparkButton;
import app.support.BindingAdapters;
import androidx.core.content.ContextCompat;
import adapters.TextBindingAdapter;

public class OutfitItemBinding2 extends OutfitItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the cell reports pending work until its first bind.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // These three ids take slots 7 to 9; slots 1 to 6 are found by their tags, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.likeButton, 7);
        sViewsWithIds.put(R.id.itemOutfitFragmentContainerInfo, 8);
        sViewsWithIds.put(R.id.tvCaption, 9);
    }

    public OutfitItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OutfitItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so slot 2 comes first
        // and slot 1 second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[4]
            , (SparkButton) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.badge.setTag(null);
        this.brandText.setTag(null);
        this.photo.setTag(null);
        this.priceText.setTag(null);
        this.sizeText.setTag(null);
        this.thumbnail.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean outfitGetHideStar = false;
        String outfitGetStarCountString = null;
        boolean outfitGetHideComment = false;
        String userAppNickname = null;
        String outfitGetSourceImageURL = null;
        String outfitGetCommentCountString = null;
        UserApp outfitGetUserApp = null;
        boolean outfitGetStarFlag = false;
        boolean shouldHideBrand = false;
        long outfitGetStarCount = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null outfit leaves every read below at its default of false, null or zero.
        Outfit outfit = this.mOutfit;

        if ((dirtyFlags & 0x3L) != 0) {
                if (outfit != null) {
                    // read outfit.hideStar
                    outfitGetHideStar = outfit.getHideStar();
                    // read outfit.starCountString
                    outfitGetStarCountString = outfit.getStarCountString();
                    // read outfit.hideComment
                    outfitGetHideComment = outfit.getHideComment();
                    // read outfit.sourceImageURL
                    outfitGetSourceImageURL = outfit.getSourceImageURL();
                    // read outfit.commentCountString
                    outfitGetCommentCountString = outfit.getCommentCountString();
                    // read outfit.starFlag
                    outfitGetStarFlag = outfit.getStarFlag();
                    // read outfit.userApp
                    outfitGetUserApp = outfit.getUserApp();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Picks exactly one of 0x8 and 0x4; only 0x4 is tested later, where it leads to
                // reading starCount.
                if(outfitGetHideStar) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The nickname is read only when the outfit has a user; otherwise sizeText receives
            // null.
            if (outfitGetUserApp != null) {
                // read outfit.userApp.nickname
                userAppNickname = outfitGetUserApp.getNickname();
            }
        }

        // 0x4 is set only when the star is not hidden
        if ((dirtyFlags & 0x4L) != 0) {

                // read outfit.starCount
                if (outfit != null) {
                    // Example: with hideStar false and starCount 0, shouldHideBrand becomes true
                    // and brandText is hidden; a count of 3 gives false, and the text shows.
                    outfitGetStarCount = outfit.getStarCount();
                }
                // read outfit.starCount == 0
                shouldHideBrand = (outfitGetStarCount == 0);
        }
        // When hideStar is true, the brand text is hidden whatever the count; with no outfit at
        // all, 0x4 is set, the count stays 0 and the brand text is hidden too.
        if ((dirtyFlags & 0x3L) != 0) {

                // read outfit.hideStar ? true : outfit.starCount == 0
                shouldHideBrand = outfitGetHideStar ? true : shouldHideBrand;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is rewritten on each pass; when hideComment is true, both badge and
            // priceText are hidden, though priceText still receives the comment count.
            BindingAdapters.setStarred(this.photo, outfitGetStarFlag, false);
            BindingAdapters.loadImage(this.thumbnail, outfitGetSourceImageURL, ContextCompat.getDrawable(this.thumbnail.getContext(), R.drawable.bg_item_gallery_place_holder));
            BindingAdapters.setHidden(this.badge, outfitGetHideComment);
            TextBindingAdapter.setText(this.priceText, outfitGetCommentCountString);
            BindingAdapters.setHidden(this.priceText, outfitGetHideComment);
            TextBindingAdapter.setText(this.sizeText, userAppNickname);
            TextBindingAdapter.setText(this.brandText, outfitGetStarCountString);
            BindingAdapters.setHidden(this.brandText, shouldHideBrand);
        }
    }
    @Override
    public void setOutfit(Outfit Outfit) {
        this.mOutfit = Outfit;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 99 are notified, then a rebind is scheduled to apply the
        // outfit.
        notifyPropertyChanged(99);
        super.requestRebind();
    }
}
