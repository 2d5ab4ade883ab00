/*
 * Runs the Twitter OAuth authorize page in a WebView and turns its redirects into an app login or
 * sign-up. onViewCreated loads the authenticate URL for the token from the arguments, and the
 * inner client checks each navigation. A redirect to the mobile Twitter home fetches a fresh
 * request token and reloads; a callback carrying oauth_verifier goes through
 * getTwitterAccessToken, handleGetAccessTokenTwitterCompleted and handleGetAccessTokenCompleted.
 * Known users get a stored session token and a push-token upload before moving to the main screen,
 * while new users go to the gender sign-up step on the hosting UserActivity. initWebView needs
 * oauthToken from onCreate and ui from onCreateView, and failures show a non-cancelable dialog
 * whose button performs a device back.
 */
package com.dorritor.circle.ui.user.login.twitter.webview

import navigation.ActivityNavigator
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import org.jetbrains.anko.AnkoContext
import com.dorritor.circle.extension.OnVisibilityChangeListener
import app.extensions.customAlert
import app.extensions.focusAndShowKeyboard
import app.extensions.hideSoftInputFromView
import app.deeplink.showErrorDialog
import app.extensions.singleIoToMain
import app.feed.model.TermPolicyResponse
import com.fastretailing.renleria.R
import com.google.firebase.messaging.FirebaseMessaging
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ButtonLoginTwitterEvent
import com.dorritor.circle.data.model.Language
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.response.AccessTokenTwitterResponse
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import com.dorritor.circle.extension.setOnKeyboardVisibilityListener
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.user.UserActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Locale

/**
 * Same text as the literals returned by getCurrentScreenFirebaseName and passed to
 * navigateToMainWithSource.
 */
const val SCR_NAME_LOGIN_TWITTER_WEBVIEW = "LogIn-TwitterWebview"

/**
 * As an OnVisibilityChangeListener on lnContainer, it tracks keyboard visibility in
 * isShowedKeyBoard so onResume can reopen the keyboard.
 */
class LoginTwitterHybridFragment : NewBaseFragment(), OnVisibilityChangeListener {

    companion object {

        /**
         * This and MAIN_URL_TWITTER are matched by exact string equality in handleLoginTwitter, so
         * a query string or a missing trailing slash will not match.
         */
        private const val HOME_URL_TWITTER = "https://mobile.twitter.com/home"

        private const val MAIN_URL_TWITTER = "https://mobile.twitter.com/"

        private const val KEY_OAUTH_TOKEN = "key_oauth_token"

        /**
         * The token is appended directly, so token "abc" yields a URL ending in
         * "oauth_authenticate?oauth_token=abc" after the base URL.
         */
        private val LOGIN_TWITTER_URL = "${ApiClient.twitterBaseUrl}oauth/authenticate?oauth_token="

        /**
         * Compared with Build.MANUFACTURER and Build.MODEL joined with no separator.
         */
        private const val SAMSUNG_GALAXY_NOTE_8_MODEL = "samsungSCV37"

        /**
         * Keeps the token in the arguments Bundle, which onCreate reads back when the fragment is
         * recreated.
         */
        internal fun newInstance(oauthToken: String): LoginTwitterHybridFragment {
            val args = Bundle()
            args.putString(KEY_OAUTH_TOKEN, oauthToken)
            val fragment = LoginTwitterHybridFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var oauthToken: String
    private lateinit var ui: LoginTwitterWebViewFragmentUI

    private lateinit var viewModel: LoginTwitterWebViewVMContract

    override fun getCurrentScreenFirebaseName(): String =
        "LogIn-TwitterWebview"

    private var user: User? = null
    private var language: Language? = null

    override fun onBindViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing stored value becomes an empty string, so the page loads with an empty
            // oauth_token parameter. When arguments is null, nothing is assigned.
            oauthToken = arguments!!.getString(KEY_OAUTH_TOKEN) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ui = LoginTwitterWebViewFragmentUI()
        // Fresh repositories and a new view model are built on every view creation, replacing any
        // earlier instance.
        viewModel = LoginTwitterViewModel(LocalRepository(requireContext()), LoginRepository(), UserRepository())
        // attachToParent is false because the fragment manager attaches the returned view itself.
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    /**
     * Loads the authenticate page for the current oauthToken and installs the navigation client.
     * It runs from onViewCreated and again after handleLoginTwitter fetches a new request token.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        with(ui) {
            with(webView) {
                // send the Accept-Language header for the samsung note 8 webview
                if (Build.MANUFACTURER + Build.MODEL == SAMSUNG_GALAXY_NOTE_8_MODEL)
                    loadUrl("$LOGIN_TWITTER_URL$oauthToken", customHeaders)
                else
                    loadUrl("$LOGIN_TWITTER_URL$oauthToken")
                settings.javaScriptEnabled = true
                // Keeps page text at 100% whatever the system font scale is.
                settings.textZoom = 100
                webViewClient = LoginTwitterWebViewClient()
            }
        }
    }

    /**
     * Builds a new map on every read.
     */
    private val customHeaders: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            map["Accept-Language"] = acceptLanguage
            return map
        }

    private val acceptLanguage: String
        get() {
            // Reads the system configuration's first locale, not the app's. The check uses only
            // the country, so an English-language device set to region JP still gets the Japanese
            // header.
            val currentLocale = Resources.getSystem().configuration.locales[0]!!
            return if (currentLocale.country == Locale.JAPAN.country) {
                " ja-JP,ja"
            } else {
                "en-US,en"
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Publishes on every destroy, whether or not login succeeded.
        RxBus.publish(ButtonLoginTwitterEvent())
        if (context != null) {
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }
        // Destroyed after super.onDestroy.
        ui.webView.destroy()
    }

    /**
     * Hides the keyboard before the device back. Every error dialog here routes its button to this
     * method.
     */
    internal fun eventOnBackClicked() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).also {
                it.hideSoftInputFromView(ui.lnContainer)
                it.triggerDeviceBack()
                analyticsHelper.logEvent(UserInteraction(source = currentScreenFirebaseName, actionOn = "BtnReturn"))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
        analyticsHelper.logEvent(ScreenInteraction(currentScreenFirebaseName))
        initWebView()
        ui.lnContainer.setOnKeyboardVisibilityListener(this)
    }

    /**
     * Only logs the back press and does not consume it.
     */
    override fun trackUsrOnDeviceBackPressEvent(backPressEvent: BackPressEvent) {
        if (activity is BaseActivity) {
            analyticsHelper.logEvent(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnDeviceBack"
                )
            )
        }
    }

    private fun flowToNextScreen() {
        (activity as? UserActivity)?.navigateToMainWithSource("LogIn-TwitterWebview")
    }

    inner class LoginTwitterWebViewClient : WebViewClient() {

        /**
         * ERROR_HOST_LOOKUP shows a connection-error title and message. Any other code, including
         * the null default, shows only the login-failed title.
         */
        private fun backToLoginScreen(errorCode: Int? = null) {
            requireContext().customAlert {
                if (errorCode == ERROR_HOST_LOOKUP) {
                    setTitle(getString(R.string.shared_dialog_titleError))
                    setMessage(getString(R.string.shared_connectionError_message))
                } else {
                    setTitle(getString(R.string.shared_apiError_loginFailed))
                }
                setCancelable(false)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    eventOnBackClicked()
                }
            }.show()
        }

        /**
         * Returning true cancels the WebView's own load for a URL handled here; false lets the
         * WebView load it normally.
         */
        private fun handleLoginTwitter(url: String?): Boolean {
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
            url?.let { widgetUrl ->
                if (widgetUrl == MAIN_URL_TWITTER || widgetUrl == HOME_URL_TWITTER) {
                    // The token request is registered with addDisposables. On success the page
                    // reloads with the new token, and on failure the login-failed dialog appears.
                    addDisposables(
                        viewModel.getTwitterRequestToken()
                            .singleIoToMain()
                            .subscribe({
                                oauthToken = it
                                initWebView()
                            }, {
                                backToLoginScreen()
                            })
                    )
                    return true
                }
                // A callback URL is handled only when its query names oauth_verifier. A null
                // verifier does nothing but still cancels the load.
                if (widgetUrl.startsWith("http://www.callback.example/")) {
                    val uri = Uri.parse(widgetUrl)
                    if (uri.queryParameterNames.contains("oauth_verifier")) {
                        viewModel.getOauthVerifierFromUrl(widgetUrl)?.let {
                            if (it.isNotBlank()) {
                                getTwitterAccessToken(it)
                            } else {
                                backToLoginScreen()
                            }
                        }
                        return true
                    }
                }
            }
            return false
        }

        private fun getTwitterAccessToken(oauthVerifier: String) {
            addDisposables(
                viewModel.getTwitterAccessToken(oauthVerifier)
                    .singleIoToMain()
                    .subscribe({
                        handleGetAccessTokenTwitterCompleted(it)
                    }, {
                        handleGetAccessTokenError(it)
                    })
            )
        }

        /**
         * The response is stored on the activity before branching on isLogin, the flag that marks
         * an existing account.
         */
        internal fun handleGetAccessTokenCompleted(response: LoginSocialNetworkResponse) {
            (activity as? UserActivity)?.response = response
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
            if (response.isLogin) {
                // The latest version is read before logout and written again after it, so it
                // carries across the logout.
                val latestVersion = viewModel.getLatestVersion()
                viewModel.logout()
                viewModel.saveLatestVersion(latestVersion)
                // The in-memory client token is set before the device-token push below is made.
                ApiClient.getInstance(null).token = response.token
                viewModel.saveAccessToken(AccessToken(response.token))
                // Every outcome of the FCM token task ends in exactly one flowToNextScreen call. A
                // successful non-empty token is pushed first, and doFinally navigates whether that
                // push succeeds or fails. A successful empty or null token navigates at once, and
                // a cancelled or failed task navigates through its own listener.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful && task.result != null && !TextUtils.isEmpty(task.result)) {
                            val token = task.result!!
                            viewModel.pushDeviceToken(token)
                                .singleIoToMain()
                                .doFinally {
                                    flowToNextScreen()
                                }
                                .subscribe()
                        } else if (task.isSuccessful) {
                            flowToNextScreen()
                        }
                    }
                    .addOnCanceledListener {
                        flowToNextScreen()
                    }
                    .addOnFailureListener {
                        flowToNextScreen()
                    }
            } else {
                // For a new account, the token is set on the client but not saved through the view
                // model. Sign-up continues on the activity with the Twitter account type.
                ApiClient.getInstance(null).token = response.token
                (activity as? UserActivity)?.setWebUrl(response.profileImageUrl)
                (activity as? UserActivity)?.isPendingLoginRedirect = false
                (activity as? UserActivity)?.setLocation(null)
                (activity as? UserActivity)?.accountType = AccountType.TWITTER
                (activity as? UserActivity)?.showSignUpGender()
            }
        }

        /**
         * The second exchange sends Twitter's token and secret to the app's login endpoint. Both
         * the success and error paths lead to the handlers above.
         */
        internal fun handleGetAccessTokenTwitterCompleted(response: AccessTokenTwitterResponse) {
            addDisposables(
                viewModel.loginTwitter(response.oauthToken, response.oauthTokenSecret)
                    .singleIoToMain()
                    .subscribe({
                        handleGetAccessTokenCompleted(it)
                    }, {
                        handleGetAccessTokenError(it)
                    })
            )
        }

        /**
         * Hides the loading container and shows the error dialog; dismissing it goes back.
         */
        internal fun handleGetAccessTokenError(throwable: Throwable) {
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
            requireContext().showErrorDialog(throwable, {
                eventOnBackClicked()
            })
        }

        private fun setBlankWebView(webView: WebView?) {
            webView?.loadUrl("about:blank")
        }

        /**
         * This request-based overload and the string overload below both send the URL to
         * handleLoginTwitter.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return handleLoginTwitter(request?.url?.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleLoginTwitter(url)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
            // WebViewClient error constants run from ERROR_UNSAFE_RESOURCE (-16) up to
            // ERROR_UNKNOWN (-1). For a code in that range, such as -2 for a host lookup, the page
            // is blanked and the connection dialog is shown.
            if (errorCode <= ERROR_UNKNOWN && errorCode >= ERROR_UNSAFE_RESOURCE) {
                setBlankWebView(view)
                backToLoginScreen(errorCode)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }
    }

    /**
     * Fetches the terms and policy status. On failure, the retry dialog calls this method again.
     */
    private fun getTermAndPolicyInfo() {
        viewModel.getTermPolicy()
            .singleIoToMain()
            .subscribe({
                handleGetTermPolicySuccess(it)
            }, {
                handleGetTermPolicyFail(it)
            })
    }

    private fun handleGetTermPolicyFail(throwable: Throwable) {
        val apiException = throwable as? ApiException
        // Status codes 401 and 426 end silently with no dialog. Any other error, including one
        // that is not an ApiException, shows the retry dialog.
        if (apiException?.statusCode == 401) {
            return
        } else if (apiException?.statusCode == 426) {
            return
        }

        requireContext().customAlert {
            setCancelable(false)

            setMessage(getString(R.string.shared_apiError_notEnoughData))
            setNegativeButton(R.string.shared_dialog_buttonRetry) {
                getTermAndPolicyInfo()
            }
        }.show()
    }

    private fun handleGetTermPolicySuccess(response: TermPolicyResponse) {
        // A true status continues to the main screen. Otherwise an update dialog starts
        // UserActivity in terms-update mode, and onActivityResult continues only on RESULT_OK for
        // request code 2222.
        if (response.status) {
            flowToNextScreen()
        } else {
            requireContext().customAlert {
                // When language is null, the dialog gets no title or message, only the OK button.
                language?.let {
                    if (it.language == LanguageType.JAPANESE.language) {
                        setTitle(getString(R.string.alertTermAndPolicyUpdateTitleJp))
                        setMessageResource(R.string.alertTermAndPolicyUpdateMessageJp)
                    } else {
                        setTitle(getString(R.string.alertTermAndPolicyUpdateTitleUs))
                        setMessageResource(R.string.alertTermAndPolicyUpdateMessageUs)
                    }
                }

                setCancelable(false)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    val intent = ActivityNavigator.newIntent(
                        requireActivity(),
                        UserActivity::class.java, "KEY_UPDATE_TERM_AND_POLICY" to true,
                        "KEY_SIGN_UP_TYPE" to AccountType.TWITTER.type

                    )
                    startActivityForResult(intent, 2222)
                }
            }.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            flowToNextScreen()
        }
    }

    /**
     * Set by the keyboard visibility callbacks on lnContainer.
     */
    private var isShowedKeyBoard = false

    override fun onShowKeyboard(keyboardHeight: Int) {
        isShowedKeyBoard = true
    }

    override fun onHideKeyboard() {
        isShowedKeyBoard = false
    }

    override fun onResume() {
        super.onResume()
        // If the keyboard was visible when the screen paused, the currently focused view is
        // refocused and the keyboard shown again.
        if (isShowedKeyBoard) {
            requireActivity().currentFocus?.let { context?.focusAndShowKeyboard(view = it) }
        }
    }
}
