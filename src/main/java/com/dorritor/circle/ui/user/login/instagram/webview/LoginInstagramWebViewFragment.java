/*
 * Runs the Instagram OAuth sign-in inside a WebView and routes the user onward from the result.
 * loadAuthorizationPage opens the authorize page with InstagramWebViewClient attached. That client
 * watches navigation for the redirect URI, takes the authorization code once, and exchanges it
 * through the view model for a LoginSocialNetworkResponse. A registered account has its token
 * stored in ProfileStore and the view model, while an unregistered one is handed to UserActivity
 * for sign-up. Separately, the profile handler registered in initSubscriptions updates settings
 * and analytics ids and fetches the terms-policy status. navigateToMain runs either straight from
 * a passing policy check or after the policy-update screen returns RESULT_OK under request code
 * 2222.
 */
package com.dorritor.circle.ui.user.login.instagram.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fastretailing.renleria.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dorritor.circle.data.model.AccessToken;
import com.dorritor.circle.data.model.Language;
import com.dorritor.circle.data.model.LoginType2;
import com.dorritor.circle.data.model.SchemeSource;
import com.dorritor.circle.data.model.User;
import com.dorritor.circle.data.model.UserProfile;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.ApiRepository;
import com.dorritor.circle.data.source.LocalStoreImpl;
import com.dorritor.circle.data.source.remote.network.ApiException;
import com.dorritor.circle.data.source.remote.api.ProfileStore;
import com.dorritor.circle.data.source.remote.api.ServiceLocator;
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse;
import app.feed.model.TermPolicyResponse;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.analytics.Analytics;
import com.dorritor.circle.ui.base.firebase.AnalyticsTracker;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.setting.language.LanguageOption;
import com.dorritor.circle.ui.user.UserActivity;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.ExploreOptionView;
import com.dorritor.circle.util.KeyboardUtilsKt;
import com.dorritor.circle.util.RxUtils;

import io.reactivex.Notification;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import org.jetbrains.anko.AnkoContext;

/**
 * Receives keyboard callbacks through ExploreOptionView once onViewCreated subscribes the root
 * view. ui and viewModel are created in onCreateView, so the lifecycle and web-client code that
 * touches them assumes the view already exists.
 */
public final class LoginInstagramWebViewFragment extends BaseFragment implements ExploreOptionView {

    /**
     * Shared Factory instance; the private constructor leaves this field as the way to reach
     * create().
     */
    public static final Factory Companion = new Factory();

    /**
     * Set by the two keyboard callbacks below; onResume reads it to decide whether to dismiss the
     * keyboard.
     */
    private boolean keyboardVisible;
    private LoginInstagramWebViewUi ui;
    private LoginInstagramWebViewViewModel viewModel;
    /**
     * Filled by the profile handler; navigateToMain passes its post permission, or null if no
     * profile has arrived yet.
     */
    private User user;
    // Set once the authorization code has been processed, so it is handled only once
    private boolean codeHandled;
    /**
     * Language from the last profile. When null, the terms-update alert gets no title or message
     * in either language.
     */
    private Language language;

    @Override
    public void onKeyboardHidden() {
        keyboardVisible = false;
    }

    @Override
    public void onKeyboardShown(int heightDiff) {
        keyboardVisible = true;
    }

    @Override
    public void initSubscriptions() {
        // Routes the view model's user-data source to handleGetUserProfileInformationSuccess and
        // hands the resulting disposable to the base class through addDisposables.
        io.reactivex.disposables.Disposable[] disposables = {viewModel.getUserDataApp().d(
                this::handleGetUserProfileInformationSuccess)
        };
        addDisposables(disposables);
    }
    
    /**
     * Leaves the screen. The load-error alert's OK button also calls it. It logs the return tap,
     * hides the keyboard, then asks a hosting BaseActivity to go back; under any other activity
     * nothing navigates.
     */
    public final void onReturn() {
        BaseFragment.logEvent(this, new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null, null, 0, 507, null), false, 2, null);

        Context context = getActivity();
        if (context != null) {
            DialogUtils.hideKeyboard(context, requireActivity());
        }
        BaseActivity baseActivity = getActivity() instanceof BaseActivity ?
                (BaseActivity)getActivity() : null;
        if (baseActivity != null) {
            baseActivity.goBack();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2222 is the request code used when handleGetTermPolicySuccess starts the terms-update
        // screen. Only an OK result continues to MainActivity; any other result leaves the user on
        // this screen.
        if (requestCode == 2222) {
            if (resultCode == Activity.RESULT_OK) {
                navigateToMain();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Adjust-resize makes the window shrink for the soft keyboard, so the WebView's
                // form stays above it.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        ui = new LoginInstagramWebViewUi();
        // Built with new store, client and repository objects each time a view is created, so the
        // view model is tied to this view rather than to the fragment.
        viewModel = new LoginInstagramWebViewViewModelImpl(new LocalStoreImpl(),
                new ApiClient(requireContext()), new ApiRepository());
        return ui.createView(AnkoContext.Companion.create(requireContext(), this, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            // Dismisses any loading dialog before the WebView is destroyed; ui.getWebView() must
            // not be used after this.
            DialogUtils.hideLoading(context);
        }
        ui.getWebView().destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the keyboard was up, it is hidden again for whichever view holds focus; with no
        // focused view nothing happens.
        if (keyboardVisible) {
            View view = requireActivity().getCurrentFocus();
            if (view != null) {
                Context context = getContext();
                if (context != null) {
                    DialogUtils.hideSoftKeyboard(context, view);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseFragment.logEvent(this, new ScreenViewEvent(null, null, null, null, null, null, null, 127, null), false, 2, null);
        // The page starts loading before the keyboard subscription and the progress indicator are
        // set up; the web client's onPageFinished or onReceivedError clears that indicator.
        loadAuthorizationPage();

        KeyboardUtilsKt.subscribeForKeyboard(ui.getRootView(), this);

        if (getActivity() instanceof UserActivity) {
            ((UserActivity)getActivity()).setProgressVisibility(View.VISIBLE);
        }
    }

    /**
     * Intercepts navigation to catch the OAuth redirect, manages the host's progress indicator and
     * turns page failures into alerts. Each loadAuthorizationPage call attaches a new instance.
     */
    private class InstagramWebViewClient extends WebViewClient {
        private void loadBlankPage(WebView view) {
            if (view != null) {
                view.loadUrl("about:blank");
            }
        }

        /**
         * Receives the token-exchange result, and isLogin() splits the flow. True stores the token
         * in ProfileStore and as an AccessToken, refreshes the view model and sends the instance
         * value to updateFcmToken when there is one. False resets login state, stores the token
         * and fills UserActivity with the profile image and Instagram login type before opening
         * sign-up.
         */
        private void handleGetAccessTokenCompleted(LoginSocialNetworkResponse userInfo) {
            Context context = getActivity();
            if (context != null) {
                DialogUtils.hideKeyboard(context, requireActivity());
            }
            if (getActivity() instanceof UserActivity) {
                ((UserActivity)getActivity()).setUserInfo(userInfo);
            }

            context = getContext();
            if (context != null) {
                DialogUtils.hideLoading(context);
            }
            if (userInfo.isLogin()) {
                viewModel.startLoading();
                ProfileStore profileStore = (ProfileStore) ServiceLocator.resolve(ProfileStore.Companion, null, false, 2, null);
                profileStore.saveToken(userInfo.getToken());
                viewModel.saveAccessToken(new AccessToken(userInfo.getToken(), 0L, 2, null));
                viewModel.refresh();

                FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
                // Only a non-null value from the instance is passed to updateFcmToken.
                String fcm = instance.d();
                if (fcm != null) {
                    RxUtils.async(viewModel.updateFcmToken(fcm)).t_();
                }
            } else {
                viewModel.resetLogin();
                ProfileStore profileStore = (ProfileStore) ServiceLocator.resolve(ProfileStore.Companion, null, false, 2, null);
                profileStore.saveToken(userInfo.getToken());
                if (getActivity() instanceof UserActivity) {
                    ((UserActivity)getActivity()).setProfileImageUrl(userInfo.getProfileImageUrl());
                    ((UserActivity)getActivity()).setLoading(false);
                    ((UserActivity)getActivity()).setLocation(null);
                    ((UserActivity)getActivity()).setLoginType(LoginType2.INSTAGRAM);
                    ((UserActivity)getActivity()).goToSignUp();
                }
            }
        }

        /**
         * Hides the loading dialog and shows the failure through DialogUtils.showError.
         * codeHandled is not cleared here, so later redirects carrying a code are still
         * intercepted but not exchanged.
         */
        private void handleGetAccessTokenError(Throwable throwable) {
            Context context = getContext();
            if (context != null) {
                DialogUtils.hideLoading(context);
            }
            context = getContext();
            if (context != null) {
                DialogUtils.showError(context, throwable, 0, null, 6, null);
            }
        }

        /**
         * errorCode picks the text. ERROR_HOST_LOOKUP gets the connection title and message; any
         * other code, or null, gets the generic message alone. OK calls onReturn, so the user
         * leaves the screen instead of retrying.
         */
        private void showLoadError(Integer errorCode) {
            Context context = requireContext();
            DialogUtils.showAlert(context, alert -> {
                if (errorCode != null) {
                    if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                        alert.a(getString(R.string.webViewConnectionErrorTitle));
                        alert.b(getString(R.string.webViewConnectionErrorMessage));
                    } else {
                        alert.a(getString(R.string.loginInstagramWebviewFragmentMessage));
                    }
                } else {
                    alert.a(getString(R.string.loginInstagramWebviewFragmentMessage));
                }
                alert.a(false);
                alert.a(R.string.alertButtonOk, it1 -> {
                    LoginInstagramWebViewFragment.this.onReturn();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }).b();
        }

        private boolean shouldLoadUrl(String url) {
            if (url != null) {
                if (url.equals("https://www.instagram.com/") || url.equals("https://www.instagram.com/#reactivated")) {
                    loadAuthorizationPage();
                    return true;
                } else if (url.startsWith("https://redirect.mobileapp")) {
                    // Parameter names are checked, so code must be a query parameter; a path
                    // segment named code does not count.
                    if (Uri.parse(url).getQueryParameterNames().contains("code")) {
                        // Get Access token
                        String code = viewModel.getCodeFromUrl(url);
                        if (!codeHandled) {
                            if (code != null) {
                                // A blank or whitespace-only code shows the generic load error. A
                                // null code shows nothing, and both cases still set codeHandled
                                // below.
                                if (!code.trim().isEmpty()) {
                                    RxUtils.async(viewModel.getAccessToken(code))
                                            .a(
                                                    this::handleGetAccessTokenCompleted, this::handleGetAccessTokenError);
                                } else {
                                    showLoadError(null);
                                }
                            }
                            codeHandled = true;
                        }
                        return true;
                    }
                } else {
                    return false;
                }
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

            // Hides the progress indicator that onViewCreated showed; this runs after every page
            // the WebView finishes, including the reloaded authorization page.
            if (getActivity() instanceof UserActivity) {
                ((UserActivity)getActivity()).setProgressVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);

            if (getActivity() instanceof UserActivity) {
                ((UserActivity)getActivity()).setProgressVisibility(View.GONE);
            }

            // WebViewClient error codes, from ERROR_UNKNOWN (-1) to ERROR_UNSAFE_RESOURCE (-16)
            if (errorCode <= -1 && errorCode >= -16) {
                // Blanking the WebView replaces its built-in error page before the alert appears;
                // codes outside this range only clear the progress indicator.
                loadBlankPage(webView);
                showLoadError(errorCode);
            }
        }

        /**
         * Called on API 24 and later. The request's URL is turned into a string, and a missing
         * request or URL gives null, which shouldLoadUrl answers with false.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading (WebView webView, WebResourceRequest request) {
            String url = null;
            if (request != null && request.getUrl() != null) {
                url = request.getUrl().toString();
            }
            return shouldLoadUrl(url);
        }

        /**
         * Called by older platforms; both overloads go through shouldLoadUrl, so their behavior
         * matches.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return shouldLoadUrl(url);
        }

    }

    /**
     * A true status goes straight to navigateToMain. Otherwise an alert in the profile's language
     * uses the Japanese strings when it matches LanguageOption.JAPAN and the US strings for any
     * other language. On OK it starts UserActivity in terms-update mode for the Instagram sign-up
     * type, for result with request code 2222, so onActivityResult can finish the login.
     */
    private void handleGetTermPolicySuccess(final TermPolicyResponse response) {
        if (response.getStatus()) {
            navigateToMain();
        } else {
            Context context = requireContext();
            DialogUtils.showAlert(context, alert -> {
                if (language != null) {
                    if (Objects.equals(language.getLanguage(), LanguageOption.JAPAN.getLanguage())) {
                        alert.a(R.string.alertTermAndPolicyUpdateTitleJp);
                        alert.b(R.string.alertTermAndPolicyUpdateMessageJp);
                    } else {
                        alert.a(R.string.alertTermAndPolicyUpdateTitleUs);
                        alert.b(R.string.alertTermAndPolicyUpdateMessageUs);
                    }
                }
                alert.a(false);
                alert.a(R.string.alertButtonOk, it -> {
                    Pair[] params = {
                            TuplesKt.to("KEY_UPDATE_TERM_AND_POLICY", true),
                            TuplesKt.to("KEY_SIGN_UP_TYPE", LoginType2.INSTAGRAM.getType())
                    };
                    startActivityForResult(org.jetbrains.anko.internals.AnkoInternals.createIntent(requireActivity(), UserActivity.class, params), 2222);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }).b();
        }
    }

    /**
     * Handles each profile notification. When profile.b() holds, it caches the user and language
     * and passes language, region and gender to updateUserSettings, each null when absent. It then
     * sets the user id on the view model and both analytics trackers, logs Launch and fetches the
     * terms policy. Otherwise the error path runs.
     */
    private void handleGetUserProfileInformationSuccess(final Notification<UserProfile> profile) {
        if (profile.b()) {
            user = profile.getValue() != null ? profile.getValue().getUser() : null;
            language = profile.getValue() != null ? profile.getValue().getLanguage() : null;
            viewModel.updateUserSettings(profile.getValue() != null && profile.getValue().getLanguage() != null ? profile.getValue().getLanguage().getLanguage() : null, profile.getValue() != null && profile.getValue().getRegion() != null ? profile.getValue().getRegion().getRegion() : null, profile.getValue() != null && profile.getValue().getUser() != null ? profile.getValue().getUser().getGender() : null);
            // String.valueOf turns a missing user into the text "null", and that is the id all
            // three receivers get in that case.
            viewModel.setUserId(String.valueOf(user != null ? user.getId() : null));
            AnalyticsTracker.Companion.setUserId(String.valueOf(user != null ? user.getId() : null));
            Analytics.INSTANCE.setUserId(String.valueOf(user != null ? user.getId() : null));
            Analytics analytics = Analytics.INSTANCE;
            Context context = requireContext();
            Analytics.logEvent(analytics, context, "Launch", null, 4, null);
            getTermPolicy();
        } else {
            showUserProfileError(profile);
        }
    }

    /**
     * An ApiException with code 401 or 426 ends here without any dialog. Every other failure,
     * including non-API ones, shows a retry alert whose button calls getTermPolicy again, with no
     * limit on retries.
     */
    private void handleGetTermPolicyFail(Throwable throwable) {
        if (throwable instanceof ApiException) {
            if (((ApiException)throwable).getCode() != null && (((ApiException) throwable).getCode() == 401
                    || ((ApiException) throwable).getCode() == 426)) {
                return;
            }
        }
        Context context = requireContext();
        DialogUtils.showAlert(context, alert -> {
            alert.a(false);
            alert.b(getString(R.string.alertRetryMessage));
            alert.a(R.string.alertRetryButton, it -> {
                getTermPolicy();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }).b();
    }

    /**
     * Filters 401 and 426 the same way as handleGetTermPolicyFail, but its retry button calls
     * viewModel.refresh() instead of getTermPolicy.
     */
    private void showUserProfileError(Notification<UserProfile> notification) {
        Throwable throwable = notification.getError();
        if (throwable instanceof ApiException) {
            if (((ApiException) throwable).getCode() != null && (((ApiException) throwable).getCode() == 401 || ((ApiException) throwable).getCode() == 426)) {
                return;
            }
        }
        DialogUtils.showAlert(requireContext(), alert -> {
            alert.a(false);
            alert.b(getString(R.string.alertRetryMessage));
            alert.a(getString(R.string.alertRetryButton), it -> {
                viewModel.refresh();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }).b();
    }

    /**
     * Attaches a new client and pins text zoom at 100 percent, so the system font size does not
     * rescale the page. It then opens the authorize URL, whose redirect_uri is the prefix
     * shouldLoadUrl watches for.
     */
    private void loadAuthorizationPage() {
        WebView webView = ui.getWebView();
        webView.setWebViewClient(new InstagramWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);
        // The Samsung SCV37 gets the Accept-Language header sent explicitly
        if ((Build.MANUFACTURER + Build.MODEL).equals("samsungSCV37")) {
            webView.loadUrl("https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://redirect.mobileapp&response_type=code",
                    createHeaders());
        } else {
            webView.loadUrl("https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://redirect.mobileapp&response_type=code");
        }
    }

    /**
     * Single-entry header map used only by the device-specific load above.
     */
    private HashMap<String, String> createHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", getAcceptLanguage());
        return headers;
    }

    /**
     * Reads the system locale rather than the app's: the first of the list on API 24 and later,
     * the single locale before that. Only the country decides, so a device set to en_JP yields the
     * Japanese value, while ja_US yields en-US,en.
     */
    private String getAcceptLanguage() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            locale = Resources.getSystem().getConfiguration().locale;
        }
        return locale.getCountry().equals(Locale.JAPAN.getCountry()) ? " ja-JP,ja" : "en-US,en";
    }

    /**
     * Asynchronous policy fetch shared by the profile handler and the retry alert; the result goes
     * to handleGetTermPolicySuccess or handleGetTermPolicyFail.
     */
    private void getTermPolicy() {
        RxUtils.async(viewModel.getTermPolicy())
                .a(this::handleGetTermPolicySuccess, this::handleGetTermPolicyFail);
    }

    /**
     * Collects URL-scheme context from a hosting UserActivity, defaulting to false,
     * SchemeSource.NONE and null otherwise, and passes it to MainActivity as extras with a fixed
     * source name. finishAffinity then closes this activity and those below it in the task with
     * the same affinity, so Back from the main screen does not return to login.
     */
    private void navigateToMain() {
        boolean isOpenFromUrlScheme = false;
        int schemeSource = SchemeSource.NONE.getType();
        List<String> webSchemes = null;
        if (getActivity() instanceof UserActivity) {
            isOpenFromUrlScheme = ((UserActivity)getActivity()).isOpenFromUrlScheme();
        }
        if (getActivity() instanceof UserActivity) {
            // A null scheme source from the activity also falls back to NONE.
            schemeSource = ((UserActivity)getActivity()).getSchemeSource() != null ? ((UserActivity)getActivity()).getSchemeSource() : SchemeSource.NONE.getType();
        }
        if (getActivity() instanceof UserActivity) {
            webSchemes = ((UserActivity)getActivity()).getWebSchemes();
        }
        Pair[] params = {
                TuplesKt.to("KEY_EXPLORE_OUTFIT_SOURCE_NAME", "LogIn-InstagramWebview"),
                TuplesKt.to("KEY_ID_USER_APP", (getActivity() instanceof UserActivity) ? ((UserActivity)getActivity()).getIdUserApp() : null),
                TuplesKt.to("KEY_OPEN_FROM_URL_SCHEME", isOpenFromUrlScheme),
                TuplesKt.to("KEY_SCHEME_SOURCE", schemeSource),
                TuplesKt.to("KEY_WEB_SCHEME", webSchemes),
                TuplesKt.to("KEY_URL_SCHEME", (getActivity() instanceof UserActivity) ? ((UserActivity)getActivity()).getUrlScheme() : null),
                TuplesKt.to("KEY_UPDATE_EMAIL_PIN", (getActivity() instanceof UserActivity) ? ((UserActivity)getActivity()).getUpdateEmailPin() : null),
                TuplesKt.to("KEY_POST_PERMISSION", user != null ? user.getPostPermission() : null)
        };
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(requireActivity(), MainActivity.class, params);
        ActivityCompat.finishAffinity(requireActivity());
    }

    /**
     * Holder for the create() factory exposed through Companion; create() returns a new fragment
     * with no arguments.
     */
    public static final class Factory {
        private Factory() {
        }

        public final LoginInstagramWebViewFragment create() {
            return new LoginInstagramWebViewFragment();
        }
    }
}
