/*
 * A jsbridge-capable WebView that turns on DOM storage at creation and, before each load or post,
 * appends ApiClient.userAgentWebView to the user agent. The contains check keeps the suffix from
 * stacking on repeated loads.
 */
package com.dorritor.circle.ui.base

import android.content.Context
import android.util.AttributeSet
import com.smallbuer.jsbridge.core.BridgeWebView
import com.dorritor.circle.data.source.remote.network.ApiClient

class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BridgeWebView(context.wrapContext(), attrs) {

    init {
        settings.domStorageEnabled = true
    }

    override fun loadUrl(url: String) {
        if (!settings.userAgentString.contains(ApiClient.userAgentWebView)) {
            settings.userAgentString = settings.userAgentString + ApiClient.userAgentWebView
        }
        // Pins text zoom at 100 so the system font scale does not resize page text; only this
        // single-argument load does so.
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
