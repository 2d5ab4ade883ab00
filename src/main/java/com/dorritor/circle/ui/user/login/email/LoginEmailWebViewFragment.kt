/*
 * Runs the email login inside a WebView. It posts an authorization request to a web login page and
 * waits for the WebView to reach the token-verify redirect URL. It then reads that page's HTML
 * through a JavaScript bridge and parses the JSON inside it as a LoginResponse. A successful login
 * stores the token and reloads the profile; the profile result arrives through the onBindViewModel
 * subscription, sets analytics ids and requests the term-policy status. An accepted policy leads
 * to MainActivity; otherwise UserActivity is opened for re-acceptance and the result comes back in
 * onActivityResult. The progress indicator belongs to UserActivity and is shown or hidden at each
 * step.
 */
package com.dorritor.circle.ui.user.login.email

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fastretailing.renleria.R
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.Language
import com.dorritor.circle.data.model.LoginResponse
import com.dorritor.circle.data.model.LoginType
import com.dorritor.circle.data.model.LoginType2
import com.dorritor.circle.data.model.SchemeSource
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserProfile
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.ApiException
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.source.remote.response.UserInfo
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.analytics.Analytics
import com.dorritor.circle.ui.base.firebase.FirebaseTracking
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.util.dismissAlert
import com.dorritor.circle.util.jumpScreenHttpUrl
import com.dorritor.circle.util.setOnClickHideKeyboard
import com.dorritor.circle.util.setupMaybeSingle
import com.dorritor.circle.util.setupObservable
import com.dorritor.circle.util.setupSingle
import com.dorritor.circle.util.setupUI
import com.dorritor.circle.util.showAlertDialog

import io.reactivex.Notification

import java.net.URLEncoder

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

/**
 * Most UserActivity calls use a safe cast, so they do nothing when the fragment is hosted by
 * another activity or is detached.
 */
class LoginEmailWebViewFragment: BaseFragment() {

    companion object {
        fun newInstance(): LoginEmailWebViewFragment = LoginEmailWebViewFragment()
    }

    /**
     * Assigned in onCreateView, so any member that touches ui or viewModel must run after the view
     * is created.
     */
    private lateinit var ui: LoginEmailWebViewUi
    private lateinit var viewModel: LoginEmailViewModel
    /**
     * Filled from the loaded profile and read later by navigateToMain for the post-permission
     * extra.
     */
    private var user: User? = null
    /**
     * Chooses the Japanese or the other strings in the term-policy alert; while it is null that
     * alert gets no title or message.
     */
    private var language: Language? = null
    @Volatile
    private var loadedPageUrl: String? = null

    /**
     * A null URL counts as not the verify page, so callbacks given no URL skip the token handling.
     */
    private fun isTokenVerifyUrl(url: String?): Boolean =
        url != null && url.startsWith("https://api.app.example/v1/jp/token/fr/verify")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = LoginEmailWebViewUi()
        val localRepository = LocalRepository(requireContext())
        viewModel = LoginEmailViewModel(localRepository, ApiRepository())
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside an input clears focus from whatever view currently holds it.
        setupFocusClearing()
        (activity as? UserActivity)?.setProgressVisibility(View.VISIBLE)
        trackEvent(ScreenViewEvent())
        jumpScreenHttpUrl(requireContext())

        // Loading starts after the progress indicator is shown; onPageFinished hides it again once
        // the first page has loaded.
        loadAuthPage()
    }

    private fun setupFocusClearing() {
        activity?.let { fragmentActivity ->
            setupUI(fragmentActivity, ui.contentView) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    override fun onBindViewModel() {
        // Each profile notification, whether a value or an error, goes to one handler that decides
        // between continuing the login and showing a retry dialog.
        addSubscribe(setupObservable(viewModel.getUserDataApp()).subscribe(this::handleGetUserProfileInformationSuccess))
    }

    private fun loadAuthPage() {
        // The body is form-encoded rather than Base64 despite the name; redirect_uri is the verify
        // URL, so after the user signs in the WebView lands on the page whose JSON showHTML
        // parses.
        val base64Url = "response_type=${URLEncoder.encode("code", "UTF-8")}&" +
                "scope=${URLEncoder.encode("openid", "UTF-8")}&" +
                "client_id=YOUR_CLIENT_ID&" +
                "redirect_uri=${URLEncoder.encode("https://api.app.example/v1/jp/token/fr/verify", "UTF-8")}"

        val webView = ui.webView
        webView.run {
            webViewClient = LoginWebViewClient()
            // The bridge name "HtmlViewer" must match the object the script in onPageFinished
            // calls.
            addJavascriptInterface(HtmlViewerInterface(), "HtmlViewer")
            val webSettings = settings
            webSettings.run {
                // textZoom is a percentage, so 100 shows the page at its own text size whatever
                // the system font scale is.
                textZoom = 100
            }
            // postUrl sends the parameters as a POST body instead of a query string.
            postUrl("https://www.store.example/jp/auth/auth", base64Url.toByteArray())
        }
    }

    private fun handleGetUserProfileInformationSuccess(userProfileResult: Notification<UserProfile>) {
        // isOnNext is false for both error and completion; on completion the error is null, which
        // is not an ApiException, so showProfileError shows the retry dialog.
        if (userProfileResult.isOnNext) {
            user = userProfileResult.value?.user
            language = userProfileResult.value?.language
            viewModel.setInGaProfile(
                userProfileResult.value?.language?.language,
                userProfileResult.value?.region?.region,
                userProfileResult.value?.user?.gender
            )
            viewModel.setUserFlurryId(user?.id.toString())
            FirebaseTracking.setUserId(user?.id.toString())
            Analytics.loginGAAction(user?.id.toString())
            Analytics.StartApp(requireContext(), "Launch")
            // The term-policy check runs only after the user, language and analytics ids are set,
            // so the later alert and navigation can use them.
            requestTermPolicy()
        } else {
            (activity as? UserActivity)?.setProgressVisibility(View.GONE)
            showProfileError(userProfileResult)
        }
    }

    private fun handleLoginResponse(loginResponse: LoginResponse) {
        // Passes isLogin and the token to UserActivity before the token is checked, so even a
        // blank token reaches it.
        val userInfoUrl = UserInfo(loginResponse.isLogin, true, "", "", loginResponse.token, "")
        (activity as? UserActivity)?.setUserInfo(userInfoUrl)

        // A blank token ends the method without changing the session or the screen.
        if (loginResponse.token.isNotBlank() && loginResponse.token.isNotEmpty()) {
            if (loginResponse.isLogin) {
                // This method is reached from the JavaScript bridge thread, so the view change is
                // posted to the UI thread.
                requireActivity().runOnUiThread { (activity as? UserActivity)?.setProgressVisibility(View.VISIBLE) }
                viewModel.run {
                    // The old session is cleared first; the new token is then stored in the client
                    // and saved, and the profile is loaded only after that.
                    clearSession()
                    ApiClient.getInstance(null).storeToken(loginResponse.token)
                    viewModel.saveAccessToken(AccessToken(loginResponse.token))
                    viewModel.hasAuthorisedUser(true)
                    viewModel.setAccountType(LoginType.EMAIL.value)
                    viewModel.loadUserProfile()
                }

                val instanceId = FirebaseInstanceId.getInstance()
                // The push token is sent only when Firebase already has an instance token; the
                // returned subscription is not kept.
                instanceId.token?.let {
                    setupMaybeSingle(viewModel.getPushToken(it)).subscribe()
                }
            } else {
                // When isLogin is false the token is still stored, but login data is cleared and
                // UserActivity is reset into a fresh email login.
                viewModel.clearLoginData()
                ApiClient.getInstance(null).storeToken(loginResponse.token)
                (activity as? UserActivity)?.setProcessing(false)
                (activity as? UserActivity)?.setPinCode(null)
                (activity as? UserActivity)?.setLocation(null)
                (activity as? UserActivity)?.setLoginType(LoginType2.EMAIL)
                (activity as? UserActivity)?.resetLogin()
            }
        }
    }

    private fun requestTermPolicy() {
        // On failure, handleGetTermPolicyFail can offer a retry that calls this method again, so
        // each retry makes a new request.
        setupSingle(viewModel.getTermPolicy())
            .subscribe(this::handleGetTermPolicySuccess, this::handleGetTermPolicyFail)
    }

    private fun handleGetTermPolicySuccess(response: TermPolicyResponse) {
        // Only a true status goes straight on; false means the user must accept updated terms
        // first.
        if (response.status) {
            navigateToMain()
        } else {
            (activity as? UserActivity)?.setProgressVisibility(View.GONE)
            showAlertDialog(requireContext()) {
                language?.run {
                    // Inside run, language is the property of the Language object; when it equals
                    // LanguageType.JAPAN.language the Jp strings are used, and any other value
                    // gets the Us strings.
                    if (language == LanguageType.JAPAN.language) {
                        titleResource = R.string.alertTermAndPolicyUpdateTitleJp
                        messageResource = R.string.alertTermAndPolicyUpdateMessageJp
                    } else {
                        titleResource = R.string.alertTermAndPolicyUpdateTitleUs
                        messageResource = R.string.alertTermAndPolicyUpdateMessageUs
                    }
                }
                isCancelable = false

                positiveButton(R.string.alertButtonOk) {
                    // Request code 2222 is the one onActivityResult checks before it continues to
                    // the main screen.
                    startActivityForResult(requireActivity().intentFor<UserActivity>("KEY_UPDATE_TERM_AND_POLICY" to true, "KEY_SIGN_UP_TYPE" to LoginType2.UNIQLOANDGU.type), 2222)
                }
            }.show()
        }
    }

    private fun navigateToMain() {
        // Deep-link details gathered by UserActivity are forwarded so MainActivity can open the
        // linked content; without a UserActivity they default to false, NONE or null.
        val isOpenFromUrlScheme = (activity as? UserActivity)?.openFromUrlScheme() ?: false
        val schemeSource = (activity as? UserActivity)?.schemeSource
            ?: SchemeSource.NONE.type

        val webScheme = (activity as? UserActivity)?.getWebSchemeList()
        // The location is always set to Japan before leaving this screen.
        viewModel.setLocation(RegionType.JAPAN.region)

        requireActivity().run {
            startActivity<MainActivity>(
                "KEY_POST_PERMISSION" to user?.postPermission,
                "KEY_OPEN_FROM_URL_SCHEME" to isOpenFromUrlScheme,
                "KEY_SCHEME_SOURCE" to schemeSource,
                "KEY_WEB_SCHEME" to webScheme,
                "KEY_URL_SCHEME" to (activity as? UserActivity)?.getUrlScheme(),
                "KEY_UPDATE_EMAIL_PIN" to (activity as? UserActivity)?.updateEmailPin,
                "KEY_ID_USER_APP" to (activity as? UserActivity)?.userAppId
            )
        }
        // Finishes every activity in this task below MainActivity, so Back cannot return to the
        // login screen.
        ActivityCompat.finishAffinity(requireActivity())
    }

    private fun handleGetTermPolicyFail(e: Throwable) {
        // An API error with 401 or 426 returns without a dialog; any other error, including
        // non-API exceptions, gets the retry dialog.
        if ((e is ApiException)) {
            if (e.code() == 401) return
            if (e.code() == 426) {
                return
            }
        }

        showAlertDialog(requireContext()) {
            isCancelable = false
            message = getString(R.string.alertRetryMessage)
            positiveButton(R.string.alertRetryButton) {
                requestTermPolicy()
            }
        }.show()
    }

    /**
     * Uses the same 401 and 426 exceptions as the term-policy failure; for any other error it asks
     * to reload the profile.
     */
    private fun showProfileError(result: Notification<UserProfile>) {
        val error = result.error
        if (error is ApiException) {
            if (error.code() == 401) return
            if (error.code() == 426) {
                return
            }
        }
        showAlertDialog(requireContext()) {
            isCancelable = false
            message = getString(R.string.alertRetryMessage)
            positiveButton(getString(R.string.alertRetryButton)) {
                viewModel.loadUserProfile()
            }
        }.show()
    }

    private fun showWebViewErrorDialog(statusCode: Int) {
        ui.webView.run {
            // The WebView is destroyed before the alert, so it cannot load further pages after the
            // error.
            destroy()
        }
        showAlertDialog(requireContext()) {
            // A code of -2 gets the connection-error title and message; any other code gets only
            // the generic title.
            when (statusCode) {
                -2 -> {
                    title = getString(R.string.webViewConnectionErrorTitle)
                    message = getString(R.string.webViewConnectionErrorMessage)
                } else -> {
                    title = getString(R.string.loginEmailWebViewFragmentMessage)
                }
            }
            isCancelable = false
            positiveButton(R.string.alertButtonOk) {
                // Pressing OK only calls dismissAlert on the activity; the login is not retried.
                dismissAlert(requireActivity())
            }
        }.show()
    }

    /**
     * Public because the connection-error dialog below calls it as well as the back button.
     */
    fun onReturnButtonClicked() {
        trackEvent(ButtonClickEvent(tapId = "BtnReturn"))
        (activity as? UserActivity)?.run {
            setOnClickHideKeyboard(this, ui.backButton)
            onBackTextPress()
        }
    }

    private inner class LoginWebViewClient : WebViewClient() {

        /**
         * Shows the progress indicator as soon as the verify URL starts loading, because its page
         * is kept hidden and is not meant to be read.
         */
        override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            if (url != null && url.startsWith("https://api.app.example/v1/jp/token/fr/verify")) {
                (activity as? UserActivity)?.setProgressVisibility(View.VISIBLE)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (activity as? UserActivity)?.setProgressVisibility(View.GONE)
            // Recorded before the URL check so that showHTML always compares against the page that
            // finished last.
            loadedPageUrl = url
            if (!isTokenVerifyUrl(url)) {
                return
            }
            // The script passes the whole document, wrapped in html tags, to
            // HtmlViewerInterface.showHTML.
            view?.loadUrl("javascript:HtmlViewer.showHTML(" +
                    "'<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'" +
                    ");")
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // When the request or its URL is null the result is null, and the indicator stays as
            // it is.
            val isFavicon = request?.url?.toString()?.startsWith("https://api.app.example/favicon.ico")
            if (isFavicon != null && !isFavicon) {
                (activity as? UserActivity)?.setProgressVisibility(View.GONE)
            }
            // Failures from the cm.eyedemand.com prefix are ignored; only status 400 or 500 from
            // any other URL ends the session and shows the error dialog.
            val isAdRequest = request?.url?.toString()?.startsWith("https://cm.eyedemand.com/ggl")
            if (isAdRequest != null && !isAdRequest && errorResponse != null &&
                (errorResponse.statusCode == 400 || errorResponse.statusCode == 500)
            ) {
                (activity as? UserActivity)?.setProgressVisibility(View.GONE)
                viewModel.clearSession()
                showWebViewErrorDialog(errorResponse.statusCode)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            (activity as? UserActivity)?.setProgressVisibility(View.GONE)
            // The range -1 to -16 covers the WebViewClient ERROR_* constants; -2 is
            // ERROR_HOST_LOOKUP, which gets the connection-error text in the dialog.
            if (errorCode <= -1 && errorCode >= -16) {
                (activity as? UserActivity)?.setProgressVisibility(View.GONE)
                // The failed page is replaced by a blank page so the WebView's own error page is
                // not shown behind the dialog.
                clearPage(view)
                showConnectionErrorDialog(errorCode)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // This request-based callback only hides the WebView; the string-based overload below
            // also shows the progress indicator.
            if (request?.url?.toString()
                    ?.startsWith("https://api.app.example/v1/jp/token/fr/verify") == true
            ) {
                ui.webView.visibility = View.INVISIBLE
            }
            // Returning the default lets the WebView load the verify URL itself, which
            // onPageFinished needs in order to read it.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && url.startsWith("https://api.app.example/v1/jp/token/fr/verify")) {
                (activity as? UserActivity)?.setProgressVisibility(View.VISIBLE)
                ui.webView.visibility = View.INVISIBLE
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        private fun clearPage(webView: WebView?) {
            webView?.loadUrl("about:blank")
        }

        private fun showConnectionErrorDialog(errorCode: Int?) {
            showAlertDialog(requireContext()) {
                when {
                    errorCode == -2 -> {
                        title = getString(R.string.webViewConnectionErrorTitle)
                        message = getString(R.string.webViewConnectionErrorMessage)
                    }
                    else -> {
                        title = getString(R.string.loginEmailWebViewFragmentMessage)
                    }
                }
                isCancelable = false
                positiveButton(R.string.alertButtonOk) {
                    // OK in this dialog leaves the screen through the back action.
                    onReturnButtonClicked()
                }
            }.show()
        }
    }

    inner class HtmlViewerInterface {
        @JavascriptInterface
        fun showHTML(html: String) {
            // Any page can call the bridge, so the body is parsed only while the last finished
            // page is the verify URL.
            if (!isTokenVerifyUrl(loadedPageUrl)) {
                return
            }
            // The JSON is taken from the first "{" to the last "}" inclusive; with no "{" indexOf
            // returns -1 and substring throws, which the catch below handles like any other page
            // that is not a login response.
            activity?.runOnUiThread { (activity as? UserActivity)?.setProgressVisibility(View.GONE) }
            try {
                val json = html.substring(html.indexOf("{"), html.lastIndexOf("}") + 1)
                // Gson can return null, for example for an empty document, and the let below skips
                // that case.
                val loginResponse = Gson().fromJson(json, LoginResponse::class.java)
                loginResponse?.let {
                    handleLoginResponse(it)
                }
            } catch (ex: Exception) {
                // Pages whose content is not a login response are ignored
            }
        }
    }

    /**
     * Continues to MainActivity only when the term-policy screen opened with 2222 returns
     * RESULT_OK; any other result leaves the user here with the progress indicator hidden.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2222 -> {
                if (resultCode == Activity.RESULT_OK) {
                    navigateToMain()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? UserActivity)?.setProgressVisibility(View.GONE)
        // The WebView is destroyed with the fragment so that it stops loading and calling back
        // into it.
        ui.webView.destroy()
    }

    /**
     * The indicator belongs to the activity, so it is hidden here too so that it does not stay
     * visible after this view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? UserActivity)?.setProgressVisibility(View.GONE)
    }
}
