/*
 * Shows the privacy policy in a WebView and logs screen-view and button-click analytics under a
 * screen name that depends on the hosting activity. onCreateView builds the Anko layout into ui,
 * and onViewCreated then configures that layout's WebView, so ui must exist before setupWebView
 * runs. The inner client handles load errors by showing a blank page and a non-cancelable alert
 * whose OK button navigates back. It also sends mailto links to an email intent instead of loading
 * them in the WebView. closeScreen logs which button closed the screen and then notifies a
 * UserActivity host.
 */
package com.dorritor.circle.ui.user.terms

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.common.api.ApiClient
import app.dialog.DialogUtils
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.user.UserActivity
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.support.v4.email

class PrivacyPolicyFragment : BaseFragment() {

    companion object {

        /* Creates a new instance */
        fun create(): PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ui: PolicyLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ui = PolicyLayout()
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onComeBackFromBackground(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        logEvent(
            ScreenViewEvent(
                page = getScreenName(),
                event = FirebaseEventType.BACKGROUND.type
            )
        )
    }

    override fun onDeviceBackPressed(backPressEvent: BackPressEvent) {
        logEvent(ButtonClickEvent(
            screen = getScreenName(),
            button = "BtnDeviceBack"
        ))
    }

    /**
     * A UserActivity host means the login flow, and any other host is treated as settings, so
     * every logged event carries this split.
     */
    private fun getScreenName(): String {
        return if (activity is UserActivity) {
            "Login-PrivacyPolicy"
        } else {
            "Settings-PrivacyPolicy"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent(ScreenViewEvent(page = getScreenName()))
        setupWebView()
    }

    private fun setupWebView() {
        ui.webView.apply {
            webViewClient = PolicyWebViewClient()

            val settings = settings
            // Fixes text at 100 percent so the system font-size setting does not rescale the page.
            settings.textZoom = 100

            val headers = LinkedHashMap<String, String>()
            // Sent only with this initial request; links the WebView follows inside the page do
            // not carry this header.
            headers["Accept-Language"] = AcceptLanguageHeader(ApiClient(requireContext())).value()
            val url = "https://api.fashionapp.example/policy"
            loadUrl(url, headers)
        }
    }

    private inner class PolicyWebViewClient : WebViewClient() {
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            // Only codes from -16 through -1 are handled. For example, ERROR_HOST_LOOKUP (-2)
            // passes and gets the connection-error text, while zero or positive codes are ignored.
            if (errorCode <= -1 && errorCode >= -16) {
                // Blanking first hides the WebView's own error page behind the dialog.
                loadBlankPage(view)
                showConnectionError(errorCode)
            }
        }

        /**
         * Newer API path; returning true stops the WebView from loading the URL itself.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return handleMailto(request?.url?.toString())
        }

        /**
         * Older API path taking a plain string; both overrides share handleMailto so their
         * behavior matches.
         */
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleMailto(url)
        }

        private fun loadBlankPage(view: WebView?) {
            view?.loadUrl("about:blank")
        }

        private fun showConnectionError(errorCode: Int?) {
            DialogUtils.alert(requireContext()) {
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    title = getString(R.string.webViewConnectionErrorTitle)
                    message = getString(R.string.webViewConnectionErrorMessage)
                } else {
                    title = getString(R.string.loginInstagramWebviewFragmentMessage)
                }
                // Non-cancelable, so the only way out is OK, which leaves the screen.
                isCancelable = false
                positiveButton(R.string.alertConfirmCaptionOk) {
                    activity?.onBackPressed()
                }

            }.show()
        }
    }

    private fun handleMailto(url: String?): Boolean {
        if (url != null && url.startsWith("mailto:")) {
            val recipient = url.substring("mailto:".length, url.length).trim()
            email(recipient, "", "")
            return true
        }
        return false
    }

    override fun onPrepare() {}

    /**
     * isReturn only picks the logged button name; the fragment closes before the UserActivity
     * callback runs.
     */
    fun closeScreen(isReturn: Boolean) {
        val button = if (isReturn) "BtnReturn" else "BtnClose"
        logEvent(
            ButtonClickEvent(
                screen = getScreenName(),
                button = button
            )
        )

        closeFragment()
        if (activity is UserActivity) {
            (activity as UserActivity).onPolicyClosed()
        }
    }
}
