/*
 * Runs a region-specific email login inside a web view. The page's own login API answer is
 * captured by an injected script and handed to Kotlin through a JS bridge. onViewCreated reads the
 * region (initData), then initWebView registers the client and the 'interceptResponse' handler and
 * loads the page. onPageFinished injects the script, and the bridge passes the answer to
 * handleLoginUniqlo, which acts on the first one. An existing account saves its token, pushes the
 * device token and goes to the main screen; otherwise UserActivity starts sign-up. The terms
 * dialog path, via request code 2222, also ends in flowToNextScreen.
 */
package com.dorritor.circle.ui.user.login.uniqlo

import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fastretailing.renleria.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import com.dorritor.circle.architecture.base.NewBaseFragment
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.Language
import com.dorritor.circle.data.model.UniqloLoginResponse
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.getUQAccountTypeByRegion
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import com.dorritor.circle.ui.setting.language.LanguageType
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import ui.common.FeatureFlags
import app.extensions.attachKeyboardDismissListener
import app.extensions.customAlert
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.extension.clearWebCookies
import app.extensions.singleIoToMain
import navigation.ActivityNavigator
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.AnkoContext

private const val SCR_NAME_LOGIN_UQUS_WEB_VIEW = "LogIn-UQUSWebview"

class LoginUqOtherHybridFragment : NewBaseFragment() {
    companion object {
        /**
         * Bundle key under which newInstance stores the RegionType and initData reads it back.
         */
        private const val KEY_COUNTRY = "key_country"

        /**
         * initData requires the region argument set here. Without arguments, regionType stays
         * uninitialised and initData throws.
         */
        fun newInstance(country: RegionType): LoginUqOtherHybridFragment {
            return LoginUqOtherHybridFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_COUNTRY, country)
                }
            }
        }
    }

    private lateinit var ui: LoginUqOtherWebViewFragmentUI
    private lateinit var viewModel: LoginUqOtherWebViewVMContract
    private var call: Disposable? = null

    /**
     * Set on the first bridge message, so handleLoginUniqlo processes only one login answer per
     * fragment instance. It is never reset.
     */
    private var isGetInfoSuccess = false
    private var frToken: String? = null
    private var user: User? = null

    /**
     * Assigned in initData from the region. It must be set before initWebView calls loadUrl.
     */
    private lateinit var loginUrl: String
    private var getTokenVerifyPath: String? = null
    private var extractTokenPath: String? = null

    private lateinit var regionType: RegionType
    private var language: Language? = null


    /**
     * An inner class, so it can reach ui, regionType and the fragment's alert and back methods.
     */
    private inner class LoginEmailWebViewClient : WebViewClient() {
        private fun setBlankWebView(view: WebView?) {
            view?.loadUrl("about:blank")
        }

        /**
         * An errorCode of -2 shows the error title with the connection message. Any other value,
         * including null, shows only the login-failed title. OK goes back as the toolbar button
         * does.
         */
        private fun backToLoginEmailScreen(errorCode: Int? = null) {
            requireContext().customAlert {
                if (errorCode == -2) {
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
         * Runs after every finished page, including redirects, so the script is injected again
         * into each page the web view shows.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)


            // decide login end point up to region
            val endPoint = loginCallbackPath()
            // The text begins mid-function; jsBridgeOrigin below prepends the IIFE opening and the
            // intercept header. The injected script defines intercept(url, cb), which calls cb
            // only when url contains the endpoint path. It wraps XMLHttpRequest.prototype.send so
            // that, on load, a JSON-object responseText is passed with the status to the
            // 'interceptResponse' bridge handler. Without a JSON object, or on error, only the
            // status is passed.
            var jsBridge =
                "if(urlString&&urlString.indexOf('%@')!=-1){callback();}};var messageHandler=function(statusCode,obj){" +
                    " window.WebViewJavascriptBridge.callHandler('interceptResponse',{statusCode:statusCode,response:obj});" +
                    "};var oldSend=XMLHttpRequest.prototype.send;" +

                    "XMLHttpRequest.prototype.send=function(){oldSend.apply(this,arguments);" +
                    "var that=this;that.addEventListener('load',function(){intercept(that.responseURL,function(){if" +
                    "(that.responseText){var obj;try{obj=JSON.parse(that.responseText);}catch(e){}if(typeof obj==='object'){" +
                    "messageHandler(that.status,obj);return;}}\n" +
                    "messageHandler(that.status);});});that.addEventListener('error',function()" +
                    "{intercept(that.responseURL,function(){messageHandler(that.status);});});};})();"
            // The script matches with indexOf on the full responseURL. The path only has to appear
            // somewhere in the request URL, not equal it.
            jsBridge = jsBridge.replace("%@", endPoint)
            val jsBridgeOrigin =
                "(function(){var intercept=function(urlString,callback){$jsBridge"


            // Loading a javascript: URL runs the script in the current page. The script calls
            // window.WebViewJavascriptBridge, whose 'interceptResponse' handler is registered in
            // initWebView.
            ui.webView.loadUrl("javascript:${jsBridgeOrigin}")

            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }

        /**
         * Every request is reloaded in this same web view, and returning true cancels default
         * handling. UserActivity's container stays visible until the next onPageFinished or
         * onReceivedError hides it.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
            view?.loadUrl(request?.url.toString())
            return true
        }
    }


    /**
     * Used as the analytics screen name and as the source for navigation and back-tap events.
     */
    override fun getCurrentScreenFirebaseName(): String = "LogIn-UQUSWebview"

    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ui must exist before createView, because the Anko component assigns webView, toolbar and
        // lnContainer during that call. The view model is built here with new repositories.
        ui = LoginUqOtherWebViewFragmentUI()
        viewModel = LoginUqOtherWebViewViewModel(
            LocalRepository(requireContext()),
            UserRepository()
        )
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs ui.toolbar, which is set only once onCreateView has run.
        hideKeyboardTouchView()
        (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
        analyticsHelper.logEvent(ScreenInteraction(screenName = getCurrentScreenFirebaseName()))

        // Cookies are cleared before initWebView loads the login page.
        requireContext().clearWebCookies()


        // initData must run first, because initWebView loads loginUrl, which initData builds.
        initData()
        initWebView()
    }

    /**
     * Saves the region code, then asks UserActivity to open the main screen. If the host is not a
     * UserActivity, only the region is saved.
     */
    private fun flowToNextScreen() {
        viewModel.setAppRegion(regionType.regionCode())
        (activity as? UserActivity)?.navigateToMainWithSource(getCurrentScreenFirebaseName())
    }


    private fun getTermAndPolicyInfo() {
        // Success and failure go to the two handlers below. The subscription is not stored.
        viewModel.getTermPolicy().singleIoToMain().subscribe(this::handleGetTermPolicySuccess,
            this::handleGetTermPolicyFail)
    }


    private fun handleGetTermPolicySuccess(response: TermPolicyResponse) {
        // status true continues at once. False shows a non-cancellable dialog that leads to the
        // terms-update screen.
        if (response.status) {
            flowToNextScreen()
        } else {
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
            //show update term & policy pop-up and go to register term and policy
            requireContext().customAlert {
                // When language is null, neither the icon nor the message is set, and the dialog
                // shows only its OK button.
                language?.let {
                    if (it.language == LanguageType.JAPANESE.language) {
                        setIcon(R.string.alertTermAndPolicyUpdateTitleJp)
                        setMessageResource(R.string.alertTermAndPolicyUpdateMessageJp)
                    } else {
                        setIcon(R.string.alertTermAndPolicyUpdateTitleUs)
                        setMessageResource(R.string.alertTermAndPolicyUpdateMessageUs)
                    }
                }
                setCancelable(false)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    // Opens UserActivity in terms-update mode with the account type for this
                    // region. Request code 2222 is matched in onActivityResult.
                    startActivityForResult(
                        ActivityNavigator.navigate(
                            requireActivity(),
                            UserActivity::class.java,
                            arrayOf(
                                "KEY_UPDATE_TERM_AND_POLICY" to true,
                                "KEY_SIGN_UP_TYPE" to getUQAccountTypeByRegion(
                                    regionType
                                ).type
                            )
                        ), 2222
                    )
                }
            }.show()
        }
    }


    /**
     * An ApiException with status 401 or 426 ends silently. Any other failure, including
     * exceptions that are not ApiException, shows a dialog whose Retry button repeats the request,
     * with no limit on retries.
     */
    private fun handleGetTermPolicyFail(throwable: Throwable) {
        if (throwable is ApiException) {
            if (throwable.statusCode == 401) {
                return
            }

            if (throwable.statusCode == 426) {
                return
            }
        }

        requireContext().customAlert {
            setCancelable(false)
            setMessage(getString(R.string.shared_apiError_notEnoughData))
            setNegativeButton(R.string.shared_dialog_buttonRetry) {
                getTermAndPolicyInfo()
            }
        }.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 2222 moves on. A cancelled terms screen leaves this screen
        // where it is.
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            flowToNextScreen()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        call?.dispose()
        call = null
        (activity as? UserActivity)?.setContainerVisibility(View.GONE)
    }


    /**
     * The web view is destroyed here, after the view is gone, and the container is hidden again.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        ui.webView.destroy()
        call?.dispose()
        call = null
    }


    /**
     * UI changes in this method go through runOnUiThread, so it does not rely on running on the
     * main thread.
     */
    private fun handleLoginUniqlo(responseTokenData: String) {
        // A detached fragment drops the message before the flag is set, so a later message can
        // still be handled.
        if (context == null) return
        if (isGetInfoSuccess) return
        isGetInfoSuccess = true
        // The page stays hidden from here on, whether the login succeeds or fails.
        requireActivity().runOnUiThread {
            ui.webView.visibility = View.INVISIBLE
        }
        try {
            // data is the {statusCode, response} object posted by the injected script. An empty
            // string makes fromJson return null, and the method returns with no alert. Malformed
            // JSON throws and reaches the catch below.
            val gson = Gson()
            val uniqloLoginResponse = gson.fromJson(
                responseTokenData,
                com.dorritor.circle.data.model.UniqloLoginResponse::class.java
            )
            if (uniqloLoginResponse == null) return
            val statusCode = uniqloLoginResponse.statusCode
            // Example: a captured status of 401 shows the failure alert. Only 200 continues.
            if (statusCode != 200) {
                showLoginFailedAlert()
                return
            }
            // A missing response object returns silently, with no alert.
            val response = uniqloLoginResponse.response ?: return

            // All three fields are required, though only isLogin and token are read below.
            if (response.isLogin == null || response.token == null || response.message == null) {
                showLoginFailedAlert()
                return
            }

            // The result is handed to UserActivity before branching, so both branches below leave
            // it set there.
            val loginSocialNetworkResponse = LoginSocialNetworkResponse(
                response.isLogin!!,
                true,
                "",
                "",
                response.token!!,
                ""

            )

            (activity as? UserActivity)?.response = loginSocialNetworkResponse

            // true means an existing account, which is signed in here. false goes to account setup
            // in the else branch.
            if (response.isLogin == true) {
                requireActivity().runOnUiThread {
                    (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
                }

                viewModel.logout()
                // The token is set on the shared API client and then persisted with
                // saveAccessToken.
                ApiClient.getInstance(null).setToken(response.token!!)

                viewModel.saveAccessToken(AccessToken(response.token!!))
                viewModel.setIsLoginEmail(false)
                viewModel.setAccountType(getUQAccountTypeByRegion(regionType).value)
                // Navigation happens on every outcome. A failed task or an empty messaging token
                // moves on at once. Otherwise doFinally runs flowToNextScreen after the
                // device-token push either succeeds or fails.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { instanceIdResult ->
                    if (instanceIdResult.isSuccessful) {
                        if (instanceIdResult.result == null || TextUtils.isEmpty(instanceIdResult.result)) {
                            flowToNextScreen()

                            return@addOnCompleteListener
                        }
                        val token = instanceIdResult.result
                        viewModel.pushDeviceToken(token!!).singleIoToMain()
                            .doFinally(this::flowToNextScreen)
                            .subscribe()
                    } else {
                        flowToNextScreen()
                    }
                }
            }
            // need to setup new account
            else {
                // Account setup: locale and region are saved and the token is set on the client,
                // but saveAccessToken is not called. The activity's pending redirect, web URL and
                // location are cleared before sign-up starts.
                viewModel.setLocaleForApp()
                viewModel.setAppRegion(regionType.regionCode())

                ApiClient.getInstance(null).setToken(response.token!!)
                (activity as? UserActivity)?.isPendingLoginRedirect = false
                (activity as? UserActivity)?.setWebUrl(null)
                (activity as? UserActivity)?.setLocation(null)
                (activity as? UserActivity)?.accountType = getUQAccountTypeByRegion(regionType)

                // KOREA opens its own sign-up screen. Every other region starts at the gender
                // step.
                if (regionType == RegionType.KOREA) {
                    requireActivity().runOnUiThread {
                        (activity as? UserActivity)?.showSignUpKr()
                    }
                } else {
                    requireActivity().runOnUiThread {
                        (activity as? UserActivity)?.showSignUpGender()
                    }
                }
            }
        } catch (exception: Exception) {

            // Any exception thrown in this block ends in the failure alert. isGetInfoSuccess stays
            // true, so this fragment ignores later answers.
            showLoginFailedAlert()
        }

    }

    /**
     * Clears the current focus when the toolbar listener fires. Does nothing if the fragment has
     * no activity.
     */
    private fun hideKeyboardTouchView() {
        activity?.let {
            it.attachKeyboardDismissListener(ui.toolbar) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    /**
     * Posted to the UI thread because the bridge callback may call it. OK goes back as the toolbar
     * button does.
     */
    private fun showLoginFailedAlert() {
        requireActivity().runOnUiThread {
            requireContext().customAlert {
                setTitle(getString(R.string.shared_apiError_loginFailed))
                setCancelable(false)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    eventOnBackClicked()
                }
            }.show()
        }
    }

    private fun initData() {
        arguments?.let {
            // Throws if the stored value is missing or is not a RegionType.
            regionType = it.getSerializable(KEY_COUNTRY) as RegionType
        }
        val regionCode = regionType.regionCodeLowerCaseForUrl()
        loginUrl = "https://www.store.example/$regionCode/${regionType.language()}/login?prompt=sh-login"

    }

    private fun initWebView() {
        ui.webView.run {
            // The client is set before loadUrl, so the first page's onPageFinished already injects
            // the script.
            webViewClient = LoginEmailWebViewClient()
            settings.textZoom = 100

            // Sets the wave_us_rollout flag to true for every region, each time the web view is
            // set up.
            FeatureFlags.setFlag(requireContext(), "wave_us_rollout", true)
            loadUrl(loginUrl)

            // The name must match the 'interceptResponse' handler called by the injected script.
            // Null data is ignored.
            addHandlerLocal("interceptResponse", object : BridgeHandler {
                override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                    data?.let {
                        handleLoginUniqlo(it)
                    }
                }
            })
        }

    }

    /**
     * US uses the token verify path, and every other region uses the auth path. With region code
     * "xx" and language "yy", the latter is /xx/yy/api-renleria/v1/auth.
     */
    private fun loginCallbackPath(): String {
        return when (regionType) {
            RegionType.US -> {
                "/${regionType.regionCodeLowerCaseForUrl()}/${regionType.language()}/api-renleria/v1/us/token/fr/verify"
            }
            else -> {
                "/${regionType.regionCodeLowerCaseForUrl()}/${regionType.language()}/api-renleria/v1/auth"
            }
        }
    }

    /**
     * Logs the back tap and destroys the web view. Only when hosted by UserActivity does it then
     * hide the keyboard, trigger device back and dispose call.
     */
    internal fun eventOnBackClicked() {
        analyticsHelper.logEvent(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnReturn"
            )
        )

        ui.webView.destroy()
        (activity as? UserActivity)?.run {
            hideSoftInputFromView(ui.lnContainer)
            triggerDeviceBack()
            call?.dispose()
            call = null
        }
    }
}
