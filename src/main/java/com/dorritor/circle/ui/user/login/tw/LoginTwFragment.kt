/*
 * Hosts a WebView that loads one of two login pages, chosen by the flag passed to newInstance, and
 * receives the tokens that the page posts through a JavaScript bridge. onViewCreated clears
 * cookies, sets up the WebView and then starts observing LoginTwViewModel. The WebView client
 * records the current page URL. The bridge acts only while that URL is on the login page's host;
 * it parses the message into a LoginTwRequest and passes it to loginTwAction. When loginTw emits,
 * a logged-in result saves the token and account type, registers the push token and goes to the
 * splash screen. Otherwise UserActivity is set up for sign-up, and errors show a blocking dialog.
 */
package com.dorritor.circle.ui.user.login.tw

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.dorritor.circle.R
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwEcResponse
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwRequest
import com.dorritor.circle.architecture.domain.usecases.user.login.TwLoginInfoResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import com.dorritor.circle.databinding.FragmentLoginBaseWebviewBinding
import app.extensions.customAlert
import com.dorritor.circle.extension.observeOnUiThread
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.login.uniqlo.LoginUqOtherWebViewViewModel
import javax.inject.Inject

class LoginTwFragment : NewBaseFragment() {

    /**
     * Injected before onCreateView runs, which is where it is used to get tWViewModel from the
     * fragment's viewModelStore.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private lateinit var binding: FragmentLoginBaseWebviewBinding
    private lateinit var tWViewModel: LoginTwViewModel
    /**
     * Built directly in onCreateView instead of through the provider, so each call creates a new
     * instance.
     */
    private lateinit var viewModel: LoginUqOtherWebViewViewModel
    /**
     * Selects the login URL, the account type and loginBrand: true uses uqUrl. It stays false when
     * no arguments are set.
     */
    private var isForm: Boolean = false

    /**
     * The WebView client writes this, while the JavascriptInterface method reads it on the
     * WebView's bridge thread, so the field is volatile to make writes visible across threads.
     */
    @Volatile
    private var currentPageUrl: String? = null

    companion object {
        private const val KEY_IS_UQ_DELETE = "KEY_IS_UQ_DELETE"

        /**
         * The flag is stored under KEY_IS_UQ_DELETE and read back into isForm in onCreate.
         */
        fun newInstance(isUQ: Boolean): LoginTwFragment {
            return LoginTwFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_UQ_DELETE, isUQ)
                }
            }
        }
    }

    /**
     * isLoginPage compares only the scheme and host of these URLs, so their paths and queries have
     * no effect on that check.
     */
    private val guUrl = "https://m.shop-beta.example/tw/login?prompt=sh-login"
    private val uqUrl = "https://m.shop-alpha.example/tw/login?prompt=sh-login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isForm = it.getBoolean(KEY_IS_UQ_DELETE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_login_base_webview, container, false
        )
        tWViewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(
            LoginTwViewModel::class.java
        )

        viewModel = LoginUqOtherWebViewViewModel(
            LocalRepository(requireContext()),
            UserRepository()
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cookies are cleared before initUI issues loadUrl, so the login page starts without
        // cookies left from an earlier visit.
        removeAllCookies()
        initUI()
        // Runs after initUI because the observer is tied to viewLifecycleOwner, which exists only
        // once the view is created.
        bindObservers()
    }

    private fun initUI() {
        (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
        analyticsHelper.track(ScreenInteraction(screenName = getCurrentScreenFirebaseName()))

        //// Toolbar
        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.track(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(), actionOn = "BtnReturn"
                )
            )
            (activity as? UserActivity)?.triggerDeviceBack()
        }

        // The client is set before loadUrl so that onPageStarted records the very first page URL.
        binding.webView.setWebViewClient(TwLoginWebViewClient())
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false

        // JavaScript must be enabled for the page to call the messageHandlers bridge.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.builtInZoomControls = false
        // Fixing textZoom at 100 keeps the page's text size independent of the system font scale.
        binding.webView.settings.textZoom = 100

        // Exposes MessageHandlers to page script as messageHandlers, so the page can call
        // onMessageIntercept(message).
        binding.webView.addJavascriptInterface(MessageHandlers(), "messageHandlers")

        binding.webView.loadUrl(
            when (isForm) {
                true -> uqUrl
                false -> guUrl
            }
        )
    }

    private fun bindObservers() {
        tWViewModel.loginTw.observe(viewLifecycleOwner, object :
            ResourceObserver<TwLoginInfoResponse>() {
            override fun onSuccess(data: TwLoginInfoResponse) {
                val response = data ?: return
                activity?.runOnUiThread {
                    // The positional arguments are isLogin, true, three empty strings and the
                    // token. This object is stored on UserActivity before either branch runs.
                    val loginSocialResponse = LoginSocialNetworkResponse(
                        response.isLogin,
                        true,
                        "",
                        "",
                        response.token,
                        ""
                    )
                    (activity as? UserActivity)?.response = loginSocialResponse
                    // True means an existing account: the token is applied and saved. False leads
                    // to sign-up, where the token is set on ApiClient but not saved.
                    if (response.isLogin) {
                        requireActivity().runOnUiThread {
                            (activity as? UserActivity)?.setContainerVisibility(
                                View.VISIBLE
                            )
                        }
                        // logout is called before the new token is set on ApiClient and saved, so
                        // the new token is written last.
                        viewModel.logout()
                        ApiClient.getInstance(null).setToken(response.token)
                        viewModel.saveAccessToken(AccessToken(response.token))
                        viewModel.setIsLoginEmail(false)
                        viewModel.setAccountType(
                            when (isForm) {
                                true -> AccountType.UNIQLO_TW.value
                                false -> AccountType.GU_TW.value
                            }
                        )
                        // With a non-empty push token, the token is sent first and navigation runs
                        // in doFinally, whether sending succeeds or fails. With an empty token, or
                        // on cancel or failure, navigation runs at once.
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener {
                            if (it.isSuccessful) {
                                if (it.result != null && !TextUtils.isEmpty(it.result)) {
                                    viewModel.pushDeviceToken(it.result!!).observeOnUiThread()
                                        .doFinally {
                                            flowToNextScreen()
                                        }.subscribe()
                                } else {
                                    flowToNextScreen()
                                }
                            }
                        }.addOnCanceledListener {
                            flowToNextScreen()
                        }.addOnFailureListener {
                            flowToNextScreen()
                        }

                    } else {
                        // Sets the locale and region, then clears the pending redirect, web URL
                        // and location on UserActivity before the gender sign-up screen is shown.
                        viewModel.setLocaleForApp()
                        viewModel.setAppRegion(RegionType.TAIWAN.regionCode())
                        ApiClient.getInstance(null).setToken(response.token)
                        (activity as? UserActivity)?.isPendingLoginRedirect = false
                        (activity as? UserActivity)?.setWebUrl(null)
                        (activity as? UserActivity)?.setLocation(null)
                        (activity as? UserActivity)?.accountType = when (isForm) {
                                true -> AccountType.UNIQLO_TW
                                false -> AccountType.GU_TW
                            }
                        requireActivity().runOnUiThread {
                            (activity as? UserActivity)?.showSignUpGender()
                        }

                    }
                }
            }

            // Any error from the login request ends in the same blocking dialog.
            override fun onError(throwable: Throwable) {
                showEmailJsonErrorDialog()
            }
        })
    }

    /**
     * The dialog cannot be cancelled, so the user has to press OK, which logs the action and goes
     * back.
     */
    private fun showEmailJsonErrorDialog() {
        requireContext().customAlert {
            setCancelable(false)
            setMessage(getString(R.string.shared_apiError_loginFailed))
            setPositiveButton(getString(R.string.shared_dialog_buttonOK)) {
                analyticsHelper.track(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(), actionOn = "BtnReturn"
                    )
                )
                (activity as? UserActivity)?.triggerDeviceBack()
            }
        }.show()
    }

    /**
     * The region is set to Taiwan before navigating, on every path that reaches this method.
     */
    private fun flowToNextScreen() {
        viewModel.setAppRegion(RegionType.TAIWAN.regionCode())
        (activity as? UserActivity)?.navigateToSplashWithSource()
    }

    /**
     * Only https URLs whose host matches the selected login URL's host, ignoring case, count as
     * the login page. A different path on that host passes; the same host over http, or a null or
     * empty URL, fails.
     */
    private fun isLoginPage(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        val loginUri = Uri.parse(if (isForm) uqUrl else guUrl)
        return uri.scheme.equals("https", ignoreCase = true) &&
                uri.host != null &&
                uri.host.equals(loginUri.host, ignoreCase = true)
    }

    inner class TwLoginWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Recording the URL at page start means bridge messages sent during loading are
            // checked against the new page.
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            currentPageUrl = url
            (activity as? UserActivity)?.setContainerVisibility(
                View.GONE
            )
            super.onPageFinished(view, url)
        }
    }

    inner class MessageHandlers {
        @JavascriptInterface
        fun onMessageIntercept(message: String) {
            // The check uses the last URL the client reported, not the origin of the message
            // itself.
            if (!isLoginPage(currentPageUrl)) {
                return
            }
            try {
                // The JSON must contain uqResponse and guResponse objects. Malformed JSON, or a
                // missing nested object, throws an exception that the catch below handles, and
                // then no request is sent.
                val data = Gson().fromJson(message, LoginTwEcResponse::class.java)

                // Fields from uqResponse fill the unprefixed token fields and guResponse fills the
                // gu-prefixed ones; loginBrand follows isForm.
                val request = LoginTwRequest(
                    regionCode = "TW",
                    uuid = "",
                    accessToken = data.uqResponse.accessToken,
                    ecAccessToken = data.uqResponse.ecAccessToken,
                    ecRefreshToken = data.uqResponse.refreshToken,
                    guAccessToken = data.guResponse.accessToken,
                    guECAccessToken = data.guResponse.ecAccessToken,
                    guECRefreshToken = data.guResponse.refreshToken,
                    loginBrand = if (isForm){"UNIQLO"}else{"GU"}
                )
                // Called on the bridge thread. The result comes back through the loginTw observer
                // in bindObservers.
                tWViewModel.loginTwAction(request)
            } catch (e: Exception) {
                // Failures are only logged, and the page gets no reply.
                Log.e("Exception:", e.message.toString())
            }
        }
    }

    private fun removeAllCookies() {
        // The null callback means the outcome of the removal is not reported.
        CookieManager.getInstance().removeAllCookies(null)
    }

    override fun onBindViewModel() {

    }

    /**
     * The empty string returned here is used as the screen name and as the source in every
     * analytics event on this screen.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }
}
