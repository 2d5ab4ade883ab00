/*
 * Runs the Instagram OAuth authorize page in a WebView and watches its navigations. A redirect
 * carrying a code query parameter is parsed by the view model and handed to
 * InstagramOutfitActivity once. The activity then shows its connecting screen, while a blank code
 * shows a blocking error dialog. The activity's loading overlay is shown when the view is created
 * and hidden when a page finishes, on a load error, or when the fragment is destroyed. Keyboard
 * visibility is tracked so the keyboard can be reopened on resume.
 */
package com.dorritor.circle.ui.user.connect.instagram

import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.extension.setOnKeyboardVisibilityListener
import com.dorritor.circle.ui.upload.instagram.InstagramOutfitActivity
import org.jetbrains.anko.AnkoContext
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.extension.OnVisibilityChangeListener as KeyboardListener
import app.extensions.customAlert
import app.extensions.focusAndShowKeyboard
import java.util.Locale

class ConnectInstagramHybridFragment : NewBaseFragment(), KeyboardListener {

    companion object {
        fun create(): ConnectInstagramHybridFragment {
            return ConnectInstagramHybridFragment()
        }
    }

    /**
     * Both are created directly in onCreateView, so they live only as long as this fragment
     * instance.
     */
    private lateinit var viewModel: ConnectInstagramWebViewVMContract
    private lateinit var ui: ConnectInstagramWebViewFragmentUI
    private var keyboardVisible: Boolean = false
    /**
     * Ensures only the first code redirect acts; later ones are still consumed but do nothing.
     */
    private var codeHandled: Boolean = false

    override fun getCurrentScreenFirebaseName(): String {
        return "LogIn-InstagramWebview"
    }

    override fun onBindViewModel() {
    }

    /**
     * Reads the system locale, not the app's configuration; a Japanese country code selects the
     * Japanese header, and any other locale selects English.
     */
    private fun getAcceptLanguage(): String {
        val locale = Resources.getSystem().configuration.locales[0]!!
        return if (locale.country == Locale.JAPAN.country) {
            " ja-JP,ja"
        } else {
            "en-US,en"
        }
    }

    private fun getCustomHeaders(): HashMap<String, String> {
        val headersMap = hashMapOf<String, String>()
        headersMap["Accept-Language"] = getAcceptLanguage()
        return headersMap
    }

    private fun initWebView() {
        val webView = ui.webView
        webView.webViewClient = HybridWebViewClient()
        webView.settings.setTextZoom(100)
        // Manufacturer and model are joined with no separator before the comparison below.
        val deviceModel = Build.MANUFACTURER + Build.MODEL
        // This device model gets the Accept-Language header sent explicitly
        if (deviceModel == "samsungSCV37") {
            // Only this exact device string loads with the extra Accept-Language header; every
            // other device uses the plain load.
            webView.loadUrl(
                "https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://redirect.mobileapp&response_type=code&scope=user_profile,user_media",
                getCustomHeaders()
            )
        } else {
            webView.loadUrl("https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://redirect.mobileapp&response_type=code&scope=user_profile,user_media")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = ConnectInstagramWebViewFragmentUI()
        viewModel = ConnectInstagramWebViewViewModel()
        (activity as? InstagramOutfitActivity)?.setLoadingVisible(View.VISIBLE)
        analyticsHelper.track(ScreenInteraction(screenName = getCurrentScreenFirebaseName()))
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    /**
     * Hides the overlay so it does not stay on screen once this fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? InstagramOutfitActivity)?.setLoadingVisible(View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()

        // The listener flips keyboardVisible, which onResume reads.
        ui.lnContainer.setOnKeyboardVisibilityListener(this)
        (activity as? InstagramOutfitActivity)?.setLoadingVisible(View.VISIBLE)
    }

    override fun onShowKeyboard(keyboardHeight: Int) {
        keyboardVisible = true
    }

    override fun onHideKeyboard() {
        keyboardVisible = false
    }

    override fun onResume() {
        super.onResume()
        // Restores focus and keyboard visibility
        if (keyboardVisible) {
            // If no view has focus, the keyboard is not reopened.
            requireActivity().currentFocus?.let {
                context?.focusAndShowKeyboard(it)
            }
        }
    }

    private inner class HybridWebViewClient : WebViewClient() {
        /**
         * Any finished page, including redirects that are loaded, hides the overlay.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (activity as? InstagramOutfitActivity)?.setLoadingVisible(View.GONE)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // A load error hides the overlay but does not show the error dialog.
            super.onReceivedError(view, errorCode, description, failingUrl)
            (activity as? InstagramOutfitActivity)?.setLoadingVisible(View.GONE)
        }

        /**
         * Newer WebView versions call this overload and older ones the string version; both defer
         * to handleUrl, and true stops the WebView from loading the URL.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return handleUrl(request?.url?.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl(url)
        }

        /**
         * The bare Instagram home URL, or its reactivated variant, restarts the authorize page. A
         * redirect URL with a code parameter, such as a query of code=abc, goes through
         * getInstagramCode; on the first match, "abc" reaches handleAuthCode and a blank code
         * shows the dialog. Such redirects return true, while a redirect without a code parameter
         * returns false and loads normally.
         */
        private fun handleUrl(url: String?): Boolean {
            url?.let { loadedUrl ->
                if (loadedUrl == "https://www.instagram.com/" || loadedUrl == "https://www.instagram.com/#reactivated") {
                    initWebView()
                    return true
                }
                if (loadedUrl.startsWith("https://redirect.mobileapp")) {
                    val uri = Uri.parse(loadedUrl)
                    if (uri.queryParameterNames.contains("code")) {
                        val authCode = viewModel.getInstagramCode(loadedUrl)
                        if (!codeHandled) {
                            // A null code shows nothing, yet still marks the code as handled
                            // below.
                            authCode?.let {
                                if (it.isNotBlank()) {
                                    handleAuthCode(authCode)
                                } else {
                                    showErrorDialog()
                                }
                            }
                            codeHandled = true
                        }
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Shows the overlay, then replaces this fragment with the connecting screen.
         */
        private fun handleAuthCode(authCode: String) {
            (activity as? InstagramOutfitActivity)?.setLoadingVisible(View.VISIBLE)
            (activity as? InstagramOutfitActivity)?.showConnectingFragment(authCode)
        }

        /**
         * With no error code passed, the login-failed title is used; only ERROR_HOST_LOOKUP
         * selects the connection-error title and message.
         */
        private fun showErrorDialog(errorCode: Int? = null) {
            requireContext().customAlert {
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    setTitle(getString(R.string.shared_dialog_titleError))
                    setMessage(getString(R.string.shared_connectionError_message))
                } else {
                    setTitle(getString(R.string.shared_apiError_loginFailed))
                }
                // Not cancelable, so OK, which finishes the activity with a slide-out animation,
                // is the only way to dismiss the dialog.
                setCancelable(false)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    activity?.finish()
                    activity?.overridePendingTransition(0, R.anim.slide_out_right)
                }
            }.show()
        }
    }
}
