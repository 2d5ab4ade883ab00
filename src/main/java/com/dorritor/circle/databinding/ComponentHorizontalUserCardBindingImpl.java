/*
 * Binds a UserCardModel to a horizontal user card. It sets the follow button's text and selected
 * state, a follower-count line, a height view and the info row that holds them, the first outfit
 * image, the avatar, and an included badge for the nickname and badge URL. Setters and
 * invalidateAll record bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits, reads the model once, derives the texts and visibility flags, writes the views,
 * and then runs the badge's own bindings. The constructor ends with invalidateAll so that the
 * first pass writes every view.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;
import com.dorritor.circle.architecture.widget.usercard.UserCardModel;
import com.dorritor.circle.architecture.widget.usercard.UserOutfit;

import java.util.List;

public class ComponentHorizontalUserCardBindingImpl extends ComponentHorizontalUserCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The single include places component_badge, at root slot 0, into binding slot 7 of 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {7},
            new int[] {R.layout.component_badge});
        // No views are mapped by id alone, so every slot comes from a binding expression or from
        // the include.
        sViewsWithIds = null;
    }
    /**
     * Slot 5 is a TextView that the base class does not expose, so it is held here privately; it
     * shows the follower count line.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ComponentHorizontalUserCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 7: root layout 0, outfit image 1, avatar 2, info row 3,
        // height 4, follower text 5, follow button 6, and badge binding 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentHorizontalUserCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.follow.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the badge binding as local field 0, which onFieldChange watches.
        setContainedBinding(this.nickName);
        this.outfitImg.setTag(null);
        this.userAvatar.setTag(null);
        this.userCardLayout.setTag(null);
        this.userHeight.setTag(null);
        this.userInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; together with 0x2 it forms the 0xa mask that
                // gates most of executeBindings.
                mDirtyFlags = 0x8L;
        }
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
        if (nickName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 145 and 151 are the only ids handled here; any other id returns false.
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

    @Override
    public void setUserCardModel(@Nullable com.dorritor.circle.architecture.widget.usercard.UserCardModel UserCardModel) {
        this.mUserCardModel = UserCardModel;
        synchronized(this) {
            // Bit 0x2 means the model changed; the same id 145 is announced to property listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets bit 0x1; that bit alone fails the 0xa mask, so it leads only to
        // executeBindingsOn(nickName).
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
        synchronized(this) {
            // Snapshots and clears the bits under the lock; bits set by a setter during this pass
            // trigger another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For a null model the defaults are count 0, no height, no outfits and not followed, so
        // the button gets the follow string and the follower line's text is empty with its
        // visibility flag false.
        java.lang.String outfitCardModelNickName = null;
        boolean outfitCardModelFollowerCountInt0 = false;
        boolean outfitCardModelFollowerCountEquals0 = false;
        int outfitCardModelFollowerCount = 0;
        java.lang.String outfitCardModelFollowerCountString = null;
        java.lang.String outfitCardModelUserProfileImageUrl = null;
        java.lang.Integer outfitCardModelHeight = null;
        int outfitCardModelHeightUnboxed = 0;
        boolean outfitCardModelHeightInt0 = false;
        List<UserOutfit> outfitCardModelOutfits = null;
        UserOutfit outfitCardModelOutfits0 = null;
        java.lang.String outfitCardModelOutfits0SourceImageUrl = null;
        UserCardModel outfitCardModel = mUserCardModel;
        boolean outfitCardModelFollow = false;
        java.lang.String followText = null;
        java.lang.String mboundView5Text = null;
        boolean userInfoVisible = false;
        java.lang.String outfitCardModelBadgeUrl = null;

        if ((dirtyFlags & 0xaL) != 0) {



                if (outfitCardModel != null) {
                    // read outfitCardModel.followerCount
                    outfitCardModelFollowerCount = outfitCardModel.getFollowerCount();
                    // read outfitCardModel.outfits
                    outfitCardModelOutfits = outfitCardModel.getOutfits();
                    // read outfitCardModel.nickName
                    outfitCardModelNickName = outfitCardModel.getNickName();
                    // read outfitCardModel.height
                    outfitCardModelHeight = outfitCardModel.getHeight();
                    // read outfitCardModel.badgeUrl
                    outfitCardModelBadgeUrl = outfitCardModel.getBadgeUrl();
                    // read outfitCardModel.userProfileImageUrl
                    outfitCardModelUserProfileImageUrl = outfitCardModel.getUserProfileImageUrl();
                    // read outfitCardModel.follow
                    outfitCardModelFollow = outfitCardModel.isFollow();
                }
            // Bits above 0x8 are written only to the local dirtyFlags, to record which branch each
            // condition took; of these, only 0x10 is read later in this method.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (outfitCardModelFollow) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    }
            }


                // read outfitCardModel.followerCount > 0
                outfitCardModelFollowerCountInt0 = (outfitCardModelFollowerCount) > (0);
                // read outfitCardModel.followerCount == 0
                outfitCardModelFollowerCountEquals0 = (outfitCardModelFollowerCount == 0);


                // read ViewDataBinding.safeUnbox(outfitCardModel.height)
                outfitCardModelHeightUnboxed = ViewDataBinding.safeUnbox(outfitCardModelHeight);
                // read outfitCardModel.follow ? @string/followingFollowers_item_buttonFollowing : @string/followingFollowers_item_buttonFollow
                followText = outfitCardModelFollow
                        ? this.follow.getResources().getString(R.string.followingFollowers_item_buttonFollowing)
                        : this.follow.getResources().getString(R.string.followingFollowers_item_buttonFollow);
        if ((dirtyFlags & 0xaL) != 0) {
            if (outfitCardModelFollowerCountInt0) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // 0x10 is set whenever the follower count is not 0, including negative counts; it gates
        // the height branch and the follower text block below.
        if ((dirtyFlags & 0xaL) != 0) {
            if (outfitCardModelFollowerCountEquals0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read (outfitCardModel.outfits).get(0)
                outfitCardModelOutfits0 = (outfitCardModelOutfits) != (null) && !(outfitCardModelOutfits).isEmpty() ? (outfitCardModelOutfits).get(0) : null;
                // read outfitCardModel.height > 0
                outfitCardModelHeightInt0 = outfitCardModelHeightUnboxed > 0;
        // For example, height 170 gives true and sets 0x800, while a null or 0 height gives false
        // and sets 0x400.
        if ((dirtyFlags & 0x10L) != 0) {
            if (outfitCardModelHeightInt0) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }


                // read (outfitCardModel.outfits).get(0).sourceImageUrl
                outfitCardModelOutfits0SourceImageUrl = (outfitCardModelOutfits0 != null) ? outfitCardModelOutfits0.getSourceImageUrl() : null;
        }
        // follower count text, prefixed with a separator when the height is shown
        if ((dirtyFlags & 0x10L) != 0) {

                // The integer count chooses the plural form, and the separately read count string
                // is the format argument; for example, height 170 and count 3 give the separator
                // followed by the plural text for 3.
                if (outfitCardModel != null) {
                    // read outfitCardModel.followerCountString
                    outfitCardModelFollowerCountString = outfitCardModel.getFollowerCountString();
                }
                mboundView5Text = (outfitCardModelHeightInt0 ? "  |  " : "")
                        + mboundView5.getResources().getQuantityString(R.plurals.shared_followerNumber, outfitCardModelFollowerCount, outfitCardModelFollowerCountString);
        }
        // userInfoVisible is true if either part applies; for example, count 0 with height 170
        // still makes the row visible, carrying only the height.
        if ((dirtyFlags & 0xaL) != 0) {

                // read outfitCardModel.followerCount > 0 ? true : outfitCardModel.height > 0
                userInfoVisible = outfitCardModelFollowerCountInt0 ? true : outfitCardModelHeightInt0;
                // With a zero count the 0x10 block was skipped, leaving the text null, so it is
                // set to an empty string here.
                if (outfitCardModelFollowerCountEquals0) {
                    mboundView5Text = "";
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.follow, followText);
            // setSelect receives the follow state, so the button's selected state tracks whether
            // the user is followed.
            ViewBindingAdaptersKt.setSelect(this.follow, outfitCardModelFollow);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            // The follower line's visibility follows count > 0, while its text is built whenever
            // 0x10 was set.
            ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView5, outfitCardModelFollowerCountInt0, null, null);
            this.nickName.setBadgeUrl(outfitCardModelBadgeUrl);
            this.nickName.setNickName(outfitCardModelNickName);
            // The placeholder and default avatar drawables are looked up on every pass and passed
            // in with the URLs.
            ViewBindingAdaptersKt.imageUrl(this.outfitImg, outfitCardModelOutfits0SourceImageUrl,
                    AppCompatResources.getDrawable(outfitImg.getContext(), R.drawable.bg_image_placeholder));
            ViewBindingAdaptersKt.avatarUrl(this.userAvatar, outfitCardModelUserProfileImageUrl,
                    AppCompatResources.getDrawable(userAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
            // The height view's visibility is driven by the height > 0 flag; a null height gives
            // false.
            ViewBindingAdaptersKt.setVisibleForBinding(this.userHeight, outfitCardModelHeightInt0, null, null);
            ViewBindingAdaptersKt.setVisibleForBinding(this.userInfo, userInfoVisible, null, null);
        }
        // Runs on every pass, so the badge's own pending changes are applied even when only bit
        // 0x1 was set.
        executeBindingsOn(nickName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
