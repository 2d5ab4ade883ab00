/*
 * Shows a coupon result web page that closes the fragment instead of moving back through web
 * history. onViewCreated loads webUrl, and createWebViewClient picks the client from isTwCoupon:
 * the shared HybridWebViewClient, or the inner client that hides bottom navigation after each page
 * and finishes when the page navigates to an "/app/close" URL. newInstance stores the URL,
 * back-icon flag and coupon flag in the argument bundle under string keys.
 */
package com.dorritor.circle.architecture.ui.hybrid

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class CouponResultFragment : BaseHybridFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun inflateBinding() {
        // The view model comes from this fragment's own viewModelStore, so it lives only as long
        // as this fragment.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(WebViewViewModel::class.java)
    }

    override fun handleBack() {
        finish()
    }

    override fun navigateBackInWebView() {
        finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWebUrl(webUrl)
    }

    inner class CouponResultWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideBottomNavigation()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                // Returning true stops the WebView from loading the close URL and finishes the
                // fragment.
                if (url.contains("/app/close")) {
                    finish()
                    return true
                }
            }
            // Returning false lets the WebView load every other URL itself.
            return false
        }
    }

    override fun createWebViewClient(): WebViewClient {
        return if (isTwCoupon) {
            HybridWebViewClient()
        } else {
            CouponResultWebViewClient()
        }
    }

    companion object {
        fun newInstance(
            webUrl: String = "",
            showBackIcon: Boolean = true,
            isTwCoupon: Boolean = false
        ): CouponResultFragment {
            val fragment = CouponResultFragment()
            val bundle = Bundle()
            bundle.putString("KEY_WEB_URL", webUrl)
            bundle.putBoolean("KEY_SHOW_BACK_ICON", showBackIcon)
            bundle.putBoolean("KEY_IS_TW_COUPON", isTwCoupon)
            fragment.arguments = bundle
            return fragment
        }
    }
}
