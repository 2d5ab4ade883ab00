/*
 * Plain WebView counterpart of BaseWebView with the same behaviour: DOM storage on,
 * ApiClient.userAgentWebView appended to the user agent at most once before any load or post, and
 * text zoom pinned to 100 only in loadUrl(url).
 */
package com.dorritor.circle.ui.base

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.dorritor.circle.data.source.remote.network.ApiClient

open class BaseWebViewWithoutBridge
/**
 * defStyle defaults to the platform webViewStyle attribute; the class is open so it can be
 * subclassed.
 */
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.webViewStyle) : WebView(context.wrapContext(), attrs, defStyle) {
    init {
        settings.domStorageEnabled = true
    }

    override fun loadUrl(url: String) {
        // A substring check, so a user agent that already contains the suffix is left untouched.
        if (!settings.userAgentString.contains(ApiClient.userAgentWebView)) {
            settings.userAgentString = settings.userAgentString + ApiClient.userAgentWebView
        }
        settings.textZoom = 100
        super.loadUrl(url)
    }

    override fun postUrl(url: String, postData: ByteArray) {
        if (!settings.userAgentString.contains(ApiClient.userAgentWebView)) {
            settings.userAgentString = settings.userAgentString + ApiClient.userAgentWebView
        }
        super.postUrl(url, postData)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        if (!settings.userAgentString.contains(ApiClient.userAgentWebView)) {
            settings.userAgentString = settings.userAgentString + ApiClient.userAgentWebView
        }
        super.loadUrl(url, additionalHttpHeaders)
    }

    companion object
}
