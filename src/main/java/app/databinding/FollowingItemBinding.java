/*
 * Binds a user card to a follow-list item. The handler's follower count, outfits, nickname,
 * height, badge URL, profile image and follow state drive a button, a follower label, two images,
 * several visibilities and an included badge layout. setHandler() sets bit 0x2 and invalidateAll()
 * sets 0x8. executeBindings() snapshots and clears the bits, does all handler work only when the
 * 0xa mask matches, then always runs the included binding. The included layout is kept in step
 * through invalidateAll(), hasPendingBindings() and setLifecycleOwner().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fastretailing.renleria.R;

import java.util.List;

import adapters.TextBindingAdapter;
import app.support.BindingAdapters;
import androidx.core.content.ContextCompat;
import user.follow.UserCardDelegate;
import user.follow.UserCardModel;
import user.follow.UserOutfit;

public class FollowingItemBinding extends ItemDetailBaseBinding {

    /**
     * Holds one include: the root group (slot 0) contains the component_badge layout, whose
     * binding lands in slot 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * -1L is replaced by 8L in the constructor's invalidateAll() before any pass.
     */
    private long mDirtyFlags = -1L;

    private final TextView followerCountView;

    public FollowingItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        // Eight slots: the root at 0, six views at 1 to 6, and the included badge binding at 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FollowingItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // One local field is observed and is handled by onFieldChange() as field 0. The casts
        // follow the superclass order: button from 6, included binding from 7, ImageViews from 1
        // and 2, ConstraintLayout from 0, TextView from 4 and LinearLayout from 3.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[6],
                (SuggestBindingBase) bindings[7], (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[3]
        );
        btnFollow.setTag(null);
        followerCountView = (android.widget.TextView) bindings[5];
        followerCountView.setTag(null);
        setContainedBinding(detailLayout);
        leftImage.setTag(null);
        rightImage.setTag(null);
        imageView.setTag(null);
        titleText.setTag(null);
        attributeLayout.setTag(null);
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
        if (detailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        detailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBadgeChanged((SuggestBindingBase) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1, which lies outside the 0xa mask, so the next pass skips the handler
     * work and only runs the included binding.
     */
    private boolean onBadgeChanged(SuggestBindingBase badge, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        detailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a setter during the pass are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userFollowButtonString;
        java.lang.String userContributionTotalString;
        int userCount;
        boolean hasFollowers;
        boolean noFollowers;
        boolean hasBodyHeight;
        UserCardModel userCard = mHandler;
        java.lang.String nickname;
        java.lang.String sourceImageUrl;
        boolean userFollow;
        java.lang.String uSERPROFILEIMAGEURL;

        // 0xa covers 0x2 (new handler) and 0x8 (full refresh). Only then are handler-derived
        // values computed and the views written.
        if ((dirtyFlags & 0xaL) != 0) {
            List<UserOutfit> userOutfitResponse;
            java.lang.Integer userBodyHeight;
            if (userCard != null) {
                userCount = userCard.getFollowerCount();
                userOutfitResponse = userCard.getOutfits();
                nickname = userCard.getNickname();
                userBodyHeight = userCard.getHeight();
                userContributionTotalString = userCard.getBadgeUrl();
                uSERPROFILEIMAGEURL = userCard.getUserProfileImageUrl();
                userFollow = userCard.isFollow();
            } else {
                userCount = 0;
                userFollow = false;
                userOutfitResponse = null;
                nickname = null;
                userBodyHeight = null;
                userContributionTotalString = null;
                uSERPROFILEIMAGEURL = null;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (userFollow) {
                    dirtyFlags |= 0x2080L;
                } else {
                    dirtyFlags |= 0x1040L;
                }
            }

            hasFollowers = userCount > 0;
            noFollowers = userCount == 0;
            // safeUnbox turns a null height into 0, so a missing height counts as no height.
            int userBodyHeightInt = androidx.databinding.ViewDataBinding.safeUnbox(userBodyHeight);
            // Picks the button text from two string resources by follow state.
            userFollowButtonString = btnFollow.getResources().getString(userFollow ? R.string.followingFollowers_item_buttonFollowing : R.string.followingFollowers_item_buttonFollow);
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasFollowers) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x10 is set only when the count is not 0. It gates the hasBodyHeight branch and
            // the label built below.
            if ((dirtyFlags & 0xaL) != 0) {
                if (noFollowers) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Only the first outfit is read. An empty list leaves the preview without an outfit.
            UserOutfit userOutfit = null;
            if (userOutfitResponse != null && !userOutfitResponse.isEmpty()) {
                // the first outfit provides the preview image
                userOutfit = userOutfitResponse.get(0);
            }
            hasBodyHeight = userBodyHeightInt > 0;
            if ((dirtyFlags & 0x10L) != 0) {
                if (hasBodyHeight) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // With no outfit, loadImage receives a null URL together with the placeholder
            // drawable.
            if (userOutfit != null) {
                sourceImageUrl = userOutfit.getSourceImageUrl();
            } else {
                sourceImageUrl = null;
            }
        } else {
            // These defaults never reach the views, because every view write below sits under the
            // same 0xa mask.
            hasFollowers = false;
            userFollow = false;
            userCount = 0;
            hasBodyHeight = false;
            noFollowers = false;
            userFollowButtonString = null;
            sourceImageUrl = null;
            nickname = null;
            userContributionTotalString = null;
            uSERPROFILEIMAGEURL = null;
        }
        java.lang.String userContributionUserContributionLabelString;
        // Example: count 3 with height 170 gives "  |  " followed by the plural text for 3. Count
        // 3 with no height gives the plural text alone.
        if ((dirtyFlags & 0x10L) != 0) {
            java.lang.String userContributionTotal = userCard != null ? userCard.getNatureTotal() : null;
            // the separator is only shown when the preceding text is visible
            userContributionUserContributionLabelString = (hasBodyHeight ? "  |  " : "") + followerCountView.getResources().getQuantityString(R.plurals.shared_followerNumber, userCount, userContributionTotal);
        } else {
            userContributionUserContributionLabelString = null;
        }
        // The attribute row shows when there are followers or a height. Count 0 with height 0
        // hides it.
        boolean showAttributes = (dirtyFlags & 0xaL) != 0 ? hasFollowers ? true : hasBodyHeight : false;
        // A count of 0 overrides the label with "", so followerCountView is emptied instead of
        // showing a zero count.
        if ((dirtyFlags & 0xaL) != 0) {
            if (noFollowers) {
                userContributionUserContributionLabelString = "";
            }
        } else {
            userContributionUserContributionLabelString = null;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            TextBindingAdapter.setText(btnFollow, userFollowButtonString);
            BindingAdapters.setFollowState(btnFollow, userFollow);
            TextBindingAdapter.setText(followerCountView, userContributionUserContributionLabelString);
            BindingAdapters.setVisibility(followerCountView, hasFollowers, null, null);
            // The badge URL becomes the included binding's keyword, and the nickname becomes its
            // hint.
            detailLayout.setKeyword(userContributionTotalString);
            detailLayout.setHint(nickname);
            ImageView view = leftImage;
            BindingAdapters.loadImage(view, sourceImageUrl, ContextCompat.getDrawable(view.getContext(), R.drawable.bg_image_placeholder));
            ImageView view1 = rightImage;
            // Both trailing flags passed with the profile image are false. The default avatar
            // drawable comes from the view's own context.
            BindingAdapters.loadProfileImage(view1, uSERPROFILEIMAGEURL, ContextCompat.getDrawable(view1.getContext(), R.drawable.ic_default_avatar), false, false);
            BindingAdapters.setVisibility(titleText, hasBodyHeight, null, null);
            BindingAdapters.setVisibility(attributeLayout, showAttributes, null, null);
        }
        // Sits outside the mask, so the included binding gets its pass every time this one runs,
        // including passes triggered only by bit 0x1.
        androidx.databinding.ViewDataBinding.executeBindingsOn(detailLayout);
    }

    @Override
    public void setHandler(UserCardModel Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setListener(UserCardDelegate Listener) {
        this.mListener = Listener;
    }

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"component_badge"}, new int[]{7}, new int[]{com.fastretailing.renleria.R.layout.component_badge});
        // No views are mapped through an id table.
        sViewsWithIds = null;
    }
}
