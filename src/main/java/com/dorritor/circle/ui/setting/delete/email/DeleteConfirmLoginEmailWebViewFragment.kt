/*
 * Runs a login page in a WebView so the user can confirm deleting their account, then deletes the
 * account and logs out once the login redirect comes back. The reason code is read from the
 * arguments in onCreate, the layout and view model are built in onCreateView, and onViewCreated
 * uses both to show the activity's loading overlay and post the login request. EmailWebViewClient
 * hides that overlay when a page finishes or fails. It also catches the redirect that carries
 * "code", sends that URL to the view model to delete the account with the stored reason, and on
 * success logs out and hands control to the parent MainNavigator.
 */
package com.dorritor.circle.ui.setting.delete.email

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.util.applySchedulers
import com.dorritor.circle.util.createAlert
import app.extensions.hideKeyboard
import com.dorritor.circle.util.setupHideKeyboard
import app.deeplink.showErrorDialog
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainNavigator
import java.net.HttpURLConnection
import java.net.URLEncoder
import org.jetbrains.anko.AnkoContext

/**
 * DeleteConfirmLoginEmailWebViewFragment
 *   ログイン確認画面(WebView)
 */
class DeleteConfirmLoginEmailWebViewFragment : BaseFragment() {

    /**
     * Stays 0 if the arguments lack the key; it is passed unchanged to deleteAccount.
     */
    private var deleteReason = 0
    override fun onViewReady() {
    }

    companion object Factory {
        private const val KEY_REASON_DELETE = "KEY_REASON_DELETE"
        /**
         * Use this instead of the constructor so the reason survives fragment re-creation through
         * the arguments Bundle.
         */
        fun newInstance(reason: Int): DeleteConfirmLoginEmailWebViewFragment {
            val fragment = DeleteConfirmLoginEmailWebViewFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_REASON_DELETE, reason)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Replaced on every onCreateView; onViewCreated, the WebView client and onDestroy all read
     * whichever instance is current.
     */
    private lateinit var ui: LoginEmailWebViewLayout
    private lateinit var viewModel: LoginEmailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(KEY_REASON_DELETE)) {
                deleteReason = it.getInt(KEY_REASON_DELETE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the view is rebuilt, such as on return from the back stack, the old WebView is
        // destroyed before its layout is replaced, so only one stays alive.
        if (::ui.isInitialized) {
            ui.webView.destroy()
        }
        ui = LoginEmailWebViewLayout()
        viewModel = LoginEmailViewModelImpl(ApiClient(requireContext()), ApiRepository())

        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.setLoadingVisibility(View.GONE)
        ui.webView
                .destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? MainActivity)?.setLoadingVisibility(View.GONE)
    }

    /**
     * Back ボタンを Tap した時の処理
     *
     */
    fun onReturnClicked() {
        // The back stack is popped only under a MainNavigator parent; the click event is still
        // tracked in every case.
        if (parentFragment is MainNavigator) {
            activity?.let {
                hideKeyboard(it, requireActivity())
            }
            popBackStack()
        }

        trackEvent(ButtonClickEvent(buttonName = "BtnReturn"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFocusClearing()

        (activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
        trackEvent(ScreenViewEvent())
        // Needs ui, which onCreateView set, and EmailWebViewClient reads viewModel and
        // deleteReason later.
        loadLoginPage()
    }

    /**
     * フォーカスクリア設定
     *
     */
    private fun setupFocusClearing() {
        activity?.let {
            setupHideKeyboard(it, ui.rootLayout) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    /**
     * 認証ログイン画面の読み込み
     *
     */
    private fun loadLoginPage() {
        // WebView に設定する URL
        val parameter = ("response_type=" + URLEncoder.encode("code", "UTF-8")) +
                "&prompt=login" +
                "&scope=" + URLEncoder.encode("openid", "UTF-8") +
                "&client_id=${"YOUR_CLIENT_ID"}" +
                "&redirect_uri=" + URLEncoder.encode("https://api.app.example/v1/jp/token/fr/verify", "UTF-8")

        ui.webView.run {
            // WebViewClient 設定
            webViewClient = EmailWebViewClient()
            // テキストサイズ
            settings.textZoom = 100
            // The query string is sent as a POST body in UTF-8 bytes rather than appended to the
            // URL; the redirect_uri inside it is the prefix that handleUrl watches for.
            postUrl("https://www.shop.example/jp/auth/auth", parameter.toByteArray())
        }
    }

    /**
     * Inner so it can reach the fragment's activity, context, viewModel, deleteReason and
     * parentFragment.
     */
    private inner class EmailWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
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

            // Connection error
            if (errorCode <= -1 && errorCode >= -16) {
                loadBlankPage(view)
                showConnectionError(errorCode)
            }
        }

        /**
         * On API 24 and later the framework calls this overload, and older versions call the
         * deprecated one below; both feed the URL string to handleUrl.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = handleUrl(request?.url?.toString())

        @Suppress("OVERRIDE_DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = handleUrl(url)

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            (activity as? MainActivity)?.setLoadingVisibility(View.GONE)

            // HttpError 発見
            val checkTracking = request?.url?.toString()?.startsWith("https://cm.eyedemand.com/ggl")
            if (checkTracking == false && errorResponse != null) {
                // Only 400 and 500 raise the dialog. Because these are never equal to
                // ERROR_HOST_LOOKUP, the dialog takes its else branch and uses the generic title
                // with no message.
                if (errorResponse.statusCode == HttpURLConnection.HTTP_BAD_REQUEST || errorResponse.statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    showConnectionError(errorResponse.statusCode)
                }
            }
        }

        /**
         * ネットワーク接続エラーが発生
         * Blank html  を読み込み
         */
        private fun loadBlankPage(view: WebView?) {
            view?.loadUrl("about:blank")
        }

        /**
         * ネットワーク接続エラーダイアログを表示
         *
         */
        private fun showConnectionError(errorStatus: Int) {
            // A detached fragment has no context, so the error is then dropped without a dialog.
            context?.let {
                val dialog = createAlert(it) {
                    if (errorStatus == WebViewClient.ERROR_HOST_LOOKUP) {
                        title = getString(R.string.webViewConnectionErrorTitle)
                        message = getString(R.string.webViewConnectionErrorMessage)
                    } else {
                        title = getString(R.string.loginEmailWebViewFragmentMessage)
                    }
                    // With cancelling off, the OK button is the only way out, and it leaves the
                    // screen through the activity's back handling.
                    isCancelable = false
                    positiveButton(R.string.alertButtonOk) {
                        activity?.onBackPressed()
                    }
                }
                dialog?.show()
            }
        }

        /**
         * 返回する URL の処理
         *
         */
        private fun handleUrl(url: String?): Boolean {
            // Returning true stops the WebView from loading the URL; false lets it load as usual.
            url?.let {
                if (it.startsWith("https://api.app.example/v1/jp/token/fr/verify")) {
                    val uri = Uri.parse(it)
                    // A redirect to the verify URL without "code" falls through and may still load
                    // in the WebView.
                    if (uri.queryParameterNames.contains("code")) {
                        // The whole redirect URL is passed in. If no code comes back, nothing is
                        // requested, yet true is still returned, so the redirect page is never
                        // loaded.
                        viewModel.getAuthorizationCode(it)?.run {
                            // Here this is the authorization code string; success and failure are
                            // routed to the two handlers below.
                            applySchedulers(viewModel.deleteAccount(deleteReason, this))
                                .subscribe(
                                    this@EmailWebViewClient::handleDeleteAccountSuccess,
                                    this@EmailWebViewClient::handleDeleteAccountError
                                )
                        }
                        return true
                    }
                }
                if (it.startsWith(getString(R.string.url_scheme) + getString(R.string.urlForgotPassword))) {
                    // True is returned even when the parent is not a MainNavigator, so the link is
                    // swallowed without navigating.
                    parentFragment.let {
                        if (it is MainNavigator) {
                            it.openForgotPassword()
                        }
                    }
                    return true
                }
            }
            return false
        }

        private fun handleDeleteAccountSuccess(response: DeleteAccountConfirmResponse) {
            // Logout is run only after the delete succeeds; a failed logout is ignored and shows
            // nothing to the user.
            applySchedulers(viewModel.logout())
                .subscribe(this::handleLogoutSuccess, { })
        }

        private fun handleLogoutSuccess(result: Boolean) {
            // A false logout result leaves the user on this screen with no feedback.
            if (result) {
                parentFragment.let { fragment ->
                    if (fragment is MainNavigator) {
                        activity?.run {
                            currentFocus?.clearFocus()
                        }
                        fragment.onDeleteAccountCompleted()
                    }
                }
            }
        }

        /**
         * Dialog中表示
         *
         */
        private fun handleDeleteAccountError(e: Throwable) {
            // Skipped when the fragment has no context; otherwise closing the error dialog backs
            // out of the screen, as the connection dialog does.
            context?.run {
                showErrorDialog(e) {
                    activity?.onBackPressed()
                }
            }
        }
    }

}
