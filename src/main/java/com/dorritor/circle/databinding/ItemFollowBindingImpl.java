/*
 * Binds one follower row: a FollowerBusinessModel supplies the avatar, the nickname badge, the
 * user name, the outfit count and the follow-button state, while a FollowViewModel receives the
 * row's clicks. The setters and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, derives the texts and flags from the
 * model, and writes them to the views and to the included badge binding. Clicks on the root and on
 * the follow button reach _internalCallbackOnClick through two listener objects created with
 * source ids 1 and 2, and the current view model and model are read at click time.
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

/**
 * Implements the Listener interface so the two click listeners built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class ItemFollowBindingImpl extends ItemFollowBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the view in slot 0 includes component_badge, and that
     * layout's binding goes into slot 5 of the six-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {5},
            new int[] {R.layout.component_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * This listener and mCallback33 are created once in the constructor and attached only when bit
     * 0x8 is set, so binding a new model keeps the same listener objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public ItemFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array: entries 0 to 4 are views of this layout and entry 5
        // is the included badge binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included badge binding is observed as local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnFollow.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included badge binding, held in tvNickname, as a child of this binding
        // rather than clearing a view tag.
        setContainedBinding(this.tvNickname);
        this.tvOutfits.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the row root, 2 for the follow button.
        mCallback32 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first pass fills every view and attaches both listeners.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x8, the full-rebind bit, which executeBindings treats both as
     * a model change (mask 0xa) and as the signal to attach listeners; the badge binding is
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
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
        // A pending rebind in the included badge binding counts as pending for this row.
        if (tvNickname.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These two ids are the same ones setFollow and setVm pass to notifyPropertyChanged; any
        // other id returns false.
        if (29 == variableId) {
            setFollow((com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel) variable);
        }
        else if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2 under the lock, notifies observers and schedules a rebind;
     * the views change only when executeBindings runs.
     */
    @Override
    public void setFollow(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel Follow) {
        this.mFollow = Follow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which no branch of executeBindings tests, so a new view model changes no view;
     * it is read only when a click arrives.
     */
    @Override
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included badge binding gets the same lifecycle owner as this row.
        tvNickname.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included badge binding registered through the count of 1 passed
            // to the super constructor.
            case 0 :
                return onChangeTvNickname((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A field-id 0 change in the badge sets bit 0x1; no branch of executeBindings tests that bit,
     * so the row views are not rewritten, although the badge's own bindings still run at the end
     * of each pass.
     */
    private boolean onChangeTvNickname(com.dorritor.circle.databinding.ComponentBadgeBinding TvNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits from 0x10 upward are set only in the local copy and record which branch of each choice
     * was taken: 0x20/0x10 following or not, 0x200/0x100 zero or some outfits, 0x80/0x40 user name
     * present or null, 0x800/0x400 separator shown or not.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that a setter running during this
        // pass sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the model is read here; the view model is not needed until a click.
        com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel follow = mFollow;
        java.lang.String followNickName = null;
        java.lang.Boolean followIsFollowing = null;
        java.lang.String followUserName = null;
        java.lang.String followUserProfileUrl = null;
        java.lang.String followBadgeUrl = null;
        boolean followIsSelf = false;
        java.lang.Integer followOutfits = null;
        boolean followIsFollowingUnboxed = false;
        java.lang.String tvUsernameText = null;
        java.lang.String btnFollowText = null;
        boolean followOutfitsIsZero = false;
        java.lang.String followOutfitCountPostString = null;
        boolean followUserNameNotNull = false;
        java.lang.String tvOutfitsQuantityString = null;
        boolean followUserNameNotEmpty = false;
        boolean showSeparator = false;
        java.lang.String tvOutfitsText = null;

        // Mask 0xa is bit 0x2 (new model) or bit 0x8 (full rebind); a null model leaves every
        // value at its default, so the row gets no outfit text and the plain follow label.
        if ((dirtyFlags & 0xaL) != 0) {

                if (follow != null) {
                    // read follow.nickName
                    followNickName = follow.getNickName();
                    // read follow.isFollowing
                    followIsFollowing = follow.isFollowing();
                    // read follow.userName
                    followUserName = follow.getUserName();
                    // read follow.userProfileUrl
                    followUserProfileUrl = follow.getUserProfileUrl();
                    // read follow.badgeUrl
                    followBadgeUrl = follow.getBadgeUrl();
                    // read follow.isSelf
                    followIsSelf = follow.isSelf();
                    // read follow.outfits
                    followOutfits = follow.getOutfits();
                }

                // safeUnbox turns a null Boolean into false and, two lines down, a null Integer
                // into 0, so a missing count is treated as no outfits.
                followIsFollowingUnboxed = ViewDataBinding.safeUnbox(followIsFollowing);
                // The user name is formatted into the string resource even when it is null.
                tvUsernameText = tvUsername.getResources().getString(R.string.userExploreFragmentItemTvUserName, followUserName);
                int followOutfitsUnboxed = ViewDataBinding.safeUnbox(followOutfits);
            if((dirtyFlags & 0xaL) != 0) {
                if(followIsFollowingUnboxed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                btnFollowText = btnFollow.getResources().getString(followIsFollowingUnboxed ? R.string.shared_user_buttonFollowing : R.string.shared_user_buttonFollow);
                // read follow.outfits == 0
                followOutfitsIsZero = followOutfitsUnboxed == 0;
            // Bit 0x100 (some outfits) enables the plural-text block below, and bit 0x200 (zero
            // outfits) skips it.
            if((dirtyFlags & 0xaL) != 0) {
                if(followOutfitsIsZero) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Reached only for a non-zero count, so the intValue call below always sees a boxed,
        // non-zero value.
        if ((dirtyFlags & 0x100L) != 0) {

                if (follow != null) {
                    // read follow.userName
                    followUserName = follow.getUserName();
                    // read follow.outfitCountPostString
                    followOutfitCountPostString = follow.getOutfitCountPostString();
                }

                // read follow.userName != null
                followUserNameNotNull = followUserName != null;
                // The count selects the plural form, and the post string is passed as the format
                // argument.
                tvOutfitsQuantityString = tvOutfits.getResources().getQuantityString(R.plurals.shared_outfit_postcount, followOutfits.intValue(), followOutfitCountPostString);
            if((dirtyFlags & 0x100L) != 0) {
                if(followUserNameNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Bit 0x80 is set only for a non-null user name, so this block only has to test for
        // emptiness.
        if ((dirtyFlags & 0x80L) != 0) {

                // read !follow.userName.isEmpty()
                followUserNameNotEmpty = !((followUserName != null) ? followUserName.isEmpty() : false);
        }

        if ((dirtyFlags & 0x100L) != 0) {

                // The separator shows only for a user name that is both non-null and non-empty.
                showSeparator = followUserNameNotNull ? followUserNameNotEmpty : false;
            if((dirtyFlags & 0x100L) != 0) {
                if(showSeparator) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // Example: 3 outfits and the user name "anna" give "  |  " followed by the plural
                // string; an empty user name gives the plural string alone.
                tvOutfitsText = (showSeparator ? "  |  " : "") + tvOutfitsQuantityString;
        }

        // This runs after the separator step, so a zero count overrides any text built above.
        if ((dirtyFlags & 0xaL) != 0) {

                // no outfits: the outfits text is left empty
                tvOutfitsText = followOutfitsIsZero ? "" : tvOutfitsText;
        }

        // All view writes happen in one block after every value has been derived, and only for a
        // model change or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.btnFollow, btnFollowText);
            // The follow button's hidden state comes from isSelf and its selected state from
            // isFollowing, the same flag that chose its label.
            ViewBindingAdaptersKt.setInvisibleForBinding(this.btnFollow, followIsSelf);
            ViewBindingAdaptersKt.setSelect(this.btnFollow, followIsFollowingUnboxed);
            // The default avatar drawable is looked up on each model rebind and passed together
            // with the URL.
            ViewBindingAdaptersKt.avatarUrl(this.ivAvatar, followUserProfileUrl, 
                    AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_default_avatar)
                    , false, false);
            // Badge URL and nickname go to the included badge binding rather than to a view of
            // this layout.
            this.tvNickname.setBadgeUrl(followBadgeUrl);
            this.tvNickname.setNickName(followNickName);
            TextViewBindingAdapter.setText(this.tvOutfits, tvOutfitsText);
            ViewBindingAdaptersKt.setInvisibleForBinding(this.tvOutfits, followOutfitsIsZero);
            TextViewBindingAdapter.setText(this.tvUsername, tvUsernameText);
        }
        // Listeners are attached only on a full rebind (0x8), not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnFollow.setOnClickListener(mCallback33);
            this.mboundView0.setOnClickListener(mCallback32);
        }
        // Runs the badge binding's pending work in this same pass, so the badge URL and nickname
        // set above appear right away.
        executeBindingsOn(tvNickname);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // follow
        com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel follow = mFollow;



        switch(sourceId) {
            // Source id 1 comes from mCallback32 on the row root.
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // When no view model has been set, the click does nothing.
                if (vmJavaLangObjectNull) { 




                    vm.navigationToUserProfile(follow);
                }
                break;
            }
            // Source id 2 comes from mCallback33 on the follow button; the current model is passed
            // on even if it is null.
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) { 




                    vm.onFollowClick(follow);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
