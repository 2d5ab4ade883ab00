/*
 * Binds the follow screen. Each of the four setters stores its value, sets one dirty bit and
 * schedules a rebind. executeBindings later copies and clears the bits under a lock and updates
 * only the views whose inputs changed: isShowAt sets the selected state of an image,
 * showClearButton sets the visibility of an image button, and isFollowers picks one of two toolbar
 * titles. The view model is read only when that button is clicked, to call its clearClickEvent.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentFollowBindingImpl extends FragmentFollowBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 come from this id table; slots 0 to 3 (root, toolbar and two views kept
        // privately) are filled by mapBindings without it.
        sViewsWithIds.put(R.id.productInput, 4);
        sViewsWithIds.put(R.id.searchEdit, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.user_recycler, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.ImageButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public FragmentFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching indexes 0 to 7 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observed fields are registered.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask in executeBindings includes it
                // (0x11, 0x14, 0x18, 0x10), so this call reapplies every binding.
                mDirtyFlags = 0x10L;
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
        // Each id here is the same number the matching setter passes to notifyPropertyChanged.
        if (72 == variableId) {
            setIsShowAt((Boolean) variable);
        }
        else if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel) variable);
        }
        else if (115 == variableId) {
            setShowClearButton((Boolean) variable);
        }
        else if (62 == variableId) {
            setIsFollowers((Boolean) variable);
        }
        else {
            // Unknown ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowAt(@Nullable Boolean IsShowAt) {
        this.mIsShowAt = IsShowAt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled; the value is already stored by
        // then.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setShowClearButton(@Nullable Boolean ShowClearButton) {
        this.mShowClearButton = ShowClearButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setIsFollowers(@Nullable Boolean IsFollowers) {
        this.mIsFollowers = IsFollowers;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so bits set by setters during binding are kept for the
            // next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the fields into locals so one pass uses consistent values even if setters run
        // meanwhile.
        java.lang.Boolean isShowAt = mIsShowAt;
        com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel vm = mVm;
        java.lang.Boolean showClearButton = mShowClearButton;
        java.lang.Boolean isFollowers = mIsFollowers;

        boolean dynamicVisibility = false;
        boolean isFollowersBoolean = false;
        java.lang.String toolBarAndroidTitleIsFolllowersToolBa = null;
        boolean dynamicSelect = false;

        // Example: after only setShowClearButton, dirtyFlags is 0x4; 0x4 & 0x11 and 0x4 & 0x18 are
        // 0, so only the 0x14 checks pass and only the button's visibility is reapplied.
        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns a null Boolean into false.
                dynamicSelect = androidx.databinding.ViewDataBinding.safeUnbox(isShowAt);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                dynamicVisibility = androidx.databinding.ViewDataBinding.safeUnbox(showClearButton);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                isFollowersBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isFollowers);
            if((dirtyFlags & 0x18L) != 0) {
                if(isFollowersBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // true gives the followers title, and false or null the following title, both read
                // from the toolbar's resources.
                toolBarAndroidTitleIsFolllowersToolBa = isFollowersBoolean ?
                        toolBar.getResources().getString(R.string.followingFollowers_screen_titleFollowers)
                        :
                        toolBar.getResources().getString(R.string.followingFollowers_screen_titleFollowing);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Hands mboundView2 and the unboxed isShowAt to the setSelect adapter.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.mboundView2, dynamicSelect);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind (0x10), since mCallback59 never changes after
            // construction.
            this.mboundView3.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passes the unboxed showClearButton to the setVisibleForBinding adapter for
            // mboundView3, with two null extra arguments.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView3, dynamicVisibility, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolBar.setTitle(toolBarAndroidTitleIsFolllowersToolBa);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm is read once so the null check and the call use the same reference even if setVm runs
        // concurrently; sourceId is not consulted because only one callback exists.
        com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // With no view model set, the click is ignored.
        if (vmJavaLangObjectNull) {


            vm.clearClickEvent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowAt
        flag 1 (0x2L): vm
        flag 2 (0x4L): showClearButton
        flag 3 (0x8L): isFollowers
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isFollowers) ? @string/followingFollowers_screen_titleFollowers : @string/followingFollowers_screen_titleFollowing
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(isFollowers) ? @string/followingFollowers_screen_titleFollowers : @string/followingFollowers_screen_titleFollowing
    flag mapping end*/
}
