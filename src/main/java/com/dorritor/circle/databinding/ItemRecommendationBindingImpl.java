/*
 * Binds one recommendation card: a user whose follow state, nickname badge, avatar, handle and
 * height visibility are shown, up to three recent outfit images, and a follow button. Setters
 * store the item or view model, set a dirty bit and request a rebind. executeBindings later takes
 * and clears those bits under the object lock, then pushes values only for the parts that changed.
 * The nickname badge is an included binding; this card forwards invalidation, pending state,
 * lifecycle owner and execution to it. Button clicks route through a callback object back to
 * _internalCallbackOnClick, which hands the current item to the view model.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.response.RecommendationItem;
import com.dorritor.circle.architecture.data.entities.response.RecommendationOutfit;
import com.dorritor.circle.architecture.data.entities.response.RecommendationUser;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;

import java.util.List;

public class ItemRecommendationBindingImpl extends ItemRecommendationBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots are used. Slot 1, the ConstraintLayout, hosts the included badge
        // layout, whose binding lands in slot 9 and becomes the nickName field.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"component_badge"},
            new int[] {9},
            new int[] {com.dorritor.circle.R.layout.component_badge});
        // With no id map, mapBindings finds these views by their binding tags instead of by view
        // id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.view.View.OnClickListener mCallback27;

    public ItemRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten-slot array, and the private constructor then casts each slot
        // into a typed view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. That single slot is the included badge, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate each view are cleared once the view has been mapped.
        this.follow.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included badge as part of this binding, so its rebinds are driven from
        // this card.
        setContainedBinding(this.nickName);
        this.outfitImage1.setTag(null);
        this.outfitImage2.setTag(null);
        this.outfitImage3.setTag(null);
        this.userAvatar.setTag(null);
        this.userHeight.setTag(null);
        this.userId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Sets the initial-binding bit, so the first executeBindings pushes every value and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier bits are replaced by the single
                // bit 0x8, which also passes the 0xa checks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included badge keeps its own dirty state, so it has to be invalidated separately.
        nickName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge counts as pending work for the whole card.
        if (nickName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable is not part of this layout.
        if (106 == variableId) {
            setRecommendationItem((com.dorritor.circle.architecture.data.entities.response.RecommendationItem) variable);
        }
        else if (153 == variableId) {
            setViewmodel((com.dorritor.circle.architecture.ui.recommendation.RecommendationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendationItem(@Nullable com.dorritor.circle.architecture.data.entities.response.RecommendationItem RecommendationItem) {
        this.mRecommendationItem = RecommendationItem;
        synchronized(this) {
            // Bit 0x2 is covered by the 0xa mask in executeBindings, so a new item refreshes every
            // view on the card.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dorritor.circle.architecture.ui.recommendation.RecommendationViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests, so a new view model updates no
            // view. It is read only when the button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included badge uses the same lifecycle owner as the card.
        nickName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNickName((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNickName(com.dorritor.circle.databinding.ComponentBadgeBinding NickName, int fieldId) {
        // Only field id 0 marks the badge dirty. Any other id returns false and schedules nothing.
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
        // The bits are copied and cleared together under the lock. A setter that runs during this
        // pass therefore sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendationItem recommendationItem = mRecommendationItem;
        boolean recommendationItemIsFollowing = false;
        java.lang.String followText = null;
        boolean hasFirstOutfit = false;
        boolean hasSecondOutfit = false;
        boolean hasThirdOutfit = false;
        boolean hasUserName = false;
        java.lang.String userName = null;
        java.lang.String userIdText = null;
        boolean heightIsZero = false;
        List<RecommendationOutfit> lastestOutfits = null;
        java.lang.String nickNameText = null;
        java.lang.String userProfileImageUrl = null;
        java.lang.String badgeUrl = null;

        // 0xa covers a new item (0x2) or the initial binding (0x8). A change to only the view
        // model skips this whole block.
        if ((dirtyFlags & 0xaL) != 0) {
            RecommendationUser userApp = null;
            // A null item leaves the list, the user and the following flag at their defaults: not
            // following, no outfits and no user data.
            if (recommendationItem != null) {
                lastestOutfits = recommendationItem.getLastestOutfits();
                userApp = recommendationItem.getUserApp();
                recommendationItemIsFollowing = recommendationItem.isFollowing();
            }
            if (recommendationItemIsFollowing) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x100L;
            }
            // Example: a list of two outfits gives a count of 2, so the first and second images
            // get URLs and the third is given an empty string below.
            int outfitCount = 0;
            if (lastestOutfits != null) {
                outfitCount = lastestOutfits.size();
            }
            Integer height = null;
            if (userApp != null) {
                nickNameText = userApp.getNickName();
                userProfileImageUrl = userApp.getUserProfileImageUrl();
                height = userApp.getHeight();
                badgeUrl = userApp.getBadgeUrl();
                userName = userApp.getUserName();
            }
            followText = follow.getResources().getString(recommendationItemIsFollowing
                    ? R.string.followingFollowers_item_buttonFollowing
                    : R.string.followingFollowers_item_buttonFollow);
            hasFirstOutfit = outfitCount >= 1;
            hasThirdOutfit = outfitCount >= 3;
            hasSecondOutfit = outfitCount >= 2;
            // safeUnbox turns a null height into 0, so a missing height is treated the same as an
            // explicit zero.
            int heightValue = ViewDataBinding.safeUnbox(height);
            hasUserName = userName != null;
            userIdText = "@" + userName;
            // mark which conditional values below have to be read
            dirtyFlags |= hasFirstOutfit ? 0x2000L : 0x1000L;
            dirtyFlags |= hasThirdOutfit ? 0x80L : 0x40L;
            dirtyFlags |= hasSecondOutfit ? 0x800L : 0x400L;
            dirtyFlags |= hasUserName ? 0x8000L : 0x4000L;
            heightIsZero = heightValue == 0;
        }
        // True only when the user-name bit is set and the name is not empty. Bit 0x8000 is set
        // only when the name is not null.
        boolean userNameNotEmpty = (dirtyFlags & 0x8000L) != 0
                ? !(userName != null ? userName.isEmpty() : false) : false;
        java.lang.String firstOutfitImageUrl = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            // This branch runs only when the count check set bit 0x2000, so get(0) never reads
            // past the end of the list.
            RecommendationOutfit outfit = lastestOutfits != null ? lastestOutfits.get(0) : null;
            if (outfit != null) {
                firstOutfitImageUrl = outfit.getSourceImageUrl();
            }
        }
        java.lang.String secondOutfitImageUrl = null;
        if ((dirtyFlags & 0x800L) != 0) {
            // Same guard as above, where bit 0x800 means the list holds at least two outfits.
            RecommendationOutfit outfit = lastestOutfits != null ? lastestOutfits.get(1) : null;
            if (outfit != null) {
                secondOutfitImageUrl = outfit.getSourceImageUrl();
            }
        }
        java.lang.String thirdOutfitImageUrl = null;
        if ((dirtyFlags & 0x80L) != 0) {
            // Bit 0x80 means the list holds at least three outfits.
            RecommendationOutfit outfit = lastestOutfits != null ? lastestOutfits.get(2) : null;
            if (outfit != null) {
                thirdOutfitImageUrl = outfit.getSourceImageUrl();
            }
        }
        // Slots beyond the outfit count get an empty string instead of null before being passed to
        // the image adapter, each with the same placeholder drawable.
        if ((dirtyFlags & 0xaL) != 0) {
            if (!hasThirdOutfit) {
                thirdOutfitImageUrl = "";
            }
            if (!hasSecondOutfit) {
                secondOutfitImageUrl = "";
            }
            if (!hasFirstOutfit) {
                firstOutfitImageUrl = "";
            }
            if (!hasUserName) {
                userNameNotEmpty = false;
            }
        }
        else {
            // When the item has not changed, these values are not applied below, so resetting them
            // changes nothing on screen.
            thirdOutfitImageUrl = null;
            firstOutfitImageUrl = null;
            secondOutfitImageUrl = null;
            userNameNotEmpty = false;
        }
        // The listener is attached only during the initial binding. Later item changes reuse it,
        // because the callback reads the current fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.follow.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.follow, followText);
            // The selected state follows the following flag, together with the text, which
            // switches between the "following" and "follow" strings.
            ViewBindingAdaptersKt.setSelect(this.follow, recommendationItemIsFollowing);
            this.nickName.setBadgeUrl(badgeUrl);
            this.nickName.setNickName(nickNameText);
            ViewBindingAdaptersKt.imageUrl(this.outfitImage1, firstOutfitImageUrl,
                    AppCompatResources.getDrawable(this.outfitImage1.getContext(), R.drawable.bg_image_placeholder));
            ViewBindingAdaptersKt.imageUrl(this.outfitImage2, secondOutfitImageUrl,
                    AppCompatResources.getDrawable(this.outfitImage2.getContext(), R.drawable.bg_image_placeholder));
            ViewBindingAdaptersKt.imageUrl(this.outfitImage3, thirdOutfitImageUrl,
                    AppCompatResources.getDrawable(this.outfitImage3.getContext(), R.drawable.bg_image_placeholder));
            ViewBindingAdaptersKt.avatarUrl(this.userAvatar, userProfileImageUrl,
                    AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
            // A zero or missing height goes to the invisible adapter. The height view's text is
            // not set anywhere in this binding.
            ViewBindingAdaptersKt.setInvisibleForBinding(this.userHeight, heightIsZero);
            TextViewBindingAdapter.setText(this.userId, userIdText);
            // userId shows "@" followed by the name. Its visibility follows userNameNotEmpty,
            // which is false for a null or empty name.
            ViewBindingAdaptersKt.setVisibleForBinding(this.userId, userNameNotEmpty, null, null);
        }
        // This call sits outside the 0xa guard, so the badge runs its own pending bindings even
        // when only the badge was marked dirty.
        executeBindingsOn(nickName);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorritor.circle.architecture.data.entities.response.RecommendationItem recommendationItem = mRecommendationItem;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dorritor.circle.architecture.ui.recommendation.RecommendationViewModel viewmodel = mViewmodel;

        // The fields are read into locals first. Without a view model the click does nothing; with
        // one, a null item is still passed to follow.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.follow(recommendationItem);
        }
    }
    // dirty flag: 0x1 nickName, 0x2 recommendationItem, 0x4 viewmodel, 0x8 initial binding
    private  long mDirtyFlags = -1L;
}
