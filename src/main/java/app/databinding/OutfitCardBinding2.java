/*
 * Binds an outfit card model to a card built from several root views. It loads the card's images
 * and sets its text, counts and visibility through binding adapters. setOutfitCard stores the
 * model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x4.
 * executeBindings snapshots and clears the bits under a lock, reads the model when 0x1 or 0x4 is
 * set and applies the values. The fixed image tag is applied only on 0x4.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel;

public class OutfitCardBinding2 extends OutfitCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so all eleven views are found by their binding tags rather than by ID.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OutfitCardBinding2(DataBindingComponent bindingComponent, android.view.View[] roots) {
        // The array form of mapBindings walks every root view and fills eleven slots, indices 0 to
        // 10.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private OutfitCardBinding2(DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view. The 0 means no observable local fields,
        // which is why onFieldChange always returns false.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Each mapped view's binding tag is cleared once mapping is done.
        this.guidelineTop.setTag(null);
        this.imageThumb.setTag(null);
        this.imageBadge.setTag(null);
        this.imageAction.setTag(null);
        this.guidelineBottom.setTag(null);
        this.animationView.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textCaption.setTag(null);
        this.guidelineEnd.setTag(null);
        this.textFooter.setTag(null);
        // Associates every root view, not just the first, with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared together under the lock. A setOutfitCard call made during
        // the pass then sets a fresh bit that schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String outfitCardImageUrl = null;
        boolean outfitCardBadgeVisible = false;
        boolean outfitCardIsStared = false;
        int outfitCardStarCount = 0;
        boolean outfitCardHideComment = false;
        java.lang.String outfitCardBadgeUrl = null;
        java.lang.String outfitCardCaption = null;
        boolean outfitCardHideStar = false;
        java.lang.String outfitCardNickname = null;
        int outfitCardCommentCount = 0;
        // Read once into a local, so the whole pass uses the same model even if setOutfitCard runs
        // meanwhile.
        OutfitCardModel outfitCard = mOutfitCard;

        // 0x5 combines 0x1 (model set) and 0x4 (full invalidate); either bit re-reads the model. A
        // null model leaves every value at null, false or 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (outfitCard != null) {
                    // read outfitCard.getHideComment()
                    outfitCardHideComment = outfitCard.getHideComment();
                    // read outfitCard.imageUrl
                    outfitCardImageUrl = outfitCard.getImageUrl();
                    // read outfitCard.caption
                    outfitCardCaption = outfitCard.getCaption();
                    // read outfitCard.commentCount
                    outfitCardCommentCount = outfitCard.getCommentCount();
                    // read outfitCard.badgeUrl
                    outfitCardBadgeUrl = outfitCard.getBadgeUrl();
                    // read outfitCard.starCount
                    outfitCardStarCount = outfitCard.getStarCount();
                    // read outfitCard.getHideStar()
                    outfitCardHideStar = outfitCard.getHideStar();
                    // read outfitCard.isStared()
                    outfitCardIsStared = outfitCard.isStared();
                    // read outfitCard.nickname
                    outfitCardNickname = outfitCard.getNickname();
                }


                // read outfitCard.badgeUrl.isEmpty()
                boolean outfitCardBadgeUrlIsEmpty = false;
                // A null badge URL leaves the empty check at false, so the badge is marked
                // visible. For example, "" gives isEmpty true and visibility false, while null
                // gives visibility true.
                if (outfitCardBadgeUrl != null) {
                    // read outfitCard.badgeUrl.isEmpty()
                    outfitCardBadgeUrlIsEmpty = outfitCardBadgeUrl.isEmpty();
                }
                // read !(outfitCard.badgeUrl.isEmpty())
                outfitCardBadgeVisible = !(outfitCardBadgeUrlIsEmpty);
        }
        // Applied only on a full invalidate, since the tag never depends on the model.
        if ((dirtyFlags & 0x4L) != 0) {
                this.imageThumb.setTag("outfit_card_component_outfit_image_view");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The thumbnail load passes a placeholder drawable, while the badge load below passes
            // null for it.
            app.support.BindingAdapters.loadImage(this.imageThumb, outfitCardImageUrl, resources.DrawableLoader.getDrawable(this.imageThumb.getContext(), R.drawable.bg_image_placeholder));
            app.support.BindingAdapters.setActivated(this.imageBadge, outfitCardIsStared);
            app.support.BindingAdapters.setVisible(this.imageAction, outfitCardBadgeVisible, null, null);
            app.support.BindingAdapters.loadImage(this.imageAction, outfitCardBadgeUrl, null);
            adapters.TextBindingAdapter.setText(this.textTitle, outfitCardCaption);
            app.support.BindingAdapters.setCommentCount(this.textSubtitle, outfitCardCommentCount);
            // Each count view gets its text and its hidden flag from separate model fields, so a
            // hidden view still receives its count.
            app.support.BindingAdapters.setHidden(this.textSubtitle, outfitCardHideComment);
            app.support.BindingAdapters.setStarCount(this.textCaption, outfitCardStarCount);
            app.support.BindingAdapters.setHidden(this.textCaption, outfitCardHideStar);
            adapters.TextBindingAdapter.setText(this.textFooter, outfitCardNickname);
        }
    }

    @Override
    public void setOutfitCard(OutfitCardModel outfitCard) {
        // Stored before the dirty bit is set, so the pass requested below reads the new model.
        this.mOutfitCard = outfitCard;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Reports the change to property listeners on this binding before scheduling the rebind.
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
