/*
 * Hosts one web view inside a data-bound layout with a toolbar, taking its URL and display flags
 * from the fragment arguments. onCreateView reads the arguments, inflates the layout and attaches
 * the lazily created web view to the container. onViewCreated then sets up the toolbar and
 * configures the web view; a URL loaded before initWebView runs would load without the hybrid
 * client or these settings. The toolbar button and handleBack both step back through the web
 * view's history and hand control to the host activity once the history is at its root. Subclasses
 * supply inflateBinding and may replace the web view, its client and the screen tracking.
 */
package com.dorritor.circle.architecture.ui.hybrid

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseWebViewWithoutBridge
import app.databinding.WebViewBinding2 as WebViewBinding
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

abstract class BaseHybridFragment : BaseWebFragment() {

    /**
     * Reassigned in onCreateView from the fragment_webview layout, so it is only valid from
     * onCreateView onward.
     */
    lateinit var binding: WebViewBinding
    /**
     * Must be assigned before onCreateView binds it to the layout, because reading an unassigned
     * lateinit property throws.
     */
    lateinit var viewModel: WebViewViewModel
    /**
     * Read from KEY_SHOW_BACK_ICON. It picks both the back or close toolbar icon and the analytics
     * action name, so the icon and the tracked event always match.
     */
    private var showBackIcon = true
    /**
     * When true, loadWebUrl sends the view model's region code as the Accept-Language header.
     */
    private var acceptLanguage = false
    /**
     * Created once by getOrCreateWebView and kept across view recreation, so onCreateView
     * reattaches the same instance.
     */
    private var webView: WebView? = null
    val isTwCoupon: Boolean
        get() = twCoupon
    private var twCoupon: Boolean = false

    abstract fun inflateBinding()

    /**
     * Holds the KEY_WEB_URL argument, or an empty string when the key is missing; only this class
     * can change it.
     */
    var webUrl: String = ""
        private set

    open fun trackScreenView() {
        analyticsHelper.track(ScreenInteraction(screenName = getCurrentScreenFirebaseName()))
    }

    /**
     * Clearing externallyOpened makes the client treat the next http navigation as a first open
     * again.
     */
    open fun navigateBackInWebView() {
        externallyOpened = false
        if (null!= webView) {
            webView?.goBack()
        }
    }

    fun trackBackButton() {
        if (showBackIcon) {
            analyticsHelper.track(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnReturn"))
        } else {
            analyticsHelper.track(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnClose"))
        }
    }

    /**
     * Creates the WebViewClient that the screen
     * wants to use to handle it's url changes.
     *
     * Screen can provide it's on client
     * to customize it's view on load.
     */
    override fun createWebViewClient(): WebViewClient {
        return HybridWebViewClient()
    }

    /**
     * Returns null when the fragment has no context; in that case nothing is added to the
     * container or loaded.
     */
    open fun createWebView(): WebView? {
        return context?.let {
            BaseWebViewWithoutBridge(it)
        }
    }

    /**
     * Creates the web view on the first call and returns the same instance afterwards.
     */
    fun getOrCreateWebView(): WebView? {
        if (webView == null) {
            webView = createWebView()
        }
        return webView
    }

    /**
     * Shows the bottom navigation while the page loads; HybridWebViewClient hides it again in
     * onPageFinished or onReceivedError. The header map holds a single Accept-Language entry.
     */
    open fun loadWebUrl(webUrl: String) {
        showBottomNavigation()
        if (acceptLanguage) {
            val map = mutableMapOf<String, String>()
            map["Accept-Language"] = viewModel.getRegionCode()
            if (null != webView) {
                webView?.loadUrl(webUrl, map)
            }
        } else {
            if (null != webView) {
                webView?.loadUrl(webUrl)
            }
        }
    }

    /**
     * Goes back in the web view history, or leaves
     * the screen when the web view is at its root.
     */
    open fun handleBack() {
        // Tracking runs first, so a back press is recorded whether it moves back in history or
        // leaves the screen.
        trackBackButton()
        if (canWebViewGoBack()) {
            if (null != webView) {
                webView?.goBack()
            }
        } else {
            exitHost()
        }
    }

    /**
     * WebViews with 'canGoBack' false are at the root
     * of their history.
     */
    fun canWebViewGoBack(): Boolean {
        return webView?.canGoBack() ?: false
    }

    /**
     * Lets the host activity handle the back navigation.
     */
    private fun exitHost() {
        (activity as? BaseActivity)?.triggerDeviceBack()
    }

    private fun setupToolbar() {
        if (showBackIcon) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back)
        } else {
            binding.toolbar.setNavigationIcon(R.drawable.ic_cancel)
        }
        binding.toolbar.setNavigationOnClickListener {
            handleBack()
        }
    }

    /**
     * Runs from onViewCreated. Clearing the cache and history on each call means the back stack
     * starts empty, so canWebViewGoBack stays false until the user navigates. Initial scale 1,
     * together with wide viewport and overview mode, fits the page to the screen width, and text
     * zoom is fixed at 100 percent.
     */
    open fun initWebView() {
        if (null != webView) {
            webView?.let {
                it.webViewClient = createWebViewClient()
                it.settings.javaScriptEnabled = true
                it.settings.displayZoomControls = false
                it.clearCache(true)
                it.clearHistory()
                it.settings.cacheMode = WebSettings.LOAD_DEFAULT
                it.settings.domStorageEnabled = true
                it.isVerticalScrollBarEnabled = false
                it.isHorizontalScrollBarEnabled = false
                it.settings.textZoom = 100
                it.setInitialScale(1)
                it.settings.useWideViewPort = true
                it.settings.loadWithOverviewMode = true
                it.settings.setSupportZoom(true)
                it.settings.builtInZoomControls = true
            }
        }
    }

    /**
     * The store fallback in the client starts its activity with this request code. When that
     * activity returns, externallyOpened is reset so the next http navigation is handled as a
     * first open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WEB_VIEW_PLAY_STORE_LAUNCH_REQUEST_CODE) {
            externallyOpened = false
        }
    }

    /**
     * Arguments are read first because the URL, toolbar icon and header choice depend on them.
     * Missing boolean keys default to false.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let { bundle ->
            webUrl = bundle.getString("KEY_WEB_URL") ?: ""
            showBackIcon = bundle.getBoolean("KEY_SHOW_BACK_ICON")
            acceptLanguage = bundle.getBoolean("KEY_ACCEPT_LANGUAGE")
            twCoupon = bundle.getBoolean("KEY_IS_TW_COUPON")
        }
        inflateBinding()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webview, container, false)
        // A reused web view may still sit in the previous view's container. Adding a child that
        // already has a parent throws IllegalStateException, so it is removed first.
        getOrCreateWebView()?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            binding.container.addView(it)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        trackScreenView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initWebView()
    }

    companion object {
    }
}
