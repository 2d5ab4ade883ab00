/*
 * Hosts a web view that runs a coupon login flow for one of two brands, asks TWCouponViewModel for
 * a coupon, and opens a result page. The URL given to newInstance is loaded after cookies are
 * cleared. The web view client sends every overridden navigation to one brand's login page and
 * records which brand in isFrom. Page script posts a JSON message through the messageHandlers
 * bridge. When the current page's host is known, that brand's access token goes to fetchCoupon.
 * The observed outcome builds a success, retake or error address and hands it to the search
 * container to show.
 */
package com.dorritor.circle.architecture.ui.hybrid

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.dorritor.circle.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.data.entities.response.CouponResponse
import com.dorritor.circle.architecture.domain.usecases.coupon.TwRequestBody
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwEcResponse
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.databinding.FragmentLoginBaseWebviewBinding
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.veldenix.container.SearchContainerFragment

import javax.inject.Inject

class TWCouponFragment : NewBaseFragment() {

    companion object {
        private const val KEY_COUPON_URL = "KEY_COUPON_URL"
        const val TW_URL = "https://www.style-portal.example/tw"
        const val COUPON = "coupon/appdl"
        private const val SUCCESS_URL_CALLBACK = "coupon/appdl/success/"
        private const val RETAKE_URL_CALLBACK_UNIQLO = "coupon/appdl/previssued_uniqlo"
        private const val RETAKE_URL_CALLBACK_GU = "coupon/appdl/previssued_gu"
        private const val ERROR_URL_CALLBACK = "coupon/appdl/error"
        private const val GUIDE_UNIQLO = "guide_uniqlo"
        private const val GUIDE_GU = "guide_gu"

        /**
         * The URL is stored in the arguments so it survives re-creation; onCreate reads it back
         * with an empty default.
         */
        fun newInstance(url: String): TWCouponFragment {
            val fragment = TWCouponFragment()
            val args = Bundle()
            args.putString(KEY_COUPON_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    private val guCouponUrl =
        "https://m.brand-b.example/tw/login?prompt=sh-coupon&redirect=account"
    private val uqCouponUrl =
        "https://m.brand-a.example/tw/login?prompt=sh-coupon&redirect=account"
    lateinit var binding: FragmentLoginBaseWebviewBinding

    // True when the login page of the first brand is in use, false for the second one
    var isFrom:Boolean=false

    lateinit var viewModel: TWCouponViewModel

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Overwritten by each show method with the address it passes to openCouponResultMaskPage.
     */
    private var callbackUrl = "about:blank"
    private var url:String =""

    // Address of the page currently shown in the web view, read from the JavaScript bridge thread
    @Volatile
    private var currentPageUrl: String? = null
    /**
     * Path piece cut from the start URL between TW_URL and "coupon/appdl", set in initUI and
     * inserted into every callback address.
     */
    private var part: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url= it.getString(KEY_COUPON_URL,"")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel =
            ViewModelProvider(viewModelStore, viewModelProvider).get(TWCouponViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login_base_webview,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cookies are cleared before initUI makes the first load, and observers are bound last;
        // viewModel already exists from onCreateView.
        removeAllCookies()
        initUI()
        bindObservers()
    }

    private fun initUI() {

        // For a start URL of TW_URL followed by "/x/coupon/appdl", part becomes "/x/"; if either
        // piece is absent it is empty.
        part = betweenString(url, TW_URL, "coupon/appdl")

        (activity as? MainActivity)?.setVisibleProgressbar(View.VISIBLE)
        binding.toolbar.setNavigationOnClickListener {
            // Back walks the web view's own history first and leaves the screen only when there is
            // none.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                (activity as? BaseActivity)?.triggerDeviceBack()
            }
        }

        binding.webView.apply {
            webViewClient = TwCouponWebViewClient()
            settings.javaScriptEnabled = true
            settings.displayZoomControls = false
            clearCache(true)
            clearHistory()
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true;
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.textZoom = 100
            // Scale 1 together with the wide viewport and overview mode makes the page open zoomed
            // out to fit its width.
            setInitialScale(1)
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            // Page script reaches MessageHandlers under this name; its methods run on a WebView
            // background thread, not the main thread.
            addJavascriptInterface(MessageHandlers(), "messageHandlers")
            binding.webView.loadUrl(url)
        }
    }

    private fun bindObservers() {
        handleCouponFetchError()
    }

    private fun showCouponFetchSuccessPage() {
        callbackUrl =
            "$TW_URL$part$SUCCESS_URL_CALLBACK${if (isFrom) GUIDE_UNIQLO else GUIDE_GU}"
        openCouponResultMaskPage(callbackUrl)
    }

    private fun showCouponRetakePage() {
        callbackUrl =
            "$TW_URL$part${if (isFrom) RETAKE_URL_CALLBACK_UNIQLO else RETAKE_URL_CALLBACK_GU}"
        openCouponResultMaskPage(callbackUrl)
    }

    private fun showErrorPage() {
        callbackUrl =
            "$TW_URL${part}${ERROR_URL_CALLBACK}"
        openCouponResultMaskPage(callbackUrl)
    }

    private fun handleCouponFetchError(){
        // Success shows the success page. An ApiException with status 403 shows the retake page,
        // and any other ApiException shows the error page. Other throwables open no page.
        viewModel.fetchTwCouponAction.observe(viewLifecycleOwner, object :ResourceObserver<CouponResponse>(){
            override fun onSuccess(data: CouponResponse) {
                showCouponFetchSuccessPage()
            }
            override fun onError(throwable: Throwable) {
                when(throwable){
                    is ApiException -> {
                        if(throwable.statusCode == 403){
                            showCouponRetakePage()
                        }
                        else{
                            showErrorPage()
                        }
                    }
                }
            }
        })
    }

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }

    inner class MessageHandlers {
        @JavascriptInterface
        fun onMessageIntercept(message: String) {
            // Messages are ignored unless the last started page is an https page on one of the
            // three known hosts.
            if (!isCouponPage(currentPageUrl)) {
                return
            }
            try {
              // Only the response block for the brand selected by isFrom is read; the other block
              // is never touched.
              val gson =  Gson().fromJson(
                  message,
                  LoginTwEcResponse::class.java
              )
                val requestBody = TwRequestBody(
                    brand = when (isFrom) {
                        true ->  "UNIQLO"
                        else -> "GU"
                    },
                    accessToken = when(isFrom){
                      true->  gson.uqResponse.accessToken
                        else -> gson.guResponse.accessToken
                    }
                )
                viewModel.fetchCoupon(requestBody)
            } catch (e: Exception) {
                // A parse failure or a missing response block ends up here and is only logged, so
                // no coupon fetch starts.
                Log.e("Exception:", e.message.toString())
            }
        }
    }


    inner class TwCouponWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
           // isFrom is recomputed on every overridden load from whether the requested address
           // contains the first brand's host.
           isFrom = url.toString().contains("https://m.brand-a.example/")
            view?.loadUrl(if (isFrom)  uqCouponUrl else guCouponUrl)
            // Returning true stops the web view from loading the requested address itself; only
            // the chosen login page loads.
            return true
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Set at page start, so the bridge check sees the new page even before it finishes
            // loading.
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }
        /**
         * Hides the progress bar that initUI shows.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            (activity as? MainActivity)?.setVisibleProgressbar(View.GONE)
            super.onPageFinished(view, url)
        }
    }

    private fun openCouponResultMaskPage(url: String) {
        // If the activity is not MainActivity or its current container is not
        // SearchContainerFragment, the chain yields null and nothing is shown.
        val searchFragment =
            (requireActivity() as? MainActivity)?.currentContainerFragment() as? SearchContainerFragment
        searchFragment?.showCouponResult(url, "CouponResult", true)
    }

    private fun removeAllCookies() {
        // A null callback means the caller gets no notice of when removal completes.
        CookieManager.getInstance().removeAllCookies(null)
    }

    private fun isCouponPage(pageUrl: String?): Boolean {
        // A null address or one without a host is rejected. Paths are not compared, so any https
        // page on a matching host passes, with host case ignored.
        val uri = Uri.parse(pageUrl ?: return false)
        val host = uri.host ?: return false
        return uri.scheme == "https" &&
            listOf(TW_URL, uqCouponUrl, guCouponUrl).any { Uri.parse(it).host.equals(host, ignoreCase = true) }
    }

    // Returns the text between the first occurrence of start and the next end, or "" if either is missing
    private fun betweenString(target: String, start: String, end: String): String {
        // After start is found, end is searched only in the text that follows it.
        if (target.contains(start) && target.contains(end)) {
            val data = target.substring(target.indexOf(start) + start.length)
            return data.substring(0, data.indexOf(end))
        }
        return ""
    }

    override fun onBindViewModel() {

    }


}
