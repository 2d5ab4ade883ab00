/*
 * Runs account-deletion confirmation as a web login page inside a WebView. After each page
 * finishes loading, a script is injected that forwards responses from the region's access-token
 * path to the "interceptResponse" bridge handler. That handler parses the JSON into a token and,
 * on the first valid one, sends deleteAccountConfirm with the stored reason. After that it logs
 * out and, when logout reports success, opens help through the parent Navigator. The MainActivity
 * loading indicator is shown while navigation or deletion is in flight and hidden on page finish,
 * errors, completion and teardown.
 */
package com.dorritor.circle.ui.setting.delete.uniqlo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import org.jetbrains.anko.AnkoContext as ViewContext
import app.extensions.attachKeyboardDismissListener
import app.extensions.customAlert
import app.extensions.hideKeyboard
import extensions.setWindowFlag
import app.deeplink.showErrorDialog
import app.extensions.singleIoToMain
import app.navigation2.Navigator
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.GetUSAccessTokenResponse
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.ui.main.MainActivity
import deleteaccount.DeleteAccountRepository
import deleteaccount.DeleteAccountViewModel
import deleteaccount.DeleteConfirmLoginUqUi

class DeleteConfirmLoginUqHybridFragment : NewBaseFragment() {
    private lateinit var ui : DeleteConfirmLoginUqUi
    private lateinit var loginUrl : String
    private lateinit var accessTokenUrl: String
    /**
     * Once true, later intercepted responses are ignored, so deleteAccountConfirm is sent at most
     * once per fragment instance.
     */
    private var tokenRequested = false
    /**
     * Stays 0 unless onCreate finds the reason argument.
     */
    private var deleteReason = 0
    private lateinit var viewModel: DeleteAccountViewModel

    companion object {
        /**
         * The reason is stored under "KEY_REASON_DELETE", the same key onCreate reads back.
         */
        fun newInstance(reason: Int): DeleteConfirmLoginUqHybridFragment {
            val fragment = DeleteConfirmLoginUqHybridFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_REASON_DELETE", reason)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Shared by the delete-confirm and logout chains; confirming the dialog backs out of the
     * screen.
     */
    private fun handleDeleteAccountError(throwable: Throwable) {
        context?.showErrorDialog(throwable, onYesClicked = {
            activity?.onBackPressed()
        })
    }

    /**
     * The confirm response body is not inspected; its success only starts logout, whose Boolean
     * result goes to handleLogoutSuccess.
     */
    private fun handleDeleteAccountSuccess(it: DeleteAccountConfirmResponse) {
        viewModel.logout().singleIoToMain().subscribe({
            handleLogoutSuccess(it)
        }, ::handleDeleteAccountError)
    }

    /**
     * Receives the bridge payload shaped as {statusCode, response}; the token is read from
     * response.accessToken.token. Any exception thrown while parsing or reading it shows a
     * non-cancelable alert whose OK button runs eventOnBackClicked.
     */
    private fun handleGetCodeAndProcessDeleteAccount(jsonFromSPA : String){
        try{
            val responseToken = Gson().fromJson(jsonFromSPA, GetUSAccessTokenResponse::class.java)
            // A null parse result skips the request; the flag is set before subscribing so a
            // second callback arriving meanwhile is also skipped.
            responseToken?.takeIf { !tokenRequested }?.let {
                tokenRequested = true
                viewModel.deleteAccountConfirm(deleteReason, it.response.accessToken.token)
                    .singleIoToMain().doOnSubscribe {
                        // Posted to the UI thread because it touches views; the WebView is hidden
                        // and the loader shown as the request starts.
                        requireActivity().runOnUiThread(HideWebViewRunnable(this))
                    }
                    .doFinally {
                        // Runs after both success and error, so the loader is always cleared;
                        // nothing happens if the fragment is already detached.
                        activity?.runOnUiThread(ResetLoadingRunnable(this))
                    }
                    .subscribe(::handleDeleteAccountSuccess, ::handleDeleteAccountError)
            }
        }catch(exception : Exception){
            context?.customAlert {
                val title : String = getString(R.string.shared_apiError_unableToAuthenticate)
                setTitle(title)
                setCancelable(false)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    eventOnBackClicked()
                }
            }?.show()
        }
    }

    /**
     * Holds the fragment explicitly so the UI work can be posted as a plain Runnable.
     */
    private class HideWebViewRunnable(private val fragment: DeleteConfirmLoginUqHybridFragment) :
        Runnable {
        override fun run() {
            (fragment.activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
            // INVISIBLE keeps the WebView's layout space while the page cannot be interacted with.
            fragment.ui.webView.visibility = View.INVISIBLE
        }
    }

    private class ResetLoadingRunnable(private val fragment: DeleteConfirmLoginUqHybridFragment) :
        Runnable {
        override fun run() {
            (fragment.activity as? MainActivity)?.setLoadingVisibility(View.GONE)
        }
    }

    private fun handleLogoutSuccess(isSuccess : Boolean) {
        if (isSuccess) {
            viewModel.clearLastLoginAccountType()
            val fragment = parentFragment
            if (fragment is Navigator) {
                // Focus is cleared before navigating away to help.
                activity?.currentFocus?.let { focusedView ->
                    focusedView.clearFocus()
                }
                fragment.openHelp()
            }
        }
    }

    private fun hideKeyboardTouchView(){
        activity?.let {
            // Touching the toolbar dismisses the keyboard and drops focus from the page inputs.
            it.attachKeyboardDismissListener(ui.toolbar){
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    override fun onBindViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.setWindowFlag()
        arguments?.takeIf { it.containsKey("KEY_REASON_DELETE") }?.apply {
            deleteReason = getInt("KEY_REASON_DELETE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = DeleteConfirmLoginUqUi()
        // Built here, before onViewCreated needs it for the region lookups.
        viewModel = DeleteAccountRepository(LocalRepository(requireContext()), UserRepository())
        // AnkoContext is created with setContentView false, so the view is only returned to the
        // fragment.
        return ui.createView(ViewContext.create(requireContext(), this, false))
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.setLoadingVisibility(View.GONE)
        // ui is set in onCreateView, which runs before onDestroy for a fragment that showed its
        // view.
        ui.webView.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainActivity)?.setLoadingVisibility(View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardTouchView()
        (activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
        analyticsHelper.sendEvent(
            ScreenInteraction(screenName = currentScreenFirebaseName)
        )
        // Both URLs use the region's lowercase code and language; with "us" and "en" the paths are
        // /us/en/login?prompt=sh-delete and /us/en/api/uas/accesstoken.
        viewModel.getCurrentRegion()?.let {
            with(it){
                loginUrl = "https://www.store.example/${regionCodeLowerCaseForUrl()}/${language()}/login?prompt=sh-delete"
                accessTokenUrl = "https://www.store.example/${regionCodeLowerCaseForUrl()}/${language()}/api/uas/accesstoken"
            }
        }
        // Must follow the URL setup because initWebView loads loginUrl.
        initWebView()
    }

    /**
     * Yields the same path as accessTokenUrl, e.g. "/us/en/api/uas/accesstoken"; the script
     * matches it as a substring of each response URL.
     */
    private fun loginCallbackPath(): String {
        val regionCode = viewModel.getCurrentRegion().regionCodeLowerCaseForUrl()
        return "/$regionCode/${viewModel.getCurrentRegion().language()}/api/uas/accesstoken"
    }

    private fun initWebView() {
        with(ui.webView) {
            webViewClient = LoginWebViewClient()
            settings.run {
                // Fixes text at 100% so the system font scale does not resize the page.
                textZoom = 100
            }
            loadUrl(loginUrl)
            // The handler name must equal the name the injected script passes to callHandler.
            addHandlerLocal("interceptResponse", object : BridgeHandler {
                override fun handler(context: Context?, json: String?, callback: CallBackFunction?) {
                    // A null payload is dropped and the bridge callback is never invoked.
                    json?.let {
                        handleGetCodeAndProcessDeleteAccount(json)
                    }
                }
            })
        }
    }

    private inner class LoginWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Hooks XMLHttpRequest so responses from the access token path are passed to the "interceptResponse" bridge handler
            val needInjectCallback =
                "(function(){var intercept=function(urlString,callback){if(urlString&&urlString.indexOf('%@')!=-1){callback();}};var messageHandler=function(statusCode,obj){ window." +
                        "WebViewJavascriptBridge.callHandler('interceptResponse',{statusCode:statusCode,response:obj});};var oldSend=XMLHttpRequest.prototype.send;XMLHttpRequest.prototype.send=function(){oldSend.apply(" +
                        "this,arguments);var that=this;that.addEventListener('load',function(){intercept(that.responseURL,function(){if(that.responseText){var obj;try{obj=JSON.parse(that.responseText);}catch(e){}if(typeof obj===" +
                        "'object'){messageHandler(that.status,obj);return;}}\nmessageHandler(that.status);});});that.addEventListener('error',function(){intercept(that.responseURL,function(){messageHandler(that.status" +
                        ");});});};})();"
            // The "%@" placeholder is replaced by the access-token path before injection.
            val callback = needInjectCallback.replace("%@", loginCallbackPath())
            // Injected after every page finish, so each newly loaded page gets its own hook.
            ui.webView.loadUrl("javascript:$callback")
            (activity as? MainActivity)?.setLoadingVisibility(View.GONE)
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            (activity as? MainActivity)?.setLoadingVisibility(View.GONE)
        }

        /**
         * Fires for failing subresources as well as the main page, and each one hides the loader.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            (activity as? MainActivity)?.setLoadingVisibility(View.GONE)
        }

        /**
         * Every navigation shows the loader again until onPageFinished or an error hides it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            (activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
            // The URL is loaded here and true is returned, so the WebView does not load it again.
            view?.loadUrl(request?.url.toString())
            return true
        }
    }

    internal fun eventOnBackClicked() {
        // The fragment finishes only inside a Navigator parent; the analytics event below is sent
        // either way.
        if (parentFragment is Navigator) {
            activity?.let { it.hideKeyboard(requireActivity()) }
            finish()
        }
        analyticsHelper.sendEvent(
            UserInteraction(source = currentScreenFirebaseName, actionOn = "BtnReturn")
        )
    }

    /**
     * Used as both the screen name and the click source in analytics events.
     */
    override fun getCurrentScreenFirebaseName(): String =
        "Settings-DeleteAccount-UQUS"
}
