/*
 * Binds one profile row: a User supplies the avatar, the info text and the nickname and badge URL
 * of an included badge layout, and a view model receives clicks on the row. The setters store a
 * variable, set a bit in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes and clears those bits and pushes only the values whose bits were set. The included
 * badge binding is rebound at the end of every pass, and its pending state, invalidation and
 * lifecycle owner follow this binding's. A click on the root calls vm.onProfileClicked with the
 * current user.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class OutfitProfileItemBindingImpl extends OutfitProfileItemBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes component_badge, whose binding lands in bindings[3]. The 4
        // matches the size of the bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {3},
            new int[] {com.dorritor.circle.R.layout.component_badge});
        // No views are looked up by id alone; every bound view comes from a numbered slot or from
        // the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OutfitProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree: the root at 0, the avatar at
        // 1, the info text at 2 and the included badge binding at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OutfitProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange maps field 0 to the included
        // badge binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[3]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInfo.setTag(null);
        // Makes the included badge binding a child of this one, so executeBindingsOn at the end of
        // executeBindings rebinds it.
        setContainedBinding(this.tvNickname);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first pass binds the
        // user views and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone is enough, because both branches of
                // executeBindings test for it.
                mDirtyFlags = 0x8L;
        }
        // The included badge is invalidated as well, so it also rebinds fully.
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
        // Pending work in the included badge binding counts as pending for this row.
        if (tvNickname.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the same ids that setUser and setVm pass to notifyPropertyChanged. Any other id
        // returns false and the value is dropped, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (142 == variableId) {
            setUser((com.dorritor.circle.ui.explore.detail.businessmodel.User) variable);
        }
        else if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.dorritor.circle.ui.explore.detail.businessmodel.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 marks the user; together with 0x8 it forms the 0xa mask that executeBindings
            // tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests, so a new view model changes no
            // views; the view model is read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included badge binding uses the same lifecycle owner as this row.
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
        // Only a whole-binding change (BR._all) of the included badge sets bit 0x1; any other
        // field id is reported as not handled.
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
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs during binding
            // sets its bit for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInformation = null;
        java.lang.String userNickName = null;
        // Always false, and passed as both of the last two arguments of avatarUrl.
        final boolean vmIsNotFake = false;
        java.lang.String userAvatar = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableIvAvatarContextIcDefaultAvatar = null;
        com.dorritor.circle.ui.explore.detail.businessmodel.User user = mUser;
        java.lang.String userBadgeUrl = null;
        com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
        boolean jAndandroidxDatabindingViewDataBindingSafeUnboxTvInfoGetTextIsEmpty1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTvInfoGetTextIsEmpty = false;

        // Runs when the user changed (0x2) or after a full invalidation (0x8). A null user leaves
        // all four strings null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (user != null) {
                    // read user.nickName
                    userNickName = user.getNickName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.badgeUrl
                    userBadgeUrl = user.getBadgeUrl();
                    // read user.information(getRoot().getContext())
                    userInformation = user.information(getRoot().getContext());
                }


                // read !user.information(getRoot().getContext()).isEmpty(), a missing text counts as not empty
                jAndandroidxDatabindingViewDataBindingSafeUnboxTvInfoGetTextIsEmpty1 = !(userInformation != null ? userInformation.isEmpty() : false);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!user.information(getRoot().getContext()).isEmpty())
                androidxDatabindingViewDataBindingSafeUnboxTvInfoGetTextIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(jAndandroidxDatabindingViewDataBindingSafeUnboxTvInfoGetTextIsEmpty1);
                // read AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.ic_default_avatar)
                androidxAppCompatResourcesGetDrawableIvAvatarContextIcDefaultAvatar = AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_default_avatar);
        }


        if ((dirtyFlags & 0xaL) != 0) {

            // Passes the avatar URL together with the default avatar drawable, which the branch
            // above looks up again on each pass.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.ivAvatar, userAvatar, androidxAppCompatResourcesGetDrawableIvAvatarContextIcDefaultAvatar, vmIsNotFake, vmIsNotFake);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, userInformation);
            // Example: an empty information string gives isEmpty true, so false is passed; "Hi"
            // passes true; a null string or a null user also passes true.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.tvInfo, androidxDatabindingViewDataBindingSafeUnboxTvInfoGetTextIsEmpty, null, null);
            // These values are set as variables of the included badge; its views change when
            // executeBindingsOn runs below.
            this.tvNickname.setBadgeUrl(userBadgeUrl);
            this.tvNickname.setNickName(userNickName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener only needs attaching on a full invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Rebinds the included badge on every pass, after its variables were set above.
        executeBindingsOn(tvNickname);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel vm = mVm;
        // user
        com.dorritor.circle.ui.explore.detail.businessmodel.User user = mUser;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A click with no view model set does nothing. The user is passed as read, possibly null,
        // and sourceId is not checked because the row has one listener.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onProfileClicked(user);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvNickname
        flag 1 (0x2L): user
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
      flag mapping end*/
}
