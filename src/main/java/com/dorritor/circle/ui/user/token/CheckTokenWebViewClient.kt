/*
 * Watches a WebView during token verification and reports the outcome through three callbacks.
 * Both shouldOverrideUrlLoading overloads catch a navigation to the verify URL and read its code
 * and state query parameters. They then call onRedirect and set isRedirected. Both overloads also
 * block the login form URL. The error callbacks only set isFailed. The outcome is reported later
 * in onPageFinished: onFailed runs if an error was flagged, and onHttpError runs if no redirect
 * has happened yet.
 */
package com.dorritor.circle.ui.user.token

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorritor.circle.data.source.remote.network.ApiClient

class CheckTokenWebViewClient(
    private val onFailed: (String?) -> Unit = {},
    private val onHttpError: () -> Unit = {},
    private val onRedirect: (String, String) -> Unit = { _: String, _: String ->}
) : WebViewClient() {

    companion object {
        /**
         * A custom getter recomputes the URL on every access, so it always follows the current
         * ApiClient setting.
         */
        private val GET_STATE_URL get() = "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v1/token/fr/verify"
        private const val LOGIN_FORM_URL = "https://auth.app.example/jp/auth/v1/login"
        private const val CODE = "code"
        private const val STATE = "state"
    }

    // Set by the error callbacks, then read and cleared in onPageFinished, so each page load
    // reports at most one failure.
    private var isFailed = false
        // Once set, this flag stays true for the client's lifetime, which suppresses onHttpError
        // on every later page finish.
        private var isRedirected = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (null != view) {
            if (isFailed) {
                onFailed(url)
                isFailed = false
            } else {
                if(!isRedirected) {
                    onHttpError()
                }
            }
        }
    }

    // Returning true cancels the WebView's own load. For example, a URL of the form
    // verify?code=abc&state=xyz calls onRedirect("abc", "xyz") and returns true. The same URL with
    // an empty code returns true without any callback. A verify URL missing either parameter falls
    // through to false and loads normally.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (request != null && null != request.url) {
            when {
                request.url.toString().startsWith(GET_STATE_URL) -> {
                    val uri = Uri.parse(request.url.toString())
                    if (uri.queryParameterNames.contains(STATE) && uri.queryParameterNames.contains(CODE)) {
                        val code = uri.getQueryParameter(CODE)
                        val state = uri.getQueryParameter(STATE)
                        if (null != code && null != state && code.isNotEmpty()) {
                            onRedirect(code, state)
                            isRedirected = true
                        }
                        return true
                    }
                }
                // The login form is not loaded again inside this client
                request.url.toString() == LOGIN_FORM_URL -> {
                    return true
                }
            }
        }
        return false
    }

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
            when {
                url.startsWith(GET_STATE_URL) -> {
                    val uri = Uri.parse(url)
                    if (uri.queryParameterNames.contains(STATE) && uri.queryParameterNames.contains(CODE)) {
                        this.onRedirect(
                                uri.getQueryParameter(CODE) ?: "",
                                uri.getQueryParameter(STATE) ?: ""
                        )
                        isRedirected = true
                        return true
                    }
                }
                url == LOGIN_FORM_URL -> {
                    return true
                }
            }
        }
        return false
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        // Status codes 401, 400 and 500 are not treated as a failure
        if (request?.isForMainFrame == true && errorResponse?.statusCode != 401 && errorResponse?.statusCode != 400 && errorResponse?.statusCode != 500) {
            isFailed = true
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Range of WebViewClient.ERROR_* codes
        if (errorCode in -16..-1) {
            isFailed = true
        }
    }
}
