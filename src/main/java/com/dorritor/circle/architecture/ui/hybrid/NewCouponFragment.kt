/*
 * Runs a coupon web flow in a bridge-enabled WebView and turns the site's login response into a
 * native coupon request. When the URL is a coupon app-download page, the custom client injects a
 * script after each page load that reports XHR responses from the login callback path to the
 * "interceptResponse" bridge handler. handleInterceptedToken reads the access token and either
 * links the account or requests the coupon directly. The view model observers then open a success,
 * retake or error result page through the search container. The same client also routes login URLs
 * to the native login screen or to the store login page with a coupon prompt.
 */
package com.dorritor.circle.architecture.ui.hybrid

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import app.extensions.clearWebCookies
import app.support.handleResult
import com.google.gson.Gson
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.BridgeWebView
import com.smallbuer.jsbridge.core.CallBackFunction
import com.dorritor.circle.ui.base.BaseWebView
import com.dorritor.circle.data.model.EuCouponTokenResponse
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.ui.base.firebase.definition.SourceType
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.veldenix.container.SearchContainerFragment
import javax.inject.Inject
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.support.v4.intentFor
import ui.common.FeatureFlags

class NewCouponFragment : BaseHybridFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Recomputed in onViewCreated from webUrl and read by createWebViewClient and the URL
     * overrides; until then it holds true.
     */
    private var isCouponAppDownload: Boolean = true

    /**
     * Holds the last result page URL built by the navigate methods.
     */
    private var currentUrl: String = "about:blank"

    private fun observeViewModel() {
        // The linking result chains into requestCoupon, so the coupon is requested only after the
        // account has been linked; its failure callback goes to the error page.
        viewModel.linkUqAccountResult.observe(viewLifecycleOwner) {
            handleResult(it, {
                showBottomNavigation()
            }, {
                viewModel.requestCoupon()
            }, {
                hideBottomNavigation()
                navigateToError()
            })
        }

        // The coupon result ends the flow on the success page or passes the throwable to
        // handleCouponError.
        viewModel.couponResult.observe(viewLifecycleOwner) {
            handleResult(
                it, {
                    showBottomNavigation()
                }, {
                    hideBottomNavigation()
                    navigateToSuccess()
                }, {
                    hideBottomNavigation()
                    handleCouponError(it)
                }
            )
        }
    }

    private fun clearCookiesOnStart() {
        removeAllCookies()
    }

    /**
     * An ApiException with status 403 opens the retake page; any other status, or any other kind
     * of throwable, opens the error page.
     */
    private fun handleCouponError(it: Throwable) {
        if (it is ApiException) {
            if (it.statusCode == 403) {
                navigateToRetake()
            } else {
                navigateToError()
            }
        } else {
            navigateToError()
        }
    }

    /**
     * Substituted into the injected script, so only XHRs whose response URL contains this path are
     * reported; with region "jp" and language "ja" it ends in "/jp/ja/api/uas/accesstoken".
     */
    private fun loginCallbackPath() =
        "https://www.store.example/${viewModel.getLowerCaseRegionCode()}/${viewModel.getLanguage()}/api/uas/accesstoken"

    /**
     * The payload is the {statusCode, response} object the injected script sends, so the token is
     * read from response.accessToken.token; if Gson yields null, nothing happens.
     */
    private fun handleInterceptedToken(data: String) {
        val responseObject = Gson().fromJson(data, EuCouponTokenResponse::class.java)
        if (responseObject != null) {
            context?.let {
                // Switches to the UI thread before changing views or calling the view model, and
                // does nothing once the fragment has no context.
                it.runOnUiThread {
                    showBottomNavigation()
                    // Special account types skip linking and request the coupon directly; other
                    // accounts need a token, and without one the error page opens.
                    if (viewModel.isSpecialAccountType()) {
                        viewModel.requestCoupon()
                    } else {
                        val accessToken = responseObject.response?.accessToken?.token
                        if (accessToken == null) {
                            hideBottomNavigation()
                            navigateToError()
                        } else {
                            viewModel.linkUqAccount(
                                accessToken.toString(),
                                viewModel.getCurrentRegionCode()
                            )
                        }
                    }
                }
            }
        }
    }

    private fun openResultPage(url: String) {
        // Only takes effect when the activity is MainActivity showing a SearchContainerFragment;
        // otherwise the safe casts make this a no-op.
        val navController = (requireActivity() as? MainActivity)?.getCurrentFragment() as? SearchContainerFragment
        navController?.showCouponResult(url, "CouponResult")
    }

    private fun navigateToSuccess() {
        val path =
            "success"
        // With region "jp" and language "ja" this gives ".../jp/ja/coupon/appdl/success"; retake
        // and error differ only in the last segment.
        currentUrl = "https://www.outfits.example/${viewModel.getLowerCaseRegionCode()}/${viewModel.getLanguage()}/coupon/appdl/$path"
        openResultPage(currentUrl)
    }

    private fun navigateToRetake() {
        val path =
            "retake"
        currentUrl = "https://www.outfits.example/${viewModel.getLowerCaseRegionCode()}/${viewModel.getLanguage()}/coupon/appdl/$path"
        openResultPage(currentUrl)
    }

    private fun navigateToError() {
        val path =
            "error"
        currentUrl = "https://www.outfits.example/${viewModel.getLowerCaseRegionCode()}/${viewModel.getLanguage()}/coupon/appdl/$path"
        openResultPage(currentUrl)
    }

    private fun removeAllCookies() {
        context?.clearWebCookies(false)
    }

    override fun inflateBinding() {
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(WebViewViewModel::class.java)
    }

    override fun createWebView(): WebView? {
        // Returns null when the fragment is not attached to a context.
        return context?.let { BaseWebView(it) }
    }

    override fun trackScreenView() {
        analyticsHelper.trackEvent(
            ScreenInteraction(
                screenName = currentScreenFirebaseName,
                prevSource = SourceType.URL_SCHEME.type,
                condition = "url=$webUrl"
            )
        )
    }

    override fun initWebView() {
        super.initWebView()
        getOrCreateWebView()?.apply {
            // Serves cached content, even stale, when it exists, and uses the network only
            // otherwise.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }

    override fun isShowFooterBar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cookies are cleared before the first load so the page does not start with an earlier
        // session.
        clearCookiesOnStart()
        // Must be set before loading and before the client is used, since both depend on it.
        isCouponAppDownload = webUrl.contains("/coupon/appdl")
        // Observers are registered before the bridge handler exists, so results from intercepted
        // tokens are always observed.
        observeViewModel()
        // Appends the login state as another query parameter, e.g. "...?a=1" becomes
        // "...?a=1&islogin=true".
        loadWebUrl(if (isCouponAppDownload) "$webUrl&islogin=${viewModel.isLoggedIn()}" else webUrl)

        (getOrCreateWebView() as? BridgeWebView)?.addHandlerLocal(
            "interceptResponse",
            object : BridgeHandler {
                override fun handler(
                    context: Context?,
                    data: String?,
                    function: CallBackFunction?
                ) {
                    data?.let {
                        handleInterceptedToken(it)
                    }
                }
            })
    }

    override fun createWebViewClient(): WebViewClient {
        // Coupon app-download pages get the intercepting client; other URLs use the base
        // fragment's client.
        return if (isCouponAppDownload) {
            NewCouponWebViewClient()
        } else {
            super.createWebViewClient()
        }
    }

    inner class NewCouponWebViewClient : HybridWebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hooks XMLHttpRequest so responses from the login callback path are passed to the native bridge
            val js =
                "(function(){var intercept=function(urlString,callback){if(urlString&&urlString.indexOf('%@')!=-1){callback();}};var messageHandler=function(statusCode,obj){ window.WebViewJavascriptBridge.callHandler('interceptResponse',{statusCode:statusCode,response:obj});};var oldSend=XMLHttpRequest.prototype.send;XMLHttpRequest.prototype.send=function(){oldSend.apply(this,arguments);var that=this;that.addEventListener('load',function(){intercept(that.responseURL,function(){if(that.responseText){var obj;try{obj=JSON.parse(that.responseText);}catch(e){}if(typeof obj==='object'){messageHandler(that.status,obj);return;}}\nmessageHandler(that.status);});});that.addEventListener('error',function(){intercept(that.responseURL,function(){messageHandler(that.status);});});};})();"
            // The "%@" placeholder in the script is replaced by the region- and language-specific
            // login callback path.
            val interceptScript = js.replace("%@", loginCallbackPath())
            // The script is injected again after every page load, since each new page starts
            // without the hook.
            getOrCreateWebView()?.loadUrl("javascript:$interceptScript")
            (activity as? MainActivity)?.setFooterBarVisibility(View.GONE)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Bottom navigation is shown at the start of each load; result navigation hides it
            // again.
            showBottomNavigation()
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // With the WAVE_2_0_CATALOG flag on, navigations are reloaded with the X-SH-WAVE2
            // header, except login URLs.
            if (FeatureFlags.isEnabled(
                    requireContext(),
                    "WAVE_2_0_CATALOG",
                    false
                )
            ) {
                // A null request gives the string "null", which matches no login URL and is loaded
                // like any other.
                val url = request?.url.toString()
                if (url.contains("/app/login") || (isCouponAppDownload &&
                        url.contains("https://www.store.example/${viewModel.getLowerCaseRegionCode()}/${viewModel.getLanguage()}/login"))
                ) {
                    // Login URLs go to the String overload so they get its native login or
                    // coupon-prompt handling.
                    return shouldOverrideUrlLoading(view, url)
                }
                val headers = mapOf("X-SH-WAVE2" to "true")
                view?.loadUrl(url, headers)
                return true
            }
            // With the flag off, request navigations fall back to the base client.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                if (url.contains("/app/login")) {
                    // Finishes this activity and the ones below it in the task before starting
                    // UserActivity, so the user lands on the login screen.
                    androidx.core.app.ActivityCompat.finishAffinity(requireActivity())
                    startActivity(
                        intentFor<UserActivity>().apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    )
                    return true
                }
            }
            // Store login pages in the coupon flow are reloaded with "prompt=sh-coupon"; outside
            // that flow they fall through to the base client.
            if (url.toString()
                    .contains("https://www.store.example/${viewModel.getLowerCaseRegionCode()}/${viewModel.getLanguage()}/login") && isCouponAppDownload
            ) {
                view?.loadUrl("https://www.store.example/${viewModel.getLowerCaseRegionCode()}/${viewModel.getLanguage()}/login?prompt=sh-coupon")
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    companion object {
        /**
         * Unlike CouponResultFragment, no coupon flag is stored, so only the URL and back-icon
         * flag are passed.
         */
        fun newInstance(
            webUrl: String = "",
            showBackIcon: Boolean = true
        ): NewCouponFragment {
            val fragment = NewCouponFragment()
            val bundle = Bundle()
            bundle.putString("KEY_WEB_URL", webUrl)
            bundle.putBoolean("KEY_SHOW_BACK_ICON", showBackIcon)
            fragment.arguments = bundle
            return fragment
        }
    }
}
