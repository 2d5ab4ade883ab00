package com.dorritor.circle.ui.user.login.twitter.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fastretailing.renleria.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dorritor.circle.data.model.AccessToken;
import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.CloseWebViewEvent;
import com.dorritor.circle.data.model.Language;
import com.dorritor.circle.architecture.data.entities.Location;
import com.dorritor.circle.data.model.LoginType2;
import com.dorritor.circle.architecture.data.entities.Region;
import com.dorritor.circle.data.model.SchemeSource;
import com.dorritor.circle.data.model.User;
import com.dorritor.circle.data.model.UserProfile;
import com.dorritor.circle.data.source.AuthRepository;
import com.dorritor.circle.data.source.LocalRepository;
import com.dorritor.circle.data.source.RemoteRepository;
import com.dorritor.circle.data.source.datasource.AuthDataSource;
import com.dorritor.circle.data.source.datasource.LocalDataSource;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.remote.network.ApiException;
import com.dorritor.circle.data.source.remote.network.RxBus;
import com.dorritor.circle.data.source.remote.network.SingletonHolder;
import com.dorritor.circle.data.source.remote.response.AccessTokenTwitterResponse;
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse;
import app.feed.model.TermPolicyResponse;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.Analytics;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.base.tracking.EventTracker;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.setting.language.LanguageType;
import com.dorritor.circle.ui.user.UserActivity;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.ExploreOptionView;
import com.dorritor.circle.util.KeyboardUtilsKt;
import com.dorritor.circle.util.RxUtils;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.internals.AnkoInternals;

public final class LoginTwitterWebViewFragment extends BaseFragment implements ExploreOptionView {

    private static final String KEY_OAUTH_TOKEN = "key_oauth_token";
    private static final String TWITTER_AUTHENTICATE_URL = "https://api.twitter.com/oauth/authenticate?oauth_token=";
    private static final String REGEX_QUERY_OAUTH_VERIFIER = "oauth_verifier";

    private static final String TWITTER_HOME = "https://mobile.twitter.com/";
    private static final String TWITTER_HOME_HOME = "https://mobile.twitter.com/home";
    private static final String TWITTER_CALLBACK = "http://www.callback.example/";

    private static final int REQUEST_CODE_UPDATE_TERM_AND_POLICY = 2222;

    public static final LoginTwitterWebViewFragment.Factory FACTORY = new LoginTwitterWebViewFragment.Factory(null);

    private WebViewUi ui;
    private LoginTwitterViewModel viewModel;

    private String oauthToken;

    // Set to true when a keyboard is being shown
    private boolean keyboardVisible = false;

    private User user;
    private Language language;

    public static final class Factory {

        private Factory() {

        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The token handed in here is read back in onCreate and is the first one used to build the
         * authorize URL.
         */
        public final LoginTwitterWebViewFragment newInstance(String oauthToken) {
            LoginTwitterWebViewFragment fragment = new LoginTwitterWebViewFragment();
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString(KEY_OAUTH_TOKEN, oauthToken);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * A true status goes straight to the main screen; false means new terms must be accepted
     * first, and that flow returns through onActivityResult with
     * REQUEST_CODE_UPDATE_TERM_AND_POLICY.
     */
    private final void handleGetTermPolicySuccess(TermPolicyResponse response) {
        if (response.getStatus()) {
            navigateToMain();
        } else {
            Context context = requireContext();
            final class TermPolicyUpdateDialog extends Lambda implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
                TermPolicyUpdateDialog() {
                    super(1);
                }

                public final void build(AlertBuilder<? extends DialogInterface> builder) {
                    Language currentLanguage = language;
                    // With no language loaded the dialog is built with no title or message, only
                    // the button.
                    if (currentLanguage != null) {
                        int messageResource;
                        // Japanese users get the Japanese wording; every other language gets the
                        // US wording.
                        if (Intrinsics.areEqual((Object) currentLanguage.getLanguage(),
                                (Object) LanguageType.JAPAN.getLanguage())) {
                            builder.setTitleResource(R.string.alertTermAndPolicyUpdateTitleJp);
                            messageResource = R.string.alertTermAndPolicyUpdateMessageJp;
                        } else {
                            builder.setTitleResource(R.string.alertTermAndPolicyUpdateTitleUs);
                            messageResource = R.string.alertTermAndPolicyUpdateMessageUs;
                        }
                        builder.setMessageResource(messageResource);
                    }
                    // Not cancelable, so the only way out is OK, which opens the terms screen.
                    builder.setCancelable(false);
                    final class OpenTermPolicyAction extends Lambda implements Function1<DialogInterface, Unit> {
                        OpenTermPolicyAction() {
                            super(1);
                        }

                        public final void onOk(DialogInterface dialog) {
                            Fragment fragment = LoginTwitterWebViewFragment.this;
                            Pair[] params = {TuplesKt.to("KEY_UPDATE_TERM_AND_POLICY", true),
                                    TuplesKt.to("KEY_SIGN_UP_TYPE", LoginType2.TWITTER.getType())};
                            FragmentActivity activity = fragment.requireActivity();
                            fragment.startActivityForResult(AnkoInternals.createIntent((Context) activity, UserActivity.class, params),
                                    REQUEST_CODE_UPDATE_TERM_AND_POLICY);
                        }

                        @Override
                        public Unit invoke(DialogInterface dialog) {
                            onOk(dialog);
                            return Unit.INSTANCE;
                        }
                    }
                    builder.positiveButton(R.string.alertButtonOk, (Function1) new OpenTermPolicyAction());
                }

                @Override
                public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
                    build(builder);
                    return Unit.INSTANCE;
                }
            }
            DialogUtils.createAlert(context, (Function1) new TermPolicyUpdateDialog()).b();
        }
    }

    /**
     * Runs for every notification on the profile stream; error notifications go to the fail
     * handler. The user, language, region and gender are all read null-safe, so a missing profile
     * saves nulls instead of failing.
     */
    private final void handleGetUserProfileInformationSuccess(Notification<UserProfile> notification) {
        if (notification.isOnNext()) {
            UserProfile profile = notification.getValue();
            this.user = profile != null ? profile.getUser() : null;
            UserProfile profile2 = notification.getValue();
            language = profile2 != null ? profile2.getLanguage() : null;
            UserProfile profile3 = notification.getValue();
            Language profileLanguage;
            String languageCode;
            if (profile3 != null && (profileLanguage = profile3.getLanguage()) != null) {
                languageCode = profileLanguage.getLanguage();
            } else {
                languageCode = null;
            }
            UserProfile profile4 = notification.getValue();
            Region profileRegion;
            String regionCode;
            if (profile4 != null && (profileRegion = profile4.getRegion()) != null) {
                regionCode = profileRegion.getRegion();
            } else {
                regionCode = null;
            }
            UserProfile profile5 = notification.getValue();
            User profileUser;
            Integer gender;
            if (profile5 != null && (profileUser = profile5.getUser()) != null) {
                gender = profileUser.getGender();
            } else {
                gender = null;
            }
            viewModel.saveUserSettings(languageCode, regionCode, gender);
            User currentUser = this.user;
            // A null user makes String.valueOf give the text "null", and that is what gets saved
            // and sent to both trackers.
            viewModel.saveUserId(String.valueOf(currentUser != null ? Integer.valueOf(currentUser.getId()) : null));
            User currentUser1 = this.user;
            Analytics.Companion.setUserId(String.valueOf(currentUser1 != null ? Integer.valueOf(currentUser1.getId()) : null));
            User currentUser2 = this.user;
            EventTracker.INSTANCE.setUserId(String.valueOf(currentUser2 != null ? Integer.valueOf(currentUser2.getId()) : null));
            EventTracker.trackEvent$default(EventTracker.INSTANCE, requireContext(), "Launch", null, 4, null);
            // The term check comes last so that the user and language fields it relies on are
            // already set.
            getTermPolicy();
        } else {
            handleGetUserProfileInformationFail(notification);
        }
    }

    /**
     * 401 and 426 get no retry dialog here; any other error, including ones that are not
     * ApiException, offers a retry that calls getTermPolicy again.
     */
    private final void handleGetTermPolicyFail(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            Integer code = apiException.getStatusCode();
            if (code != null && code.intValue() == 401) {
                return;
            }
            Integer code1 = apiException.getStatusCode();
            if (code1 != null && code1.intValue() == 426) {
                return;
            }
        }
        Context context = requireContext();
        final class RetryTermPolicyDialog extends Lambda implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
            RetryTermPolicyDialog() {
                super(1);
            }

            public final void build(AlertBuilder<? extends DialogInterface> builder) {
                builder.setCancelable(false);
                String message = getString(R.string.alertRetryMessage);
                builder.setMessage((CharSequence) message);
                final class RetryAction extends Lambda implements Function1<DialogInterface, Unit> {
                    RetryAction() {
                        super(1);
                    }

                    public final void onRetry(DialogInterface dialog) {
                        getTermPolicy();
                    }

                    @Override
                    public Unit invoke(DialogInterface dialog) {
                        onRetry(dialog);
                        return Unit.INSTANCE;
                    }
                }
                builder.positiveButton(R.string.alertRetryButton, (Function1) new RetryAction());
            }

            @Override
            public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
                build(builder);
                return Unit.INSTANCE;
            }
        }
        DialogUtils.createAlert(context, (Function1) new RetryTermPolicyDialog()).b();
    }

    /**
     * Same rule as the term check: 401 and 426 are left alone, every other failure offers a retry
     * that fetches the profile again.
     */
    private final void handleGetUserProfileInformationFail(Notification<UserProfile> notification) {
        Throwable error = notification.getError();
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            Integer code = apiException.getStatusCode();
            if (code != null && code.intValue() == 401) {
                return;
            }
            Integer code1 = apiException.getStatusCode();
            if (code1 != null && code1.intValue() == 426) {
                return;
            }
        }
        Context context = requireContext();
        final class RetryUserProfileDialog extends Lambda implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
            RetryUserProfileDialog() {
                super(1);
            }

            public final void build(AlertBuilder<? extends DialogInterface> builder) {
                builder.setCancelable(false);
                String message = getString(R.string.alertRetryMessage);
                builder.setMessage((CharSequence) message);
                String retryText = getString(R.string.alertRetryButton);
                final class RetryAction extends Lambda implements Function1<DialogInterface, Unit> {
                    RetryAction() {
                        super(1);
                    }

                    public final void onRetry(DialogInterface dialog) {
                        viewModel.fetchUserProfile();
                    }

                    @Override
                    public Unit invoke(DialogInterface dialog) {
                        onRetry(dialog);
                        return Unit.INSTANCE;
                    }
                }
                builder.positiveButton(retryText, (Function1) new RetryAction());
            }

            @Override
            public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
                build(builder);
                return Unit.INSTANCE;
            }
        }
        DialogUtils.createAlert(context, (Function1) new RetryUserProfileDialog()).b();
    }

    /**
     * JavaScript is turned on for the Twitter authorize page. The WebViewClient is set after
     * loadUrl is called, still in the same call, so it is in place for every navigation that
     * follows.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private final void loadAuthorizationPage() {
        android.webkit.WebView webView = ui.getWebView();
        // This device model gets the Accept-Language header set explicitly
        if (Intrinsics.areEqual((Object) new StringBuilder().append(android.os.Build.MANUFACTURER).append(android.os.Build.MODEL).toString(), (Object) "samsungSCV37")) {
            webView.loadUrl(new StringBuilder().append(TWITTER_AUTHENTICATE_URL).append(oauthToken).toString(), buildHeaders());
        } else {
            webView.loadUrl(new StringBuilder().append(TWITTER_AUTHENTICATE_URL).append(oauthToken).toString());
        }
        android.webkit.WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        android.webkit.WebSettings webSettings2 = webView.getSettings();
        // A text zoom of 100 keeps the page at its normal size even when the system font scale is
        // changed.
        webSettings2.setTextZoom(100);
        webView.setWebViewClient(new LoginTwitterWebViewFragment.TwitterWebViewClient());
    }

    private final java.util.HashMap<String, String> buildHeaders() {
        java.util.HashMap<String, String> headers = new java.util.HashMap<>();
        headers.put("Accept-Language", getAcceptLanguage());
        return headers;
    }

    /**
     * API 24 and up reads the first entry of the system locale list; older versions read the
     * single Configuration.locale. A device set to country JP gets Japanese, every other country
     * gets English.
     */
    private final java.lang.String getAcceptLanguage() {
        java.util.Locale locale;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            android.content.res.Resources system = android.content.res.Resources.getSystem();
            android.content.res.Configuration configuration = system.getConfiguration();
            locale = configuration.getLocales().get(0);
        } else {
            android.content.res.Resources system2 = android.content.res.Resources.getSystem();
            locale = system2.getConfiguration().locale;
        }
        if (Intrinsics.areEqual((Object) locale.getCountry(), (Object) java.util.Locale.JAPAN.getCountry())) {
            // This value starts with a space, unlike the English one.
            return " ja-JP,ja";
        }
        return "en-US,en";
    }

    private final void getTermPolicy() {
        io.reactivex.Single single = RxUtils.applySchedulers(viewModel.getTermPolicy());
        final class TermPolicySuccessReference extends FunctionReference implements Function1<TermPolicyResponse, Unit> {
            TermPolicySuccessReference(LoginTwitterWebViewFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(LoginTwitterWebViewFragment.class);
            }

            public final void handle(TermPolicyResponse p1) {
                ((LoginTwitterWebViewFragment) receiver).handleGetTermPolicySuccess(p1);
            }

            @Override
            public final String getName() {
                return "handleGetTermPolicySuccess";
            }

            @Override
            public final String getSignature() {
                return "handleGetTermPolicySuccess(Lcom/dorritor/circle/data/source/remote/response/TermPolicyResponse;)V";
            }

            @Override
            public Unit invoke(TermPolicyResponse p1) {
                handle(p1);
                return Unit.INSTANCE;
            }
        }
        Consumer successConsumer = (Consumer) new FunctionConsumer((Function1) new TermPolicySuccessReference(this));
        final class TermPolicyFailReference extends FunctionReference implements Function1<Throwable, Unit> {
            TermPolicyFailReference(LoginTwitterWebViewFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(LoginTwitterWebViewFragment.class);
            }

            public final void handle(Throwable p1) {
                ((LoginTwitterWebViewFragment) receiver).handleGetTermPolicyFail(p1);
            }

            @Override
            public final String getName() {
                return "handleGetTermPolicyFail";
            }

            @Override
            public final String getSignature() {
                return "handleGetTermPolicyFail(Ljava/lang/Throwable;)V";
            }

            @Override
            public Unit invoke(Throwable p1) {
                handle(p1);
                return Unit.INSTANCE;
            }
        }
        addDisposables(single.subscribe(successConsumer, (Consumer) new FunctionConsumer((Function1) new TermPolicyFailReference(this)));
    }

    /**
     * Everything UserActivity carried in (URL scheme, scheme source, web scheme, update email PIN,
     * app user id) is passed on to MainActivity; if the host is not a UserActivity these are null
     * or false, and the scheme source falls back to SchemeSource.NONE.
     */
    private final void navigateToMain() {
        FragmentActivity activity = getActivity();
        UserActivity userActivity = (UserActivity) (!(activity instanceof UserActivity) ? null : activity);
        boolean openFromUrlScheme = userActivity != null ? userActivity.isOpenFromUrlScheme() : false;
        FragmentActivity activity2 = getActivity();
        UserActivity userActivity2 = (UserActivity) (!(activity2 instanceof UserActivity) ? null : activity2);
        Integer schemeSourceValue;
        int schemeSource;
        if (userActivity2 != null && (schemeSourceValue = userActivity2.getSchemeSource()) != null) {
            schemeSource = schemeSourceValue;
        } else {
            schemeSource = SchemeSource.NONE.getType();
        }
        FragmentActivity activity3 = getActivity();
        UserActivity userActivity3 = (UserActivity) (!(activity3 instanceof UserActivity) ? null : activity3);
        List webScheme = userActivity3 != null ? userActivity3.getWebScheme() : null;
        Pair[] params = new Pair[8];
        params[0] = TuplesKt.to("KEY_EXPLORE_OUTFIT_SOURCE_NAME", "LogIn-TwitterWebview");
        FragmentActivity activity4 = getActivity();
        UserActivity userActivity4 = (UserActivity) (!(activity4 instanceof UserActivity) ? null : activity4);
        params[1] = TuplesKt.to("KEY_ID_USER_APP", userActivity4 != null ? userActivity4.getIdUserApp() : null);
        params[2] = TuplesKt.to("KEY_OPEN_FROM_URL_SCHEME", openFromUrlScheme);
        params[3] = TuplesKt.to("KEY_SCHEME_SOURCE", schemeSource);
        params[4] = TuplesKt.to("KEY_WEB_SCHEME", webScheme);
        FragmentActivity activity5 = getActivity();
        UserActivity userActivity5 = (UserActivity) (!(activity5 instanceof UserActivity) ? null : activity5);
        params[5] = TuplesKt.to("KEY_UPDATE_EMAIL_PIN", userActivity5 != null ? userActivity5.getUpdateEmailPin() : null);
        FragmentActivity activity6 = getActivity();
        UserActivity userActivity6 = (UserActivity) (!(activity6 instanceof UserActivity) ? null : activity6);
        params[6] = TuplesKt.to("KEY_URL_SCHEME", userActivity6 != null ? userActivity6.getUrlScheme() : null);
        User currentUser = this.user;
        params[7] = TuplesKt.to("KEY_POST_PERMISSION", currentUser != null ? Boolean.valueOf(currentUser.getPostPermission()) : null);
        FragmentActivity requiredActivity = requireActivity();
        AnkoInternals.internalStartActivity((Context) requiredActivity, MainActivity.class, params);
        // Finishing the whole task afterwards stops Back from returning to the login screens.
        ActivityCompat.finishAffinity((Activity) requireActivity());
    }

    @Override
    public void onKeyboardClosed() {
        keyboardVisible = false;
    }

    @Override
    public void onKeyboardOpened(int keyBoardHeight) {
        keyboardVisible = true;
    }

    @Override
    public void onBackPress(BackPressEvent backPressEvent) {
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (!(activity instanceof com.dorritor.circle.ui.base.BaseActivity)) {
            activity = null;
        }
        com.dorritor.circle.ui.base.BaseActivity baseActivity = (com.dorritor.circle.ui.base.BaseActivity) activity;
        if (baseActivity != null) {
            BaseFragment.sendAnalyticsEvent$default(this, new ButtonClickEvent(null, null, "BtnDeviceBack", null, null, null,
                    null, null, 0, 507, null), false, 2, null);
        }
    }

    /**
     * One subscription to the profile stream, added to the fragment's disposables so it is
     * released with them.
     */
    @Override
    public void bindViewModel() {
        Disposable[] disposables = new Disposable[1];
        io.c.j.c_2<Notification<UserProfile>> userDataApp = viewModel.getUserDataApp();
        final class UserProfileSuccessReference extends FunctionReference implements Function1<Notification<UserProfile>, Unit> {
            UserProfileSuccessReference(LoginTwitterWebViewFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(LoginTwitterWebViewFragment.class);
            }

            public final void handle(Notification<UserProfile> p1) {
                ((LoginTwitterWebViewFragment) receiver).handleGetUserProfileInformationSuccess(p1);
            }

            @Override
            public final String getName() {
                return "handleGetUserProfileInformationSuccess";
            }

            @Override
            public final String getSignature() {
                return "handleGetUserProfileInformationSuccess(Lio/reactivex/Notification;)V";
            }

            @Override
            public Unit invoke(Notification<UserProfile> p1) {
                handle(p1);
                return Unit.INSTANCE;
            }
        }
        Disposable disposable = userDataApp.subscribe((Consumer) new FunctionConsumer((Function1) new UserProfileSuccessReference(this)));
        disposables[0] = disposable;
        addDisposables(disposables);
    }

    /**
     * Hides the keyboard before going back so it does not stay open on the previous screen.
     * Nothing happens when the host is not a BaseActivity.
     */
    public final void onReturn() {
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (!(activity instanceof com.dorritor.circle.ui.base.BaseActivity)) {
            activity = null;
        }
        com.dorritor.circle.ui.base.BaseActivity baseActivity = (com.dorritor.circle.ui.base.BaseActivity) activity;
        if (baseActivity != null) {
            DialogUtils.hideKeyboard((android.content.Context) baseActivity, (android.view.View) ui.getContainer());
            baseActivity.goBack();
            BaseFragment.sendAnalyticsEvent$default(this, new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null,
                    null, 0, 507, null), false, 2, null);
        }
    }

    /**
     * Only a RESULT_OK from the terms update screen goes on to the main screen; a cancel leaves
     * this screen where it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UPDATE_TERM_AND_POLICY && resultCode == android.app.Activity.RESULT_OK) {
            navigateToMain();
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.os.Bundle arguments = getArguments();
        if (arguments != null) {
            java.lang.String string = arguments.getString(KEY_OAUTH_TOKEN);
            this.oauthToken = string;
        }
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        ui = new WebViewUi();
        Context context = requireContext();
        LocalDataSource localDataSource = (LocalDataSource) new LocalRepository(context);
        RemoteRepository remoteRepository = new RemoteRepository();
        AuthDataSource authDataSource = (AuthDataSource) new AuthRepository();
        viewModel = (LoginTwitterViewModel) new LoginTwitterViewModelImpl(localDataSource, remoteRepository, authDataSource);
        AnkoContext.Companion ankoContext = AnkoContext.Companion;
        Context context1 = requireContext();
        return ui.createView(ankoContext.create(context1, this, false));
    }

    /**
     * CloseWebViewEvent is sent to tell RxBus listeners that this screen is gone. The WebView is
     * destroyed last, after the loading dialog is dismissed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.INSTANCE.publish(new CloseWebViewEvent());
        android.content.Context context = getContext();
        if (context != null) {
            DialogUtils.dismissLoadingDialog(context);
        }
        ui.getWebView().destroy();
    }

    /**
     * The keyboard is shown again only if it was open when the fragment was last seen, as tracked
     * by the keyboard listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (keyboardVisible) {
            android.content.Context context = getContext();
            if (context != null) {
                android.support.v4.app.FragmentActivity requireActivity = requireActivity();
                android.view.View currentFocus = requireActivity.getCurrentFocus();
                DialogUtils.showKeyboard(context, currentFocus);
            }
        }
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (!(activity instanceof com.dorritor.circle.ui.user.UserActivity)) {
            activity = null;
        }
        com.dorritor.circle.ui.user.UserActivity userActivity = (com.dorritor.circle.ui.user.UserActivity) activity;
        if (userActivity != null) {
            // The progress indicator shown here is hidden by onPageFinished, onReceivedError, or
            // the first URL check in handleUrl.
            userActivity.setProgressVisibility(android.view.View.VISIBLE);
        }
        BaseFragment.sendAnalyticsEvent$default(this, new ScreenViewEvent(null, null,
                null, null, null, null, null, 127, null), false, 2, null);
        loadAuthorizationPage();
        KeyboardUtilsKt.addKeyboardListener((View) ui.getContainer(), (ExploreOptionView) this);
    }

    final class TwitterWebViewClient extends android.webkit.WebViewClient {

        public TwitterWebViewClient() {
        }

        private final void loadBlankPage(android.webkit.WebView view) {
            if (view != null) {
                view.loadUrl("about:blank");
            }
        }

        /**
         * Second step of the exchange: the Twitter access token and secret are sent to the app's
         * own server to log in or start sign-up.
         */
        private final void handleGetAccessTokenTwitterCompleted(AccessTokenTwitterResponse response) {
            io.reactivex.Single single = RxUtils.applySchedulers(viewModel.loginWithTwitter(response.getOauthToken(), response.getOauthTokenSecret()));
            final class AccessTokenCompletedReference extends FunctionReference implements Function1<LoginSocialNetworkResponse, Unit> {
                AccessTokenCompletedReference(TwitterWebViewClient client) {
                    super(1, client);
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(TwitterWebViewClient.class);
                }

                public final void handle(LoginSocialNetworkResponse p1) {
                    ((TwitterWebViewClient) receiver).handleGetAccessTokenCompleted(p1);
                }

                @Override
                public final String getName() {
                    return "handleGetAccessTokenCompleted";
                }

                @Override
                public final String getSignature() {
                    return "handleGetAccessTokenCompleted(Lcom/dorritor/circle/data/source/remote/response/LoginSocialNetworkResponse;)V";
                }

                @Override
                public Unit invoke(LoginSocialNetworkResponse p1) {
                    handle(p1);
                    return Unit.INSTANCE;
                }
            }
            Consumer successConsumer = (Consumer) new ClientFunctionConsumer((Function1) new AccessTokenCompletedReference(this));
            final class AccessTokenErrorReference extends FunctionReference implements Function1<Throwable, Unit> {
                AccessTokenErrorReference(TwitterWebViewClient client) {
                    super(1, client);
                }

                @Override
                public final KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(TwitterWebViewClient.class);
                }

                public final void handle(Throwable p1) {
                    ((TwitterWebViewClient) receiver).handleGetAccessTokenError(p1);
                }

                @Override
                public final String getName() {
                    return "handleGetAccessTokenError";
                }

                @Override
                public final String getSignature() {
                    return "handleGetAccessTokenError(Ljava/lang/Throwable;)V";
                }

                @Override
                public Unit invoke(Throwable p1) {
                    handle(p1);
                    return Unit.INSTANCE;
                }
            }
            addDisposables(single.subscribe(successConsumer, (Consumer) new ClientFunctionConsumer((Function1) new AccessTokenErrorReference(this)));
        }

        /**
         * A response with isLogin true is an existing account and goes on toward the main screen;
         * otherwise the app token is still set, the sign-up fields on UserActivity are filled for
         * a Twitter sign-up and the sign-up screen opens.
         */
        private final void handleGetAccessTokenCompleted(LoginSocialNetworkResponse response) {
            android.support.v4.app.FragmentActivity activity = getActivity();
            if (!(activity instanceof com.dorritor.circle.ui.user.UserActivity)) {
                activity = null;
            }
            com.dorritor.circle.ui.user.UserActivity userActivity = (com.dorritor.circle.ui.user.UserActivity) activity;
            if (userActivity != null) {
                userActivity.setLoginResponse(response);
            }
            DialogUtils.dismissLoadingDialog(requireContext());
            if (response.isLogin()) {
                // clearData would wipe the preserved value too, so it is read first and written
                // back after the clear.
                java.lang.String facebookId = viewModel.getPreservedValue();
                viewModel.clearData();
                viewModel.restorePreservedValue(facebookId);
                ((ApiClient) SingletonHolder.getInstance$default(ApiClient.Companion, null, false, 2, null)).setToken(response.getToken());
                viewModel.saveAccessToken(new AccessToken(response.getToken(), 0L, 2, null));
                // Only accounts that already chose a gender fetch the profile; the reply reaches
                // handleGetUserProfileInformationSuccess through the userDataApp stream bound in
                // bindViewModel. The rest are sent to gender selection first.
                if (response.isGenderSelect()) {
                    viewModel.fetchUserProfile();
                    FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
                    // The device token is only registered when Firebase already has one; a null
                    // skips registration with no retry here.
                    java.lang.String it = instanceId.d();
                    if (it != null) {
                        // Subscribed with no callbacks, so a failed registration is ignored.
                        RxUtils.applySchedulers(viewModel.registerDeviceToken(it)).t_();
                    }
                } else {
                    android.support.v4.app.FragmentActivity activity2 = getActivity();
                    if (!(activity2 instanceof com.dorritor.circle.ui.user.UserActivity)) {
                        activity2 = null;
                    }
                    com.dorritor.circle.ui.user.UserActivity userActivity2 = (com.dorritor.circle.ui.user.UserActivity) activity2;
                    if (userActivity2 != null) {
                        userActivity2.openGenderSelect();
                    }
                }
            } else {
                ((ApiClient) SingletonHolder.getInstance$default(ApiClient.Companion, null, false, 2, null)).setToken(response.getToken());
                android.support.v4.app.FragmentActivity activity3 = getActivity();
                if (!(activity3 instanceof com.dorritor.circle.ui.user.UserActivity)) {
                    activity3 = null;
                }
                com.dorritor.circle.ui.user.UserActivity userActivity3 = (com.dorritor.circle.ui.user.UserActivity) activity3;
                if (userActivity3 != null) {
                    userActivity3.setProfileImageUrl(response.getProfileImageUrl());
                }
                android.support.v4.app.FragmentActivity activity4 = getActivity();
                if (!(activity4 instanceof com.dorritor.circle.ui.user.UserActivity)) {
                    activity4 = null;
                }
                com.dorritor.circle.ui.user.UserActivity userActivity4 = (com.dorritor.circle.ui.user.UserActivity) activity4;
                if (userActivity4 != null) {
                    userActivity4.setEmailSignUp(false);
                }
                android.support.v4.app.FragmentActivity activity5 = getActivity();
                if (!(activity5 instanceof com.dorritor.circle.ui.user.UserActivity)) {
                    activity5 = null;
                }
                com.dorritor.circle.ui.user.UserActivity userActivity5 = (com.dorritor.circle.ui.user.UserActivity) activity5;
                if (userActivity5 != null) {
                    userActivity5.setLocation((Location) null);
                }
                android.support.v4.app.FragmentActivity activity6 = getActivity();
                if (!(activity6 instanceof com.dorritor.circle.ui.user.UserActivity)) {
                    activity6 = null;
                }
                com.dorritor.circle.ui.user.UserActivity userActivity6 = (com.dorritor.circle.ui.user.UserActivity) activity6;
                if (userActivity6 != null) {
                    userActivity6.setSignUpType(LoginType2.TWITTER);
                }
                android.support.v4.app.FragmentActivity activity7 = getActivity();
                if (!(activity7 instanceof com.dorritor.circle.ui.user.UserActivity)) {
                    activity7 = null;
                }
                com.dorritor.circle.ui.user.UserActivity userActivity7 = (com.dorritor.circle.ui.user.UserActivity) activity7;
                if (userActivity7 != null) {
                    userActivity7.openSignUpScreen();
                }
            }
        }

        private final void showConnectionError(java.lang.Integer code) {
            Context context = requireContext();
            final class ConnectionErrorDialog extends Lambda implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
                ConnectionErrorDialog() {
                    super(1);
                }

                public final void build(AlertBuilder<? extends DialogInterface> builder) {
                    java.lang.Integer num = code;
                    // A code of -2 is WebViewClient.ERROR_HOST_LOOKUP, which gets the connection
                    // wording; null (a blank verifier) and every other code get the login error
                    // title with no message.
                    boolean webError = num != null && num.intValue() == -2;
                    if (webError) {
                        java.lang.String title = getString(R.string.webViewConnectionErrorTitle);
                        builder.setTitle((java.lang.CharSequence) title);
                        java.lang.String webViewErrorMessage = getString(R.string.webViewConnectionErrorMessage);
                        builder.setMessage((java.lang.CharSequence) webViewErrorMessage);
                    } else {
                        java.lang.String loginErrorTitle = getString(R.string.loginInstagramWebviewFragmentMessage);
                        builder.setTitle((java.lang.CharSequence) loginErrorTitle);
                    }
                    builder.setCancelable(false);
                    final class OkAction extends Lambda implements Function1<DialogInterface, Unit> {
                        OkAction() {
                            super(1);
                        }

                        public final void onOk(DialogInterface dialog) {
                            onReturn();
                        }

                        @Override
                        public Unit invoke(DialogInterface dialog) {
                            onOk(dialog);
                            return Unit.INSTANCE;
                        }
                    }
                    builder.positiveButton(R.string.alertButtonOk, (Function1) new OkAction());
                }

                @Override
                public Unit invoke(AlertBuilder<? extends DialogInterface> builder) {
                    build(builder);
                    return Unit.INSTANCE;
                }
            }
            DialogUtils.createAlert(context, (Function1) new ConnectionErrorDialog()).b();
        }

        /**
         * The loading dialog is dismissed before the API error is shown; closing the error dialog
         * runs onReturn and leaves the screen.
         */
        private final void handleGetAccessTokenError(Throwable throwable) {
            DialogUtils.dismissLoadingDialog(requireContext());
            Context context = requireContext();
            final class ReturnAction extends Lambda implements Function0<Unit> {
                ReturnAction() {
                    super(0);
                }

                public final void back() {
                    onReturn();
                }

                @Override
                public Unit invoke() {
                    back();
                    return Unit.INSTANCE;
                }
            }
            DialogUtils.showApiError$default(context, throwable, 0, (Function0) new ReturnAction(), 2, null);
        }

        /**
         * Both shouldOverrideUrlLoading overloads lead here, and the progress indicator is hidden
         * on every navigation before the URL is checked, whatever the outcome.
         */
        private final boolean handleUrl(java.lang.String url) {
            android.support.v4.app.FragmentActivity activity = getActivity();
            if (!(activity instanceof com.dorritor.circle.ui.user.UserActivity)) {
                activity = null;
            }
            com.dorritor.circle.ui.user.UserActivity userActivity = (com.dorritor.circle.ui.user.UserActivity) activity;
            if (userActivity != null) {
                userActivity.setProgressVisibility(android.view.View.GONE);
            }
            if (url != null) {
                // Landing on the Twitter home page means the authorize step was left without
                // reaching the callback, so the old request token is dropped, a fresh one is
                // requested and the authorize page is loaded again. Returning true keeps the
                // WebView from showing the home page.
                if (Intrinsics.areEqual((Object) url, (Object) TWITTER_HOME) || Intrinsics.areEqual((Object) url, (Object) TWITTER_HOME_HOME)) {
                    // Request a new oauth token and reload the authorization page
                    final class RequestTokenAction extends Lambda implements Function0<Unit> {
                        RequestTokenAction() {
                            super(0);
                        }

                        public final void request() {
                            RxUtils.applySchedulers(viewModel.getRequestToken())
                                    .a((Consumer) new Consumer<String>() {
                                @Override
                                public final void accept(String token) {
                                    // The new token replaces the field before the reload, because
                                    // loadAuthorizationPage builds its URL from oauthToken.
                                    oauthToken = token;
                                    loadAuthorizationPage();
                                }
                            }, (Consumer) RequestTokenErrorConsumer.INSTANCE);
                        }

                        @Override
                        public Unit invoke() {
                            request();
                            return Unit.INSTANCE;
                        }
                    }
                    // The request runs on a new daemon thread (-1 means the default priority), and
                    // RxUtils.applySchedulers sets the threads the result is handled on.
                    ThreadsKt.thread(true, false, null, null, -1, new RequestTokenAction());
                    return true;
                }
                // Only callback URLs that carry an oauth_verifier query parameter are taken over;
                // any other callback URL, and every other URL, returns false so the WebView loads
                // it itself.
                if (StringsKt.startsWith(url, TWITTER_CALLBACK, false)) {
                    Uri uri = android.net.Uri.parse(url);
                    if (uri.getQueryParameterNames().contains(REGEX_QUERY_OAUTH_VERIFIER)) {
                        java.lang.String verifier = viewModel.getOauthVerifier(url);
                        // A null verifier is still consumed (returns true) but starts nothing and
                        // shows no dialog; a blank one shows the connection error.
                        if (verifier != null) {
                            if (!StringsKt.isBlank(verifier)) {
                                fetchAccessToken(verifier);
                            } else {
                                showConnectionError(null);
                            }
                        }
                        // True stops the WebView from loading the callback address itself, which
                        // is only a marker for this exchange.
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * First step of the exchange: the verifier from the callback URL is traded for a Twitter
         * access token. Like the token refresh, it is started from a new daemon thread.
         */
        private final void fetchAccessToken(java.lang.String verifier) {
            final class AccessTokenTwitterAction extends Lambda implements Function0<Unit> {
                AccessTokenTwitterAction() {
                    super(0);
                }

                public final void fetch() {
                    io.reactivex.Single single = RxUtils.applySchedulers(viewModel.getAccessTokenTwitter(verifier));
                    final class AccessTokenTwitterCompletedReference extends FunctionReference implements Function1<AccessTokenTwitterResponse, Unit> {
                        AccessTokenTwitterCompletedReference(TwitterWebViewClient client) {
                            super(1, client);
                        }

                        @Override
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(TwitterWebViewClient.class);
                        }

                        public final void handle(AccessTokenTwitterResponse p1) {
                            ((TwitterWebViewClient) receiver).handleGetAccessTokenTwitterCompleted(p1);
                        }

                        @Override
                        public final String getName() {
                            return "handleGetAccessTokenTwitterCompleted";
                        }

                        @Override
                        public final String getSignature() {
                            return "handleGetAccessTokenTwitterCompleted(Lcom/dorritor/circle/data/source/remote/response/AccessTokenTwitterResponse;)V";
                        }

                        @Override
                        public Unit invoke(AccessTokenTwitterResponse p1) {
                            handle(p1);
                            return Unit.INSTANCE;
                        }
                    }
                    final class AccessTokenTwitterErrorReference extends FunctionReference implements Function1<Throwable, Unit> {
                        AccessTokenTwitterErrorReference(TwitterWebViewClient client) {
                            super(1, client);
                        }

                        @Override
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(TwitterWebViewClient.class);
                        }

                        public final void handle(Throwable p1) {
                            ((TwitterWebViewClient) receiver).handleGetAccessTokenError(p1);
                        }

                        @Override
                        public final String getName() {
                            return "handleGetAccessTokenError";
                        }

                        @Override
                        public final String getSignature() {
                            return "handleGetAccessTokenError(Ljava/lang/Throwable;)V";
                        }

                        @Override
                        public Unit invoke(Throwable p1) {
                            handle(p1);
                            return Unit.INSTANCE;
                        }
                    }
                    Consumer successConsumer = (Consumer) new FunctionConsumer((Function1) new AccessTokenTwitterCompletedReference(TwitterWebViewClient.this));
                    Function1 onError = (Function1) new AccessTokenTwitterErrorReference(TwitterWebViewClient.this);
                    single.subscribe(successConsumer, (Consumer) new FunctionConsumer(onError));
                }

                @Override
                public Unit invoke() {
                    fetch();
                    return Unit.INSTANCE;
                }
            }
            ThreadsKt.thread(true, false, null, null, -1, new AccessTokenTwitterAction());
        }

        @Override
        public void onPageFinished(android.webkit.WebView webView, java.lang.String s) {
            super.onPageFinished(webView, s);
            android.support.v4.app.FragmentActivity activity = getActivity();
            if (!(activity instanceof com.dorritor.circle.ui.user.UserActivity)) {
                activity = null;
            }
            com.dorritor.circle.ui.user.UserActivity userActivity = (com.dorritor.circle.ui.user.UserActivity) activity;
            if (userActivity != null) {
                userActivity.setProgressVisibility(android.view.View.GONE);
            }
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, java.lang.String description, java.lang.String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            android.support.v4.app.FragmentActivity activity = getActivity();
            if (!(activity instanceof com.dorritor.circle.ui.user.UserActivity)) {
                activity = null;
            }
            com.dorritor.circle.ui.user.UserActivity userActivity = (com.dorritor.circle.ui.user.UserActivity) activity;
            if (userActivity != null) {
                userActivity.setProgressVisibility(android.view.View.GONE);
            }
            // WebView reports its own load failures with negative ERROR_* codes from -1 to -16;
            // only those blank the page and raise the connection dialog, and any other code is
            // passed on to the superclass alone.
            if (errorCode <= -1 && errorCode >= -16) {
                // The page is blanked before the dialog so the WebView's own error page is not
                // left showing behind it.
                loadBlankPage(view);
                showConnectionError(java.lang.Integer.valueOf(errorCode));
            }
        }

        /**
         * Newer Android versions call this overload; it hands the request URL, or null, on to the
         * same handler as the string overload.
         */
        @Override
        @android.annotation.TargetApi(24)
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
            android.net.Uri uri;
            java.lang.String str = null;
            if (request != null) {
                uri = request.getUrl();
            } else {
                uri = null;
            }
            if (uri != null) {
                str = uri.toString();
            }
            return handleUrl(str);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, java.lang.String url) {
            return handleUrl(url);
        }
    }
}
