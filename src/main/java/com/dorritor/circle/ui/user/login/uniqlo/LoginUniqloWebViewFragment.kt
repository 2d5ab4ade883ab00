/*
 * Runs a web-based login inside a WebView and turns its result into an app session. The
 * WebViewClient watches the page's requests: it keeps the Authorization header seen on an address
 * request, replays the token-verify request itself over OkHttp with that token as a form field,
 * and passes the response body to handleLoginResult. A successful login saves the token and login
 * settings through the view model and asks it for the user profile, while a new user is sent to
 * the sign-up screen of the hosting UserActivity. Profile notifications arriving through
 * bindViewModel store the user and language, then a term-policy check either opens MainActivity or
 * first routes through a terms-update screen whose OK result leads there. The in-flight OkHttp
 * call is shared with closeLogin and the lifecycle methods so they can cancel it.
 */
package com.dorritor.circle.ui.user.login.uniqlo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.dorritor.circle.data.model.SchemeSource
import com.dorritor.circle.data.model.SignUpType
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserProfile
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.RemoteDataRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.api.ApiService
import com.dorritor.circle.architecture.data.entities.ErrorResponse
import com.dorritor.circle.data.source.remote.api.create
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.source.remote.response.UserInfo
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.analytics.Analytics
import com.dorritor.circle.ui.base.firebase.FirebaseTracker
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.language.LanguageOption
import com.dorritor.circle.ui.setting.region.RegionOption
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.util.alert
import com.dorritor.circle.util.applyObservableSchedulers
import com.dorritor.circle.util.applySingleSchedulers
import com.dorritor.circle.util.applyTaskSchedulers
import app.extensions.hideKeyboard
import com.dorritor.circle.util.prepareWebView
import com.dorritor.circle.util.readString
import com.dorritor.circle.util.setUpHideKeyboard
import app.extensions.showMessageDialog

import io.reactivex.Notification

import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult

/**
 * Most activity calls use a safe cast to UserActivity, so under any other host activity those
 * steps are silently skipped.
 */
class LoginUniqloWebViewFragment : BaseFragment() {
    /**
     * Created in onCreateView; every method that touches the WebView, root layout or focus view
     * depends on that having run first.
     */
    private lateinit var ui: LoginUniqloView

    /**
     * Also created in onCreateView, so bindViewModel and the login handlers need the view to exist
     * before they use it.
     */
    private lateinit var viewModel: LoginUniqloViewModel

    /**
     * Set from the profile notification; navigateToMain later reads its post permission for
     * MainActivity.
     */
    private var user: User? = null

    /**
     * Set alongside user; the terms alert uses it to pick Japanese or US strings.
     */
    private var language: Language? = null

    /**
     * Guards handleLoginResult. The shown code only ever sets it to true, so within one fragment
     * instance only the first verify response is processed.
     */
    private var requesting: Boolean = false

    /**
     * Written by the WebViewClient's replay and cancelled by closeLogin, onDestroyView and
     * onDestroy, so a pending replay does not outlive the screen.
     */
    private var call: Call? = null

    /**
     * A true status means the user's terms are current and the app can continue to MainActivity;
     * otherwise the spinner is hidden and a non-cancelable alert asks the user to accept updated
     * terms.
     */
    private fun handleGetTermPolicySuccess(response: TermPolicyResponse) {
        if (response.status) {
            this.navigateToMain()
        } else {
            (activity as? UserActivity)?.setProgressVisibility(View.GONE)

            requireContext().alert {
                // When language is still null this block is skipped and the alert shows with no
                // title or message.
                this@LoginUniqloWebViewFragment.language?.let { language ->
                    language.language.let {
                        if (it == LanguageOption.JAPAN.language) {
                            titleResource = R.string.alertTermAndPolicyUpdateTitleJp
                            messageResource = R.string.alertTermAndPolicyUpdateMessageJp
                        } else {
                            titleResource = R.string.alertTermAndPolicyUpdateTitleUs
                            messageResource = R.string.alertTermAndPolicyUpdateMessageUs
                        }
                    }
                }

                isCancelable = false

                positiveButton(R.string.alertButtonOk) {
                    // Request code 2222 is the one onActivityResult matches; the extras open
                    // UserActivity on its terms-update screen for this sign-up type.
                    this@LoginUniqloWebViewFragment.startActivityForResult<UserActivity>(2222, "KEY_UPDATE_TERM_AND_POLICY" to true, "KEY_SIGN_UP_TYPE" to SignUpType.UNIQLO.type)
                }
            }.show()
        }
    }

    /**
     * The stream is materialized, so errors arrive here as notifications rather than through an
     * error callback. Any notification other than onNext takes the error branch.
     */
    private fun handleGetUserProfileInformationSuccess(response: Notification<UserProfile>) {
        if (response.isOnNext) {
            this.user = response.value?.user
            this.language = response.value?.language

            // Language, region and gender from the profile are saved before the user id and
            // analytics ids, and only then is the term policy fetched.
            this.viewModel.saveUserSettings(response.value?.language?.language, response.value?.region?.region, response.value?.user?.gender)

            this.viewModel.saveUserId(this.user?.id.toString())
            FirebaseTracker.setUserId(this.user?.id.toString())
            Analytics.setUserId(this.user?.id.toString())

            Analytics.logEvent(requireContext(), "Launch")

            this.fetchTermPolicy()
        } else {
            (activity as? UserActivity)?.setProgressVisibility(View.GONE)

            this.showProfileError(response)
        }
    }

    /**
     * Touches on the root layout hide the keyboard and clear the current focus.
     */
    private fun hideKeyboardOnTouch() {
        activity?.let {
            setUpHideKeyboard(it, this.ui.rootLayout) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    /**
     * Used as the close action of every error dialog in this fragment. It hides the keyboard
     * before leaving and cancels any replay still running.
     */
    fun closeLogin() {
        this.event(ButtonClickEvent(buttonName = "BtnReturn"))

        this.ui.webView.destroy()

        (activity as? UserActivity)?.let { activity: UserActivity ->
            hideKeyboard(activity, this.ui.focusView)
            activity.backToPreviousScreen()
            this.call?.cancel()
            this.call = null
        }
    }

    /**
     * A new LoginWebViewClient is attached on each load, so a previously captured Authorization
     * header does not carry over.
     */
    private fun loadLoginPage() {
        this.ui.webView.run {
            webViewClient = LoginWebViewClient()
            // Pinning text zoom at 100 keeps the system font scale from resizing the login page.
            settings.textZoom = 100
            loadUrl("https://www.store.example/us/en/login?prompt=sh-login")
        }
    }

    private fun fetchTermPolicy() {
        // Success goes to the status check, failure to the retry dialog in
        // handleGetTermPolicyFail.
        this.viewModel.getTermPolicy().applySingleSchedulers().subscribe(this::handleGetTermPolicySuccess, this::handleGetTermPolicyFail)
    }

    /**
     * URL-scheme data held by UserActivity is forwarded to MainActivity; without a UserActivity
     * host the flag falls back to false and the scheme source to NONE.
     */
    private fun navigateToMain() {
        val openFromUrlScheme = (activity as? UserActivity)?.isOpenFromUrlScheme() ?: false
        val schemeSource = (activity as? UserActivity)?.getSchemeSource() ?: SchemeSource.NONE.type

        this.viewModel.saveRegion(RegionOption.US.region) // Always US

        requireActivity().startActivity<MainActivity>(
                "KEY_POST_PERMISSION" to this.user?.postPermission,
                "KEY_OPEN_FROM_URL_SCHEME" to openFromUrlScheme,
                "KEY_SCHEME_SOURCE" to schemeSource,
                "KEY_WEB_SCHEME" to (activity as? UserActivity)?.getWebScheme(),
                "KEY_URL_SCHEME" to (activity as? UserActivity)?.getUrlScheme(),
                "KEY_UPDATE_EMAIL_PIN" to (activity as? UserActivity)?.getUpdateEmailPin(),
                "KEY_ID_USER_APP" to (activity as? UserActivity)?.getIdUserApp())

        // Finishing the whole task stack means Back from MainActivity cannot return to the login
        // flow.
        ActivityCompat.finishAffinity(requireActivity())
    }

    override fun bindViewModel() {
        // Registering through addDisposables ties the subscription's lifetime to the base
        // fragment's disposal.
        addDisposables(this.viewModel.getUserDataApp().applyObservableSchedulers().subscribe(this::handleGetUserProfileInformationSuccess))
    }

    private fun handleGetTermPolicyFail(throwable: Throwable) {
        // 401 and 426 are handled elsewhere, so no retry dialog is shown for them
        if (throwable is ApiException &&
                (throwable.statusCode == 401
                        || throwable.statusCode == 426)) {
            return
        }

        // Any other failure, including non-API errors, shows a non-cancelable retry that calls
        // fetchTermPolicy again.
        requireContext().alert {
            isCancelable = false
            message = getString(R.string.alertRetryMessage)

            positiveButton(R.string.alertRetryButton) { this@LoginUniqloWebViewFragment.fetchTermPolicy() }
        }.show()
    }

    private fun showProfileError(response: Notification<UserProfile>) {
        val throwable: Throwable? = response.error

        if (throwable is ApiException &&
                (throwable.statusCode == 401
                        || throwable.statusCode == 426)) {
            return
        }

        // Same retry rule as for the term policy, but the retry asks the view model to fetch the
        // profile again.
        requireContext().alert {
            isCancelable = false
            message = getString(R.string.alertRetryMessage)

            positiveButton(getString(R.string.alertRetryButton)) { this@LoginUniqloWebViewFragment.viewModel.fetchUserProfile() }
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the terms-update screen's RESULT_OK continues to MainActivity; a cancel or any
        // other code leaves the user on this screen.
        when (requestCode) {
            2222 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        this.navigateToMain()
                    }
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        this.ui = LoginUniqloView()

        // The view model is built here with fresh local and remote repositories for this fragment
        // instance.
        this.viewModel = LoginUniqloViewModelImpl(LocalRepository(requireContext()), RemoteDataRepository())

        // The view is created without attaching it to the container, leaving that to the fragment
        // manager.
        return this.ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    /**
     * Destroys the WebView and cancels any replay; the spinner is hidden in case a request was
     * still showing it.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? UserActivity)?.setProgressVisibility(View.GONE)
        this.ui.webView.destroy()
        this.call?.cancel()
        this.call = null
    }

    /**
     * Cancelling here as well stops a replay from outliving the view even when the fragment itself
     * is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.call?.cancel()
        this.call = null
        (activity as? UserActivity)?.setProgressVisibility(View.GONE)
    }

    /**
     * The spinner shown here stays up until onPageFinished or onReceivedError hides it.
     * prepareWebView runs before the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.hideKeyboardOnTouch()

        (activity as? UserActivity)?.setProgressVisibility(View.VISIBLE)

        this.event(ScreenViewEvent())

        prepareWebView(requireContext())

        this.loadLoginPage()
    }

    /**
     * Called from shouldInterceptRequest, which runs on a WebView worker thread, so every UI
     * change below is posted with runOnUiThread.
     */
    private fun handleLoginResult(response: InputStream?) {
        // A null context means the fragment is detached, and the requireActivity and
        // requireContext calls below would throw.
        if(context == null) return
        if (this.requesting) {
            return
        }

        this.requesting = true

        requireActivity().runOnUiThread {
            // Hiding the WebView keeps the raw verify response from showing while the result is
            // handled.
            this.ui.webView.visibility = View.INVISIBLE
        }

        if (response == null) {
            this.showLoginError()

            return
        }

        var loginResponse: LoginResponse? = null

        response?.let{
            val result: String = response.readString()

            // A blank body, for example from a failed replay, is treated as a login failure.
            if (result.isBlank()) {
                this.showLoginError()

                return
            }

            try {
                loginResponse = Gson().fromJson(result, LoginResponse::class.java)
                loginResponse?.let { login ->
                    if (login.isLogin != null && login.token != null && login.message != null) {
                        // The user info is stored on the activity before branching, so both the
                        // login and sign-up paths have it.
                        val userInfo = UserInfo(login.isLogin, true, "", "", login.token, "")
                        (activity as? UserActivity)?.setUserInfo(userInfo)

                        // isLogin true is an existing account: the token is saved, a login type is
                        // recorded and the profile fetch starts, whose result reaches
                        // handleGetUserProfileInformationSuccess.
                        if (login.isLogin) {
                            requireActivity().runOnUiThread { (activity as? UserActivity)?.setProgressVisibility(View.VISIBLE) }
                            this.viewModel.prepareLogin()
                            ApiService.create<ApiService>(null).updateToken(login.token)
                            this.viewModel.saveAccessToken(AccessToken(login.token))
                            this.viewModel.saveLoginFlag(false)
                            this.viewModel.saveLoginType(LoginType.UNIQLOANDGU.value)
                            this.viewModel.fetchUserProfile()

                            // The messaging token is registered only when one is already
                            // available; a null token skips registration.
                            val id = FirebaseInstanceId.getInstance()
                            val token = id.token

                            token?.let { fcmToken: String ->
                                this.viewModel.registerFcmToken(fcmToken).applyTaskSchedulers().t_()
                            }
                            // Returning here keeps an existing account from falling into the
                            // sign-up branch below.
                            return
                        }

                        // isLogin false is a new account: the token is still given to the API
                        // client, the activity's sign-up state is reset, and the sign-up screen is
                        // shown.
                        this.viewModel.prepareSignUp()
                        ApiService.create<ApiService>(null).updateToken(login.token)
                        (activity as? UserActivity)?.setSignUpFlag(false)
                        (activity as? UserActivity)?.setAccessToken(null)
                        (activity as? UserActivity)?.setLocation(null)
                        (activity as? UserActivity)?.setLoginType(SignUpType.UNIQLOANDGU)

                        requireActivity().runOnUiThread { (activity as? UserActivity)?.showSignUpScreen() }
                    } else {
                        try {
                            // If the body does not parse as an ErrorResponse either, the generic
                            // login error is shown instead.
                            val errorResponse = Gson().fromJson(result, ErrorResponse::class.java)

                            this@LoginUniqloWebViewFragment.requireActivity().runOnUiThread {
                                this@LoginUniqloWebViewFragment.activity?.let { activity ->
                                    showMessageDialog(activity, errorResponse.message) { this@LoginUniqloWebViewFragment.closeLogin() }
                                }
                            }
                            return
                        } catch (e: Exception) {
                            this.showLoginError()
                        }
                    }
                }
            }
            catch(e: Exception){
                // Any exception from JSON parsing or the branches above ends in the generic login
                // error.
                this.showLoginError()
            }
        }
    }

    /**
     * Posted to the UI thread because it is reached from the interception thread; its only button
     * closes the login screen.
     */
    private fun showLoginError(){
        requireActivity().runOnUiThread {
            requireContext().alert {
                title = getString(R.string.loginEmailWebViewFragmentMessage)

                isCancelable = false

                positiveButton(R.string.alertButtonOk) {
                    this@LoginUniqloWebViewFragment.closeLogin()
                }
            }.show()
        }
    }

    /**
     * Inner class so it can reach the fragment's call field, activity and closeLogin.
     */
    private inner class LoginWebViewClient : WebViewClient() {
        /**
         * Raw Authorization value captured from the address request, including its scheme prefix,
         * later sent in the replayed verify request.
         */
        private var accessToken: String? = null

        /**
         * A later request carrying the header replaces the stored value; requests without it leave
         * it as it was.
         */
        private fun captureAuthHeader(request: WebResourceRequest?) {
            request?.requestHeaders?.let { headers: Map<String, String> ->
                if (headers.containsKey("Authorization")) {
                    this.accessToken = headers["Authorization"]
                }
            }
        }

        private fun clearPage(webView: WebView?) {
            // Loading a blank page clears the WebView's built-in error page before the dialog
            // appears.
            webView?.loadUrl("about:blank")
        }

        private fun showWebError(errorCode: Int?) {
            requireContext().alert {
                // A host lookup failure gets the connection-error title and message; every other
                // code gets only the generic login title.
                when (errorCode) {
                    WebViewClient.ERROR_HOST_LOOKUP -> {
                        title = getString(R.string.webViewConnectionErrorTitle)
                        message = getString(R.string.webViewConnectionErrorMessage)
                    }

                    else -> title = getString(R.string.loginEmailWebViewFragmentMessage)
                }

                isCancelable = false

                positiveButton(R.string.alertButtonOk) {
                    this@LoginUniqloWebViewFragment.closeLogin()
                }
            }.show()
        }

        // Repeats the intercepted request itself, sending the captured token as a form body
        private fun fetchResponse(request: WebResourceRequest?): WebResourceResponse? {
            // The method and headers are copied from the WebView's request, but the body is
            // replaced. For example, a header "Bearer abc123 " becomes the body
            // "access_token=abc123".
            this@LoginUniqloWebViewFragment.call = OkHttpClient()
                    .newCall(Request.Builder()
                            .url(request?.url.toString())
                            .method(request?.method, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "access_token=${this.accessToken?.replace("Bearer ", "")?.trim()}"))
                            .headers(Headers.of(request?.requestHeaders))
                            .build())

            // This stays null when execute() throws an IOException, and a null return makes
            // handleLoginResult show the login error instead of parsing.
            var responseResource: WebResourceResponse? = null

            try {
                // execute blocks until the server responds, which is acceptable because this runs
                // on the interception thread; a cancel from closeLogin or the lifecycle methods
                // makes it throw an IOException.
                val response: Response? = this@LoginUniqloWebViewFragment.call?.execute()

                response?.headers()
                // When the server omits them, the type defaults to "text/plain" and the charset
                // to "utf-8".
                responseResource = WebResourceResponse(
                        response?.header("content-type", "text/plain"),
                        response?.body()?.contentType()?.charset()?.name() ?: "utf-8",
                        response?.body()?.byteStream())
            } catch (e: IOException) { }

            return responseResource
        }

        /**
         * The first page load ends the spinner shown in onViewCreated.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (activity as? UserActivity)?.setProgressVisibility(View.GONE)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            (activity as? UserActivity)?.setProgressVisibility(View.GONE)

            // The range -1 to -16 covers the WebViewClient ERROR_ codes. For example -2, a host
            // lookup failure, clears the page and shows the connection dialog, while positive
            // codes bypass this block entirely.
            if (errorCode <= -1 && errorCode >= -16) {
                (activity as? UserActivity)?.setProgressVisibility(View.GONE)

                this.clearPage(view)
                this.showWebError(errorCode)
            }
        }

        /**
         * Every request other than the two URLs below goes to the default handler, so the WebView
         * loads it normally.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // The address request carries the Authorization header needed for the verify call
            if (request?.url.toString().contains("v1/uq/us/address")) {
                this.captureAuthHeader(request)
            }

            if (request?.url.toString().contains("v1/us/token/fr/verify")) {
                val response: WebResourceResponse? = this.fetchResponse(request)

                // The login outcome is read from the replayed response body. The same response
                // object, with a fresh stream over that body, is then handed back to the WebView
                // as the page result.
                val body: ByteArray? = response?.data?.readBytes()
                // handleLoginResult finishes on this thread before the response is returned, so
                // the login outcome is decided before the page shows anything.
                this@LoginUniqloWebViewFragment.handleLoginResult(body?.inputStream())
                response?.data = body?.inputStream()

                return response
            }

            return super.shouldInterceptRequest(view, request)
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state is set up in onCreateView and
         * onViewCreated.
         */
        fun newInstance(): LoginUniqloWebViewFragment = LoginUniqloWebViewFragment()
    }
}
