/*
 * Binds an outfit card: star and comment counts with their hide switches, a tagged-item count, an
 * avatar whose selected state follows the outfit's starred flag, and layouts whose visibility
 * depends on the outfit. Setters mark outfit 0x8, user 0x4 and viewModel 0x2; the outfit's
 * ObservableBoolean marks 0x1 through onFieldChange, and invalidateAll marks 0x20. executeBindings
 * derives extra branch bits from null checks, reads only the values those bits need, then updates
 * each view group under its own mask. Taps on three views reach the view model by index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.storage.LocalStore;
import app.support.BindingAdapters;
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel;

public class GalroLioBinding2 extends ExploreGalroLioBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds = new SparseIntArray();

    static {
        // The star view gets slot 11 through its id; slots 0 to 10 are views the layout itself
        // marks for binding.
        mViewsWithIds.put(com.fastretailing.renleria.R.id.starView, 11);
    }

    private long mDirtyFlags = -1L;
    // views
    private final TextView taggedCountText;
    // listeners
    private final View.OnClickListener commentCountClickListener;
    private final View.OnClickListener imageTwoClickListener;
    private final View.OnClickListener imageOneClickListener;

    public GalroLioBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 12, mIncludes, mViewsWithIds));
    }

    private GalroLioBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 allows one registered observable, the outfit's show-tagged-box
        // flag, under local id 0.
        super(component, root, 1
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.airbnb.lottie.LottieAnimationView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        this.avatarImage.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.tagsLayout.setTag(null);
        this.likesLayout.setTag(null);
        // Slot 4 is not passed to the parent, so this class keeps it as its own private field.
        this.taggedCountText = (TextView) bindings[4];
        this.taggedCountText.setTag(null);
        this.moreImage.setTag(null);
        this.userLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.likeText.setTag(null);
        this.commentText.setTag(null);

        setRootTag(root);
        // listeners
        commentCountClickListener = new ClickHandler(this, 1);
        imageTwoClickListener = new ClickHandler(this, 2);
        imageOneClickListener = new ClickHandler(this, 3);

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
        synchronized (this) {
            // 32 is 0x20, the refresh bit; only it attaches listeners and fixed values, and since
            // every other mask includes it, it also recomputes every other group.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOutfitShowTaggedBox((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A change of any property (fieldId 0) on the registered flag sets 0x1, which lies in masks
     * 0x29 and 0x2d but not 0x28 or 0x2c. The next pass therefore redoes only the tagged-count and
     * user-layout visibility. Returning true tells the base class a rebind is needed.
     */
    private boolean onChangeOutfitShowTaggedBox(ObservableBoolean OutfitShowTaggedBox, int fieldId) {
        // 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        switch(index) {
            // viewModel and outfit are read at tap time, which is why setViewModel's bit 0x2 is in
            // none of the masks in executeBindings; with no view model a tap does nothing.
            case 1: {
                ExploreGalroLioViewModel vm = viewModel;
                OutfitBusinessModel outfit = this.outfit;
                if (vm != null) {
                    vm.onCommentCountClick(outfit);
                }
                break;
            }
            case 2: {
                ExploreGalroLioViewModel vm = viewModel;
                OutfitBusinessModel outfit = this.outfit;
                if (vm != null) {
                    vm.onImageTwoClick(outfit);
                }
                break;
            }
            case 3: {
                ExploreGalroLioViewModel vm = viewModel;
                OutfitBusinessModel outfit = this.outfit;
                if (vm != null) {
                    // Only the image-one handler also receives the tapped view.
                    vm.onImageOneClick(outfit, view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalStore _user = user;
        OutfitBusinessModel outfit = this.outfit;
        // 0x2c is user (0x4), outfit (0x8) or refresh (0x20); only these recompute whether the
        // likes layout is shown.
        long userOrOutfitDirty = dirtyFlags & 0x2cL;
        boolean userContainsOutfitOutfitId;
        boolean outfitIsNull;
        boolean taggedItemsIsNull;
        java.lang.String outfitStarCountString;
        java.lang.String outfitCommentCountString;
        boolean outfitHideStar;
        boolean outfitStared;

        if ((dirtyFlags & 0x2dL) != 0) {
            if (userOrOutfitDirty != 0) {
                // With no outfit, id 0 is looked up; with no user, the result is false and the
                // likes layout is hidden.
                int outfitOutfitId = outfit != null ? outfit.getOutfitId() : 0;
                if (_user != null) {
                    userContainsOutfitOutfitId = _user.contains(outfitOutfitId);
                } else {
                    userContainsOutfitOutfitId = false;
                }
            } else {
                userContainsOutfitOutfitId = false;
            }
            long outfitOrTaggedBoxDirty = dirtyFlags & 0x29L;
            if (outfitOrTaggedBoxDirty != 0) {
                outfitIsNull = outfit == null;
                if (outfitOrTaggedBoxDirty != 0) {
                    // Branch bits 0x100 (outfit present) and 0x200 (absent). 0x1000 and 0x2000 say
                    // the same but are set only when the outfit itself changed (0x28), and 0x1000
                    // gates reading hideComment.
                    dirtyFlags |= outfitIsNull ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= outfitIsNull ? 0x2000L : 0x1000L;
                }
                // When the outfit is null, getTaggedItems is never called and the items count as
                // null, so 0x80 is set and neither 0x40 nor 0x100 is.
                taggedItemsIsNull = (outfit != null ? outfit.getTaggedItems() : null) == null;
                if ((dirtyFlags & 0x29L) != 0) {
                    // 0x40 and 0x80 mark tagged items present or absent. 0x40 or 0x100 (mask
                    // 0x140) decides whether the observable flag is read, and 0x400 gates reading
                    // the tagged-count string.
                    dirtyFlags |= taggedItemsIsNull ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= taggedItemsIsNull ? 0x800L : 0x400L;
                }
            } else {
                taggedItemsIsNull = false;
                outfitIsNull = false;
            }
            // Counts and hide switches are re-read only when the outfit changed or on refresh; a
            // change of the flag alone (0x1) leaves them unread and their views untouched.
            if ((dirtyFlags & 0x28L) != 0 && outfit != null) {
                outfitStarCountString = outfit.getStarCountString();
                outfitCommentCountString = outfit.getCommentCountString();
                outfitHideStar = outfit.getHideStar();
                outfitStared = outfit.getStared();
            } else {
                outfitStarCountString = null;
                outfitCommentCountString = null;
                outfitHideStar = false;
                outfitStared = false;
            }
        } else {
            userContainsOutfitOutfitId = false;
            taggedItemsIsNull = false;
            outfitIsNull = false;
            outfitStarCountString = null;
            outfitCommentCountString = null;
            outfitHideStar = false;
            outfitStared = false;
        }
        // Example: setOutfit with an outfit that has tagged items turns flags 0x8 into
        // 0x8|0x100|0x1000|0x40|0x400, so hideComment, the flag and the tagged count string are
        // all read.
        boolean outfitHideComment = (dirtyFlags & 0x1000L) != 0 && outfit != null ? outfit.getHideComment() : false;
        boolean showTaggedBox;
        if ((dirtyFlags & 0x140L) != 0) {
            ObservableBoolean outfitShowTaggedBox;
            if (outfit != null) {
                outfitShowTaggedBox = outfit.getShowTaggedBox();
            } else {
                outfitShowTaggedBox = null;
            }
            // Registers the outfit's flag under local id 0 in place of whatever that id held
            // before, so later changes to it reach onFieldChange.
            updateRegistration(0, outfitShowTaggedBox);
            if (outfitShowTaggedBox != null) {
                showTaggedBox = outfitShowTaggedBox.get();
            } else {
                showTaggedBox = false;
            }
        } else {
            showTaggedBox = false;
        }
        java.lang.String outfitTaggedCountString = (dirtyFlags & 0x400L) != 0 && outfit != null ? outfit.getTaggedCountString() : null;
        long visibilityDirty = dirtyFlags & 0x29L;
        boolean showTaggedCount;
        if (visibilityDirty != 0) {
            // The count is shown only if tagged items exist and the flag is true; the user layout
            // follows the flag alone but is hidden with no outfit. Example: no items and flag true
            // gives a hidden count and a shown user layout.
            showTaggedCount = taggedItemsIsNull ? false : showTaggedBox;
            if (outfitIsNull) {
                showTaggedBox = false;
            }
        } else {
            showTaggedBox = false;
            showTaggedCount = false;
        }
        long outfitDirty = dirtyFlags & 0x28L;
        boolean hideCommentCount;
        if (outfitDirty != 0) {
            if (taggedItemsIsNull) {
                // With no tagged items the count text is set to an empty string rather than left
                // null.
                outfitTaggedCountString = "";
            }
            // The comment count is hidden when there is no outfit, and otherwise follows the
            // outfit's hideComment.
            hideCommentCount = outfitIsNull ? true : outfitHideComment;
        } else {
            outfitTaggedCountString = null;
            hideCommentCount = false;
        }

        if (outfitDirty != 0) {
            // likeText shows the comment count and commentText shows the star count, each hidden
            // by its own switch.
            this.avatarImage.setSelected(outfitStared);
            TextBindingAdapter.setText(this.taggedCountText, outfitTaggedCountString);
            TextBindingAdapter.setText(this.likeText, outfitCommentCountString);
            BindingAdapters.setHidden(this.likeText, hideCommentCount);
            TextBindingAdapter.setText(this.commentText, outfitStarCountString);
            BindingAdapters.setHidden(this.commentText, outfitHideStar);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageOne.setOnClickListener(imageOneClickListener);
            this.imageTwo.setOnClickListener(imageTwoClickListener);
            // Applied only on refresh: tagsLayout is always hidden, and moreImage gets a fixed
            // string tag.
            BindingAdapters.setVisible(this.tagsLayout, false, null, null);
            this.moreImage.setTag("outfit_detail_outfit_image_view");
            this.likeText.setOnClickListener(commentCountClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // userContainsOutfitOutfitId falls back to false when its mask is clear, but this view
            // is then not touched.
            BindingAdapters.setVisible(this.likesLayout, userContainsOutfitOutfitId, null, null);
        }
        if (visibilityDirty != 0) {
            BindingAdapters.setVisible(this.taggedCountText, showTaggedCount, null, null);
            BindingAdapters.setVisible(this.userLayout, showTaggedBox, null, null);
        }
    }

    @Override
    public void setOutfit(OutfitBusinessModel Outfit) {
        this.outfit = Outfit;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setUser(LocalStore User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ExploreGalroLioViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
}
