/*
 * Hosts a coupon web page in a WebView for concrete subclasses, which supply the two coupon URLs,
 * a helper object, the message handling and the observers. The calls run in this order: onCreate
 * reads the coupon URL from the arguments, onCreateView creates the helper and inflates the
 * binding, and onViewCreated clears cookies, sets up and loads the WebView, then calls
 * bindObservers. The page sends JSON strings through a JavaScript bridge, and a failure while
 * handling one shows the error page. Each result page URL is the base URL, then a path taken from
 * the initial URL, then a fixed suffix, and it opens through the current search container.
 */
package com.dorritor.circle.architecture.ui.hybrid.chinacoupon

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.veldenix.container.SearchContainerFragment
import app.databinding.WebViewToolbarBinding
import app.extensions.clearWebCookies
import androidx.lifecycle.ViewModel as BaseViewModel2

abstract class BaseChinaCouponFragment: NewBaseFragment() {
    open lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: WebViewToolbarBinding
    lateinit var webViewHelper: BaseViewModel2


    /**
     * Set again by the web client on every intercepted navigation; it chooses which URL is loaded
     * and which previously-issued or success suffix is used.
     */
    var isFrom = false
    abstract val guCouponUrl: String
    abstract val uqCouponUrl: String

    private var currentUrl = "about:blank"
    private var couponUrl = ""
    /**
     * Computed in initUI; it stays empty when the coupon URL does not contain both the base URL
     * and the coupon/appdl marker.
     */
    private var couponBasePath = ""

    inner class ChinaCouponWebViewClient : WebViewClient() {
        /**
         * Every intercepted navigation is cancelled by returning true and replaced with one of the
         * two subclass URLs; when the chosen URL is empty, the reloadUrl hook runs first.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, urlStr: String): Boolean {
            isFrom = isFromUrl(urlStr)
            if ((isFrom && uqCouponUrl.isEmpty()) || (!isFrom && guCouponUrl.isEmpty())) {
                reloadUrl()
            }
            view?.loadUrl(if (isFrom) uqCouponUrl else guCouponUrl)
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            (activity as? MainActivity)?.setProgressVisibility(View.GONE)
            super.onPageFinished(view, url)
        }
    }

    abstract fun bindObservers()
    abstract fun onMessageReceived(messageJsonStr: String)
    abstract fun getCouponBaseUrl(): String
    abstract fun createWebViewHelper(): BaseViewModel2
    abstract fun isFromUrl(url: String): Boolean
    open fun reloadUrl() {}

    private fun showResultPage(couponUrl: String) {
        ((requireActivity() as? MainActivity)?.getCurrentFragment() as? SearchContainerFragment)?.showCouponResult(couponUrl, REACT_PAGE_COUPON_RESULT, true)
    }

    private fun showPreviouslyIssuedPage() {
        // Example: base "base/" and coupon URL "base/jp/coupon/appdl?x" give the path "jp/", so
        // with isFrom false the page is "base/jp/coupon/appdl/previssued_gu".
        currentUrl = getCouponBaseUrl() + couponBasePath +
            if (isFrom) COUPON_PREVIOUSLY_ISSUED_URL_UNIQLO else COUPON_PREVIOUSLY_ISSUED_URL_GU
        showResultPage(currentUrl)
    }

    fun showErrorPage() {
        currentUrl = getCouponBaseUrl() + couponBasePath + COUPON_ERROR_URL
        showResultPage(currentUrl)
    }

    fun showSuccessPage() {
        // With the same example and isFrom false, this becomes
        // "base/jp/coupon/appdl/success/guide_gu".
        currentUrl = getCouponBaseUrl() + couponBasePath + COUPON_SUCCESS_URL + (if (isFrom) COUPON_SUCCESS_URL_UNIQLO else COUPON_SUCCESS_URL_GU)
        showResultPage(currentUrl)
    }

    override fun getCurrentScreenFirebaseName(): String = ""
    override fun onBindViewModel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument leaves couponUrl empty, and initUI then loads that empty string.
            couponUrl = it.getString(KEY_COUPON_URL, EMPTY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The helper is created before the view exists, so it is ready when onViewCreated calls
        // bindObservers.
        webViewHelper = createWebViewHelper()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_base_webview, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cookies are cleared before initUI loads the page, so the first request carries no
        // cookies from earlier sessions.
        removeAllCookies()
        initUI()
        bindObservers()
    }

    private fun initUI() {
        // Depends on couponUrl, which onCreate sets before this runs.
        couponBasePath = extractBetween(couponUrl, getCouponBaseUrl(), COUPON_URL_KEY)
        (activity as? MainActivity)?.setProgressVisibility(View.VISIBLE)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    (activity as? BaseActivity)?.triggerDeviceBack()
                }
            }

            with(webView) {
                webViewClient = ChinaCouponWebViewClient()
                // JavaScript must be on for the page to call the bridge registered below.
                settings.javaScriptEnabled = true
                settings.displayZoomControls = false
                clearCache(true)
                clearHistory()
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.domStorageEnabled = true
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                settings.textZoom = 100
                // Together with the wide viewport and overview mode settings below, this starts
                // the page zoomed out to fit the screen width.
                setInitialScale(1)
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.setSupportZoom(true)
                settings.builtInZoomControls = true
                // Scripts reach the bridge as messageHandlers.onMessageIntercept(jsonString).
                addJavascriptInterface(MessageBridge(), COUPON_WEB_JS_INTERFACE_NAME)
            }
            webView.loadUrl(couponUrl)
        }
    }

    private fun removeAllCookies() {
        this.context?.clearWebCookies(false)
    }

    inner class MessageBridge {
        @JavascriptInterface
        fun onMessageIntercept(jsonStr: String) {
            try {
                onMessageReceived(jsonStr)
            } catch (e: Exception) {
                Log.e("BaseChinaCouponFragment", "Failed to handle coupon message", e)
                // isAdded is checked because the fragment may have been detached by the time the
                // posted block runs.
                activity?.runOnUiThread { if (isAdded) showErrorPage() }
            }
        }
    }

    fun handleCouponError(throwable: Throwable) {
        // Errors that are not ApiException are ignored, and no page is shown for them.
        if (throwable !is ApiException) return
        // A 403 status opens the previously-issued page; any other status code opens the generic
        // error page.
        if (throwable.statusCode == API_COUPON_ERROR_CODE_403) {
            showPreviouslyIssuedPage()
        } else {
            showErrorPage()
        }
    }

    private fun extractBetween(mainString: String, prefix: String, suffix: String): String {
        return if (mainString.contains(prefix) && mainString.contains(suffix)) {
            val startIndex = mainString.indexOf(prefix) + prefix.length
            // The suffix is searched for only after the end of the prefix. Example: "xP/mid/Sz"
            // with prefix "P/" and suffix "S" gives "mid/".
            val endIndex = mainString.indexOf(suffix, startIndex)
            mainString.substring(startIndex, endIndex)
        } else {
            ""
        }
    }

    companion object {
        private const val KEY_COUPON_URL = "KEY_COUPON_URL"
        private const val EMPTY = ""
        private const val COUPON_URL_KEY = "coupon/appdl"
        private const val COUPON_PREVIOUSLY_ISSUED_URL_UNIQLO = "coupon/appdl/previssued_uniqlo"
        private const val COUPON_PREVIOUSLY_ISSUED_URL_GU = "coupon/appdl/previssued_gu"
        private const val COUPON_ERROR_URL = "coupon/appdl/error"
        private const val COUPON_SUCCESS_URL = "coupon/appdl/success/"
        private const val COUPON_SUCCESS_URL_UNIQLO = "guide_uniqlo"
        private const val COUPON_SUCCESS_URL_GU = "guide_gu"
        private const val COUPON_WEB_JS_INTERFACE_NAME = "messageHandlers"
        private const val REACT_PAGE_COUPON_RESULT = "CouponResult"
        private const val API_COUPON_ERROR_CODE_403 = 403
    }
}
