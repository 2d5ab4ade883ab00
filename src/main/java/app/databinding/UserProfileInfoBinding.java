/*
 * Holds the views of a profile layout: an app bar with a collapsing toolbar, a header with avatar,
 * name, bio and three count views, follow and message buttons, an empty-state block, and a
 * TabLayout with a ViewPager2 inside a CustomSwipeRefreshLayout. It also holds three nested
 * bindings. It declares six variables (following, user name, relationship, verified, view model
 * and business model), each with an abstract setter; only the relationship and the business model
 * have getters. The constructor assigns all 27 views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel;
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel;
import com.dorritor.circle.architecture.widget.AutoTextSizeLayout;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import com.dorritor.circle.widgets.CustomSwipeRefreshLayout;

import app.profile.model.UserLoginStatus;

public abstract class UserProfileInfoBinding extends ViewDataBinding {
    public final AutoTextSizeLayout nameLayout;
    public final Button followButton;
    public final AppBarLayout appBar;
    public final SocialTextView bio;
    public final ConstraintLayout headerLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * profileHeader, statsLayout and tabHeader are nested bindings of included layouts; their
     * views and variables are reached through them and not through fields of this class.
     */
    public final SuggestBindingBase profileHeader;
    public final Button messageButton;
    public final TextView followersCount;
    public final TextView followingCount;
    public final TextView postsCount;
    public final DetailTextBinding statsLayout;
    public final ConstraintLayout contentLayout;
    public final UserProfileBinding4 tabHeader;
    public final CoordinatorLayout coordinator;
    public final CustomSwipeRefreshLayout swipeRefresh;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final View divider;
    public final View shadow;
    public final ImageView avatar;
    public final ConstraintLayout emptyLayout;
    public final TextView emptyTitle;
    public final TextView emptyMessage;
    public final TextView emptyAction;
    public final LinearLayout actionsLayout;
    public final ViewPager2 pager;
    /**
     * Following and verified are boxed, so each can be null as well as true or false; unboxing a
     * null value throws NullPointerException.
     */
    protected Boolean mFollowing;
    protected String mUserName;
    protected UserLoginStatus mRelationship;
    protected Boolean mVerified;
    protected UserProfileViewModel mViewModel;
    protected UserInfoBusinessModel mBusinessModel;

    protected UserProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AutoTextSizeLayout nameLayout, Button followButton, AppBarLayout appBar, SocialTextView bio,
        ConstraintLayout headerLayout, CollapsingToolbarLayout collapsingToolbar,
        SuggestBindingBase profileHeader, Button messageButton, TextView followersCount,
        TextView followingCount, TextView postsCount, DetailTextBinding statsLayout,
        ConstraintLayout contentLayout, UserProfileBinding4 tabHeader,
        CoordinatorLayout coordinator, CustomSwipeRefreshLayout swipeRefresh, TabLayout tabs,
        Toolbar toolbar, View divider, View shadow, ImageView avatar, ConstraintLayout emptyLayout,
        TextView emptyTitle, TextView emptyMessage, TextView emptyAction,
        LinearLayout actionsLayout, ViewPager2 pager) {
        // The 27 views are assigned after the base constructor returns, and they never change
        // afterwards because the fields are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameLayout = nameLayout;
        this.followButton = followButton;
        this.appBar = appBar;
        this.bio = bio;
        this.headerLayout = headerLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.profileHeader = profileHeader;
        this.messageButton = messageButton;
        this.followersCount = followersCount;
        this.followingCount = followingCount;
        this.postsCount = postsCount;
        this.statsLayout = statsLayout;
        this.contentLayout = contentLayout;
        this.tabHeader = tabHeader;
        this.coordinator = coordinator;
        this.swipeRefresh = swipeRefresh;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.divider = divider;
        this.shadow = shadow;
        this.avatar = avatar;
        this.emptyLayout = emptyLayout;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.emptyAction = emptyAction;
        this.actionsLayout = actionsLayout;
        this.pager = pager;
    }

    public abstract void setFollowing(Boolean following);

    public abstract void setUserName(String userName);

    public abstract void setRelationship(UserLoginStatus relationship);

    /**
     * Returns whatever mRelationship holds, which is null until a value is assigned.
     */
    public UserLoginStatus getRelationship() {
        return mRelationship;
    }

    public abstract void setVerified(Boolean verified);

    public abstract void setViewModel(UserProfileViewModel viewModel);

    public abstract void setBusinessModel(UserInfoBusinessModel businessModel);

    /**
     * Like getRelationship, this returns null until a business model is assigned.
     */
    public UserInfoBusinessModel getBusinessModel() {
        return mBusinessModel;
    }
}
