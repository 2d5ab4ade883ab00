/*
 * Binds one follow-notification row (avatar, follow button, content text) to a
 * NotificationActivityViewModel and an ActivityUIBusinessModel. The setters record which input
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, reads the first user of the data, and pushes the avatar, button text
 * and selected state to the views. Two click listeners are attached on the full-invalidation pass.
 * They route through source ids 1 and 2 into _internalCallbackOnClick, which reads the current
 * fields at click time and calls the view model.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dorritor.circle.R;

public class ItemNotificationFollowBindingImpl extends ItemNotificationFollowBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives tvContent slot 3 of the bindings array, so the constructor can hand it to the
        // superclass even though no expression targets it.
        sViewsWithIds.put(R.id.tvContent, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Each listener carries a fixed source id: 1 for the row root and 2 for the follow button,
     * matching the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNotificationFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 is the root layout, 1 the avatar, 2 the follow
        // button and 3 the content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotificationFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.imgAvatarUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFollow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x4, and 0x4 & 0x6 = 0x4, so the first pass binds
        // every view even while data and viewModel are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any bits already pending; that is harmless because 0x4
                // alone triggers both blocks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones passed to notifyPropertyChanged in the setters; an unknown id
        // leaves the binding untouched and returns false.
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel) variable);
        }
        else if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which neither mask in executeBindings tests (0x1 & 0x6 = 0), so a new view
     * model alone rebinds no views; the click handlers still read mViewModel when a click happens.
     */
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is inside the 0x6 mask, so a new data object rebinds the avatar, button text and
     * selected state on the next pass.
     */
    public void setData(@Nullable com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during binding sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelIsFollowing = null;
        java.lang.Boolean ViewModelUserIsFollowing = null;
        boolean officialViewController = false;
        boolean ViewModelUserIsFollowingUnboxed = false;
        java.lang.String ViewModelAvatar = null;
        com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel viewModel = mViewModel;
        com.dorritor.circle.architecture.ui.notification.activity.User viewModelUser = null;
        com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel data = mData;
        java.lang.String tvFollowAndroidStringShared_userButtonFollowingTvFollowAndroidStringShared_userButtonFollow = null;

        // Example: after setData only, the flags are 0x2, and 0x2 & 0x6 = 0x2, so this block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.user1
                    viewModelUser = data.getUser1();
                }


                // With null data or a null user1, both Booleans stay null, and safeUnbox turns
                // them into false, so the button shows the follow text unselected.
                if (viewModelUser != null) {
                    // read data.user1.isFollowing
                    ViewModelIsFollowing = viewModelUser.isFollowing();
                    // read data.user1.avatar
                    ViewModelAvatar = viewModelUser.getAvatar();
                    // read data.user1.isFollowing
                    ViewModelUserIsFollowing = viewModelUser.isFollowing();
                }


                // read safeUnbox(data.user1.isFollowing)
                officialViewController = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsFollowing);
                // read safeUnbox(data.user1.isFollowing)
                ViewModelUserIsFollowingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelUserIsFollowing);
            // Bits 0x8 and 0x10 are set only on the local copy and are not read again in this
            // method.
            if((dirtyFlags & 0x6L) != 0) {
                if(officialViewController) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(data.user1.isFollowing) ? @string/shared_user_buttonFollowing : @string/shared_user_buttonFollow
                tvFollowAndroidStringShared_userButtonFollowingTvFollowAndroidStringShared_userButtonFollow = officialViewController ? tvFollow.getResources().getString(R.string.shared_user_buttonFollowing) : tvFollow.getResources().getString(R.string.shared_user_buttonFollow);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.imgAvatarUser, ViewModelAvatar, AppCompatResources.getDrawable(this.imgAvatarUser.getContext(), R.drawable.ic_default_avatar), false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, tvFollowAndroidStringShared_userButtonFollowingTvFollowAndroidStringShared_userButtonFollow);
            // Selected state and button text both come from user1.isFollowing, so they always
            // agree after a pass.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.tvFollow, ViewModelUserIsFollowingUnboxed);
        }
        // Listeners are set only when bit 0x4 is present, that is on the first pass or after
        // invalidateAll, because the listener objects never change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback28);
            this.tvFollow.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    // Listener for onClick
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel viewModel = mViewModel;
                // data
                com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel data = mData;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A null view model makes the click a no-op; data may be null and is passed to
                // navigateToDetail unchanged.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateToDetail(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // data.user1
                com.dorritor.circle.architecture.ui.notification.activity.User dataUser = null;
                // data
                com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel data = mData;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                        // data != null
                        boolean dataJavaLangObjectNull = false;



                        // A follow click needs both view model and data; user1 itself may be null
                        // and is passed to onFollowClick unchanged.
                        dataJavaLangObjectNull = (data) != (null);
                        if (dataJavaLangObjectNull) {


                            // read data.user1
                            dataUser = data.getUser1();

                                viewModel.onFollowClick(dataUser);
                        }
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(data.user1.isFollowing) ? @string/shared_user_buttonFollowing : @string/shared_user_buttonFollow
        flag 4 (0x10L): safeUnbox(data.user1.isFollowing) ? @string/shared_user_buttonFollowing : @string/shared_user_buttonFollow
    flag mapping end*/
}
