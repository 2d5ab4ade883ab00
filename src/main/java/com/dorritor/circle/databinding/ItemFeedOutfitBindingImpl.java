/*
 * Binds a FeedOutfit to the feed outfit row. setFeedOutfit records a dirty bit and requests a
 * rebind, and executeBindings then loads the poster's avatar and fills the tag count text. A full
 * rebind, which the constructor triggers through invalidateAll, also hides the tag container and
 * its count. The constructor maps the layout into a sixteen-slot array and passes the views to
 * ItemFeedOutfitBinding in the order that class expects.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemFeedOutfitBindingImpl extends ItemFeedOutfitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the bindings array, so feed_outfit_image lands at index 4 and
        // is passed on as feedOutfitImage.
        sViewsWithIds.put(R.id.feed_outfit_image, 4);
        sViewsWithIds.put(R.id.starView, 5);
        sViewsWithIds.put(R.id.rlContainerTagItem, 6);
        sViewsWithIds.put(R.id.feed_outfit_star, 7);
        sViewsWithIds.put(R.id.feed_outfit_star_num, 8);
        sViewsWithIds.put(R.id.feed_outfit_comment, 9);
        sViewsWithIds.put(R.id.feed_outfit_comment_num, 10);
        sViewsWithIds.put(R.id.feed_outfit_share, 11);
        sViewsWithIds.put(R.id.rlUsername, 12);
        sViewsWithIds.put(R.id.feed_outfit_user_name, 13);
        sViewsWithIds.put(R.id.caption, 14);
        sViewsWithIds.put(R.id.feed_outfit_add_comment, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFeedOutfitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 to 3 are the tag-found views cleared below, and 4 to 15 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemFeedOutfitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the ItemFeedOutfitBinding constructor. Slot 15 is passed
        // as a plain View, and slot 6 is passed as the nested ConstraintLayout.
        super(bindingComponent, root, 0
            , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            );
        this.feedOutfitAddCommentAvatar.setTag(null);
        this.feedOutfitTag.setTag(null);
        this.feedOutfitTagNum.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the full-rebind bit so the first pass loads the avatar, sets the count text and
        // hides the tag views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. It overlaps the 0x6 mask, so one full pass also covers
            // the outfit-driven views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.following.HomeFollowingViewModel) variable);
        }
        else if (24 == variableId) {
            setFeedOutfit((com.dorritor.circle.architecture.data.entities.FeedOutfit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.following.HomeFollowingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setFeedOutfit(@Nullable com.dorritor.circle.architecture.data.entities.FeedOutfit FeedOutfit) {
        this.mFeedOutfit = FeedOutfit;
        synchronized(this) {
            // Bit 0x2 marks the outfit, and executeBindings tests it through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setFeedOutfit call made during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.data.entities.FeedOutfit feedOutfit = mFeedOutfit;
        java.lang.String feedOutfitUserUserProfileImageUrl = null;
        com.dorritor.circle.architecture.data.entities.UserGalroLio feedOutfitUser = null;
        java.lang.String feedOutfitTaggedCountString = null;
        java.lang.String feedOutfitNullEmptyStringFeedOutfitTaggedCountString = null;
        boolean feedOutfitNull = false;

        // Runs for an outfit change (0x2) or a full rebind (0x4). The user and avatar URL are read
        // null-safely, so a missing outfit or user leaves the URL null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (feedOutfit != null) {
                    // read feedOutfit.user
                    feedOutfitUser = feedOutfit.getUser();
                }
                    // read feedOutfit == null
                    feedOutfitNull = (feedOutfit) == (null);
                // The 0x8 bit set here on the local copy gates the tagged count read below, so
                // getTaggedCountString is called only on a non-null outfit.
                if((dirtyFlags & 0x6L) != 0) {
                    if(feedOutfitNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                if (feedOutfitUser != null) {
                    // read feedOutfit.user.user_profile_image_url
                    feedOutfitUserUserProfileImageUrl = feedOutfitUser.getUser_profile_image_url();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (feedOutfit != null) {
                    // read feedOutfit.getTaggedCountString()
                    feedOutfitTaggedCountString = feedOutfit.getTaggedCountString();
                }
        }
        // Example: after setFeedOutfit(null) the flags are 0x2 and feedOutfitNull is true, so 0x8
        // is never set. The count text becomes the empty string, and the avatar receives a null
        // URL.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read feedOutfit == null ? "" : feedOutfit.getTaggedCountString()
                    feedOutfitNullEmptyStringFeedOutfitTaggedCountString = ((feedOutfitNull) ? ("") : (feedOutfitTaggedCountString));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the default avatar drawable, resolved with the view's context, together with
            // two false flags.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.feedOutfitAddCommentAvatar, feedOutfitUserUserProfileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.feedOutfitAddCommentAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedOutfitTagNum, feedOutfitNullEmptyStringFeedOutfitTaggedCountString);
        }
        // Only a full rebind hides the tag container and its count; changing the outfit afterwards
        // does not touch their visibility.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.feedOutfitTag, false, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.feedOutfitTagNum, false, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
