/*
 * Runs account deletion behind a Twitter sign-in shown in a WebView. The fragment loads Twitter's
 * OAuth authenticate page with the token passed in its arguments, then watches each URL the page
 * navigates to. When the callback URL carries an oauth_verifier, three calls run in order: the
 * verifier is exchanged for an access token, the account is deleted with the stored reason, and
 * then the user is logged out. If Twitter redirects to its mobile home instead, a fresh request
 * token is fetched and the page reloads. A failure at any step shows a dialog whose button leaves
 * the screen through finishLogin.
 */
package com.dorritor.circle.ui.setting.delete.twitter

import org.jetbrains.anko.AnkoContext
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.extension.OnVisibilityChangeListener
import app.extensions.attachKeyboardDismissListener
import app.extensions.customAlert
import app.extensions.clearWebCookies
import app.extensions.showErrorAlertIfActive as configureErrorAlert
import app.extensions.hideKeyboard
import app.extensions.singleIoToMain
import app.hybrid.twitter.TwitterAuthRepository
import com.dorritor.circle.ui.setting.delete.twitter.DeleteConfirmLoginTwitterWebViewVMContract as TwitterDeleteViewModel
import app.hybrid.twitter.TwitterLoginUi
import app.navigation2.Navigator
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.response.AccessTokenTwitterResponse
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.extension.setOnKeyboardVisibilityListener
import com.dorritor.circle.ui.main.MainActivity
import java.util.HashMap
import java.util.Locale
import progress.showProgressOverlay

class DeleteConfirmLoginTwitterHybridFragment : NewBaseFragment(), OnVisibilityChangeListener {

    /**
     * Built in onCreateView as a TwitterAuthRepository and typed through the contract alias; the
     * WebView client uses it for every network call.
     */
    private lateinit var viewModel: TwitterDeleteViewModel
    private lateinit var ui: TwitterLoginUi
    /**
     * Read from the arguments in onCreateView, with an empty string if the key is absent; the
     * request-token refresh in handleUrl replaces it before initWebView reloads.
     */
    private lateinit var oauthToken: String
    /**
     * Written only by the keyboard callbacks that onViewCreated registers.
     */
    private var keyboardVisible: Boolean = false
    /**
     * Passed unchanged to deleteAccount; it is 0 when the key is missing, because getInt defaults
     * to 0.
     */
    private var reason: Int = 0

    companion object {
        const val KEY_OAUTH_TOKEN = "key_oauth_token"
        const val KEY_REASON = "key_reason"
        /**
         * The two keys written here must match the reads in onCreateView; both fields are set only
         * when arguments exist, so the fragment should be created through this method.
         */
        fun newInstance(oauthToken: String, reason: Int): DeleteConfirmLoginTwitterHybridFragment {
            val fragment = DeleteConfirmLoginTwitterHybridFragment()
            val bundle = Bundle()
            bundle.putString(KEY_OAUTH_TOKEN, oauthToken)
            bundle.putInt(KEY_REASON, reason)
            fragment.arguments = bundle
            return fragment
        }
    }

    override  fun onBindViewModel() {
    }

    override  fun getCurrentScreenFirebaseName(): String {
        return "Settings-DeleteAccount-Twitter"
    }

    override  fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        (activity as? MainActivity)?.setProgressVisibility(View.VISIBLE)
        arguments?.apply {
            oauthToken = getString(KEY_OAUTH_TOKEN) ?: ""
            reason = getInt(KEY_REASON)
        }
        ui = TwitterLoginUi()
        viewModel = TwitterAuthRepository(LocalRepository(requireContext()), LoginRepository(), UserRepository())
        // Clears web cookies before the first load starts in onViewCreated.
        removeAllCookies()
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics log
        analyticsHelper.logEvent(ScreenInteraction(getCurrentScreenFirebaseName()))
        initWebView()
        // Registers this fragment, so onShowKeyboard and onHideKeyboard receive the visibility
        // changes.
        ui.lnContainer.setOnKeyboardVisibilityListener(this)
        hideKeyboardTouchView()
    }

    override fun onShowKeyboard(keyboardHeight: Int) {
        keyboardVisible = true
    }

    override fun onHideKeyboard() {
        keyboardVisible = false
    }

    /**
     * Does nothing unless the parent fragment is a Navigator; otherwise it hides the keyboard
     * before calling finish.
     */
    private fun finishLogin() {

        (parentFragment as? Navigator)?.let {
            activity?.also { safeActivity ->
                safeActivity.hideKeyboard(requireActivity())
            }
            finish()
        }
    }

    /**
     * errorCode -2, Android's ERROR_HOST_LOOKUP, shows the connection-error title and message. Any
     * other code, or null, shows only the login-failed title. The dialog cannot be cancelled, so
     * OK and finishLogin are the only way out.
     */
    private fun showErrorDialog(errorCode: Int? = null) {
        context?.let {
            it.customAlert {
                if (errorCode == -2) {
                    setTitle(getString(R.string.shared_dialog_titleError))
                    setMessage(getString(R.string.shared_connectionError_message))
                } else {
                    setTitle(getString(R.string.shared_apiError_loginFailed))
                }
                setCancelable(false)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    finishLogin()
                }
            }?.show()
        }
    }

    /**
     * A touch on the toolbar clears focus from the currently focused view.
     */
    private fun hideKeyboardTouchView() {
        activity?.let {
            it.attachKeyboardDismissListener(ui.toolbar) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    /**
     * Uses the system locale, not the app's configuration. For example, a device locale of ja_JP
     * has the country "JP", which matches Locale.JAPAN, so the Japanese value is returned; every
     * other country gets "en-US,en".
     */
    private fun getAcceptLanguage(): String {
        val currentLocale =
                Resources.getSystem().configuration.locales[0];
        return if (currentLocale.country == Locale.JAPAN.country) " ja-JP,ja" else "en-US,en"
    }

    /**
     * A new map is built each time this property is read.
     */
    private val customHeaders: HashMap<String, String>
        get() {
            val customHeaders = HashMap<String, String>()
            customHeaders["Accept-Language"] = getAcceptLanguage()
            return customHeaders
        }

    private fun initWebView() {
        with(ui.webView) {
            // Only a device whose manufacturer and model join to exactly "samsungSCV37" sends the
            // Accept-Language header; every other device loads the same URL without extra headers.
            if (Build.MANUFACTURER + "" + Build.MODEL == "samsungSCV37")
                this.loadUrl(ApiClient.twitterBaseUrl + "oauth/authenticate?oauth_token=" + oauthToken, customHeaders)
            else
                this.loadUrl(ApiClient.twitterBaseUrl + "oauth/authenticate?oauth_token=" + oauthToken)
            // Enable Javascript
            this.settings.javaScriptEnabled = true
            this.settings.textZoom = 100
            // This client receives every later navigation, so handleUrl sees the callback URL.
            webViewClient = DeleteConfirmLoginTwitterWebViewClient()
        }
    }

    private fun removeAllCookies() {
        context?.clearWebCookies(false)
    }

    /**
     * Closes the screen the same way finishLogin does, but the analytics event is logged even when
     * the parent is not a Navigator.
     */
    internal fun eventOnBackClicked() {
        (parentFragment as? Navigator)?.let {
            activity?.also { safeActivity ->
                safeActivity.hideKeyboard(requireActivity())
            }
            finish()
        }

        // Analytics log
        analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnReturn"))
    }

    /**
     * Handling response from WebView
     */
    inner class DeleteConfirmLoginTwitterWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (activity as? MainActivity)?.setProgressVisibility(View.GONE)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            (activity as? MainActivity)?.setProgressVisibility(View.GONE)
            // The range -16..-1 covers WebViewClient's ERROR_ constants, from ERROR_UNKNOWN down
            // to ERROR_UNSAFE_RESOURCE; other codes only hide the progress indicator.
            if (errorCode in -16..-1) {
                view?.clearWebViewOnError()
                showErrorDialog(errorCode)
            }
        }

        /**
         * Both overloads send the URL to handleUrl: this one takes a string, the other a
         * WebResourceRequest.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            return handleUrl(url)
        }

        /**
         * Returning true stops the WebView from loading the URL; any URL that matches neither case
         * returns false and loads normally.
         */
        private fun handleUrl(url: String?): Boolean {
            (activity as? MainActivity)?.setProgressVisibility(View.GONE)
            url?.let {
                when {
                    (it == "https://mobile.twitter.com/" || it == "https://mobile.twitter.com/home") -> {
                        showProgressOverlay {
                            viewModel.getTwitterRequestToken()
                                    .singleIoToMain()
                                    .subscribe(
                                            { token ->
                                                oauthToken = token
                                                initWebView()
                                            },
                                            {
                                                // Request token errors are ignored
                                            })
                        }
                        return true
                    }
                    it.startsWith("http://www.callback.example/") && Uri.parse(it)
                            .queryParameterNames.contains("oauth_verifier") -> {
                        // A null verifier does nothing, yet still returns true; a blank one shows
                        // the login-failed dialog.
                        viewModel.getOauthVerifierFromUrl(it)?.also { oauthVerifier ->
                            if (oauthVerifier.isNotBlank())
                                getTwitterAccessToken(oauthVerifier)
                            else
                                showErrorDialog()
                        }
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Starts the chain: a successful access token leads to deleteAccount, and a successful
         * delete leads to logout.
         */
        private fun getTwitterAccessToken(oauthVerifier: String) {
            showProgressOverlay {
                viewModel.getTwitterAccessToken(oauthVerifier)
                        .singleIoToMain()
                        .subscribe(
                                { handleGetAccessTokenTwitterCompleted(it) },
                                { handleGetAccessTokenError(it) })
            }
        }

        /**
         * Clears cookies before the alert; confirming the alert closes the screen.
         */
        private fun handleGetAccessTokenError(it: Throwable) {
            removeAllCookies()
            context?.also { ctx ->
                ctx.configureErrorAlert(it, onYesClicked = { finishLogin() })
            }
        }

        private fun handleGetAccessTokenTwitterCompleted(it: AccessTokenTwitterResponse) {
            // Sends the token and secret returned by Twitter together with the reason from the
            // arguments.
            viewModel.deleteAccount(reason, it.oauthToken, it.oauthTokenSecret)
                    .singleIoToMain()
                    .subscribe(
                            { handleDeleteAccountSuccess(it) },
                            { handleDeleteAccountError(it) }
                    )
        }

        private fun handleDeleteAccountSuccess(it: DeleteAccountConfirmResponse) {
            // The delete response body is not read; its success alone starts logout.
            viewModel.logout()
                    .singleIoToMain()
                    .subscribe({
                        handleLogoutSuccess(it)
                    }, {
                        handleLogoutError(it)
                    })
        }

        private fun handleDeleteAccountError(it: Throwable) {
            context?.also { ctx ->
                ctx.configureErrorAlert(it, onYesClicked = { finishLogin() })
            }
        }

        private fun handleLogoutSuccess(it: Boolean) {
            // Only a true result opens help through the Navigator parent; false leaves this screen
            // showing.
            if(it) {
                (parentFragment as? Navigator)?.openHelp()
            }
        }

        private fun handleLogoutError(error: Throwable) {
            context?.also { ctx ->
                ctx.configureErrorAlert(error, onYesClicked = { finishLogin() })
            }
        }

        private fun WebView.clearWebViewOnError() {
            // Replaces the WebView's error page with a blank page while the error dialog is shown.
            this.loadUrl("about:blank")
        }
    }

}
