/*
 * Binds one likes row to its data. Setters record which inputs changed as bits in mDirtyFlags and
 * request a rebind; executeBindings later reads the LikesBusinessModel, builds the follow-button
 * and username strings, and pushes those values plus the avatar, badge and nickname into the
 * views. Clicks on the row root and on the follow button both reach _internalCallbackOnClick,
 * which forwards them with the current like to the view model. mDirtyFlags is shared between the
 * setters and the binding pass and is guarded by synchronized(this). The included badge binding is
 * invalidated, observed and executed together with this one.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;

public class ItemGalroLioLikesBindingImpl extends ItemGalroLioLikesBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the row root, which includes component_badge; that binding lands at index 5 of
        // the 6-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {5},
            new int[] {com.dorritor.circle.R.layout.component_badge});
        // Null: no view here is found by plain id. Each comes from its binding tag or through the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Both listeners are built once in the constructor with source ids 1 and 2, which
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback53;

    public ItemGalroLioLikesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 6 entries in the order the private
        // constructor expects: 0 root, 1 avatar, 2 username, 3 outfits, 4 follow button, 5 badge
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGalroLioLikesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Slot 0 is the badge binding, whose changes come back
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view.
        this.btnFollow.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the badge binding as a child, so its pending work and changes count toward
        // this row.
        setContainedBinding(this.tvNickname);
        this.tvOutfits.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full refresh. For example, 0x10 & 0x18 is nonzero, so
                // every view value is rewritten, and the 0x10 test also attaches the listeners. A
                // later setLike (0x8) passes only the first test.
                mDirtyFlags = 0x10L;
        }
        // Also marks the badge binding dirty, since its nickname and badge are set from this row's
        // pass.
        tvNickname.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the badge binding counts as pending for the whole row.
        if (tvNickname.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Untyped entry point: ids 154, 95 and 89 route to the matching setters after a cast. Any
        // other id returns false and stores nothing. Passing an object of the wrong type for a
        // known id throws ClassCastException.
        if (154 == variableId) {
            setVm((com.dorritor.circle.ui.explore.detail.likes.LikesViewModel) variable);
        }
        else if (95 == variableId) {
            setNickNameEllipsed((java.lang.Boolean) variable);
        }
        else if (89 == variableId) {
            setLike((com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dorritor.circle.ui.explore.detail.likes.LikesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks 0x2 and notifies id 154. The view model is only read when a click arrives, so
            // no view value depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setNickNameEllipsed(@Nullable java.lang.Boolean NickNameEllipsed) {
        // Only stores the value. No dirty bit, notification or rebind follows, and executeBindings
        // does not read it.
        this.mNickNameEllipsed = NickNameEllipsed;
    }
    public void setLike(@Nullable com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel Like) {
        this.mLike = Like;
        synchronized(this) {
            // 0x8 makes the next pass reread every like field and rewrite all row views, but it
            // does not reattach the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included badge binding observes with the same lifecycle owner as the row.
        tvNickname.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTvNickname((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTvNickname(com.dorritor.circle.databinding.ComponentBadgeBinding TvNickname, int fieldId) {
        // Only field id 0 from the badge binding sets 0x1 and reports a change; other ids are
        // ignored.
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
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String likesUserName = null;
        java.lang.String likesAvatar = null;
        boolean likesOutfitsZero = false;
        java.lang.String tvUsernameAndroidStringUserExploreFragmentItemTvUserNameLikesUserName = null;
        java.lang.Boolean likesFollowing = null;
        java.lang.Boolean likesFollowing1 = null;
        java.lang.Boolean likesOwner = null;
        boolean likesFollowingUnboxed = false;
        boolean likesFollowingUnboxed1 = false;
        boolean likesOwnerUnboxed = false;
        com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel like = mLike;
        java.lang.String likesNickName = null;
        java.lang.String tvBtnFollowAndroidStringShared_user_buttonFollowingAndroidStringShared_user_buttonFollow = null;
        java.lang.Integer likesOutfits = null;
        com.dorritor.circle.ui.explore.detail.likes.LikesViewModel vm = mVm;
        java.lang.String likesBadgeUrl = null;

        if ((dirtyFlags & 0x18L) != 0) {



                // With a null like every read stays null. safeUnbox then gives false and 0, so the
                // button shows the not-following text and likesOutfitsZero is true.
                if (like != null) {
                    // read like.following
                    likesFollowing = like.isFollowing();
                    // read like.following
                    likesFollowing1 = like.isFollowing();
                    // read like.owner
                    likesOwner = like.isOwner();
                    // read like.nickName
                    likesNickName = like.getNickName();
                    // read like.avatar
                    likesAvatar = like.getAvatar();
                    // read like.badgeUrl
                    likesBadgeUrl = like.getBadgeUrl();
                    // read like.userName
                    likesUserName = like.getUserName();
                    // read like.outfits
                    likesOutfits = like.getOutfits();
                }


                // read safeUnbox(like.following)
                likesFollowingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(likesFollowing);
                // read safeUnbox(like.following)
                likesFollowingUnboxed1 = androidx.databinding.ViewDataBinding.safeUnbox(likesFollowing1);
                // read safeUnbox(like.owner)
                likesOwnerUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(likesOwner);
            // read @string/userExploreFragmentItemTvUserName(like.userName)
            tvUsernameAndroidStringUserExploreFragmentItemTvUserNameLikesUserName = tvUsername.getResources().getString(R.string.userExploreFragmentItemTvUserName, likesUserName);
                // read safeUnbox(like.outfits) == 0
                likesOutfitsZero = androidx.databinding.ViewDataBinding.safeUnbox(likesOutfits) == 0;
        if((dirtyFlags & 0x18L)!= 0) {
            if(likesFollowingUnboxed) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // For example, isFollowing() returning true picks shared_user_buttonFollowing; false or
        // null picks shared_user_buttonFollow.
        tvBtnFollowAndroidStringShared_user_buttonFollowingAndroidStringShared_user_buttonFollow = ((likesFollowingUnboxed) ? (btnFollow.getResources().getString(R.string.shared_user_buttonFollowing)) : (btnFollow.getResources().getString(R.string.shared_user_buttonFollow)));
            }

        // Every view write sits under 0x18, so a change to vm alone (0x2) leaves the views
        // untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdaptersKt.setInvisibleForBinding(this.btnFollow, likesOwnerUnboxed);
            ViewBindingAdaptersKt.setSelect(this.btnFollow, likesFollowingUnboxed1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFollow, tvBtnFollowAndroidStringShared_user_buttonFollowingAndroidStringShared_user_buttonFollow);
            // ic_default_avatar is passed as the fallback drawable; the two false arguments go to
            // avatarUrl unchanged.
            ViewBindingAdaptersKt.avatarUrl(this.ivAvatar, likesAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
                this.tvNickname.setBadgeUrl(likesBadgeUrl);
                this.tvNickname.setNickName(likesNickName);
            ViewBindingAdaptersKt.setInvisibleForBinding(this.tvOutfits, likesOutfitsZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, tvUsernameAndroidStringUserExploreFragmentItemTvUserNameLikesUserName);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are set only on a full invalidate. They read mVm and mLike when clicked,
            // so later setter calls need no reattachment.
            this.btnFollow.setOnClickListener(mCallback53);
            this.mboundView0.setOnClickListener(mCallback52);
        }
        // Runs the badge binding's pending pass right away, after its badge and nickname were set
        // above.
        executeBindingsOn(tvNickname);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the root listener and calls onUserClick; source 2 is the follow button and
        // calls onFollowClick. Both pass mLike as currently stored, which may be null, and do
        // nothing while no view model is set.
        switch(sourceId) {
            case 1: {
                // vm
                com.dorritor.circle.ui.explore.detail.likes.LikesViewModel vm = mVm;
                // likes
                com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel likes = mLike;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);



                if (vmJavaLangObjectNull) {


                    vm.onUserClick(likes);
                }
                break;
            }
            case 2: {
                // vm
                com.dorritor.circle.ui.explore.detail.likes.LikesViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // likes
                com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel likes = mLike;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);



                if (vmJavaLangObjectNull) {


                    vm.onFollowClick(likes);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvNickname
        flag 1 (0x2L): vm
        flag 3 (0x8L): like
        flag 4 (0x10L): null
        flag 5 (0x20L): like.following ? shared_user_buttonFollowing : shared_user_buttonFollow (false)
        flag 6 (0x40L): like.following ? shared_user_buttonFollowing : shared_user_buttonFollow (true)
    flag mapping end*/
}
