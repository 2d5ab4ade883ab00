/*
 * Shows the terms of use in a WebView, requesting the page with an Accept-Language header built
 * from the language that the view model emits. onCreateView stores the binding before
 * onViewCreated runs. onViewCreated then gets the view model, sets the toolbar icon, starts
 * observing the language, wires the toolbar click and tracks the screen view. The toolbar icon,
 * the analytics labels and the back action all depend on whether the host is UserActivity. The
 * inner WebViewClient keeps navigation inside the WebView and turns load errors into a dialog that
 * cannot be cancelled.
 */
package com.dorritor.circle.architecture.ui.user.terms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.start.GetStartActivity
import com.dorritor.circle.ui.user.UserActivity
import app.databinding.TermOfUseBinding as FragmentTermOfUseBinding
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.customAlert
import extensions.setOverlayVisible
import javax.inject.Inject
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.support.autoCleared
import com.dorritor.circle.architecture.ui.user.terms.TermsOfUseViewModel

class TermsOfUseFragment : NewBaseFragment() {

    /**
     * Injected factory used to build the view model against this fragment's own viewModelStore, so
     * the instance is not shared with the activity.
     */
    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    private lateinit var viewModel: TermsOfUseViewModel

    private var binding by autoCleared<FragmentTermOfUseBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTermOfUseBinding.inflate(inflater, container, false).run {
        // Lets LiveData expressions in the layout refresh under this fragment's lifecycle.
        setLifecycleOwner(this@TermsOfUseFragment)
        // Assigned before the root is returned so that the helpers in onViewCreated can reach the
        // toolbar and the WebView.
        binding = this
        binding.root
    }

    override fun onDetach() {
        super.onDetach()
        context?.setOverlayVisible()
    }

    override fun onBindViewModel() {
        // no op
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(viewModelStore, vmp).get(
            TermsOfUseViewModel::class.java
        )

        updateNavigationIcon()

        initWebView()

        setupNavigationClick()

        analyticsHelper.track(ScreenInteraction(screenName = currentScreenFirebaseName))
    }

    private fun initWebView() {
        // Observed with viewLifecycleOwner so the observer is removed with the view. Only a
        // Success with non-null data loads the page; Error and Loading leave the WebView
        // untouched.
        viewModel.getLanguage.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Success -> response.data?.let { loadTerms(it) }
                is Error -> Unit
                Loading -> Unit
            }
        }
    }

    private fun updateNavigationIcon() {
        // The close icon is applied only under UserActivity; other hosts keep the layout's default
        // icon.
        if (activity is UserActivity) {
            binding.toolbar.navigationIcon = context?.getDrawable(R.drawable.ic_close_zeplin)
        }
    }

    private fun setupNavigationClick() {
        // Logs BtnClose under UserActivity and BtnReturn under any other host, then goes back.
        binding.toolbar.setNavigationOnClickListener {
            if (activity is UserActivity) {
                analyticsHelper.track(
                    UserInteraction(
                        source = currentScreenFirebaseName,
                        actionOn = "BtnClose"
                    )
                )
            } else {
                analyticsHelper.track(
                    UserInteraction(
                        source = currentScreenFirebaseName,
                        actionOn = "BtnReturn"
                    )
                )
            }

            finish()

            // UserActivity goes back through triggerDeviceBack and GetStartActivity through
            // onBackPressed. Any other host gets only finish().
            if (activity is UserActivity) {
                (activity as UserActivity).triggerDeviceBack()
            } else if (activity is GetStartActivity) {
                (activity as GetStartActivity).onBackPressed()
            }
        }
    }

    private fun loadTerms(languageCode: String) {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.displayZoomControls = false
            // Clearing the cache and history and setting LOAD_NO_CACHE makes each load fetch the
            // terms fresh rather than show a stored copy.
            clearCache(true)
            clearHistory()
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
        with(binding.webView) {
            webViewClient = TermsWebViewClient()
            with(settings) {
                // Fixes text scaling at 100 percent.
                textZoom = 100
            }
            val headers = mutableMapOf<String, String>()
            // A code such as "ja" is sent so the server can choose the language of the terms.
            headers["Accept-Language"] = languageCode

            loadUrl("https://api.apparel.example/term-accept", headers)
        }
    }

    private inner class TermsWebViewClient : WebViewClient() {
        private fun showErrorDialog(errorCode: Int?) {
            requireContext().customAlert {
                // ERROR_HOST_LOOKUP gets the connection-error title and message; every other code
                // gets only the login-failed title.
                if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    setTitle(getString(R.string.shared_dialog_titleError))
                    setMessage(getString(R.string.shared_connectionError_message))
                } else {
                    setTitle(getString(R.string.shared_apiError_loginFailed))
                }
                // The dialog can only be closed with OK, which sends the activity back.
                setCancelable(false)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    activity?.onBackPressed()
                }
            }.show()
        }

        private fun clearPage(view: WebView?) {
            // Replaces the WebView's built-in error page with an empty one behind the dialog.
            view?.loadUrl("about:blank")
        }

        @SuppressWarnings("deprecation")
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)

            // range of the WebViewClient.ERROR_* codes
            if (errorCode <= -1 && errorCode >= -16) {
                clearPage(view)
                showErrorDialog(errorCode)
            }
        }

        @SuppressLint("NewApi")
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: String?
        ): Boolean {
            // A non-null URL is loaded in this same WebView and true is returned; a null URL falls
            // back to the default handling.
            request?.let {
                view?.loadUrl(it)
                return true
            }?: return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * This name is used for both the screen-view event and the toolbar click events.
     */
    override fun getCurrentScreenFirebaseName(): String =
        if (activity is UserActivity) {
            "LogIn-TermsOfUse"
        } else {
            "Settings-TermsOfUse"
        }

    companion object
}
