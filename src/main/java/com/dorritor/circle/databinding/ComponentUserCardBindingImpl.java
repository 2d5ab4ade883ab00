/*
 * Binds a UserCardModel to the user card views and sends taps on the three outfit images to a
 * UserCardViewModelDelegate. The setters store a variable, set a dirty bit and request a rebind;
 * executeBindings then takes the bits, reads the model once, works out visibility, texts and image
 * URLs, pushes them to the views through adapters, and finally runs the included badge binding's
 * pass. Bits 0x1 (badge binding changed), 0x2 (model), 0x4 (view model) and 0x8 (full
 * invalidation) are the inputs; higher bits are set only inside a pass to record which branches
 * apply. The click callbacks read the current fields at tap time.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dorritor.circle.R;

public class ComponentUserCardBindingImpl extends ComponentUserCardBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the view in slot 0 contains component_badge, whose
     * binding fills slot 9 of the 10-slot bindings array and becomes nickName.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {9},
            new int[] {com.dorritor.circle.R.layout.component_badge});
        // Null because no views are mapped by id here; all ten slots come from mapBindings through
        // the layout and the include above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * One click callback per outfit image; each carries a source id that _internalCallbackOnClick
     * turns into an outfit index.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks root and fills a 10-entry array, and the private constructor then takes
     * each view out of it by index.
     */
    public ComponentUserCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ComponentUserCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 0 root layout, 1 avatar, 2 follow button, 3 userInfo, 4 userHeight, 5 the
        // follower text view (kept privately as mboundView5), 6 to 8 the outfit images, 9 the
        // badge binding. A local field count of 1 reserves field 0 for observing nickName.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tag that mapBindings used to locate each view.
        this.follow.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the included badge binding, so its change notices reach onFieldChange as local
        // field 0.
        setContainedBinding(this.nickName);
        this.outfitImage1.setTag(null);
        this.outfitImage2.setTag(null);
        this.outfitImage3.setTag(null);
        this.userAvatar.setTag(null);
        this.userCardLayout.setTag(null);
        this.userHeight.setTag(null);
        this.userInfo.setTag(null);
        // Tags the root with this binding, so looking up the binding for the root view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass binds every view and installs the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone passes both the 0xa test for view values and
                // the 0x8 test for listeners, and the badge part of 0x1 is covered by the call
                // below.
                mDirtyFlags = 0x8L;
        }
        // The included badge binding is invalidated too, because its views are redrawn only by its
        // own pass.
        nickName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included badge binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nickName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 145 and 151 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (145 == variableId) {
            setUserCardModel((com.dorritor.circle.architecture.widget.usercard.UserCardModel) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserCardModel(@Nullable com.dorritor.circle.architecture.widget.usercard.UserCardModel UserCardModel) {
        // Sets bit 0x2, which lies inside the 0xa mask that executeBindings uses to refresh every
        // value taken from the model.
        this.mUserCardModel = UserCardModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate ViewModel) {
        // Bit 0x4 is not tested in executeBindings: the view model is read only when an outfit is
        // tapped, so setting it changes no view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included badge binding so both bindings use the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        nickName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the nickName binding, is observed; any other id reports no
            // change.
            case 0 :
                return onChangeNickName((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNickName(com.dorritor.circle.databinding.ComponentBadgeBinding NickName, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which lets the base
        // class schedule a rebind; single property ids are ignored.
        if (fieldId == com.dorritor.circle.BR._all) {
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
        // Copies and clears the bits under the lock, so a setter running during this pass sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one model and one view
        // model even if a setter runs meanwhile.
        com.dorritor.circle.architecture.widget.usercard.UserCardModel userCardModel = mUserCardModel;
        com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate viewModel = mViewModel;
        java.util.List<com.dorritor.circle.architecture.widget.usercard.UserOutfit> userCardModelOutfits = null;
        java.lang.String userCardModelNickName = null;
        java.lang.String userCardModelBadgeUrl = null;
        java.lang.String userCardModelUserProfileImageUrl = null;
        int followerCount = 0;
        java.lang.Boolean userCardModelIsSelf = null;
        java.lang.Integer userCardModelHeight = null;
        boolean userCardModelIsFollow = false;
        int userCardModelOutfitsSize = 0;
        boolean followerViewVisible = false;
        boolean followerCountZero = false;
        boolean userCardModelIsSelfUnboxed = false;
        int userCardModelHeightUnboxed = 0;
        java.lang.String followButtonText = null;
        boolean outfitsSizeGe1 = false;
        boolean outfitsSizeGe2 = false;
        boolean outfitsSizeGe3 = false;
        boolean outfitsSizeLt1 = false;
        boolean outfitsSizeLt2 = false;
        boolean outfitsSizeLt3 = false;
        boolean heightGt0 = false;
        java.lang.String userCardModelFollowerCountString = null;
        java.lang.String followerText = null;
        boolean userInfoVisible = false;

        // Runs when the model changed (0x2) or after invalidateAll (0x8). With a null model every
        // local keeps its default: no outfits, follower count 0, and null height and isSelf, which
        // safeUnbox turns into 0 and false.
        if ((dirtyFlags & 0xaL) != 0) {

                if (userCardModel != null) {
                    // read userCardModel.outfits
                    userCardModelOutfits = userCardModel.getOutfits();
                    // read userCardModel.nickName
                    userCardModelNickName = userCardModel.getNickName();
                    // read userCardModel.badgeUrl
                    userCardModelBadgeUrl = userCardModel.getBadgeUrl();
                    // read userCardModel.userProfileImageUrl
                    userCardModelUserProfileImageUrl = userCardModel.getUserProfileImageUrl();
                    // read userCardModel.followerCount
                    followerCount = userCardModel.getFollowerCount();
                    // read userCardModel.isSelf
                    userCardModelIsSelf = userCardModel.isSelf();
                    // read userCardModel.height
                    userCardModelHeight = userCardModel.getHeight();
                    // read userCardModel.isFollow
                    userCardModelIsFollow = userCardModel.isFollow();
                }

                if((dirtyFlags & 0xaL) != 0) {
                    if(userCardModelIsFollow) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                if (userCardModelOutfits != null) {
                    // read userCardModel.outfits.size()
                    userCardModelOutfitsSize = userCardModelOutfits.size();
                }
            // A count of 0 gives visible false and zero true, a count of 3 gives visible true and
            // zero false, and a negative count makes both false.
            followerViewVisible = followerCount > 0;
            followerCountZero = followerCount == 0;
            // read androidx.databinding.ViewDataBinding.safeUnbox(userCardModel.isSelf)
            userCardModelIsSelfUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(userCardModelIsSelf);
            // read androidx.databinding.ViewDataBinding.safeUnbox(userCardModel.height)
            userCardModelHeightUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(userCardModelHeight);
            // read userCardModel.isFollow ? @string/followingFollowers_item_buttonFollowing : @string/followingFollowers_item_buttonFollow
            followButtonText = (userCardModelIsFollow) ? this.follow.getResources().getString(R.string.followingFollowers_item_buttonFollowing) : this.follow.getResources().getString(R.string.followingFollowers_item_buttonFollow);

                if((dirtyFlags & 0xaL) != 0) {
                    if(followerViewVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // Bit 0x10 means the count is not zero; it gates the plural follower text below,
                // so no string is built for a zero count.
                if((dirtyFlags & 0xaL) != 0) {
                    if(followerCountZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // Example with two outfits: Ge1 and Ge2 are true, Ge3 is false and Lt3 is true, so the
            // first two images get URLs and the third gets the invisible flag and a null URL.
            outfitsSizeGe1 = userCardModelOutfitsSize >= 1;
            outfitsSizeLt3 = userCardModelOutfitsSize < 3;
            outfitsSizeLt2 = userCardModelOutfitsSize < 2;
            outfitsSizeGe3 = userCardModelOutfitsSize >= 3;
            outfitsSizeLt1 = userCardModelOutfitsSize < 1;
            outfitsSizeGe2 = userCardModelOutfitsSize >= 2;
            // read androidx.databinding.ViewDataBinding.safeUnbox(userCardModel.height) > 0
            heightGt0 = userCardModelHeightUnboxed > 0;

                // Bits 0x2000, 0x8000 and 0x80 mark that a first, third and second outfit exist;
                // each gates its list read below, so get(i) runs only when the size is greater
                // than i.
                if((dirtyFlags & 0xaL) != 0) {
                    if(outfitsSizeGe1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                if((dirtyFlags & 0xaL) != 0) {
                    if(outfitsSizeGe3) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                if((dirtyFlags & 0xaL) != 0) {
                    if(outfitsSizeGe2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                if((dirtyFlags & 0x10L) != 0) {
                    if(heightGt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // Only for a nonzero follower count. Example: count 5 and height 170 give " | " followed
        // by the quantity string chosen for 5 and filled with getFollowerCountString(); with a
        // height of 0 or null the prefix is empty.
        if((dirtyFlags & 0x10L) != 0) {

                // read userCardModel != null ? userCardModel.getFollowerCountString() : null
                userCardModelFollowerCountString = (userCardModel != null) ? userCardModel.getFollowerCountString() : null;
                // the follower count is separated from the height shown before it
                followerText = ((heightGt0) ? " | " : "") + mboundView5.getResources().getQuantityString(R.plurals.shared_followerNumber, followerCount, userCardModelFollowerCountString);
        }

        // Each outfit URL stays null unless its size bit was set in the block above.
        com.dorritor.circle.architecture.widget.usercard.UserOutfit outfits0Get0 = null;
        java.lang.String outfits0Get0SourceImageUrl = null;
        com.dorritor.circle.architecture.widget.usercard.UserOutfit outfits0Get1 = null;
        java.lang.String outfits0Get1SourceImageUrl = null;
        com.dorritor.circle.architecture.widget.usercard.UserOutfit outfits0Get2 = null;
        java.lang.String outfits0Get2SourceImageUrl = null;
        // outfitImage1 shows the first outfit; a null list or a null element leaves its URL null.
        if ((dirtyFlags & 0x2000L) != 0) {

            if (userCardModelOutfits != null) {
                // read userCardModel.outfits[0]
                outfits0Get0 = userCardModelOutfits.get(0);
            }
            if (outfits0Get0 != null) {
                // read userCardModel.outfits[0].sourceImageUrl
                outfits0Get0SourceImageUrl = outfits0Get0.getSourceImageUrl();
            }
        }
        // Second outfit, read only when the list holds at least two entries.
        if ((dirtyFlags & 0x80L) != 0) {

            if (userCardModelOutfits != null) {
                // read userCardModel.outfits[1]
                outfits0Get1 = userCardModelOutfits.get(1);
            }
            if (outfits0Get1 != null) {
                // read userCardModel.outfits[1].sourceImageUrl
                outfits0Get1SourceImageUrl = outfits0Get1.getSourceImageUrl();
            }
        }
        // Third outfit, read only when the list holds at least three entries.
        if ((dirtyFlags & 0x8000L) != 0) {

            if (userCardModelOutfits != null) {
                // read userCardModel.outfits[2]
                outfits0Get2 = userCardModelOutfits.get(2);
            }
            if (outfits0Get2 != null) {
                // read userCardModel.outfits[2].sourceImageUrl
                outfits0Get2SourceImageUrl = outfits0Get2.getSourceImageUrl();
            }
        }

        // userInfo shows when either the follower text or the height shows. A zero count forces
        // empty follower text, because followerText is still null then, since 0x10 was never set.
        // Each outfit URL is cleared when the list is too short.
        if ((dirtyFlags & 0xaL) != 0) {
                userInfoVisible = followerViewVisible || heightGt0;
                followerText = (followerCountZero) ? "" : followerText;
                outfits0Get1SourceImageUrl = (outfitsSizeGe2) ? outfits0Get1SourceImageUrl : null;
                outfits0Get0SourceImageUrl = (outfitsSizeGe1) ? outfits0Get0SourceImageUrl : null;
                outfits0Get2SourceImageUrl = (outfitsSizeGe3) ? outfits0Get2SourceImageUrl : null;
        }
        // The follow button is selected while following and gets the invisible flag from isSelf;
        // its text switches between the following and follow strings.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.follow, followButtonText);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.follow, userCardModelIsFollow);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.follow, userCardModelIsSelfUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, followerText);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView5, followerViewVisible, null, null);
            // The badge values go to the included binding's setters; its views change in the pass
            // that executeBindingsOn runs at the end.
            this.nickName.setBadgeUrl(userCardModelBadgeUrl);
            this.nickName.setNickName(userCardModelNickName);
            // Each outfit image takes its invisible flag from size < n and its URL together with
            // the shared placeholder drawable.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.outfitImage1, outfitsSizeLt1);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfitImage1, outfits0Get0SourceImageUrl
            , AppCompatResources.getDrawable(this.outfitImage1.getContext(), R.drawable.bg_image_placeholder)
            );
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.outfitImage2, outfitsSizeLt2);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfitImage2, outfits0Get1SourceImageUrl
            , AppCompatResources.getDrawable(this.outfitImage2.getContext(), R.drawable.bg_image_placeholder)
            );
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setInvisibleForBinding(this.outfitImage3, outfitsSizeLt3);

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.outfitImage3, outfits0Get2SourceImageUrl
            , AppCompatResources.getDrawable(this.outfitImage3.getContext(), R.drawable.bg_image_placeholder)
            );
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.userAvatar, userCardModelUserProfileImageUrl
            , AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.ic_default_avatar)
            , false
            , false
            );
            // With a null model the height is 0 and the count is 0, so both userHeight and
            // userInfo get false.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.userHeight, heightGt0, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.userInfo, userInfoVisible, null, null);
        }
        // Listeners are set only after invalidateAll, because the callbacks read mUserCardModel
        // and mViewModel at tap time and never need to be reset.
        if ((dirtyFlags & 0x8L) != 0) {

            this.outfitImage1.setOnClickListener(this.mCallback5);
            this.outfitImage2.setOnClickListener(this.mCallback3);
            this.outfitImage3.setOnClickListener(this.mCallback4);
        }
        // Runs the included badge binding's pending pass after its variables were set above.
        executeBindingsOn(nickName);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Turns the source id into an outfit index: id 1 gives 0, id 2 gives 1, id 3 gives 2. The
        // model and view model are read at tap time, and with no view model the tap does nothing.
        boolean viewModelNotNull1 = false;
        com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate viewModel1 = null;
        com.dorritor.circle.architecture.widget.usercard.UserCardModel userCardModel1 = null;
        com.dorritor.circle.architecture.widget.usercard.UserCardModel userCardModel2 = null;
        com.dorritor.circle.architecture.widget.usercard.UserCardModel userCardModel0 = null;
        com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate viewModel2 = null;
        com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate viewModel0 = null;
        boolean viewModelNotNull0 = false;
        boolean viewModelNotNull2 = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                viewModelNotNull0 = false;
                // userCardModel
                userCardModel0 = mUserCardModel;
                // viewModel
                viewModel0 = mViewModel;



                // The fields were copied into locals first, so a setter running meanwhile cannot
                // null the view model between this check and the call.
                viewModelNotNull0 = (viewModel0) != (null);
                if (viewModelNotNull0) {


                    if (viewModel0 != null) {
                        // read viewModel::navigateSwipeGalroLio
                        viewModel0.navigateSwipeGalroLio(userCardModel0, 0);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                viewModelNotNull1 = false;
                // userCardModel
                userCardModel1 = mUserCardModel;
                // viewModel
                viewModel1 = mViewModel;



                viewModelNotNull1 = (viewModel1) != (null);
                if (viewModelNotNull1) {


                    if (viewModel1 != null) {
                        // read viewModel::navigateSwipeGalroLio
                        viewModel1.navigateSwipeGalroLio(userCardModel1, 1);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                viewModelNotNull2 = false;
                // userCardModel
                userCardModel2 = mUserCardModel;
                // viewModel
                viewModel2 = mViewModel;



                viewModelNotNull2 = (viewModel2) != (null);
                if (viewModelNotNull2) {


                    if (viewModel2 != null) {
                        // read viewModel::navigateSwipeGalroLio
                        viewModel2.navigateSwipeGalroLio(userCardModel2, 2);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
