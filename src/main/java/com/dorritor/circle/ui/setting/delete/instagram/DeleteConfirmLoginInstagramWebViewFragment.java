/*
 * Shows the Instagram OAuth authorize page in a WebView so the user logs in again before their
 * account is deleted, then sends the deletion request with the code from the redirect. onCreate
 * reads the deletion reason from the arguments. onCreateView builds the UI and the view model and
 * wipes WebView cookies. onViewCreated loads the authorize URL through a LoginWebViewClient and
 * shows the activity's loading indicator. The client inspects each URL the WebView offers to it. A
 * redirect with a non-blank code starts one deleteAccount call. Its success clears user data and
 * notifies the parent MainNavigator, and each failure path ends in a dialog whose dismissal
 * navigates back.
 */
package com.dorritor.circle.ui.setting.delete.instagram;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.ApiRepository;
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.main.MainNavigator;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.ExploreOptionView;
import com.dorritor.circle.util.KeyboardUtilsKt;
import com.dorritor.circle.util.RxUtils;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AnkoContext;

/**
 * The keyboard callbacks from ExploreOptionView only record visibility in a static flag. onResume
 * uses that flag to reopen the keyboard for the focused view.
 */
public final class DeleteConfirmLoginInstagramWebViewFragment extends BaseFragment implements ExploreOptionView {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so the value is shared by every instance of this fragment and survives the fragment
     * being recreated. The keyboard listener registered in onViewCreated writes it, and onResume
     * reads it.
     */
    private static boolean keyboardVisible;
    /**
     * Assigned in onCreateView. Every reader checks it and throws an uninitialized-property
     * exception if it is read before the view exists, including onDestroy when no view was ever
     * created.
     */
    private DeleteConfirmLoginInstagramWebViewUi ui;
    /**
     * Created in onCreateView. The client uses it for getCodeFromUrl, deleteAccount and
     * clearUserData, and reads it through access$getViewModel$p, which throws if it is still null.
     */
    private CameraUi viewModel;
    /**
     * Stays 0 unless the arguments contain KEY_REASON_DELETE, which newInstance always sets.
     */
    private int reasonDelete;
    /**
     * Stops a second deleteAccount call when a redirect URL carrying a code reaches
     * handleRedirectUrl more than once. It is set to true before the request is subscribed.
     */
    private boolean authInProgress;

    /**
     * Handles WebView callbacks for the authorize flow. It turns the OAuth redirect into a
     * deletion request, and it turns page-finished and load errors into loading-indicator and
     * dialog updates.
     */
    private final class LoginWebViewClient extends WebViewClient {
        /**
         * Clears the failed page from the WebView before the connection dialog is shown over it. A
         * null view is ignored.
         */
        private final void loadBlankPage(WebView view) {
            if (view != null) {
                view.loadUrl("about:blank");
            }
        }

        /**
         * Called with the deleteAccount result, although the response itself is not read. It then
         * clears local user data. Only a true result reaches the parent navigator. A false result
         * does nothing, so the user stays on this screen.
         */
        private final void handleDeleteAccountCompleted(DeleteAccountConfirmResponse response) {
            RxUtils.applySchedulers(DeleteConfirmLoginInstagramWebViewFragment.access$getViewModel$p(DeleteConfirmLoginInstagramWebViewFragment.this).clearUserData())
                    .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean success) {
                            Intrinsics.checkExpressionValueIsNotNull(success, "it");
                            if (success.booleanValue()) {
                                Fragment parentFragment = DeleteConfirmLoginInstagramWebViewFragment.this.getParentFragment();
                                // The parent fragment must implement MainNavigator. Any other
                                // parent, or no parent at all, makes the success a no-op.
                                if (!(parentFragment instanceof MainNavigator)) {
                                    parentFragment = null;
                                }
                                MainNavigator mainNavigator = (MainNavigator) parentFragment;
                                if (mainNavigator != null) {
                                    mainNavigator.onAccountDeleted();
                                }
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable error) {
                            // A null context means the fragment is detached, and the error is then
                            // dropped without a dialog.
                            Context context = DeleteConfirmLoginInstagramWebViewFragment.this.getContext();
                            if (context != null) {
                                // On dismissal it checks that the parent is a MainNavigator, but
                                // then calls this fragment's own goBack rather than a navigator
                                // method.
                                final class DeleteErrorDismissAction extends Lambda implements Function0 {
                                    DeleteErrorDismissAction() {
                                        super(0);
                                    }

                                    public final void a() {
                                        Fragment parentFragment = DeleteConfirmLoginInstagramWebViewFragment.this.getParentFragment();
                                        if (!(parentFragment instanceof MainNavigator)) {
                                            parentFragment = null;
                                        }
                                        MainNavigator mainNavigator = (MainNavigator) parentFragment;
                                        if (mainNavigator != null) {
                                            DeleteConfirmLoginInstagramWebViewFragment.this.goBack();
                                        }
                                    }

                                    @Override
                                    public Object invoke() {
                                        a();
                                        return Unit.INSTANCE;
                                    }
                                }
                                Intrinsics.checkExpressionValueIsNotNull(error, "it");
                                DialogUtils.showErrorDialog(context, error, 0, new DeleteErrorDismissAction(), 2, null);
                            }
                        }
                    });
        }

        /**
         * Error path for the deleteAccount request itself. It shows the same error dialog and the
         * same dismiss behaviour as a failure in clearUserData.
         */
        private final void handleDeleteAccountError(Throwable error) {
            Context context = DeleteConfirmLoginInstagramWebViewFragment.this.getContext();
            if (context != null) {
                final class DeleteErrorDismissAction extends Lambda implements Function0 {
                    DeleteErrorDismissAction() {
                        super(0);
                    }

                    public final void a() {
                        Fragment parentFragment = DeleteConfirmLoginInstagramWebViewFragment.this.getParentFragment();
                        if (!(parentFragment instanceof MainNavigator)) {
                            parentFragment = null;
                        }
                        MainNavigator mainNavigator = (MainNavigator) parentFragment;
                        if (mainNavigator != null) {
                            DeleteConfirmLoginInstagramWebViewFragment.this.goBack();
                        }
                    }

                    @Override
                    public Object invoke() {
                        a();
                        return Unit.INSTANCE;
                    }
                }
                DialogUtils.showErrorDialog(context, error, 0, new DeleteErrorDismissAction(), 2, null);
            }
        }

        /**
         * Builds a non-cancelable alert whose only button navigates back. errorCode is a
         * WebViewClient error code, or null when the redirect carried a blank code.
         */
        private final void showConnectionError(Integer errorCode) {
            Context context = DeleteConfirmLoginInstagramWebViewFragment.this.getContext();
            if (context != null) {
                final class ConnectionErrorDialog extends Lambda implements Function1 {
                    ConnectionErrorDialog() {
                        super(1);
                    }

                    public final void a(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> receiver) {
                        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                        Integer integer;
                        String message;
                        // Example: -2 is WebViewClient.ERROR_HOST_LOOKUP, so it gets the
                        // connection-error title plus message. null, or any other code such as -6,
                        // gets only the generic login message, set as the title.
                        if (errorCode == null || ((integer = errorCode) == null || integer.intValue() != -2)) {
                            message = DeleteConfirmLoginInstagramWebViewFragment.this.getString(R.string.loginInstagramWebviewFragmentMessage);
                            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.login\u2026amWebviewFragmentMessage)");
                            receiver.setTitle((CharSequence) message);
                        } else {
                            String title = DeleteConfirmLoginInstagramWebViewFragment.this.getString(R.string.webViewConnectionErrorTitle);
                            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.webViewConnectionErrorTitle)");
                            receiver.setTitle((CharSequence) title);
                            message = DeleteConfirmLoginInstagramWebViewFragment.this.getString(R.string.webViewConnectionErrorMessage);
                            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.webViewConnectionErrorMessage)");
                            receiver.setMessage((CharSequence) message);
                        }
                        // With cancel disabled, back or tapping outside cannot dismiss the dialog,
                        // so the OK button and its goBack are the only way out.
                        receiver.setCancelable(false);
                        final class DialogOkAction extends Lambda implements Function1 {
                            DialogOkAction() {
                                super(1);
                            }

                            public final void a(DialogInterface it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                Fragment parentFragment = DeleteConfirmLoginInstagramWebViewFragment.this.getParentFragment();
                                if (!(parentFragment instanceof MainNavigator)) {
                                    parentFragment = null;
                                }
                                MainNavigator mainNavigator = (MainNavigator) parentFragment;
                                if (mainNavigator != null) {
                                    DeleteConfirmLoginInstagramWebViewFragment.this.goBack();
                                }
                            }

                            @Override
                            public Object invoke(Object p1) {
                                a((DialogInterface) p1);
                                return Unit.INSTANCE;
                            }
                        }
                        receiver.positiveButton(R.string.alertConfirmCaptionOk, new DialogOkAction());
                    }

                    @Override
                    public Object invoke(Object p1) {
                        a((org.jetbrains.anko.AlertBuilder) p1);
                        return Unit.INSTANCE;
                    }
                }
                // createAlert can return null, in which case no dialog appears and the user stays
                // on the blank page.
                org.jetbrains.anko.AlertBuilder<DialogInterface> alertBuilder = DialogUtils.createAlert(context, new ConnectionErrorDialog());
                if (alertBuilder != null) {
                    alertBuilder.show();
                }
            }
        }

        /**
         * Returns true when the URL was handled here so the WebView does not load it, and false to
         * let the WebView load it normally. A null URL always gives false.
         */
        private final boolean handleRedirectUrl(String url) {
            if (url != null) {
                // Only these two exact strings match. A URL with a path, query or another fragment
                // falls through. Landing on either one reloads the authorize URL, which also
                // installs a fresh LoginWebViewClient.
                if (Intrinsics.areEqual((Object) url, (Object) "https://www.instagram.com/") || Intrinsics.areEqual((Object) url, (Object) "https://www.instagram.com/#reactivated")) {
                    DeleteConfirmLoginInstagramWebViewFragment.access$loadAuthorizeUrl(DeleteConfirmLoginInstagramWebViewFragment.this);
                    return true;
                }
                // The prefix matches the redirect_uri in the authorize URL. A redirect without a
                // "code" query parameter falls through to return false, and the WebView tries to
                // load it.
                if (StringsKt.startsWith$default(url, "https://redirect.mobileapp", false, 2, null)) {
                    String code = null;
                    Uri uri = Uri.parse(url);
                    Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(it)");
                    if (uri.getQueryParameterNames().contains("code")) {
                        code = DeleteConfirmLoginInstagramWebViewFragment.access$getViewModel$p(DeleteConfirmLoginInstagramWebViewFragment.this).getCodeFromUrl(url);
                        // A blank code shows the generic dialog (errorCode null). A repeated code
                        // while authInProgress is true is swallowed silently. Both cases still
                        // return true.
                        if (!StringsKt.isBlank((CharSequence) code)) {
                            if (!DeleteConfirmLoginInstagramWebViewFragment.access$isAuthInProgress$p(DeleteConfirmLoginInstagramWebViewFragment.this)) {
                                // The flag is set before the request is built and subscribed, so a
                                // second redirect that arrives while this one is in flight is
                                // ignored.
                                DeleteConfirmLoginInstagramWebViewFragment.access$setAuthInProgress$p(DeleteConfirmLoginInstagramWebViewFragment.this, true);
                                // The request carries the deletion reason from the arguments and
                                // the OAuth code taken from the redirect.
                                io.reactivex.Single deleteRequest = RxUtils.applySchedulers(DeleteConfirmLoginInstagramWebViewFragment.access$getViewModel$p(DeleteConfirmLoginInstagramWebViewFragment.this)
                                        .deleteAccount(DeleteConfirmLoginInstagramWebViewFragment.access$getReasonDelete$p(DeleteConfirmLoginInstagramWebViewFragment.this), code));
                                LoginWebViewClient client = (LoginWebViewClient) this;
                                // Wraps handleDeleteAccountCompleted as a Function1 bound to this
                                // client, so the success callback can be passed to the Rx
                                // subscription.
                                final class DeleteAccountCompletedFunction extends FunctionReference implements Function1 {
                                    DeleteAccountCompletedFunction(LoginWebViewClient receiver) {
                                        super(1, receiver);
                                    }

                                    @Override
                                    public final KDeclarationContainer getOwner() {
                                        return Reflection.getOrCreateKotlinClass(LoginWebViewClient.class);
                                    }

                                    public final void a(DeleteAccountConfirmResponse p1) {
                                        Intrinsics.checkParameterIsNotNull(p1, "p1");
                                        ((LoginWebViewClient) receiver).handleDeleteAccountCompleted(p1);
                                    }

                                    @Override
                                    public final String getName() {
                                        return "handleDeleteAccountCompleted";
                                    }

                                    @Override
                                    public final String getSignature() {
                                        return "handleDeleteAccountCompleted(Lcom/dorritor/circle/data/source/remote/response/DeleteAccountConfirmResponse;)V";
                                    }

                                    @Override
                                    public Object invoke(Object p1) {
                                        a((DeleteAccountConfirmResponse) p1);
                                        return Unit.INSTANCE;
                                    }
                                }
                                Function1 onCompleted = new DeleteAccountCompletedFunction(client);
                                // The function references are wrapped as Rx consumers, because
                                // subscribe takes Consumer objects rather than Function1.
                                io.reactivex.functions.Consumer completedConsumer = new FunctionConsumer(onCompleted);
                                // The error counterpart: it routes a failed deleteAccount Single
                                // to handleDeleteAccountError on this client.
                                final class DeleteAccountErrorFunction extends FunctionReference implements Function1 {
                                    DeleteAccountErrorFunction(LoginWebViewClient receiver) {
                                        super(1, receiver);
                                    }

                                    @Override
                                    public final KDeclarationContainer getOwner() {
                                        return Reflection.getOrCreateKotlinClass(LoginWebViewClient.class);
                                    }

                                    public final void a(Throwable p1) {
                                        Intrinsics.checkParameterIsNotNull(p1, "p1");
                                        ((LoginWebViewClient) receiver).handleDeleteAccountError(p1);
                                    }

                                    @Override
                                    public final String getName() {
                                        return "handleDeleteAccountError";
                                    }

                                    @Override
                                    public final String getSignature() {
                                        return "handleDeleteAccountError(Ljava/lang/Throwable;)V";
                                    }

                                    @Override
                                    public Object invoke(Object p1) {
                                        a((Throwable) p1);
                                        return Unit.INSTANCE;
                                    }
                                }
                                Function1 onError = new DeleteAccountErrorFunction(client);
                                deleteRequest.subscribe(completedConsumer, new FunctionConsumer(onError));
                            }
                        } else {
                            LoginWebViewClient.this.showConnectionError(null);
                        }
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Hides the activity's loading indicator (8 is View.GONE) that onViewCreated showed.
         * Nothing happens if the host is not a MainActivity.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            FragmentActivity activity = DeleteConfirmLoginInstagramWebViewFragment.this.getActivity();
            if (!(activity instanceof MainActivity)) {
                activity = null;
            }
            MainActivity mainActivity = (MainActivity) activity;
            if (mainActivity != null) {
                mainActivity.setLoadingVisibility(8);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            FragmentActivity activity = DeleteConfirmLoginInstagramWebViewFragment.this.getActivity();
            if (!(activity instanceof MainActivity)) {
                activity = null;
            }
            MainActivity mainActivity = (MainActivity) activity;
            if (mainActivity != null) {
                mainActivity.setLoadingVisibility(8);
            }
            // Range of the WebViewClient.ERROR_* codes
            if (-1 >= errorCode && -16 <= errorCode) {
                // Example: errorCode -2 blanks the page and shows the connection-error title and
                // message. Codes outside -16..-1 only hide the indicator.
                loadBlankPage(view);
                showConnectionError(Integer.valueOf(errorCode));
            }
        }

        @Override
        @TargetApi(24)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String str = null;
            if (!(request == null || request.getUrl() == null)) {
                str = request.getUrl().toString();
            }
            return handleRedirectUrl(str);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleRedirectUrl(url);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the reason under KEY_REASON_DELETE, and onCreate copies it into reasonDelete.
         */
        public final DeleteConfirmLoginInstagramWebViewFragment newInstance(int reasonDelete) {
            DeleteConfirmLoginInstagramWebViewFragment instagramWebViewFragment = new DeleteConfirmLoginInstagramWebViewFragment();
            Bundle it = new Bundle();
            it.putInt("KEY_REASON_DELETE", reasonDelete);
            instagramWebViewFragment.setArguments(it);
            return instagramWebViewFragment;
        }
    }

    @Override
    public void onKeyboardHidden() {
        // Only records the state; onResume reads it after the fragment comes back.
        keyboardVisible = false;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        keyboardVisible = true;
    }

    @Override
    public void onKeyboardIdle() {
    }

    /**
     * Soft input mode 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes while the keyboard
     * covers the login form. It applies only when an activity with a window is present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.support.v4.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(16);
            }
        }
        Bundle it = getArguments();
        if (it != null && it.containsKey("KEY_REASON_DELETE")) {
            reasonDelete = it.getInt("KEY_REASON_DELETE");
        }
    }

    /**
     * Order matters: ui and viewModel must exist before onViewCreated and the client use them.
     * Cookies are wiped before the page loads, so no earlier Instagram session is reused for the
     * re-login.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        ui = new DeleteConfirmLoginInstagramWebViewUi();
        Object apiClientCompanion = ApiClient.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        viewModel = new ChangePasswordViewModel(new ApiClient(requireContext), new ApiRepository());
        clearCookies();
        DeleteConfirmLoginInstagramWebViewUi deleteConfirmLoginInstagramWebViewUi = ui;
        if (deleteConfirmLoginInstagramWebViewUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        AnkoContext.Companion ankoContextCompanion = AnkoContext.Companion;
        Context requireContext2 = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
        // Builds the view tree through the UI class inside an Anko context bound to this fragment.
        return deleteConfirmLoginInstagramWebViewUi.createView(ankoContextCompanion.a(requireContext2, this, false));
    }

    /**
     * Wipes cookies again so the login session does not outlive the screen, then destroys the
     * WebView. This throws if ui was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCookies();
        DeleteConfirmLoginInstagramWebViewUi deleteConfirmLoginInstagramWebViewUi = ui;
        if (deleteConfirmLoginInstagramWebViewUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        deleteConfirmLoginInstagramWebViewUi.getWebView().destroy();
    }

    /**
     * Reopens the keyboard for the currently focused view if it was open when the fragment was
     * last left. Nothing happens when no view has focus.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (keyboardVisible) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            View currentFocus = requireActivity.getCurrentFocus();
            if (currentFocus != null) {
                Context context = getContext();
                if (context != null) {
                    DialogUtils.showKeyboard(context, currentFocus);
                }
            }
        }
    }

    /**
     * Loads the page before setting the loading indicator to visible (0). The WebViewClient hides
     * the indicator again from onPageFinished or onReceivedError.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseFragment.trackScreen(this, new ScreenViewEvent(null, null, null, null, null, null, null, 127, null), false, 2, null);
        loadAuthorizeUrl();
        DeleteConfirmLoginInstagramWebViewUi deleteConfirmLoginInstagramWebViewUi = ui;
        if (deleteConfirmLoginInstagramWebViewUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        // Registers this fragment for keyboard shown and hidden callbacks on the UI container, and
        // those callbacks keep keyboardVisible current.
        KeyboardUtilsKt.setKeyboardListener(deleteConfirmLoginInstagramWebViewUi.getContainer(), this);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof MainActivity)) {
            activity = null;
        }
        MainActivity mainActivity = (MainActivity) activity;
        if (mainActivity != null) {
            mainActivity.setLoadingVisibility(0);
        }
    }

    /**
     * Installs a new LoginWebViewClient on each call, including the reload that handleRedirectUrl
     * triggers from the Instagram home URLs.
     */
    private final void loadAuthorizeUrl() {
        DeleteConfirmLoginInstagramWebViewUi deleteConfirmLoginInstagramWebViewUi = ui;
        if (deleteConfirmLoginInstagramWebViewUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        WebView webView = deleteConfirmLoginInstagramWebViewUi.getWebView();
        webView.setWebViewClient(new LoginWebViewClient());
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
        // Text zoom is pinned at 100 percent, so the page ignores the system font-size setting.
        settings.setTextZoom(100);
        // This device model gets the Accept-Language header set explicitly
        if (Intrinsics.areEqual((Object) new StringBuilder().append(android.os.Build.MANUFACTURER).append(android.os.Build.MODEL).toString(), (Object) "samsungSCV37")) {
            // The two-argument loadUrl sends the header map as extra request headers for this load
            // only. Redirects and later pages do not get them.
            webView.loadUrl("https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://redirect.mobileapp&response_type=code", buildHeaders());
        } else {
            webView.loadUrl("https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://redirect.mobileapp&response_type=code");
        }
    }

    /**
     * Returns a single-entry map: Accept-Language set from the system locale.
     */
    private final HashMap<String, String> buildHeaders() {
        HashMap headers = new HashMap();
        headers.put("Accept-Language", getAcceptLanguage());
        return headers;
    }

    /**
     * Reads the system locale, not the app's resources. On API 24 and later it takes the first
     * entry of the locale list. Example: a country of "JP" returns the Japanese header value, and
     * any other country, such as "US" or "GB", returns "en-US,en".
     */
    private final String getAcceptLanguage() {
        Locale locale;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            Resources systemResource = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(systemResource, "Resources.getSystem()");
            Configuration configuration = systemResource.getConfiguration();
            Intrinsics.checkExpressionValueIsNotNull(configuration, "Resources.getSystem().configuration");
            locale = configuration.getLocales().get(0);
            Intrinsics.checkExpressionValueIsNotNull(locale, "Resources.getSystem().configuration.locales.get(0)");
        } else {
            Resources systemResource2 = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(systemResource2, "Resources.getSystem()");
            locale = systemResource2.getConfiguration().locale;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Resources.getSystem().configuration.locale");
        }
        if (Intrinsics.areEqual((Object) locale.getCountry(), (Object) Locale.JAPAN.getCountry())) {
            return " ja-JP,ja";
        }
        return "en-US,en";
    }

    /**
     * CookieSyncManager.createInstance is set up before the CookieManager calls. On API 21 and
     * later, removeAllCookies runs asynchronously with no callback, so the wipe may finish after
     * this method returns.
     */
    private final void clearCookies() {
        CookieSyncManager.createInstance(getContext());
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
    }

    // Accessors used by the nested WebViewClient
    public static final void access$loadAuthorizeUrl(DeleteConfirmLoginInstagramWebViewFragment deleteConfirmLoginInstagramWebViewFragment) {
        deleteConfirmLoginInstagramWebViewFragment.loadAuthorizeUrl();
    }

    /**
     * Throws an uninitialized-property exception if called before onCreateView has created the
     * view model.
     */
    public static final CameraUi access$getViewModel$p(DeleteConfirmLoginInstagramWebViewFragment deleteConfirmLoginInstagramWebViewFragment) {
        CameraUi cameraUi = deleteConfirmLoginInstagramWebViewFragment.viewModel;
        if (cameraUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return cameraUi;
    }

    /**
     * Lets the nested client read the guard that stops a duplicate deletion request.
     */
    public static final boolean access$isAuthInProgress$p(DeleteConfirmLoginInstagramWebViewFragment deleteConfirmLoginInstagramWebViewFragment) {
        return deleteConfirmLoginInstagramWebViewFragment.authInProgress;
    }

    /**
     * Gives the nested client the deletion reason read in onCreate, which is 0 when it was absent.
     */
    public static final int access$getReasonDelete$p(DeleteConfirmLoginInstagramWebViewFragment deleteConfirmLoginInstagramWebViewFragment) {
        return deleteConfirmLoginInstagramWebViewFragment.reasonDelete;
    }

    /**
     * Only handleRedirectUrl calls this, with true, just before it subscribes the deleteAccount
     * request.
     */
    public static final void access$setAuthInProgress$p(DeleteConfirmLoginInstagramWebViewFragment deleteConfirmLoginInstagramWebViewFragment, boolean z) {
        deleteConfirmLoginInstagramWebViewFragment.authInProgress = z;
    }
}
