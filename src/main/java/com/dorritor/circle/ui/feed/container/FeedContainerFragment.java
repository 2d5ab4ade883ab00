/*
 * Hosts a stack of screens in one container view. onCreateView builds the layout through
 * FeedContainerPresenter and Anko, onViewCreated places a FeedFragment in the container by
 * replacement, and each show method adds another screen on top through FragmentNavigator, passing
 * one of this package's singleton transaction callbacks. Pause, visibility and activity-result
 * events are relayed to whichever BaseFragment FragmentNavigator.getCurrentFragment reports for
 * the container. popAllChildFragments empties the child back stack while updating
 * keepRootFragment, and refreshFeed runs it before asking the feed to reload.
 */
package com.dorritor.circle.ui.feed.container;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorritor.circle.extension.FragmentNavigator;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.comment.CommentFragment;
import com.dorritor.circle.ui.explore.detail.ExploreGalroLioFragment;
import com.dorritor.circle.ui.explore.item.ItemDetailFragment;
import com.dorritor.circle.ui.feed.FeedFragment;
import com.dorritor.circle.ui.hashtag.HashTagOutfitFragment;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.main.MainNavigator;
import com.dorritor.circle.ui.main.MainPageHost;
import com.dorritor.circle.ui.search.TextSearchFragment;
import com.dorritor.circle.architecture.ui.setting.SettingFragment;
import com.dorritor.circle.ui.setting.blockuser.BlockUserFragment;
import com.dorritor.circle.ui.setting.delete.DeleteAccountCompleteFragment;
import com.dorritor.circle.ui.setting.delete.DeleteAccountReasonFragment;
import com.dorritor.circle.ui.setting.delete.email.DeleteConfirmLoginEmailWebViewFragment;
import com.dorritor.circle.ui.setting.delete.instagram.DeleteConfirmLoginInstagramWebViewFragment;
import com.dorritor.circle.ui.setting.delete.twitter.DeleteConfirmLoginTwitterWebViewFragment;
import com.dorritor.circle.ui.setting.delete.uniqlo.DeleteConfirmLoginUniqloWebViewFragment;
import com.dorritor.circle.ui.setting.email.ChangeEmailFragment;
import com.dorritor.circle.architecture.ui.setting.language.LanguageFragment;
import com.dorritor.circle.ui.setting.license.LicenseFragment;
import com.dorritor.circle.ui.setting.pass.ChangePasswordFragment;
import com.dorritor.circle.ui.setting.push.PushNotificationSettingFragment;
import com.dorritor.circle.ui.setting.region.RegionFragment;
import com.dorritor.circle.ui.user.find.FindPeopleFragment;
import com.dorritor.circle.ui.user.forgotpass.ForgotPasswordFragment;
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramWebViewFragment;
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterWebViewFragment;
import com.dorritor.circle.ui.user.profile.UserProfileFragment;
import com.dorritor.circle.ui.user.profile.bio.BioFragment;
import com.dorritor.circle.ui.user.profile.follow.follower.FollowerFragment;
import com.dorritor.circle.ui.user.profile.follow.following.container.FollowingContainerFragment;
import com.dorritor.circle.ui.user.terms.PrivacyPolicyFragment;
import com.dorritor.circle.ui.user.terms.TermOfUseFragment;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedContainerFragment extends BaseFragment implements MainPageHost, MainNavigator {

    /**
     * Static factory holder in Kotlin companion style; the constructor taking
     * DefaultConstructorMarker only forwards to the private one, and createInstance builds the
     * fragment.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Replaced by a new FeedContainerPresenter on every onCreateView, and only read there to build
     * the view.
     */
    private FeedContainerPresenter presenter;

    /**
     * Set only inside popAllChildFragments: true before each pop while more than one entry
     * remains, false before the pop of the last entry; getKeepRootFragment reports it.
     */
    private boolean keepRootFragment;

    /**
     * Unwinds every pushed child so the container's remaining fragment is on top again, then
     * reloads it if it is a FeedFragment; if it is of any other type, the pops still happen but
     * nothing reloads.
     */
    public final void refreshFeed() {
        popAllChildFragments();

        // Read after popAllChildFragments has emptied the back stack, so it sees whatever remains
        // in the container.
        Fragment currentFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
        FeedFragment feedFragment = (FeedFragment) (currentFragment instanceof FeedFragment ? currentFragment : null);
        if (feedFragment != null) {
            feedFragment.reloadFeed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh presenter each time the view is created, so a recreated view is built by its own
        // presenter.
        presenter = new FeedContainerPresenter();

        // false tells Anko not to set the built view as content itself; onCreateView returns the
        // view to the fragment system instead.
        AnkoContext ankoContext = AnkoContext.Companion.create(requireContext(), this, false);

        return presenter != null ? presenter.createView(ankoContext) : null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so a recreated view gets a new FeedFragment replacing
        // whatever the container held.
        showFeedFragment();
    }

    @Override
    public void showDeleteConfirmLoginTwitter(@NotNull String oauthToken, int webViewTypeSelect) {
        Intrinsics.checkParameterIsNotNull(oauthToken, "oauthToken");
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) DeleteConfirmLoginTwitterWebViewFragment.Companion.newInstance(oauthToken, webViewTypeSelect), "javaClass", DeleteConfirmLoginTwitterTransaction.INSTANCE);
    }

    @Override
    public void showDeleteConfirmLoginInstagram(int webViewTypeSelect) {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) DeleteConfirmLoginInstagramWebViewFragment.Companion.newInstance(webViewTypeSelect), "javaClass", DeleteConfirmLoginInstagramTransaction.INSTANCE);
    }

    @Override
    public void showDeleteConfirmLoginEmail(int webViewTypeSelect) {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) DeleteConfirmLoginEmailWebViewFragment.factory.newInstance(webViewTypeSelect), "javaClass", DeleteConfirmLoginEmailTransaction.INSTANCE);
    }

    @Override
    public void showDeleteConfirmLoginUniqlo(int webViewTypeSelect) {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) DeleteConfirmLoginUniqloWebViewFragment.factory.newInstance(webViewTypeSelect), "javaClass", DeleteConfirmLoginUniqloTransaction.INSTANCE);
    }

    @Override
    public void showDeleteAccountComplete() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) DeleteAccountCompleteFragment.companion.newInstance(), "javaClass", DeleteAccountCompleteTransaction.INSTANCE);
    }

    @Override
    public void showForgotPassword() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) ForgotPasswordFragment.companion.newInstance(), "javaClass", ForgotPasswordTransaction.INSTANCE);
    }

    @Override
    public void showLanguage() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) LanguageFragment.Companion.newInstance(), "javaClass", LanguageTransaction.INSTANCE);
    }

    @Override
    public void showDeleteAccountReason() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) DeleteAccountReasonFragment.Companion.newInstance(), "javaClass", DeleteAccountReasonTransaction.INSTANCE);
    }

    @Override
    public void showBlockUser() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) BlockUserFragment.Companion.newInstance(), "javaClass", BlockUserTransaction.INSTANCE);
    }

    @Override
    public void showPrivacyPolicy() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) PrivacyPolicyFragment.Companion.newInstance(), "javaClass", PrivacyPolicyTransaction.INSTANCE);
    }

    @Override
    public void showLicense() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) LicenseFragment.Companion.newInstance(), "javaClass", LicenseTransaction.INSTANCE);
    }

    @Override
    public void showRegion() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) RegionFragment.Companion.newInstance(), "javaClass", RegionTransaction.INSTANCE);
    }

    @Override
    public void showChangeEmail() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) ChangeEmailFragment.Companion.newInstance(), "javaClass", ChangeEmailTransaction.INSTANCE);
    }

    @Override
    public void showPushNotificationSetting() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) PushNotificationSettingFragment.companion.newInstance(), "javaClass", PushNotificationSettingTransaction.INSTANCE);
    }

    @Override
    public void showChangePassword() {
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) ChangePasswordFragment.Companion.newInstance(), "javaClass", ChangePasswordTransaction.INSTANCE);
    }

    @Override
    public void showSetting(int requestCode, @Nullable String tag) {
        FragmentNavigator.addFragmentForResult(this, getContainerId(), (BaseFragment) SettingFragment.companion.newInstance(), requestCode, tag, SettingTransaction.INSTANCE);
    }

    /**
     * Uses replaceFragment, not addFragment, so the feed takes over the container instead of being
     * stacked on whatever was there.
     */
    private void showFeedFragment() {
        FeedFragment feedFragment = FeedFragment.FACTORY.newInstance();
        // 12 marks the tag and transaction arguments as left to their defaults
        FragmentNavigator.replaceFragment(this, getContainerId(), (BaseFragment) feedFragment, (String) null, (Function1) null, 12, (Object) null);
    }

    /**
     * Bio screen for a result: requestCode from the caller, fixed tag "javaClass".
     */
    @Override public void showBio(int requestCode) {
        FragmentNavigator.addFragmentForResult(this, getContainerId(), (BaseFragment) BioFragment.Companion.newInstance(), requestCode, "javaClass", BioTransaction.INSTANCE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        BaseFragment childFragment;
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the Instagram and Twitter login web views
        switch (requestCode) {
            case 27197:
                {
                    Fragment currentFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
                    childFragment = (BaseFragment) (currentFragment instanceof BaseFragment ? currentFragment : null);
                    if (childFragment != null) {
                        // The new fragment is only constructed and passed as an argument; this
                        // method never adds it to a fragment manager.
                        childFragment.onFragmentResumed((Fragment) new LoginInstagramWebViewFragment());
                        break;
                    } else {
                        return;
                    }
                }
            case 27198:
                {
                    Fragment currentFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
                    childFragment = (BaseFragment) (currentFragment instanceof BaseFragment ? currentFragment : null);
                    if (childFragment != null) {
                        childFragment.onFragmentResumed((Fragment) new LoginTwitterWebViewFragment());
                        break;
                    } else {
                        return;
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void showExploreGalroLio(int requestCode, int outfitId, boolean isNavBackTo2nd, @Nullable String tag, @NotNull String source) {
        FragmentNavigator.addFragmentForResult(this, getContainerId(), (BaseFragment) ExploreGalroLioFragment.Companion.newInstance(outfitId, isNavBackTo2nd, source), requestCode, tag, ExploreGalroLioTransaction.INSTANCE);
    }

    @Override
    public void showTermOfUse() {
        // Same pattern as the other no-result screens: fixed tag "javaClass" and a dedicated
        // singleton callback.
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) TermOfUseFragment.factory.newInstance(), "javaClass", TermOfUseTransaction.INSTANCE);
    }

    @Override
    public void onFragmentPaused() {
        super.onFragmentPaused();
        Fragment currentFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
        BaseFragment baseChildFragment = (BaseFragment) (currentFragment instanceof BaseFragment ? currentFragment : null);
        if (baseChildFragment != null) {
            baseChildFragment.onFragmentPaused();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            Fragment currentFragment;
            if (isVisibleToUser) {
                currentFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
                BaseFragment baseChildFragment = (BaseFragment) (currentFragment instanceof BaseFragment ? currentFragment : null);
                if (baseChildFragment != null) {
                    FragmentActivity activity = this.getActivity();
                    // getActivity may return null or another activity type; either way the child
                    // receives null.
                    if (!(activity instanceof MainActivity)) {
                        activity = null;
                    }
                    MainActivity mainActivity = (MainActivity) activity;
                    baseChildFragment.onFragmentResumed(mainActivity != null ? mainActivity.getCurrentFragment() : null);
                }
            } else {
                currentFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
                BaseFragment baseChildFragment = (BaseFragment) (currentFragment instanceof BaseFragment ? currentFragment : null);
                if (baseChildFragment != null) {
                    baseChildFragment.onFragmentPaused();
                }
            }
        }
    }

    @Override
    public void onNoOp() {
    }

    @Override
    public void handleChildFragment(@NotNull Fragment childFragment) {
        Fragment foundFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
        BaseFragment baseFragment;
        if (foundFragment instanceof BaseFragment) {
            baseFragment = (BaseFragment) foundFragment;
        } else {
            baseFragment = null;
        }

        BaseFragment currentFragment = baseFragment;
        if (currentFragment != null) {
            currentFragment.onFragmentResumed(childFragment);
        }
    }

    @Override
    public void openUrl(@NotNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        FragmentNavigator.openUrl(this, url);
    }

    @Override
    public void showHashTagOutfit(@NotNull String hashtag) {
        Intrinsics.checkParameterIsNotNull(hashtag, "hashtag");
        // Tags with HashTagOutfitFragment.class.getName(), the fully qualified class name, not a
        // caller-supplied tag.
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) HashTagOutfitFragment.FACTORY.newInstance(hashtag), HashTagOutfitFragment.class.getName(), HashTagOutfitTransaction.INSTANCE);
    }

    @Override
    public void showTextSearch(boolean searchUser, @Nullable String tag) {
        // Request code 1004 is fixed here rather than taken from the caller; a null tag becomes
        // the simple name "TextSearchFragment".
        FragmentNavigator.addFragmentForResult(this, getContainerId(), (BaseFragment) TextSearchFragment.companion.newInstance(searchUser), 1004, tag == null ? TextSearchFragment.class.getSimpleName() : tag, TextSearchTransaction.INSTANCE);
    }

    @Override
    public void showComment(int outfitId, boolean writable, int commentId, int commentListStartPosition, @Nullable String tag, boolean isFromSnapFeed) {
        // Fixed request code 5000; a null tag becomes "CommentFragment", the simple class name.
        // All five content arguments go straight into CommentFragment.Companion.newInstance.
        FragmentNavigator.addFragmentForResult(this, getContainerId(), (BaseFragment) CommentFragment.Companion.newInstance(outfitId, writable, commentId, commentListStartPosition, isFromSnapFeed), 5000, tag == null ? CommentFragment.class.getSimpleName() : tag, CommentTransaction.INSTANCE);
    }

    @Override
    public void showUserProfile(int requestCode, @NotNull String userAppId, boolean isNavBackTo2nd, String tag) {
        Intrinsics.checkParameterIsNotNull(userAppId, "userAppId");
        FragmentNavigator.addFragmentForResult(this, getContainerId(), (BaseFragment) UserProfileFragment.Companion.newInstance(userAppId, isNavBackTo2nd), requestCode, tag, UserProfileTransaction.INSTANCE);
    }

    @Override
    public void showItemDetail(int itemId, @NotNull String utmUrl, @Nullable String tag) {
        Intrinsics.checkParameterIsNotNull(utmUrl, "utmUrl");
        // Added without a result; the caller's tag, possibly null, is used as given.
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) ItemDetailFragment.companion.newInstance(itemId, utmUrl), tag, (Function1) ItemDetailTransaction.INSTANCE);
    }

    @Override
    public void showFollowing(@NotNull String userAppId, boolean isNavBackTo2nd, @Nullable String tag) {
        Intrinsics.checkParameterIsNotNull(userAppId, "userAppId");
        // A null tag falls back to the simple name "FollowingContainerFragment".
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) FollowingContainerFragment.companion.newInstance(userAppId, isNavBackTo2nd), tag == null ? FollowingContainerFragment.class.getSimpleName() : tag, FollowingContainerTransaction.INSTANCE);
    }

    @Override
    public void showFollower(@NotNull String userAppId, boolean isNavBackTo2nd, @Nullable String tag) {
        Intrinsics.checkParameterIsNotNull(userAppId, "userAppId");
        // A null tag falls back to getName, the fully qualified class name, whereas showFollowing
        // falls back to a simple name.
        FragmentNavigator.addFragment(this, getContainerId(), (BaseFragment) FollowerFragment.companion.newInstance(userAppId, isNavBackTo2nd), tag == null ? FollowerFragment.class.getName() : tag, FollowerTransaction.INSTANCE);
    }

    /**
     * A null tag becomes the literal "javaClass" instead of a class name; requestCode comes from
     * the caller.
     */
    public final void showFindPeople(int requestCode, @Nullable String tag) {
        FragmentNavigator.addFragmentForResult(this, getContainerId(), (BaseFragment) FindPeopleFragment.Companion.newInstance(), requestCode, tag == null ? "javaClass" : tag, FindPeopleTransaction.INSTANCE);
    }

    /**
     * Every navigation call and every top-fragment lookup in this class goes through this one id,
     * so all pushed screens share one container.
     */
    @Override public int getContainerId() {
        return com.fastretailing.renleria.R.id.feedMainContainer;
    }

    @Override
    public void popAllChildFragments() {
        while (true) {
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            if (childFragmentManager.getBackStackEntryCount() <= 0) {
                return;
            }

            keepRootFragment = true;
            childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            if (childFragmentManager.getBackStackEntryCount() == 1) {
                keepRootFragment = false;
            }
            // The immediate pop lowers the count before the next check; a queued popBackStack
            // would leave the count unchanged and the loop would never end.
            this.getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public boolean getKeepRootFragment() {
        return keepRootFragment;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the fragment without arguments; its view, presenter and root feed are set up
         * later by onCreateView and onViewCreated.
         */
        public final FeedContainerFragment createInstance() {
            return new FeedContainerFragment();
        }
    }
}
