/*
 * Shows an account deletion page in a WebView and turns messages from its JavaScript into app
 * actions, with subclasses supplying the URLs, the isFrom choice, the view model and the message
 * handling. onCreateView inflates the layout and builds the view models; onViewCreated then clears
 * cookies, configures and loads the WebView, and calls bindObservers, in that order. Page scripts
 * reach the fragment through the messageHandlers object, whose calls are passed to
 * onMessageInterceptSuccess. handleDeleteAccountSuccess subscribes to logout through
 * singleIoToMain. On success it resets the delete state and opens help through the parent
 * Navigator; on error it shows a dialog that backs out of the screen.
 */
package com.dorritor.circle.ui.setting.delete.china

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebViewToolbarBinding
import app.extensions.clearWebCookies
import app.extensions.hideSoftInputFromView
import app.extensions.showErrorDialog
import app.extensions.singleIoToMain
import app.navigation2.Navigator
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.ui.main.MainActivity
import deleteaccount.DeleteAccountRepository
import deleteaccount.DeleteAccountViewModel
import deletion.BaseDeleteViewModel
import javax.inject.Inject

abstract class BaseChinaDeleteFragment : NewBaseFragment() {
    companion object {}

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private lateinit var binding: WebViewToolbarBinding
    private lateinit var webViewModel: BaseDeleteViewModel
    private lateinit var deleteViewModel: DeleteAccountViewModel

    // URLs of the delete pages
    abstract fun getGuDeleteUrl(): String
    abstract fun getUqDeleteUrl(): String

    override fun getCurrentScreenFirebaseName(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_base_webview, container, false)
        webViewModel = createWebViewModel()
        deleteViewModel = DeleteAccountRepository(LocalRepository(requireContext()), UserRepository())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initUI, so cookies are cleared before loadUrl is called.
        removeAllCookies()
        initUI()
        bindObservers()
    }

    override fun onBindViewModel() {
    }

    private fun initUI() {
        (activity as? MainActivity)?.apply {
            setTabBarVisibility(View.VISIBLE)
        }
        binding.toolbar.setNavigationOnClickListener { handleNavigationClick(it) }
        binding.webView.apply {
            webViewClient = PageFinishedClient()
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // JavaScript must stay enabled for the page to call
            // messageHandlers.onMessageIntercept.
            settings.javaScriptEnabled = true
            settings.displayZoomControls = false
            settings.builtInZoomControls = false
            // Fixed at 100 percent, so the system font size setting does not rescale the page
            // text.
            settings.textZoom = 100
            addJavascriptInterface(MessageBridge(), "messageHandlers")

            // Reads as (isFrom and uq URL empty) or (not isFrom and gu URL empty), because &&
            // binds tighter than ||; only then does a subclass get a call to reloadUrl before
            // loadUrl runs.
            if (isFrom && getUqDeleteUrl().isEmpty() || !isFrom && getGuDeleteUrl().isEmpty()) {
                reloadUrl()
            }

            // isFrom true picks the uq page, false the gu page.
            loadUrl(if (isFrom) getUqDeleteUrl() else getGuDeleteUrl())
        }
    }

    private fun removeAllCookies() {
        context?.clearWebCookies(false)
    }

    /**
     * Does nothing by default; subclasses may override it to react to an empty URL for the current
     * choice.
     */
    open fun reloadUrl() {
    }

    /**
     * Does nothing once the fragment has no context; the dialog's callback goes back through
     * navigateBack.
     */
    fun showError(throwable: Throwable) {
        context?.let {
            it.showErrorDialog(throwable) {
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    /**
     * A false result is ignored and the screen stays open; help opens only when the parent
     * fragment is a Navigator.
     */
    private fun handleLogoutSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            deleteViewModel.resetState()
            (parentFragment as? Navigator)?.let { navigator ->
                activity?.currentFocus?.clearFocus()
                navigator.openHelp()
            }
        }
    }

    private fun handleNavigationClick(view: View) {
        (activity as? MainActivity)?.let {
            // The keyboard is hidden before going back; outside MainActivity the toolbar click
            // does nothing.
            it.hideSoftInputFromView(binding.rootLayout)
            it.triggerDeviceBack()
        }
    }

    abstract fun bindObservers()

    // true loads the uq page, false the gu page
    abstract var isFrom: Boolean

    abstract fun createWebViewModel(): BaseDeleteViewModel

    fun handleDeleteAccountSuccess() {
        deleteViewModel.logout()
            .singleIoToMain()
            .subscribe(::handleLogoutSuccess, ::showError)
    }

    abstract fun onMessageInterceptSuccess(message: String)

    // JavaScript interface exposed to the page as "messageHandlers"
    inner class MessageBridge {
        @JavascriptInterface
        fun onMessageIntercept(message: String) {
            try {
                // Any exception from the subclass handler is caught here, so it does not escape
                // into the WebView's thread.
                onMessageInterceptSuccess(message)
            } catch (e: Exception) {
                activity?.runOnUiThread { showError(e) }
            }
        }
    }

    inner class PageFinishedClient : WebViewClient() {
        /**
         * Runs after every finished page load, including later navigations inside the WebView, and
         * hides the tab bar each time.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            (activity as? MainActivity)?.setTabBarVisibility(View.GONE)
            super.onPageFinished(view, url)
        }
    }
}
