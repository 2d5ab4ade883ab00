/*
 * Runs Instagram login inside a WebView. It loads the Instagram authorize page and intercepts
 * navigation to the redirect URI to take the authorization code. It then exchanges the code for a
 * login response through the view model. An existing account gets its token saved, pushes the
 * messaging token and moves on to the splash screen. A new account is handed to UserActivity for
 * the gender sign-up step. onCreateView must run first, because it assigns the lateinit ui and
 * viewModel. A flag stops repeated redirects from sending more than one login request, and a
 * second flag restores the keyboard on resume.
 */
package com.dorritor.circle.ui.user.login.instagram.webview

import android.annotation.TargetApi
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import org.jetbrains.anko.AnkoContext
import com.dorritor.circle.extension.OnVisibilityChangeListener
import com.dorritor.circle.extension.createCustomAlert
import app.extensions.focusAndShowKeyboard
import app.extensions.hideKeyboard
import app.extensions.showErrorAlertIfActive
import app.extensions.singleIoToMain
import app.feed.model.TermPolicyResponse
import app.navigation.ActivityNavigator
import com.fastretailing.renleria.R
import com.google.firebase.messaging.FirebaseMessaging
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.Language
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import com.dorritor.circle.extension.setOnKeyboardVisibilityListener
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.user.UserActivity
import java.util.Locale

/**
 * Same text as the name returned by getCurrentScreenFirebaseName and the source passed on when
 * navigating to splash.
 */
const val SCR_NAME_LOGIN_INSTAGRAM_WEBVIEW = "LogIn-InstagramWebview"

class LoginInstagramHybridFragment : NewBaseFragment(), OnVisibilityChangeListener {
    private var language: Language? = null
    private lateinit var viewModel: LoginInstagramWebViewVMContract
    private var user: User? = null
    private var isGetCodeCompleted: Boolean = false
    /**
     * Set and cleared by the keyboard visibility callbacks and read in onResume.
     */
    private var isShowedKeyBoard = false
    /**
     * Assigned in onCreateView; onViewCreated, initWebView and onDestroy all depend on it being
     * set first.
     */
    private lateinit var ui: LoginInstagramWebViewFragmentUI

    companion object {
        internal fun newInstance() = LoginInstagramHybridFragment()

        /**
         * Compared against Build.MANUFACTURER and Build.MODEL joined with no separator.
         */
        private const val SAMSUNG_GALAXY_NOTE_8_MODEL = "samsungSCV37"
        private const val HOME_INSTAGRAM_URL = "https://www.instagram.com/"
        /**
         * handleLoginInstagram matches navigation by this prefix, so it has to match the
         * redirect_uri sent in the authorize URL.
         */
        private const val REDIRECT_URI = "https://redirect.mobileapp"
        private const val RESPONSE_TYPE = "code"
        /**
         * Built at compile time from the redirect URI and response type constants, so the
         * authorize request and the interception check use the same values.
         */
        private const val LOGIN_INSTAGRAM_URL = "https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=$REDIRECT_URI&response_type=$RESPONSE_TYPE"
        private const val QUERY_PARAMETER = "code"
        /**
         * Reaching either this URL or the plain home URL makes the client reload the authorize
         * page instead of showing the home page.
         */
        private const val HOME_INSTAGRAM_REACTIVATED = "https://www.instagram.com/#reactivated"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logEvent(ScreenInteraction(this.getCurrentScreenFirebaseName()))
        // Loading starts here, after onCreateView has built ui and viewModel.
        initWebView()
        // Register callback for showing keyboard
        ui.lnContainer.setOnKeyboardVisibilityListener(this)
        //show loading
        (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
    }

    /**
     * Get the name for firebase screen view tracking.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return "LogIn-InstagramWebview"
    }

    /**
     * Create view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = LoginInstagramWebViewFragmentUI()
        // The view model is created with concrete repositories on each view creation, before any
        // code that calls it.
        viewModel = LoginInstagamWebViewViewModel(
            LoginRepository(), LocalRepository(requireContext()),
            UserRepository()
        )
        // The fragment is the AnkoContext owner, which is how the toolbar back button reaches
        // eventOnBackClicked.
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    /**
     * Disable view model binding.
     */
    override fun onBindViewModel() {}

    private fun initWebView() {
        ui.webView.apply {
            // The client is installed before loadUrl so the first redirects of the authorize page
            // are already intercepted.
            webViewClient = LoginInstagramWebViewClient()

            // A fixed 100 percent text zoom keeps page text from following the system font scale.
            this.settings.textZoom = 100

            // Only when the joined manufacturer and model equal the constant is an explicit
            // Accept-Language header sent; every other device loads with the WebView's default
            // headers.
            if (Build.MANUFACTURER + Build.MODEL == SAMSUNG_GALAXY_NOTE_8_MODEL) {
                this.loadUrl(LOGIN_INSTAGRAM_URL, getCustomHeaders())
            } else {
                this.loadUrl(LOGIN_INSTAGRAM_URL)
            }
        }
    }

    private fun getCustomHeaders(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["Accept-Language"] = getAcceptLanguage()
        return map
    }

    private fun getAcceptLanguage(): String {
        // Uses the first system locale, not the app's configuration, so a language chosen inside
        // the app does not affect the header.
        val locale = Resources.getSystem().configuration.locales[0]
        // Only the country is compared: a locale with country JP gets the Japanese value whatever
        // its language, and any other country gets the English value.
        return if (locale.country == Locale.JAPAN.country) {
            " ja-JP,ja"
        } else {
            "en-US,en"
        }
    }

    /**
     * ERROR_HOST_LOOKUP shows the connection-error title and message; any other value, including
     * the default null, shows only the login-failed title. The dialog cannot be cancelled, so OK,
     * which goes back, is the only way out.
     */
    private fun backToLoginInstagramScreen(errorCode: Int? = null) {
        requireContext().createCustomAlert {
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                title = getString(R.string.shared_dialog_titleError)
                message = getString(R.string.shared_connectionError_message)
            } else {
                title = getString(R.string.shared_apiError_loginFailed)
            }
            isCancelable = false
            negativeButton(R.string.shared_dialog_buttonOK) {
                eventOnBackClicked()
            }
        }.show()
    }

    private fun getTermAndPolicyInfo() {
        // The two lambdas pass the success or the failure on to their handlers.
        viewModel.getTermPolicy().singleIoToMain()
            .subscribe(
                { response ->
                    handleGetTermPolicySuccess(response)
                },
                { throwable ->
                    handleGetTermPolicyFail(throwable)
                })
    }

    private fun handleGetTermPolicySuccess(response: TermPolicyResponse) {
        // A true status goes straight to the next screen; false shows an update dialog whose OK
        // button opens the terms screen with request code 2222.
        if (response.status) {
            flowToNextScreen()
        } else {
            requireContext().createCustomAlert {
                // Japanese texts are used when the language matches JAPANESE and US texts
                // otherwise; when language is null, neither title nor message resource is set.
                language?.let {
                    if (it.language == LanguageType.JAPANESE.language) {
                        titleResource = R.string.alertTermAndPolicyUpdateTitleJp
                        messageResource = R.string.alertTermAndPolicyUpdateMessageJp
                    } else {
                        titleResource = R.string.alertTermAndPolicyUpdateTitleUs
                        messageResource = R.string.alertTermAndPolicyUpdateMessageUs
                    }
                }
                isCancelable = false
                negativeButton(R.string.shared_dialog_buttonOK) {
                    //navigate to term and policy screen
                    startActivityForResult(
                        ActivityNavigator.createIntent(
                            requireActivity(), UserActivity::class.java,
                            arrayOf<Pair<String, Any?>>(
                                "KEY_UPDATE_TERM_AND_POLICY" to true,
                                "KEY_SIGN_UP_TYPE" to AccountType.INSTAGRAM.type
                            )
                        ),
                        2222
                    )
                }
            }.show()
        }
    }

    private fun handleGetTermPolicyFail(throwable: Throwable) {
        // Status codes other than 401 and 426, and any error that is not an ApiException, show a
        // non-cancellable dialog whose Retry button calls getTermAndPolicyInfo again.
        if (throwable is ApiException) {
            val apiException = throwable

            if (apiException.statusCode == 401) {
            } else if (apiException.statusCode == 426) {
            } else {
                requireContext().createCustomAlert {
                    isCancelable = false
                    message = getString(R.string.shared_apiError_notEnoughData)

                    negativeButton(R.string.shared_dialog_buttonRetry) {
                        getTermAndPolicyInfo()
                    }
                }.show()
            }
        } else {
            requireContext().createCustomAlert {
                isCancelable = false
                message = getString(R.string.shared_apiError_notEnoughData)

                negativeButton(R.string.shared_dialog_buttonRetry) {
                    getTermAndPolicyInfo()
                }
            }.show()
        }
    }

    /**
     * Return to previous.
     */
    internal fun eventOnBackClicked() {
        analyticsHelper.logEvent(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnReturn"
            )
        )
        activity?.let {
            // The keyboard is hidden before the device back is triggered, so it does not stay open
            // over the previous screen.
            it.hideKeyboard(requireActivity())
        }
        (activity as? BaseActivity)?.triggerDeviceBack()

    }

    private fun flowToNextScreen() {
        // The Instagram account type is stored before UserActivity navigates to splash, with this
        // screen's name as the source.
        viewModel.setAccountType(AccountType.INSTAGRAM.value)
        (activity as? UserActivity)?.navigateToSplashWithSource("LogIn-InstagramWebview")
    }

    /**
     * Show the keyboard again for the focused view when it was open before.
     */
    override fun onResume() {
        super.onResume()
        // The keyboard is shown again only if it was visible before and the activity still has a
        // focused view to attach it to.
        if (isShowedKeyBoard) {
            //show keyboard
            requireActivity().currentFocus?.let {
                context?.focusAndShowKeyboard(it)
            }
        }
    }

    /**
     * Called when keyboard shows
     */
    override fun onShowKeyboard(keyboardHeight: Int) {
        isShowedKeyBoard = true
    }

    override fun onHideKeyboard() {
        isShowedKeyBoard = false
    }

    /**
     * An inner class, so it can read the fragment's flag, view model and activity directly.
     */
    private inner class LoginInstagramWebViewClient : WebViewClient() {

        /**
         * The loading container is hidden both when a page finishes and when a load error arrives,
         * so it never stays up.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            //hide loading
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }

        /**
         * Older platform versions call this String overload and newer ones call the request
         * overload; both use the same handler, and returning true stops the WebView from loading
         * the URL.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleLoginInstagram(url)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return handleLoginInstagram(request?.url?.toString())
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            //hide loading
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }

        private fun handleLoginInstagram(url: String?): Boolean {
            if (url != null) {
                if (url == HOME_INSTAGRAM_URL || url == HOME_INSTAGRAM_REACTIVATED) {
                    initWebView()
                    return true
                }
                // Only the presence of the parameter name is checked here; an empty value passes
                // and is caught by the blank check below.
                if (url.startsWith(REDIRECT_URI) && Uri.parse(url).queryParameterNames.contains(
                        QUERY_PARAMETER
                    )
                ) {
                    val code = viewModel.getCodeFormRedirectUrl(url)

                    // The same redirect can be reported more than once, and the flag lets only the
                    // first one start a login request. The flag is set even when the code is null
                    // or blank, so later redirects are swallowed with true and no new request is
                    // made until a failed login request clears it.
                    if (!isGetCodeCompleted) {
                        if (code != null) {
                            if (!code.isBlank()) {
                                viewModel.loginInstagram(code).singleIoToMain()
                                    .subscribe(
                                        { response ->
                                            handleGetAccessTokenCompleted(response)
                                        },
                                        { throwable ->
                                            isGetCodeCompleted = false
                                            handleGetAccessTokenError(throwable)
                                        })
                            } else {
                                // A blank code shows the login-failed alert, whose OK button
                                // leaves the screen.
                                backToLoginInstagramScreen()
                            }
                        }
                        isGetCodeCompleted = true
                    }
                    return true
                }
            }
            return false
        }

        private fun setBlankWebView(webView: WebView?) {
            webView?.loadUrl("about:blank")
        }

        private fun handleGetAccessTokenCompleted(response: LoginSocialNetworkResponse) {
            // The keyboard is hidden, the response is stored on the activity and the loading
            // container is hidden on both branches.
            activity?.let {
                it.hideKeyboard(requireActivity())
            }
            (activity as? UserActivity)?.response = response
            //hide loading
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)

            // isLogin true means an existing account: the token goes to the shared ApiClient and
            // local storage before the messaging token is fetched, and navigation happens once
            // that fetch is settled.
            if (response.isLogin) {
                viewModel.logout()
                //save token to the api client
                ApiClient.getInstance(null).setToken(response.token)
                //save token to local
                viewModel.saveAccessToken(AccessToken(response.token))
                //push token
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            // A null or empty messaging token skips the push; otherwise doFinally
                            // navigates whether the push succeeds or fails.
                            if (task.result != null && !TextUtils.isEmpty(task.result)) {
                                viewModel.pushDeviceToken(task.result as String)
                                    .singleIoToMain()
                                    .doFinally {
                                        flowToNextScreen()
                                    }
                                    .subscribe()
                            } else {
                                flowToNextScreen()
                            }
                        }
                        // Failure and cancellation are handled by their own listeners below.
                    }
                    .addOnCanceledListener {
                        // Cancellation and failure of the token fetch still move on, so a login is
                        // not held back by messaging.
                        flowToNextScreen()
                    }
                    .addOnFailureListener {
                        flowToNextScreen()
                    }
            } else {
                // New account: the locale is applied and the token set, then UserActivity gets the
                // profile image, an empty location and the Instagram account type before the
                // gender step.
                viewModel.setLocaleForApp()
                ApiClient.getInstance(null).setToken(response.token)
                (activity as? UserActivity)?.setWebUrl(response.profileImageUrl)
                (activity as? UserActivity)?.isPendingLoginRedirect = false
                (activity as? UserActivity)?.setLocation(null)
                (activity as? UserActivity)?.accountType = AccountType.INSTAGRAM
                (activity as? UserActivity)?.showSignUpGender()
            }
        }

        private fun handleGetAccessTokenError(throwable: Throwable) {
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
            // The safe call skips the alert when the fragment is no longer attached to a context.
            context?.showErrorAlertIfActive(throwable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adjust-resize makes the window shrink when the keyboard opens, so web form fields stay
        // reachable above it.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        // The WebView is destroyed here with the fragment, after the loading container is hidden.
        ui.webView.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2222 is the request code used by the terms update dialog; only RESULT_OK continues to
        // the next screen.
        if (requestCode == 2222 &&  resultCode == AppCompatActivity.RESULT_OK) {
            flowToNextScreen()
        }
    }
}
