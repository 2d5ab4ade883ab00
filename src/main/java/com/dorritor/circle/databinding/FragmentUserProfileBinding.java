/*
 * Holds typed references to the views of the fragment_user_profile layout, including two nested
 * bindings for included layouts. It also holds seven bindable variables: a user model, a login
 * state, a view model, two tutorial strings, an info string and a show-image flag. Each variable
 * has a getter here that returns its protected field, while the matching setter is abstract, so a
 * subclass must store the value in that field and schedule the view update. Instances come from
 * the static inflate and bind methods, which resolve a missing component to
 * DataBindingUtil.getDefaultComponent() and use this layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.user.profile.info.IsUserLogin;
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel;
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel;
import com.dorritor.circle.architecture.widget.AutoTextSizeLayout;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import com.dorritor.circle.widgets.CustomSwipeRefreshLayout;
import app.databinding.UserProfileBinding4;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  /**
   * Named with a leading capital letter, unlike the other fields; use the name as written.
   */
  @NonNull
  public final AutoTextSizeLayout AllFollowLayout;

  @NonNull
  public final Button addBio;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SocialTextView bioMessage;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding object, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final ComponentBadgeBinding componentBadge;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView followersNum;

  @NonNull
  public final TextView followingNum;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View guestLayout;

  @NonNull
  public final ConstraintLayout loading;

  /**
   * Also a nested binding rather than a View, of type UserProfileBinding4 from another package.
   */
  @NonNull
  public final UserProfileBinding4 profileUserInfoLayout;

  @NonNull
  public final CoordinatorLayout snackBarAnchorView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final View toolBarLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ConstraintLayout userIDLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final TextView userLink;

  @NonNull
  public final LinearLayout userProfileRootLayout;

  @NonNull
  public final ViewPager2 viewPagerUsrProfile;

  @Bindable
  protected UserInfoBusinessModel mUser;

  @Bindable
  protected IsUserLogin mIsUserLogin;

  @Bindable
  protected UserProfileViewModel mVm;

  @Bindable
  protected String mInfo;

  /**
   * Boxed Boolean: null is a third state besides true and false, so unboxing it without a null
   * check throws NullPointerException.
   */
  @Bindable
  protected Boolean mShowImage;

  @Bindable
  protected String mTutorialBtnText;

  @Bindable
  protected String mTutorialMsg;

  /**
   * Many parameters share a type (several TextView, ConstraintLayout and View), so a swapped
   * argument still compiles; a subclass must pass them in exactly this order.
   */
  protected FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoTextSizeLayout AllFollowLayout, Button addBio, AppBarLayout appBar,
      SocialTextView bioMessage, ConstraintLayout buttonLayout,
      CollapsingToolbarLayout collapsingToolbar, ComponentBadgeBinding componentBadge,
      Button followBtn, TextView followers, TextView followersNum, TextView followingNum,
      View guestLayout, ConstraintLayout loading, UserProfileBinding4 profileUserInfoLayout,
      CoordinatorLayout snackBarAnchorView, CustomSwipeRefreshLayout swipeRefresh, TabLayout tabLayout,
      Toolbar toolBar, View toolBarLine, View topLine, ImageView userAvatar,
      ConstraintLayout userIDLayout, TextView userId, TextView userInfo, TextView userLink,
      LinearLayout userProfileRootLayout, ViewPager2 viewPagerUsrProfile) {
    // The observed field count goes to the super constructor; each view is then assigned once to a
    // final field, and no variable is set here.
    super(_bindingComponent, _root, _localFieldCount);
    this.AllFollowLayout = AllFollowLayout;
    this.addBio = addBio;
    this.appBar = appBar;
    this.bioMessage = bioMessage;
    this.buttonLayout = buttonLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.componentBadge = componentBadge;
    this.followBtn = followBtn;
    this.followers = followers;
    this.followersNum = followersNum;
    this.followingNum = followingNum;
    this.guestLayout = guestLayout;
    this.loading = loading;
    this.profileUserInfoLayout = profileUserInfoLayout;
    this.snackBarAnchorView = snackBarAnchorView;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.toolBarLine = toolBarLine;
    this.topLine = topLine;
    this.userAvatar = userAvatar;
    this.userIDLayout = userIDLayout;
    this.userId = userId;
    this.userInfo = userInfo;
    this.userLink = userLink;
    this.userProfileRootLayout = userProfileRootLayout;
    this.viewPagerUsrProfile = viewPagerUsrProfile;
  }

  /**
   * Abstract: the subclass decides how a new user is stored and bound; getUser only returns mUser.
   */
  public abstract void setUser(@Nullable UserInfoBusinessModel User);

  @Nullable
  public UserInfoBusinessModel getUser() {
    return mUser;
  }

  public abstract void setIsUserLogin(@Nullable IsUserLogin IsUserLogin);

  @Nullable
  public IsUserLogin getIsUserLogin() {
    return mIsUserLogin;
  }

  public abstract void setVm(@Nullable UserProfileViewModel Vm);

  @Nullable
  public UserProfileViewModel getVm() {
    return mVm;
  }

  public abstract void setInfo(@Nullable String Info);

  @Nullable
  public String getInfo() {
    return mInfo;
  }

  /**
   * Accepts null as well as true and false, and the getter hands back whichever was stored.
   */
  public abstract void setShowImage(@Nullable Boolean ShowImage);

  @Nullable
  public Boolean getShowImage() {
    return mShowImage;
  }

  public abstract void setTutorialBtnText(@Nullable String TutorialBtnText);

  @Nullable
  public String getTutorialBtnText() {
    return mTutorialBtnText;
  }

  public abstract void setTutorialMsg(@Nullable String TutorialMsg);

  @Nullable
  public String getTutorialMsg() {
    return mTutorialMsg;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_profile through ViewDataBinding.inflateInternal; with attachToRoot
    // true the new view is added to root.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static FragmentUserProfileBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form is deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the fragment_user_profile
    // layout.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
