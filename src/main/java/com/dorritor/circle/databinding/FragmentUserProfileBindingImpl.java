/*
 * Binds the user-profile fragment layout to a UserProfileViewModel, an IsUserLogin state, a
 * UserInfoBusinessModel and a few plain values, and turns clicks into view-model calls. Each
 * setter stores its value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes a snapshot of those bits and clears them. It works out visibility, text and clickability
 * from whose profile is shown and whether the viewer is logged in, and writes only the views whose
 * inputs changed. Two included bindings, the badge in the toolbar and the user-info block, get
 * values during the pass and are executed at its end. Seven click listeners share one dispatch
 * method that routes by source id to the view model.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

/**
 * Binding for the profile screen that is also the Listener for its own click callbacks, so every
 * OnClickListener built in the constructor reports back through _internalCallbackOnClick with its
 * source id.
 */
public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the number of binding slots; every slot index used in these tables and in the
        // constructor falls in 0 to 33.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The root view in slot 0 includes layout_user_profile_user_info, whose binding is stored
        // in slot 23.
        sIncludes.setIncludes(0, 
            new String[] {"layout_user_profile_user_info"},
            new int[] {23},
            new int[] {com.dorritor.circle.R.layout.layout_user_profile_user_info});
        // Slot 2, the toolbar, includes component_badge, whose binding is stored in slot 22.
        sIncludes.setIncludes(2, 
            new String[] {"component_badge"},
            new int[] {22},
            new int[] {com.dorritor.circle.R.layout.component_badge});
        // Views located by their resource id; mapBindings stores each in the slot given here, for
        // example guestLayout in slot 21 and the ViewPager2 in slot 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorritor.circle.R.id.guestLayout, 21);
        sViewsWithIds.put(com.dorritor.circle.R.id.tool_bar_line, 24);
        sViewsWithIds.put(com.dorritor.circle.R.id.swipe_refresh, 25);
        sViewsWithIds.put(com.dorritor.circle.R.id.app_bar, 26);
        sViewsWithIds.put(com.dorritor.circle.R.id.collapsingToolbar, 27);
        sViewsWithIds.put(com.dorritor.circle.R.id.userIDLayout, 28);
        sViewsWithIds.put(com.dorritor.circle.R.id.buttonLayout, 29);
        sViewsWithIds.put(com.dorritor.circle.R.id.tabLayout, 30);
        sViewsWithIds.put(com.dorritor.circle.R.id.viewPagerUsrProfile, 31);
        sViewsWithIds.put(com.dorritor.circle.R.id.snackBarAnchorView, 32);
        sViewsWithIds.put(com.dorritor.circle.R.id.loading, 33);
    }
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views that have no named field in the parent class; this one is the text view in slot
     * 17, whose click opens the following page.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    /**
     * Slot 20 view, shown only when the logged-in owner views their own profile.
     */
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slot 6 image view, which shows the badge URL and hides when that URL is an empty string.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The numeric suffix of each listener field differs from the source id it carries: mCallback4
     * to mCallback10 carry ids 1 to 7, assigned in the constructor.
     */
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Finds the 34 views and included bindings under root with the two static tables, then hands
     * the resulting slot array to the private constructor.
     */
    public FragmentUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields; ids 0 and 1 are the componentBadge and
        // profileUserInfoLayout bindings that onFieldChange handles. Each cast fixes what a slot
        // holds, so a slot number changed in the static tables must change here too.
        super(bindingComponent, root, 2
            , (com.dorritor.circle.architecture.widget.AutoTextSizeLayout) bindings[13]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[26]
            , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[27]
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[22]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.dorritor.circle.databinding.LayoutUserProfileUserInfoBinding) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[32]
            , (com.dorritor.circle.widgets.CustomSwipeRefreshLayout) bindings[25]
            , (com.google.android.material.tabs.TabLayout) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[31]
            );
        // Clears the tag of each bound view after mapBindings has read it, leaving the tag free
        // for other uses.
        this.AllFollowLayout.setTag(null);
        this.addBio.setTag(null);
        this.bioMessage.setTag(null);
        // Registers the included badge binding as contained in this binding.
        setContainedBinding(this.componentBadge);
        this.followBtn.setTag(null);
        this.followers.setTag(null);
        this.followersNum.setTag(null);
        this.followingNum.setTag(null);
        // Slot 0 is the layout's own root, kept as a field only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Registers the included user-info binding as contained in this binding.
        setContainedBinding(this.profileUserInfoLayout);
        this.toolBar.setTag(null);
        this.topLine.setTag(null);
        this.userAvatar.setTag(null);
        this.userId.setTag(null);
        this.userInfo.setTag(null);
        this.userLink.setTag(null);
        this.userProfileRootLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.dorritor.circle.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.dorritor.circle.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.dorritor.circle.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.dorritor.circle.generated.callback.OnClickListener(this, 7);
        // Marks everything dirty and schedules the first pass; the listeners must exist first
        // because the full pass installs them on the views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 instead of ORing it in. Each mask built from input bits
     * (0x248, 0x240, 0x220, 0x280, 0x208, 0x204, 0x200) includes 0x200, so one pass recomputes
     * every expression. The included bindings are invalidated as well, so their state is rebuilt
     * when they run at the end of that pass.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the setters and the rebind pass both read and write.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        componentBadge.invalidateAll();
        profileUserInfoLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's own dirty bits is set or either included
     * binding still has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (componentBadge.hasPendingBindings()) {
            return true;
        }
        if (profileUserInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its setter by its numeric id and returns false for an id this layout
     * does not declare, so the caller can tell the value was ignored. A value of the wrong type
     * fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (154 == variableId) {
            setVm((com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel) variable);
        }
        else if (82 == variableId) {
            setIsUserLogin((com.dorritor.circle.architecture.ui.user.profile.info.IsUserLogin) variable);
        }
        else if (141 == variableId) {
            setTutorialMsg((java.lang.String) variable);
        }
        else if (117 == variableId) {
            setShowImage((java.lang.Boolean) variable);
        }
        else if (142 == variableId) {
            setUser((com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel) variable);
        }
        else if (57 == variableId) {
            setInfo((java.lang.String) variable);
        }
        else if (140 == variableId) {
            setTutorialBtnText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x4. In executeBindings that bit only affects the vm
     * passed to profileUserInfoLayout; click handling reads mVm directly at click time.
     */
    @Override
    public void setVm(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8, which is part of masks 0x248 and 0x208, so a login change recomputes the
     * visibility, texts and guest layout that depend on self and logged-in state.
     */
    @Override
    public void setIsUserLogin(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.IsUserLogin IsUserLogin) {
        this.mIsUserLogin = IsUserLogin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    /**
     * Stores the value only; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setTutorialMsg(@Nullable java.lang.String TutorialMsg) {
        this.mTutorialMsg = TutorialMsg;
    }
    /**
     * Bit 0x20 drives only the toolbar navigation icon and the bottom padding of the root layout.
     */
    @Override
    public void setShowImage(@Nullable java.lang.Boolean ShowImage) {
        this.mShowImage = ShowImage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is part of masks 0x248 and 0x240, so a new user recomputes counts, texts, follow
     * state, badge, avatar and visibility.
     */
    @Override
    public void setUser(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only the text and visibility of userInfo.
     */
    @Override
    public void setInfo(@Nullable java.lang.String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Like setTutorialMsg, it stores the value without marking anything dirty.
     */
    @Override
    public void setTutorialBtnText(@Nullable java.lang.String TutorialBtnText) {
        this.mTutorialBtnText = TutorialBtnText;
    }

    /**
     * Passes the owner on to both included bindings so that they follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        componentBadge.setLifecycleOwner(lifecycleOwner);
        profileUserInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is componentBadge and 1 is profileUserInfoLayout; any other id returns false
     * and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComponentBadge((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
            case 1 :
                return onChangeProfileUserInfoLayout((com.dorritor.circle.databinding.LayoutUserProfileUserInfoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts, and it sets bit 0x1. No mask in executeBindings tests 0x1, so its
     * effect is to leave a pending rebind, and that pass ends by executing the included bindings.
     * Other field ids return false.
     */
    private boolean onChangeComponentBadge(com.dorritor.circle.databinding.ComponentBadgeBinding ComponentBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeComponentBadge, with bit 0x2 for the user-info binding.
     */
    private boolean onChangeProfileUserInfoLayout(com.dorritor.circle.databinding.LayoutUserProfileUserInfoBinding ProfileUserInfoLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass on a local copy of the flags. As it works out each condition, it ORs a
     * case bit into that copy to record which branch held, for example 0x8000L when the viewer is
     * self and 0x4000L when not. Later steps test these case bits to decide whether a value they
     * depend on has to be read. Input bits are 0x4 vm, 0x8 isUserLogin, 0x20 showImage, 0x40 user,
     * 0x80 info and 0x200 everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock, so a setter that runs during
        // this pass marks its bit again for the next pass and the change is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so that every expression in this pass sees the same
        // values even if a setter runs meanwhile.
        com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel vm = mVm;
        com.dorritor.circle.architecture.ui.user.profile.info.IsUserLogin isUserLogin = mIsUserLogin;
        java.lang.Boolean showImage = mShowImage;
        com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel user = mUser;
        java.lang.String info = mInfo;
        boolean isUserLoginSelf = false;
        boolean isUserLoginLoggedIn = false;
        boolean userNotNull = false;
        boolean notSelf = false;
        boolean notLoggedIn = false;
        boolean userBlock = false;
        boolean userBlock1 = false;
        boolean hasFollowers = false;
        boolean hasFollowing = false;
        boolean followerCountStringNull = false;
        boolean followingCountStringNull = false;
        boolean biographyEmpty = false;
        boolean profileSiteLinkNotEmpty = false;
        boolean badgeUrlNotEmpty = false;
        boolean biographyNotEmpty = false;
        java.lang.String userBiography = null;
        java.lang.String userBadgeUrl = null;
        java.lang.String followerCountString = null;
        java.lang.String followingCountString = null;
        java.lang.String profileSiteLinkString = null;
        java.lang.String userProfileImageUrl = null;
        // Runs when the login state, the user or everything changed. A null isUserLogin leaves
        // both self and loggedIn false, which makes the screen behave as another user's profile
        // viewed while logged out.
        if ((dirtyFlags & 0x248L) != 0) {
            if (isUserLogin != null) {
                isUserLoginSelf = isUserLogin.isSelf();
                isUserLoginLoggedIn = isUserLogin.getLoggedIn();
            }
            if ((dirtyFlags & 0x208L) != 0) {
                if (isUserLoginSelf) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (isUserLoginLoggedIn) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // userNotNull later gates the follow button and, together with the guest case, the
            // follower and following views.
            userNotNull = (user) != (null);
            if ((dirtyFlags & 0x248L) != 0) {
                if (userNotNull) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
            }
            notSelf = !isUserLoginSelf;
            notLoggedIn = !isUserLoginLoggedIn;
            if ((dirtyFlags & 0x248L) != 0) {
                if (notSelf) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }
            // This mask adds the user-is-null case bit set just above, so the check also passes
            // when no user is present.
            if ((dirtyFlags & 0x400000000248L) != 0) {
                if (notLoggedIn) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (notLoggedIn) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            // User fields are read only when the user or everything changed; with a null user both
            // counts stay 0 and every string stays null.
            if ((dirtyFlags & 0x240L) != 0) {
                java.lang.String profileSiteLink = null;
                long followerCount = 0;
                long followingCount = 0;
                if (user != null) {
                    profileSiteLinkString = user.getProfileSiteLinkString();
                    // userBlock and userBlock1 hold the same isBlock() value. The first picks the
                    // follow-button text; the second controls the follow selection and whether the
                    // count views are clickable.
                    userBlock = user.isBlock();
                    userProfileImageUrl = user.getUserProfileImageUrl();
                    profileSiteLink = user.getProfileSiteLink();
                    followerCount = user.getFollowerCount();
                    userBiography = user.getBiography();
                    userBlock1 = user.isBlock();
                    followingCount = user.getFollowingCount();
                    userBadgeUrl = user.getBadgeUrl();
                    followerCountString = user.getFollowerCountString();
                    followingCountString = user.getFollowingCountString();
                }
                if ((dirtyFlags & 0x240L) != 0) {
                    if (userBlock) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x240L) != 0) {
                    if (userBlock1) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                // Clickability comes from the counts, not the count strings, so a count of 0
                // disables the matching views whatever text they show.
                hasFollowers = followerCount > 0;
                hasFollowing = followingCount > 0;
                // A null count string is shown as "0" further down.
                followerCountStringNull = (followerCountString) == (null);
                followingCountStringNull = (followingCountString) == (null);
                if ((dirtyFlags & 0x240L) != 0) {
                    if (hasFollowers) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x240L) != 0) {
                    if (hasFollowing) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x240L) != 0) {
                    if (followerCountStringNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x240L) != 0) {
                    if (followingCountStringNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // A null link or badge URL counts as not empty here, so only an empty string hides
                // userLink or the badge image. A null biography leaves biographyEmpty false.
                boolean profileSiteLinkEmpty = ((profileSiteLink) != (null)) ? (profileSiteLink.isEmpty()) : (false);
                if (userBiography != null) {
                    biographyEmpty = userBiography.isEmpty();
                }
                boolean badgeUrlEmpty = ((userBadgeUrl) != (null)) ? (userBadgeUrl.isEmpty()) : (false);
                profileSiteLinkNotEmpty = !profileSiteLinkEmpty;
                badgeUrlNotEmpty = !badgeUrlEmpty;
                // biographyNotEmpty is fixed here, before the add-bio adjustments below, so the
                // visibility of bioMessage depends only on the user's biography.
                biographyNotEmpty = !biographyEmpty;
            }
        }

        float userProfileRootLayoutPaddingBottom = 0;
        android.graphics.drawable.Drawable toolBarNavigationIcon = null;
        // safeUnbox turns a null showImage into false. Worked example: with showImage null,
        // hideImage is true, the toolbar gets ic_toolbar_back and the root padding is no_spacing.
        // With showImage true, the icon stays null, which removes it, and the root is padded by
        // bottom_navigation_size.
        if ((dirtyFlags & 0x220L) != 0) {
            boolean hideImage = !androidx.databinding.ViewDataBinding.safeUnbox(showImage);
            if ((dirtyFlags & 0x220L) != 0) {
                if (hideImage) {
                        dirtyFlags |= 0x200000000L | 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L | 0x10000000000000L;
                }
            }
            if (hideImage) {
                toolBarNavigationIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toolBar.getContext(), R.drawable.ic_toolbar_back);
            }
            userProfileRootLayoutPaddingBottom = ((hideImage) ? (userProfileRootLayout.getResources().getDimension(R.dimen.no_spacing)) : (userProfileRootLayout.getResources().getDimension(R.dimen.bottom_navigation_size)));
        }

        boolean infoNull = false;
        boolean infoNotEmpty = false;
        // A null info counts as not empty, so infoNotEmpty stays true; the text itself is replaced
        // by "" further down before it is set.
        if ((dirtyFlags & 0x280L) != 0) {
            boolean infoEmpty = ((info) != (null)) ? (info.isEmpty()) : (false);
            infoNull = (info) == (null);
            if ((dirtyFlags & 0x280L) != 0) {
                if (infoNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            infoNotEmpty = !infoEmpty;
        }

        java.lang.String followingNumText = null;
        java.lang.String followersNumText = null;
        // Example: a user whose getFollowerCountString() returns null shows "0" in followersNum.
        if ((dirtyFlags & 0x240L) != 0) {
            followingNumText = ((followingCountStringNull) ? ("0") : (followingCountString));
            followersNumText = ((followerCountStringNull) ? ("0") : (followerCountString));
        }

        // own profile viewed while not logged in
        boolean guestSelf = false;
        // guestSelf takes isSelf() only under the not-logged-in case bit set earlier, and the
        // logged-in reset further down keeps it false in every other case.
        if ((dirtyFlags & 0xa002000000000L) != 0) {
            if ((dirtyFlags & 0x8000000000000L) != 0 && isUserLogin != null) {
                guestSelf = isUserLogin.isSelf();
            }
            // This reads isSelf() again and gets the value the first block already found; it runs
            // whenever either login case bit is set.
            if ((dirtyFlags & 0x2002000000000L) != 0) {
                if (isUserLogin != null) {
                    isUserLoginSelf = isUserLogin.isSelf();
                }
                if ((dirtyFlags & 0x208L) != 0) {
                    if (isUserLoginSelf) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }

        boolean userFollow = false;
        // This case bit is set only for a user who is not blocked, so isFollow() is consulted only
        // then; for a blocked user userFollow is forced to false below.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if (user != null) {
                userFollow = user.isFollow();
            }
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (userFollow) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }

        // A null info becomes an empty string for setText. When info did not change, the value is
        // dropped because its views are not written.
        if ((dirtyFlags & 0x280L) != 0) {
            if (infoNull) {
                info = "";
            }
        }
        else {
            info = null;
        }

        boolean followersEnabled = false;
        // The mask means hasFollowers or hasFollowing; the result is narrowed to hasFollowers
        // alone further down.
        if ((dirtyFlags & 0x2000800L) != 0) {
            followersEnabled = !userBlock1;
        }

        java.lang.String followBtnText = null;
        // Bit 0x100000 means the user is not blocked; the text is then shared_user_buttonFollowing
        // or shared_user_buttonFollow, depending on isFollow().
        if ((dirtyFlags & 0x100000L) != 0) {
            boolean userFollow1 = false;
            if (user != null) {
                userFollow1 = user.isFollow();
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (userFollow1) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            followBtnText = followBtn.getResources().getString((userFollow1) ? (R.string.shared_user_buttonFollowing) : (R.string.shared_user_buttonFollow));
        }

        // The follow button shows only for a non-null user on someone else's profile.
        boolean followBtnVisible = (((dirtyFlags & 0x248L) != 0) && (notSelf)) ? (userNotNull) : (false);

        boolean followingEnabled = false;
        // Works out clickability and the button text. Worked example: followerCount 3,
        // followingCount 0 and not blocked gives followersEnabled true and followingEnabled false.
        // Any counts with the user blocked make both false and set the text to
        // shared_user_buttonUnblock.
        if ((dirtyFlags & 0x240L) != 0) {
            followingEnabled = ((hasFollowing) ? (followersEnabled) : (false));
            if (userBlock) {
                followBtnText = followBtn.getResources().getString(R.string.shared_user_buttonUnblock);
            }
            if (!hasFollowers) {
                followersEnabled = false;
            }
            if (userBlock1) {
                userFollow = false;
            }
            if ((dirtyFlags & 0x240L) != 0) {
                if (followingEnabled) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x240L) != 0) {
                if (followersEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
            // Without a user change these fall back to defaults, but their views are written only
            // under the same 0x240 mask, so the defaults are never shown.
            userFollow = false;
            followersEnabled = false;
            followBtnText = null;
        }

        boolean loggedInSelf = false;
        boolean allFollowVisible = false;
        if ((dirtyFlags & 0x248L) != 0) {
            // loggedInSelf means the signed-in owner is viewing their own profile.
            loggedInSelf = ((isUserLoginLoggedIn) ? (isUserLoginSelf) : (false));
            if (!notLoggedIn) {
                guestSelf = false;
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (loggedInSelf) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                // The guestSelf case bits are 0x20000 and 0x8000000000 when it holds, and 0x10000
                // and 0x4000000000 otherwise; that second pair lets the user id and nickname be
                // read from the user.
                if (guestSelf) {
                        dirtyFlags |= 0x20000L | 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x10000L | 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x208L) != 0) {
                // The follow-count row is hidden only on the owner's own profile viewed while
                // logged out.
                allFollowVisible = !guestSelf;
            }
        }
        else {
            guestSelf = false;
        }

        boolean notLoggedInSelf = false;
        boolean followCountsVisible = false;
        if ((dirtyFlags & 0x400000000248L) != 0) {
            // This has the same value as guestSelf. With a non-null user the counts show anyway;
            // with a null user they show only in that guest case.
            notLoggedInSelf = ((notLoggedIn) ? (isUserLoginSelf) : (false));
            if ((dirtyFlags & 0x248L) != 0) {
                if (notLoggedInSelf) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                followCountsVisible = ((userNotNull) ? (true) : (notLoggedInSelf));
            }
        }

        // The guest layout shows when the viewer's own profile is open while logged out.
        boolean guestLayoutVisible = ((dirtyFlags & 0x208L) != 0) ? ((!isUserLoginSelf) ? (false) : (notLoggedIn)) : (false);

        java.lang.String nickName = null;
        // The nickname is read from the user unless the guest case applies.
        if ((dirtyFlags & 0x4400000000L) != 0 && user != null) {
            nickName = user.getNickName();
        }
        // The biography is read again only for the logged-in owner, the one case in which add-bio
        // can show.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (user != null) {
                userBiography = user.getBiography();
            }
            if (userBiography != null) {
                biographyEmpty = userBiography.isEmpty();
            }
        }
        // The username with store info is read unless guestSelf holds; in that case it is replaced
        // just below by "@" followed by the guest id string.
        java.lang.String userIdText = ((dirtyFlags & 0x10000L) != 0 && user != null) ? (user.getUserNameWithStoreInfo()) : (null);
        java.lang.String badgeNickName = null;
        if ((dirtyFlags & 0x248L) != 0) {
            if (guestSelf) {
                userIdText = "@" + userId.getResources().getString(R.string.profile_info_guestUserId);
            }
            // the add-bio button only shows for the logged-in owner without a bio
            if (!loggedInSelf) {
                biographyEmpty = false;
            }
            // badgeNickName is chosen before nickName is overwritten, so the badge gets the title
            // string in the guest case and the user's nickname otherwise. mboundView5 then gets
            // the same title in the guest case.
            badgeNickName = ((notLoggedInSelf) ? (getRoot().getResources().getString(R.string.profile_screen_title)) : (nickName));
            if (guestSelf) {
                nickName = mboundView5.getResources().getString(R.string.profile_screen_title);
            }
        }
        else {
            // When neither the login state nor the user changed, these are reset but not written,
            // because their views are set only under 0x248.
            nickName = null;
            userIdText = null;
            biographyEmpty = false;
        }

        // Login-only mask: these visibilities depend only on self and logged-in state.
        if ((dirtyFlags & 0x208L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.AllFollowLayout, allFollowVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.guestLayout, guestLayoutVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView18, loggedInSelf, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView20, loggedInSelf, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.topLine, loggedInSelf, null, null);
        }
        // Only a full invalidation reattaches these fixed click listeners and tells the badge it
        // sits in a toolbar.
        if ((dirtyFlags & 0x200L) != 0) {
            this.addBio.setOnClickListener(mCallback6);
            this.componentBadge.setToolbar(true);
            this.followBtn.setOnClickListener(mCallback5);
            this.userLink.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // addBio uses biographyEmpty after the owner-only reset above.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.addBio, biographyEmpty, null, null);
            this.componentBadge.setNickName(badgeNickName);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.followBtn, followBtnVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.followers, followCountsVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.followersNum, followCountsVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.followingNum, followCountsVisible, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView17, followCountsVisible, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, nickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userId, userIdText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.bioMessage, biographyNotEmpty, null, null);
            this.componentBadge.setBadgeUrl(userBadgeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followBtn, followBtnText);
            // The selected state follows isFollow() and is forced off for a blocked user.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.followBtn, userFollow);
            // ViewBindingAdapter.setOnClick also sets clickable from its third argument, so a
            // disabled view keeps its listener but does not react to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.followers, mCallback8, followersEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersNum, followersNumText);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.followersNum, mCallback7, followersEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingNum, followingNumText);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.followingNum, mCallback9, followingEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView17, mCallback10, followingEnabled);
            // The badge image hides only when its URL is an empty string.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.mboundView6, badgeUrlNotEmpty, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.mboundView6, userBadgeUrl, null);
            // The user is passed into the included binding here and takes effect when that binding
            // executes at the end of this pass.
            this.profileUserInfoLayout.setUser(user);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.avatarUrl(this.userAvatar, userProfileImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.ic_default_avatar), false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLink, profileSiteLinkString);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.userLink, profileSiteLinkNotEmpty, null, null);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Only a vm change or a full invalidation passes the view model to the user-info
            // binding.
            this.profileUserInfoLayout.setVm(vm);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.toolBar.setNavigationIcon(toolBarNavigationIcon);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.userProfileRootLayout, userProfileRootLayoutPaddingBottom);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfo, info);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.userInfo, infoNotEmpty, null, null);
        }
        // The included bindings run last so that the values set on them during this pass are
        // applied in the same pass.
        executeBindingsOn(componentBadge);
        executeBindingsOn(profileUserInfoLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull = false;
                // Vm
                com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel vm = mVm;

                VmJavaLangObjectNull = (vm) != (null);
                if (VmJavaLangObjectNull) {



                    // Id 1 comes from userLink.
                    vm.openLink();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull1 = false;
                // Vm
                com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel vm1 = mVm;

                VmJavaLangObjectNull1 = (vm1) != (null);
                if (VmJavaLangObjectNull1) {



                    // Id 2 comes from followBtn; this same method is called whether the button
                    // shows follow, following or unblock.
                    vm1.clickFollowBtnClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull2 = false;
                // Vm
                com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel vm2 = mVm;

                VmJavaLangObjectNull2 = (vm2) != (null);
                if (VmJavaLangObjectNull2) {



                    // Id 3 comes from addBio, which is visible only for the logged-in owner with
                    // an empty biography.
                    vm2.navigationToAddBio();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull3 = false;
                // Vm
                com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel vm3 = mVm;

                VmJavaLangObjectNull3 = (vm3) != (null);
                if (VmJavaLangObjectNull3) {



                    // Ids 4 and 5, from followersNum and followers, both open the followers page;
                    // they arrive only while followersEnabled made those views clickable.
                    vm3.navigationToFollowersPage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull4 = false;
                // Vm
                com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel vm4 = mVm;

                VmJavaLangObjectNull4 = (vm4) != (null);
                if (VmJavaLangObjectNull4) {



                    vm4.navigationToFollowersPage();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull5 = false;
                // Vm
                com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel vm5 = mVm;

                VmJavaLangObjectNull5 = (vm5) != (null);
                if (VmJavaLangObjectNull5) {



                    // Ids 6 and 7, from followingNum and mboundView17, both open the following
                    // page, gated by followingEnabled.
                    vm5.navigationToFollowingPage();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Vm != null
                boolean VmJavaLangObjectNull6 = false;
                // Vm
                com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel vm6 = mVm;

                VmJavaLangObjectNull6 = (vm6) != (null);
                if (VmJavaLangObjectNull6) {



                    vm6.navigationToFollowingPage();
                }
                break;
            }
        }
    }
}
