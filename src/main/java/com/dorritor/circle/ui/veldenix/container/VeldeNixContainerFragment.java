/*
 * Hosts the visual search flow inside one child container: a camera screen, a gallery, image
 * processing, processing errors, search results, and the settings, profile and detail screens that
 * MainNavigator can open from any of them. Each screen is pushed through FragmentNavigator into
 * the container returned by getContainerId, using a small transaction callback that commits and
 * sometimes changes the host activity's bottom navigation. When the tab becomes visible,
 * setUserVisibleHint starts the camera on an empty back stack, and selecting an image or gender
 * leads on to the processing screen. The view model holds the chosen image and gender, while this
 * fragment holds the search tag, analytics id, item searches and result subject that child screens
 * read back through the getters. Entries named "tag_skip_on_back" mark screens that
 * popSkipOnBackEntries can pop past when going back.
 */
package com.dorritor.circle.ui.veldenix.container;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.BoxResult;
import com.dorritor.circle.data.model.GalleryImage;
import com.dorritor.circle.data.model.Gender;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.FragmentNavigator;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.Refreshable;
import com.dorritor.circle.ui.base.camera.BaseCameraFragment;
import com.dorritor.circle.ui.base.gallery.BaseGalleryFragment;
import com.dorritor.circle.ui.base.firebase.definition.InstanceIdPrefixType;
import com.dorritor.circle.ui.base.firebase.definition.SourceType;
import com.dorritor.circle.ui.comment.CommentFragment;
import com.dorritor.circle.ui.explore.detail.ExploreGalroLioFragment;
import com.dorritor.circle.ui.explore.item.ItemDetailFragment;
import com.dorritor.circle.ui.hashtag.HashTagOutfitFragment;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.main.MainNavigator;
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
import com.dorritor.circle.ui.user.forgotpass.ForgotPasswordFragment;
import com.dorritor.circle.ui.user.profile.UserProfileFragment;
import com.dorritor.circle.ui.user.profile.bio.BioFragment;
import com.dorritor.circle.ui.user.profile.follow.follower.FollowerFragment;
import com.dorritor.circle.ui.user.profile.follow.following.container.FollowingContainerFragment;
import com.dorritor.circle.ui.user.terms.PrivacyPolicyFragment;
import com.dorritor.circle.ui.user.terms.TermOfUseFragment;
import com.dorritor.circle.ui.veldenix.VeldeNixViewModel;
import com.dorritor.circle.ui.veldenix.camera.VeldeNixCameraFragment;
import com.dorritor.circle.ui.veldenix.gallery.GalleryFragment;
import com.dorritor.circle.ui.veldenix.processing.ProcessingImageErrorFragment;
import com.dorritor.circle.ui.veldenix.processing.ProcessingImageFragment;
import com.dorritor.circle.ui.veldenix.searchresult.SearchResultFragment;

import io.reactivex.subjects.SingleSubject;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.anko.AnkoContext;

/**
 * Container for the visual search screens: camera, gallery, image processing, search results and
 * the screens opened from them.
 *
 * Keeps the data of the current visual search request:
 * - the item searches shown in the search result
 * - the result of the image search
 */
public final class VeldeNixContainerFragment extends BaseFragment implements MainNavigator {

    public static final Companion Companion = new Companion(null);
    private ContainerUi ui;
    private VeldeNixViewModel viewModel;
    /**
     * Written by the system UI visibility listener set up in onCreate: true when the reported
     * visibility value is 0, false for any other value.
     */
    private boolean uiVisible = true;
    /**
     * Reported to callers through isPopInProgress; popAllFragments and popSkipOnBackEntries set it
     * to true while more pops are coming and to false before the last pop or on exit.
     */
    private boolean popInProgress;
    /**
     * Assigned only in showCameraFragment, so it holds the camera screen created there; other
     * navigation leaves it as it is, and onPause reads it to release the camera.
     */
    private BaseFragment currentFragment;
    /**
     * Set and read only through setBusy and isBusy, for child screens to share a flag through the
     * container.
     */
    private boolean busy;
    /**
     * The same list instance is kept for the fragment's lifetime; showSearchResult clears and
     * refills it, so a reference obtained from getItemSearches sees the new contents.
     */
    private List<BoxResult> itemSearches = new ArrayList<>();
    /**
     * A SingleSubject delivers one success or one error and replays it to later subscribers, so a
     * new request needs a fresh subject passed in through setResultSubject.
     */
    private SingleSubject<OutfitVeldeNixResponse> resultSubject = SingleSubject.create();
    /**
     * Stays "VeldeNix-Processing" until a child calls setScreenTag.
     */
    private String screenTag = "VeldeNix-Processing";
    private SourceType sourceType = SourceType.CAMERA;
    /**
     * Stays -1 until createSearchTag records the current time; createAnalyticsId embeds whatever
     * value is here, so calling it first gives an id containing -1.
     */
    private long startTime = -1;
    /**
     * Holds the last value built by createSearchTag and is returned by getSearchTag; it stays
     * empty until then.
     */
    private String tag = "";
    /**
     * Holds the last value built by createAnalyticsId; it stays empty until then.
     */
    private String analyticsId = "";

    public final static class Companion {
        private Companion() {
        }

        /**
         * Public constructor that ignores its marker argument and delegates to the private one; it
         * is used only to build the static Companion instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the live list rather than a copy, so readers see later updates made by
     * showSearchResult.
     */
    public final List<BoxResult> getItemSearches() {
        return itemSearches;
    }

    public final SingleSubject<OutfitVeldeNixResponse> getResultSubject() {
        return resultSubject;
    }

    @Override
    public void onTabReselected() {
    }

    public final String getScreenTag() {
        return screenTag;
    }

    public final String getSearchTag() {
        return tag;
    }

    public final String getAnalyticsId() {
        return analyticsId;
    }

    public final SourceType getSourceType() {
        return sourceType;
    }

    @Override
    public int getContainerId() {
        // Every navigation call in this class places screens into this view, and
        // getCurrentFragment looks up the top screen in it.
        return R.id.veldeNixContainer;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Object apiClientCompanion = ApiClient.Companion;
        // The view model is created once per fragment instance with its own ApiClient, and it
        // stores the gender, image and request id used by the processing, search and tag methods
        // below.
        viewModel = new VeldeNixViewModel(new ApiClient(requireContext()));

        Window window;
        FragmentActivity activity = getActivity();
        if (activity != null && (window = activity.getWindow()) != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // The listener runs on every system UI visibility change and passes the new state
                // to the top child when that child is a gallery or camera screen, so those screens
                // can change their bottom insets.
                decorView.setOnSystemUiVisibilityChangeListener((View.OnSystemUiVisibilityChangeListener) new View.OnSystemUiVisibilityChangeListener() {
                    @Override // android.view.View.OnSystemUiVisibilityChangeListener
                    public final void onSystemUiVisibilityChange(int i) {
                        Fragment currentFragment = FragmentNavigator.getCurrentFragment(VeldeNixContainerFragment.this, VeldeNixContainerFragment.this.getContainerId());
                        VeldeNixContainerFragment.this.uiVisible = i == 0;
                        BaseGalleryFragment baseGalleryFragment = (BaseGalleryFragment) (!(currentFragment instanceof BaseGalleryFragment) ? null : currentFragment);
                        if (baseGalleryFragment != null) {
                            boolean z = false;
                            // The flag passed to applyBottomInsets is true only when the
                            // visibility value is 0 and the device is a tablet; for example, a
                            // phone with visibility 0 passes false, and a tablet with a nonzero
                            // value also passes false.
                            if (i == 0) {
                                Context requireContext = VeldeNixContainerFragment.this.requireContext();
                                Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                                if (DialogUtils.isTablet(requireContext)) {
                                    z = true;
                                }
                            }
                            baseGalleryFragment.applyBottomInsets(z);
                        }
                        // The same rule is applied to a camera screen; a child that is neither a
                        // gallery nor a camera screen gets no call.
                        BaseCameraFragment baseCameraFragment = (BaseCameraFragment) (!(currentFragment instanceof BaseCameraFragment) ? null : currentFragment);
                        if (baseCameraFragment != null) {
                            boolean z2 = false;
                            if (i == 0) {
                                Context requireContext2 = VeldeNixContainerFragment.this.requireContext();
                                Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
                                if (DialogUtils.isTablet(requireContext2)) {
                                    z2 = true;
                                }
                            }
                            baseCameraFragment.applyBottomInsets(z2);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        Window window;
        FragmentActivity activity = getActivity();
        if (activity != null && (window = activity.getWindow()) != null) {
            // The listener installed in onCreate is removed here, before super.onDestroy, so the
            // activity's decor view no longer calls back into this destroyed fragment.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The UI object is kept in a field; the check right after it throws only if the field is
        // null.
        ui = new ContainerUi();
        ContainerUi uiContainerUi = ui;
        if (uiContainerUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        AnkoContext.Companion ankoContextCompanion = AnkoContext.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        // In the create$default call, mask 4 leaves the third parameter to its default, so the
        // false passed there is not used; the context is the host activity and the owner is this
        // fragment.
        return uiContainerUi.createView(AnkoContext.Companion.create$default(ankoContextCompanion, (Context) requireActivity, this, false, 4, null));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released only while the fragment is attached, and only when the last
        // screen made by showCameraFragment is a camera screen.
        if (isAdded()) {
            BaseFragment fragment = this.currentFragment;
            VeldeNixCameraFragment cameraFragment = (VeldeNixCameraFragment) (!(fragment instanceof VeldeNixCameraFragment) ? null : fragment);
            if (cameraFragment != null) {
                cameraFragment.releaseCamera();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // After each back stack change, if the camera is on top again, for example after going
        // back from processing, immersive mode is restored, because showProcessingImage leaves it.
        getChildFragmentManager().addOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener) new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                Fragment currentFragment = FragmentNavigator.getCurrentFragment(VeldeNixContainerFragment.this, VeldeNixContainerFragment.this.getContainerId());
                if (currentFragment instanceof VeldeNixCameraFragment) {
                    VeldeNixContainerFragment.enterImmersiveModeOf(VeldeNixContainerFragment.this);
                }
            }
        });
    }

    /**
     * Static helper that lets the anonymous back stack listener reach the private
     * enterImmersiveMode.
     */
    public static final void enterImmersiveModeOf(VeldeNixContainerFragment veldeNixContainerFragment) {
        veldeNixContainerFragment.enterImmersiveMode();
    }

    private final void enterImmersiveMode() {
        Window window;
        FragmentActivity activity = getActivity();
        if (activity != null && (window = activity.getWindow()) != null) {
            // Sets window flag bit 512; exitImmersiveMode clears the same bit, so these two
            // methods must stay paired.
            window.setFlags(512, 512);
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // When the tab is hidden, or shown before the fragment is resumed, the bottom navigation
        // is shown and enabled again, the navigation dim is reset to 0, and the top child is told
        // it is hidden; only a visible, resumed tab goes on to the camera.
        if (!z || !isResumed()) {
            FragmentActivity activity = getActivity();
            BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
            if (baseActivity != null) {
                baseActivity.showBottomNavigation();
                baseActivity.enableBottomNavigation();
            }
            FragmentActivity activity2 = getActivity();
            MainActivity mainActivity = (MainActivity) (!(activity2 instanceof MainActivity) ? null : activity2);
            if (mainActivity != null) {
                mainActivity.setNavigationDim(0);
            }
            // Only a BaseFragment child is notified; any other kind of top fragment is skipped.
            Fragment currentFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
            BaseFragment baseFragment = (BaseFragment) (!(currentFragment instanceof BaseFragment) ? null : currentFragment);
            if (baseFragment != null) {
                baseFragment.onScreenHidden();
            }
        } else {
            showCameraFragment();
        }
    }

    private final void showCameraFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // An empty child back stack means nothing has been shown yet, so the camera is pushed;
        // with one or more entries, the top screen is refreshed instead, so returning to the tab
        // keeps the user's place.
        if (childFragmentManager.getBackStackEntryCount() < 1) {
            enterImmersiveMode();
            FragmentActivity activity = getActivity();
            BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
            if (baseActivity != null) {
                baseActivity.hideBottomNavigation();
            }
            // This is the only place that assigns the field, which onPause later uses to release
            // the camera.
            this.currentFragment = (BaseFragment) VeldeNixCameraFragment.companion.newInstance();
            BaseFragment baseFragment = this.currentFragment;
            if (baseFragment != null) {
                // The tag is the literal "javaClass", and mask 8 leaves the transaction callback
                // to its default.
                FragmentNavigator.navigateTo$default(this, getContainerId(), baseFragment, "javaClass", null, 8, null);
                return;
            }
            return;
        }
        Fragment currentFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
        BaseFragment baseFragment2 = (BaseFragment) (!(currentFragment instanceof BaseFragment) ? null : currentFragment);
        if (baseFragment2 != null) {
            // The refresh call passes null with mask 1, so refresh uses its default argument.
            Refreshable.FragmentRefresher.refresh$default(baseFragment2, null, 1, null);
        }
    }

    private final void showProcessingImage() {
        // This callback commits the processing screen and shows the bottom navigation that
        // showCameraFragment hid.
        final class SkipOnBackTransaction extends Lambda implements Function1 {
            SkipOnBackTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
                FragmentActivity activity = VeldeNixContainerFragment.this.getActivity();
                BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
                if (baseActivity != null) {
                    baseActivity.showBottomNavigation();
                }
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // If the gallery is on top, it is popped before processing is pushed, so going back from
        // processing does not land on the gallery.
        if (FragmentNavigator.getCurrentFragment(this, getContainerId()) instanceof GalleryFragment) {
            getChildFragmentManager().popBackStackImmediate();
        }
        int containerId = getContainerId();
        // The processing screen is built from the gender and image that onGenderSelected and
        // onGalleryImageSelected stored in the view model.
        ProcessingImageFragment create = ProcessingImageFragment.Companion.create(viewModel.getGender(), viewModel.getImage());
        SkipOnBackTransaction skipOnBackTransaction = new SkipOnBackTransaction();
        // The entry is named "tag_skip_on_back", which lets popSkipOnBackEntries pop the screens
        // stacked directly above it.
        FragmentNavigator.navigateTo(this, containerId, (BaseFragment) create, "tag_skip_on_back", (Function1) skipOnBackTransaction);
        // Immersive mode is cleared 200 ms after the push is requested rather than at once; the
        // Handler posts to the looper of the thread that called this method.
        new Handler().postDelayed((Runnable) new Runnable() {
            @Override
            public final void run() {
                VeldeNixContainerFragment.this.exitImmersiveMode();
            }
        }, 200);
    }

    /**
     * Like most open methods below, this pushes a new screen with the literal tag "javaClass" and
     * a callback that only commits the transaction, leaving the bottom navigation untouched.
     */
    @Override
    public void openChangePassword() {
        final class ChangePasswordTransaction extends Lambda implements Function1 {
            ChangePasswordTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) ChangePasswordFragment.Companion.newInstance(), "javaClass", (Function1) new ChangePasswordTransaction());
    }

    @Override
    public void openLanguage() {
        final class LanguageSettingTransaction extends Lambda implements Function1 {
            LanguageSettingTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) LanguageFragment.Companion.newInstance(), "javaClass", (Function1) new LanguageSettingTransaction());
    }

    @Override
    public void openTermsOfUse() {
        final class TermsOfUseTransaction extends Lambda implements Function1 {
            TermsOfUseTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) TermOfUseFragment.factory.newInstance(), "javaClass", (Function1) new TermsOfUseTransaction());
    }

    @Override
    public void openPrivacyPolicy() {
        final class PrivacyPolicyTransaction extends Lambda implements Function1 {
            PrivacyPolicyTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) PrivacyPolicyFragment.Companion.newInstance(), "javaClass", (Function1) new PrivacyPolicyTransaction());
    }

    @Override
    public void openBlockUser() {
        final class BlockUserTransaction extends Lambda implements Function1 {
            BlockUserTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) BlockUserFragment.Companion.newInstance(), "javaClass", (Function1) new BlockUserTransaction());
    }

    @Override
    public void openLicense() {
        final class LicenseTransaction extends Lambda implements Function1 {
            LicenseTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) LicenseFragment.Companion.newInstance(), "javaClass", (Function1) new LicenseTransaction());
    }

    @Override
    public void popAllFragments() {
        // The loop keeps popping until the child back stack is empty. With 3 entries,
        // popInProgress is true for the first two pops and set to false just before the last one,
        // so the final pop is seen as a normal back step.
        while (true) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            if (childFragmentManager.getBackStackEntryCount() > 0) {
                this.popInProgress = true;
                FragmentManager childFragmentManager2 = getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(childFragmentManager2, "childFragmentManager");
                if (childFragmentManager2.getBackStackEntryCount() == 1) {
                    this.popInProgress = false;
                }
                // popBackStackImmediate runs synchronously, so the count read at the top of the
                // next pass already reflects this pop.
                getChildFragmentManager().popBackStackImmediate();
            } else {
                return;
            }
        }
    }

    /**
     * Pops the screens whose previous back stack entry is tagged to be skipped on back.
     */
    public final void popSkipOnBackEntries() {
        while (true) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            if (childFragmentManager.getBackStackEntryCount() > 1) {
                FragmentManager childFragmentManager2 = getChildFragmentManager();
                FragmentManager childFragmentManager3 = getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(childFragmentManager3, "childFragmentManager");
                // The entry checked is the one just below the top; for a stack of camera,
                // processing and results, with processing named "tag_skip_on_back", the results
                // entry is popped, and then the loop stops because the camera entry below
                // processing has a different name.
                FragmentManager.BackStackEntry backStackEntryAt = childFragmentManager2.getBackStackEntryAt(childFragmentManager3.getBackStackEntryCount() - 2);
                Intrinsics.checkExpressionValueIsNotNull(backStackEntryAt, "childFragmentManager.get\u2026.backStackEntryCount - 2)");
                if (Intrinsics.areEqual((Object) backStackEntryAt.getName(), (Object) "tag_skip_on_back")) {
                    this.popInProgress = true;
                    getChildFragmentManager().popBackStackImmediate();
                } else {
                    this.popInProgress = false;
                    return;
                }
            } else {
                // With one entry or none, there is nothing below the top to test, so the loop ends
                // and the flag is cleared.
                this.popInProgress = false;
                return;
            }
        }
    }

    @Override
    public boolean isPopInProgress() {
        return this.popInProgress;
    }

    @Override
    public void openChangeEmail() {
        final class ChangeEmailTransaction extends Lambda implements Function1 {
            ChangeEmailTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) ChangeEmailFragment.Companion.newInstance(), "javaClass", (Function1) new ChangeEmailTransaction());
    }

    @Override
    public void openPushNotificationSetting() {
        final class PushNotificationTransaction extends Lambda implements Function1 {
            PushNotificationTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) PushNotificationSettingFragment.companion.newInstance(), "javaClass", (Function1) new PushNotificationTransaction());
    }

    @Override
    public void openGalroLio(int i, int i2, boolean z, String str, String str2) {
        final class ExploreGalroLioTransaction extends Lambda implements Function1 {
            ExploreGalroLioTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // The profile screen opens for a result: i is the request code and str the back stack tag,
        // while the screen itself receives i2, z and str2.
        FragmentNavigator.navigateForResult(this, getContainerId(), (BaseFragment) ExploreGalroLioFragment.Companion.newInstance(i2, z, str2), i, str, (Function1) new ExploreGalroLioTransaction());
        // The bottom navigation is enabled again 200 ms after the push is requested, outside the
        // transaction callback.
        new Handler().postDelayed((Runnable) new Runnable() {
            @Override
            public final void run() {
                FragmentActivity activity = VeldeNixContainerFragment.this.getActivity();
                BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
                if (baseActivity != null) {
                    baseActivity.enableBottomNavigation();
                }
            }
        }, 200);
    }

    @Override
    public void openItemDetail(int i, String utmUrl, String str) {
        Intrinsics.checkParameterIsNotNull(utmUrl, "utmUrl");
        final class ItemDetailTransaction extends Lambda implements Function1 {
            ItemDetailTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
                // Here the same 200 ms delay starts inside the callback, so it counts from the
                // commit rather than from the navigateTo call.
                new Handler().postDelayed((Runnable) new Runnable() {
                    @Override
                    public final void run() {
                        FragmentActivity activity = VeldeNixContainerFragment.this.getActivity();
                        BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
                        if (baseActivity != null) {
                            baseActivity.enableBottomNavigation();
                        }
                    }
                }, 200);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // The caller-supplied str is used as the tag as it is, with no fallback when it is null.
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) ItemDetailFragment.Companion.newInstance(i, utmUrl), str, (Function1) new ItemDetailTransaction());
    }

    @Override
    public void openHashTag(String str) {
        Intrinsics.checkParameterIsNotNull(str, "hashtag");
        final class HashtagTransaction extends Lambda implements Function1 {
            HashtagTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // The hashtag screen is tagged with its full class name instead of the literal used by
        // most other screens.
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) HashTagOutfitFragment.FACTORY.newInstance(str), HashTagOutfitFragment.class.getName(), (Function1) new HashtagTransaction());
    }

    @Override
    public void openSetting(int i, String str) {
        final class SettingTransaction extends Lambda implements Function1 {
            SettingTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // The settings screen opens for a result with the caller's request code i and tag str.
        FragmentNavigator.navigateForResult(this, getContainerId(), (BaseFragment) SettingFragment.companion.newInstance(), i, str, (Function1) new SettingTransaction());
    }

    public final void showProcessingError(int i, String str, String str2, String str3, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "subHeading");
        Intrinsics.checkParameterIsNotNull(str2, "description");
        Intrinsics.checkParameterIsNotNull(str3, "comeBackText");
        final class ProcessingErrorTransaction extends Lambda implements Function1 {
            ProcessingErrorTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
                FragmentActivity activity = VeldeNixContainerFragment.this.getActivity();
                BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
                if (baseActivity != null) {
                    baseActivity.enableBottomNavigation();
                }
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // The error screen is pushed under "tag_skip_on_back", like processing, and its callback
        // enables the bottom navigation after the commit; i, the three texts and z are passed
        // straight to the error screen.
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) ProcessingImageErrorFragment.factory.newInstance(i, str, str2, str3, z), "tag_skip_on_back", (Function1) new ProcessingErrorTransaction());
    }

    @Override
    public void openBio(int i) {
        final class BioTransaction extends Lambda implements Function1 {
            BioTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateForResult(this, getContainerId(), (BaseFragment) BioFragment.Companion.newInstance(), i, "javaClass", (Function1) new BioTransaction());
    }

    @Override
    public void openDeleteConfirmUniqlo(int i) {
        final class DeleteConfirmUniqloTransaction extends Lambda implements Function1 {
            DeleteConfirmUniqloTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) DeleteConfirmLoginUniqloWebViewFragment.factory.newInstance(i), "javaClass", (Function1) new DeleteConfirmUniqloTransaction());
    }

    @Override
    public void openDeleteConfirmEmail(int i) {
        final class DeleteConfirmEmailTransaction extends Lambda implements Function1 {
            DeleteConfirmEmailTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) DeleteConfirmLoginEmailWebViewFragment.factory.newInstance(i), "javaClass", (Function1) new DeleteConfirmEmailTransaction());
    }

    @Override
    public void openDeleteConfirmInstagram(int i) {
        final class DeleteConfirmInstagramTransaction extends Lambda implements Function1 {
            DeleteConfirmInstagramTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) DeleteConfirmLoginInstagramWebViewFragment.Companion.newInstance(i), "javaClass", (Function1) new DeleteConfirmInstagramTransaction());
    }

    @Override
    public void openLink(String str) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        // No fragment is pushed; the URL is handed to FragmentNavigator.openUrl.
        FragmentNavigator.openUrl(this, str);
    }

    @Override
    public void onStatusChanged(boolean z, String str) {
    }

    @Override
    public void openUserProfile(int i, String str, boolean z, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "userAppId");
        final class UserProfileTransaction extends Lambda implements Function1 {
            UserProfileTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // The profile screen opens for a result, with request code i and tag str2 passed through
        // as given.
        FragmentNavigator.navigateForResult(this, getContainerId(), (BaseFragment) UserProfileFragment.Companion.newInstance(str, z), i, str2, (Function1) new UserProfileTransaction());
    }

    @Override
    public void openFollowers(String str, boolean z, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "userAppId");
        final class FollowerTransaction extends Lambda implements Function1 {
            FollowerTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // A null str2 falls back to the full class name of FollowerFragment as the tag.
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) FollowerFragment.companion.newInstance(str, z), str2 == null ? FollowerFragment.class.getName() : str2, (Function1) new FollowerTransaction());
    }

    @Override
    public void openFollowing(String str, boolean z, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "userAppId");
        final class FollowingTransaction extends Lambda implements Function1 {
            FollowingTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // A null str2 falls back to the simple class name of FollowingContainerFragment, unlike
        // openFollowers, which uses the full name.
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) FollowingContainerFragment.companion.newInstance(str, z), str2 == null ? FollowingContainerFragment.class.getSimpleName() : str2, (Function1) new FollowingTransaction());
    }

    @Override
    public void openComments(int i, boolean z, int i2, int i3, String str, boolean z2) {
        final class ShowCommentsTransaction extends Lambda implements Function1 {
            ShowCommentsTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // The request code here is fixed at 5000 rather than taken from a parameter; i, z, i2, i3
        // and z2 go to the comment screen, and a null str falls back to the simple class name.
        FragmentNavigator.navigateForResult(this, getContainerId(), (BaseFragment) CommentFragment.Companion.newInstance(i, z, i2, i3, z2), 5000, str == null ? CommentFragment.class.getSimpleName() : str, (Function1) new ShowCommentsTransaction());
    }

    @Override
    public void openDeleteConfirmTwitter(String str, int i) {
        Intrinsics.checkParameterIsNotNull(str, "oauthToken");
        final class TwitterWebViewTransaction extends Lambda implements Function1 {
            TwitterWebViewTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) DeleteConfirmLoginTwitterWebViewFragment.Companion2.newInstance(str, i), "javaClass", (Function1) new TwitterWebViewTransaction());
    }

    @Override
    public void openRegion() {
        final class RegionTransaction extends Lambda implements Function1 {
            RegionTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) RegionFragment.Companion.newInstance(), "javaClass", (Function1) new RegionTransaction());
    }

    @Override
    public void openDeleteAccountReason() {
        final class DeleteAccountReasonTransaction extends Lambda implements Function1 {
            DeleteAccountReasonTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) DeleteAccountReasonFragment.Companion.newInstance(), "javaClass", (Function1) new DeleteAccountReasonTransaction());
    }

    @Override
    public void openDeleteAccountComplete() {
        final class DeleteCompleteTransaction extends Lambda implements Function1 {
            DeleteCompleteTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) DeleteAccountCompleteFragment.companion.newInstance(), "javaClass", (Function1) new DeleteCompleteTransaction());
    }

    public final void leaveCamera(boolean z) {
        // The camera is popped only when it is on top; otherwise the back stack is left unchanged.
        if (FragmentNavigator.getCurrentFragment(this, getContainerId()) instanceof VeldeNixCameraFragment) {
            getChildFragmentManager().popBackStackImmediate();
        }
        // The bottom navigation is reset only when z is true; leaveCamera$default passes false
        // when bit 1 of its mask is set.
        if (z) {
            FragmentActivity activity = getActivity();
            BaseActivity baseActivity = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
            if (baseActivity != null) {
                baseActivity.resetBottomNavigation();
            }
        }
    }

    /**
     * With mask 1, z becomes false; with mask 0, the caller's z is kept.
     */
    public static void leaveCamera$default(VeldeNixContainerFragment veldeNixContainerFragment, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        veldeNixContainerFragment.leaveCamera(z);
    }

    @Override
    public void openForgotPassword() {
        final class ForgotPasswordTransaction extends Lambda implements Function1 {
            ForgotPasswordTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) ForgotPasswordFragment.companion.newInstance(), "javaClass", (Function1) new ForgotPasswordTransaction());
    }

    public final void exitImmersiveMode() {
        Window window;
        FragmentActivity activity = getActivity();
        if (!(activity == null || (window = activity.getWindow()) == null)) {
            // Clears window flag bit 512, which enterImmersiveMode sets; showProcessingImage calls
            // this after its delay.
            window.clearFlags(512);
        }
    }

    public final void onGalleryImageSelected(GalleryImage galleryImage) {
        Intrinsics.checkParameterIsNotNull(galleryImage, "galleryImage");
        // The image must be stored before showProcessingImage runs, because it builds the
        // processing screen from the view model's image.
        this.viewModel.setGalleryImage(galleryImage);
        showProcessingImage();
    }

    public final void onGenderSelected(Gender gender) {
        Intrinsics.checkParameterIsNotNull(gender, "gender");
        // The gender is stored first for the same reason, and each call pushes a new processing
        // screen.
        this.viewModel.setGender(gender);
        showProcessingImage();
    }

    public final void setBusy(boolean z) {
        this.busy = z;
    }

    public final String createSearchTag(String str) {
        Intrinsics.checkParameterIsNotNull(str, "prefix");
        // The start time is recorded here and reused by createAnalyticsId. For example, prefix
        // "scan", request id 7 and time 1000 give the tag "scan_7_1000".
        this.startTime = System.currentTimeMillis();
        this.tag = str + '_' + this.viewModel.getRequestId() + '_' + this.startTime;
        return this.tag;
    }

    public final String createAnalyticsId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "box");
        // The id joins the visual search prefix type, the request id, the start time from
        // createSearchTag and the box, separated by underscores; with request id 7, time 1000 and
        // box "b1", it ends in "_7_1000_b1".
        this.analyticsId = InstanceIdPrefixType.VISUAL_SEARCH.getType() + '_' + this.viewModel.getRequestId() + '_' + this.startTime + '_' + str;
        return this.analyticsId;
    }

    public final void setSourceType(SourceType firebaseEventType) {
        Intrinsics.checkParameterIsNotNull(firebaseEventType, "sourceType");
        this.sourceType = firebaseEventType;
    }

    public final void setScreenTag(String str) {
        Intrinsics.checkParameterIsNotNull(str, "screenProcessing");
        this.screenTag = str;
    }

    /**
     * Replacing the subject lets a new search deliver a new result, since the old SingleSubject
     * can complete only once.
     */
    public final void setResultSubject(SingleSubject<OutfitVeldeNixResponse> singleSubject) {
        Intrinsics.checkParameterIsNotNull(singleSubject, "<set-?>");
        this.resultSubject = singleSubject;
    }

    public final void showSearchResult(List<BoxResult> list, int i, int i2) {
        Intrinsics.checkParameterIsNotNull(list, "itemSearches");
        // The list is cleared and refilled in place instead of being replaced, so holders of
        // getItemSearches keep a valid reference; passing the list returned by getItemSearches
        // would clear it before copying and leave it empty.
        this.itemSearches.clear();
        this.itemSearches.addAll(list);
        int containerId = getContainerId();
        // The result screen gets an empty first argument, the view model's image, and i and i2 as
        // given.
        SearchResultFragment create = SearchResultFragment.factory.newInstance("", this.viewModel.getImage(), i, i2);
        final class SearchImageResultTransaction extends Lambda implements Function1 {
            SearchImageResultTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentNavigator.commitTransaction(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        FragmentNavigator.navigateTo(this, containerId, (BaseFragment) create, SearchResultFragment.class.getName(), (Function1) new SearchImageResultTransaction());
    }

    @Override
    public void onScreenHidden() {
        super.onScreenHidden();
        // Besides its own handling, the container passes the hidden event down to its top child
        // when that child is a BaseFragment.
        Fragment currentFragment = FragmentNavigator.getCurrentFragment(this, getContainerId());
        BaseFragment baseFragment = (BaseFragment) (!(currentFragment instanceof BaseFragment) ? null : currentFragment);
        if (baseFragment != null) {
            baseFragment.onScreenHidden();
        }
    }

    public final boolean isBusy() {
        return this.busy;
    }

    public final void showGallery() {
        final class ClearTransaction extends Lambda implements Function1 {
            ClearTransaction() {
                super(1);
            }

            public final void onTransaction(FragmentTransaction it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // commitAndClear is used here instead of commitTransaction, so this callback
                // differs from the others in this class.
                FragmentNavigator.commitAndClear(it);
            }
            @Override
            public Object invoke(Object o) {
                onTransaction((FragmentTransaction) o);
                return Unit.INSTANCE;
            }
        }
        // The gallery is pushed under "tag_skip_on_back" with the argument "VeldeNix-Camera";
        // showProcessingImage pops it when it is on top.
        FragmentNavigator.navigateTo(this, getContainerId(), (BaseFragment) GalleryFragment.factory.newInstance("VeldeNix-Camera"), "tag_skip_on_back", (Function1) new ClearTransaction());
    }
}
