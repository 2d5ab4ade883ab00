/*
 * Hosts a brand login web page inside a WebView and hands the page's result to subclasses.
 * onCreateView inflates the layout and builds both view models. onViewCreated then clears cookies,
 * shows the activity container, configures the WebView and loads the selected brand URL, calling
 * reloadUrl first if that URL is empty. The page reports back through the messageHandlers
 * JavaScript bridge, and the subclass's onMessageInterceptSuccess handles the message. Any
 * exception there ends in the blocking login-failed dialog.
 */
package com.dorritor.circle.ui.user.login.china

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.WebViewToolbarBinding
import app.extensions.customAlert
import app.extensions.clearWebCookies
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.login.uniqlo.LoginUqOtherWebViewViewModel

/**
 * Subclasses supply the brand flag through isFrom/setFrom, which picks between uqUrl and guUrl,
 * and the flag must be set before onViewCreated runs.
 */
abstract class BaseChinaLoginFragment : NewBaseFragment() {
    companion object {
        const val KEY_IS_UQ_DELETE = "KEY_IS_UQ_DELETE"
    }

    /**
     * Must be assigned before onCreateView, because subclasses read it in initViewModel and
     * reading an unassigned lateinit throws.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * Built directly in onCreateView rather than through the factory; subclasses use it after
     * login for session, token and region updates.
     */
    lateinit var viewModel: LoginUqOtherWebViewViewModel

    /**
     * initUI reads these, so a subclass must give them a value first, either by overriding them
     * with initialized properties or by assigning them.
     */
    open lateinit var uqUrl: String
    open lateinit var guUrl: String

    private lateinit var binding: WebViewToolbarBinding

    abstract fun initViewModel(): BaseChinaLoginViewModel
    private lateinit var chinaViewModel: BaseChinaLoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login_base_webview,
            container,
            false
        )

        // Called after the binding exists but before onViewCreated, so bindObservers and reloadUrl
        // can rely on the subclass's view model.
        chinaViewModel = initViewModel()

        viewModel = LoginUqOtherWebViewViewModel(
            LocalRepository(requireContext()),
            UserRepository()
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initUI, so cookies are cleared before the first loadUrl.
        removeAllCookies()
        initUI()
        bindObservers()
    }

    abstract fun bindObservers()
    abstract fun isFrom(): Boolean
    abstract fun setFrom(isFrom: Boolean)

    /**
     * Shows the activity container until a page finishes, records the screen view, wires the
     * toolbar back button and sets up the WebView before loading.
     */
    private fun initUI() {
        (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
        val interaction: ScreenInteraction =
            ScreenInteraction(screenName = getCurrentScreenFirebaseName())
        analyticsHelper.track(interaction)

        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.track(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = "BtnReturn"
                )
            )
            (activity as? UserActivity)?.triggerDeviceBack()
        }

        binding.webView.apply {
            webViewClient = BaseLoginWebViewClient()
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            settings.displayZoomControls = false
            settings.builtInZoomControls = false
            // Fixes text scaling at 100 percent so the system font size setting does not resize
            // the page text.
            settings.textZoom = 100
            // Exposes MessageHandlers to page scripts as the global object messageHandlers, which
            // needs the JavaScript setting above; the page must call
            // messageHandlers.onMessageIntercept with its result.
            addJavascriptInterface(MessageHandlers(), "messageHandlers")
        }

        // Because && binds tighter than ||, reloadUrl runs only when the URL for the selected
        // brand is empty; with isFrom() true, for example, an empty guUrl does not trigger it.
        if (isFrom() && uqUrl.isEmpty() || !isFrom() && guUrl.isEmpty()) {
            reloadUrl()
        }
        // The default reloadUrl does nothing, so a subclass that leaves the selected field empty
        // must override it.
        binding.webView.loadUrl(if (isFrom()) uqUrl else guUrl)
    }

    open fun reloadUrl() {}

    /**
     * Receives the raw bridge message; an implementation may throw on bad input, because the
     * caller turns any exception into the error dialog.
     */
    abstract fun onMessageInterceptSuccess(message: String)

    inner class MessageHandlers {
        @JavascriptInterface
        open fun onMessageIntercept(message: String) {
            // JavaScript-bridge calls do not run on the main thread; any exception from parsing or
            // handling the message is caught here, and the login error dialog is shown on the main thread.
            try {
                onMessageInterceptSuccess(message)
            } catch (e: Exception) {
                activity?.runOnUiThread { showEmailJsonErrorDialog() }
            }
        }
    }

    inner class BaseLoginWebViewClient : WebViewClient() {
        /**
         * Fires for each page that finishes loading and hides the container that initUI showed.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
            super.onPageFinished(view, url)
        }
    }

    // Remove All Cookies
    private fun removeAllCookies() {
        context?.clearWebCookies(false)
    }

    /**
     * Non-cancelable, so the OK action is the only way out; it records the same BtnReturn event as
     * the toolbar and goes back. Callers off the main thread must post to it, as MessageHandlers
     * does.
     */
    fun showEmailJsonErrorDialog() {
        requireContext().customAlert {
            setCancelable(false)
            setMessage(getString(R.string.shared_apiError_loginFailed))
            setItemAction(getString(R.string.shared_dialog_buttonOK)) {
                analyticsHelper.track(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnReturn"
                    )
                )
                (activity as? UserActivity)?.triggerDeviceBack()
            }
        }.show()
    }

    override fun onBindViewModel() {

    }

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }
}
