/*
 * Concrete binding that fills a popular-user row from a SuggestPopularUser. It sets the avatar
 * image, an '@'-prefixed user name in two text views, the badge and nickname in the included badge
 * binding, and which of two areas is visible depending on the outfit count. setPopularUser marks
 * the user bit and requests a rebind. executeBindings then reads the user once, computes every
 * value, pushes them to the views and the child binding, and finally runs the child's own pending
 * bindings. The included badge binding is also tracked as local field 0, so its invalidations,
 * pending state and lifecycle owner are joined with this binding's.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemPopularUserBindingImpl extends ItemPopularUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 includes component_badge, whose binding goes in slot 5; with
        // outfitCounts at slot 6 that makes the 7 slots passed to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {5},
            new int[] {R.layout.component_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outfitCounts, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPopularUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPopularUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included nickName binding, observed as local field 0 once
        // setContainedBinding registers it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so that its changes come back through onFieldChange with local id 0.
        setContainedBinding(this.nickName);
        this.userInfoRoot.setTag(null);
        this.username.setTag(null);
        this.username1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Marks the child dirty too, so a full invalidation also rebinds the badge views.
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
        // Pending work in the child counts as well, since this binding's executeBindings is what
        // runs it.
        if (nickName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (102 == variableId) {
            setPopularUser((com.dorritor.circle.architecture.data.entities.SuggestPopularUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopularUser(@Nullable com.dorritor.circle.architecture.data.entities.SuggestPopularUser PopularUser) {
        this.mPopularUser = PopularUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same lifecycle owner.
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
        switch (fieldId) {
            // Any change in the child sets 0x1; that bit does not pass the 0x6 mask below, so it
            // only leads to the child being executed at the end.
            case com.dorritor.circle.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangObjectNull = false;
        java.lang.String popularUserGetNickName = null;
        java.lang.String popularUserUserName = null;
        android.graphics.drawable.Drawable androidxAppcompatAppCompatResourcesGetDrawableAvatarIcDefaultAvatar = null;
        com.dorritor.circle.architecture.data.entities.SuggestPopularUser popularUser = mPopularUser;
        java.lang.String popularUserGetBadgeUrl = null;
        java.lang.String popularUserUserNameJavaLangStringPopularUserUserName = null;
        int popularUserOutfitCount = 0;
        java.lang.String popularUserGetUserProfileImageUrl = null;
        boolean popularUserOutfitCountGreaterThanInt0 = false;
        boolean popularUserOutfitCountLessThanOrEqualInt0 = false;

        // 0x6 is 0x4 | 0x2, meaning a full invalidation or a new popularUser; with a null user
        // every read is skipped, so the strings stay null and the count stays 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // read popularUser != null
                javaLangObjectNull = (popularUser) != (null);
                if(javaLangObjectNull) {
                        // read popularUser.nickName
                        popularUserGetNickName = popularUser.getNickName();
                        // read popularUser.userName
                        popularUserUserName = popularUser.getUserName();
                        // read popularUser.outfitCount
                        popularUserOutfitCount = popularUser.getOutfitCount();
                        // read popularUser.userProfileImageUrl
                        popularUserGetUserProfileImageUrl = popularUser.getUserProfileImageUrl();
                        // read popularUser.getBadgeUrl()
                        popularUserGetBadgeUrl = popularUser.getBadgeUrl();
                }


                // read ("@") + (popularUser.userName)
                popularUserUserNameJavaLangStringPopularUserUserName = ("@") + (popularUserUserName);

                // Exactly one of the two flags is true: a count of 3 gives true for userInfoRoot
                // and false for username1, and a count of 0 or below gives the reverse.
                popularUserOutfitCountGreaterThanInt0 = (popularUserOutfitCount) > (0);
                popularUserOutfitCountLessThanOrEqualInt0 = !popularUserOutfitCountGreaterThanInt0;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The default avatar is resolved from the avatar view's context on each such pass
                // and handed to avatarUrl together with the profile URL.
                androidxAppcompatAppCompatResourcesGetDrawableAvatarIcDefaultAvatar = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_default_avatar);
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.avatar, popularUserGetUserProfileImageUrl, androidxAppcompatAppCompatResourcesGetDrawableAvatarIcDefaultAvatar, false, false);
                // These values go into the child binding's variables; its views update when
                // executeBindingsOn runs it below.
                this.nickName.setBadgeUrl(popularUserGetBadgeUrl);
                this.nickName.setNickName(popularUserGetNickName);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.userInfoRoot, popularUserOutfitCountGreaterThanInt0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, popularUserUserNameJavaLangStringPopularUserUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username1, popularUserUserNameJavaLangStringPopularUserUserName);
                com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.username1, popularUserOutfitCountLessThanOrEqualInt0, null, null);
        }
        // Called on every pass regardless of the mask, which is how changes flagged only by 0x1
        // reach the badge views.
        executeBindingsOn(nickName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nickName
        flag 1 (0x2L): popularUser
        flag 2 (0x4L): null
    flag mapping end*/
}
