/*
 * Binds fragment_user_profile: 25 views found by id plus two included layouts, a badge component
 * and a user-info block, each with its own binding. The static tables give the slots, 28 in all.
 * The root is slot 0, the includes are slots 7 and 14, and the ids fill the rest; the private
 * constructor casts each slot to the parent's type in slot order. Invalidation, pending checks,
 * the lifecycle owner and execution all pass from this binding to the two child bindings. Each
 * variable setter stores its value and marks the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.user.profile.info.IsUserLogin;
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel;
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel;
import com.dorritor.circle.architecture.widget.AutoTextSizeLayout;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import com.dorritor.circle.databinding.ComponentBadgeBinding;
import com.dorritor.circle.databinding.FragmentUserProfileBinding;
import com.dorritor.circle.widgets.CustomSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_user_profile layout: maps its views into FragmentUserProfileBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class UserProfileBinding extends FragmentUserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // setIncludes(0, ...) places both included layouts directly inside the root view at slot
        // 0. It pairs each layout name with its slot and layout resource by array position, so
        // component_badge is slot 7 and layout_user_profile_user_info is slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] {"component_badge", "layout_user_profile_user_info"}, new int[] {7, 14}, new int[] {R.layout.component_badge, R.layout.layout_user_profile_user_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AllFollowLayout, 1);
        sViewsWithIds.put(R.id.addBio, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.bioMessage, 4);
        sViewsWithIds.put(R.id.buttonLayout, 5);
        sViewsWithIds.put(R.id.collapsingToolbar, 6);
        sViewsWithIds.put(R.id.followBtn, 8);
        sViewsWithIds.put(R.id.followers, 9);
        sViewsWithIds.put(R.id.followersNum, 10);
        sViewsWithIds.put(R.id.followingNum, 11);
        sViewsWithIds.put(R.id.guestLayout, 12);
        sViewsWithIds.put(R.id.loading, 13);
        sViewsWithIds.put(R.id.snackBarAnchorView, 15);
        sViewsWithIds.put(R.id.swipeRefresh, 16);
        sViewsWithIds.put(R.id.tabLayout, 17);
        sViewsWithIds.put(R.id.toolBar, 18);
        sViewsWithIds.put(R.id.toolBarLine, 19);
        sViewsWithIds.put(R.id.topLine, 20);
        sViewsWithIds.put(R.id.userAvatar, 21);
        sViewsWithIds.put(R.id.userIDLayout, 22);
        sViewsWithIds.put(R.id.userId, 23);
        sViewsWithIds.put(R.id.userInfo, 24);
        sViewsWithIds.put(R.id.userLink, 25);
        sViewsWithIds.put(R.id.userProfileRootLayout, 26);
        sViewsWithIds.put(R.id.viewPagerUsrProfile, 27);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the value to 1. Every
     * setter ORs in that same bit, so any variable change leads to one full pass.
     */
    private long mDirtyFlags = -1;

    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and fills the 28 slots; the included layouts
        // come back as child bindings, not as views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoTextSizeLayout) bindings[1]
            , (Button) bindings[2]
            , (AppBarLayout) bindings[3]
            , (SocialTextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (CollapsingToolbarLayout) bindings[6]
            , (ComponentBadgeBinding) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (UserProfileBinding4) bindings[14]
            , (CoordinatorLayout) bindings[15]
            , (CustomSwipeRefreshLayout) bindings[16]
            , (TabLayout) bindings[17]
            , (Toolbar) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[26]
            , (ViewPager2) bindings[27]);
        ((View) bindings[0]).setTag(null);
        // Links each child binding to this one, so a rebind a child requests is scheduled through
        // this binding and runs in its pass. Both fields come from slots 7 and 14, so those
        // layouts must have been found.
        setContainedBinding(this.componentBadge);
        setContainedBinding(this.profileUserInfoLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Children are invalidated too, so a full invalidation reaches their views. Their rebind
        // requests route back here, and the requestRebind below schedules a single pass.
        componentBadge.invalidateAll();
        profileUserInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because the children's bindings run
        // inside this binding's executeBindings.
        if (componentBadge.hasPendingBindings()) {
            return true;
        }
        if (profileUserInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUser(UserInfoBusinessModel User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setIsUserLogin(IsUserLogin IsUserLogin) {
        this.mIsUserLogin = IsUserLogin;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setVm(UserProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setInfo(String Info) {
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setShowImage(Boolean ShowImage) {
        this.mShowImage = ShowImage;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setTutorialBtnText(String TutorialBtnText) {
        this.mTutorialBtnText = TutorialBtnText;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setTutorialMsg(String TutorialMsg) {
        this.mTutorialMsg = TutorialMsg;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the child bindings observe LiveData and time their rebinds by
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        componentBadge.setLifecycleOwner(lifecycleOwner);
        profileUserInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Children run after this binding's flag is cleared; executeBindingsOn executes a child's
        // pending bindings now rather than on a later frame of its own.
        executeBindingsOn(componentBadge);
        executeBindingsOn(profileUserInfoLayout);
    }
}
