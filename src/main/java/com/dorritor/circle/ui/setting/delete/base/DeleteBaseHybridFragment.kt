/*
 * Turns a web-view log-in into an account deletion through two network calls joined by the
 * redirect URL. Subclasses supply the scope address, the region and initView, and nothing in this
 * class calls getAuthScope, so a subclass starts it. The scope request and the deletion chain
 * share one CompositeDisposable, which onDestroyView clears, so results that arrive after the view
 * is gone are dropped. Every failure ends in the same alert, and its OK button goes back.
 */
package com.dorritor.circle.ui.setting.delete.base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.navigation2.Navigator
import app.extensions.singleIoToMain
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.databinding.FragmentLoginBaseWebviewBinding
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.util.showAlertDialog
import com.fastretailing.renleria.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Account deletion confirmed by a brand-account log-in in a web view: getAuthScope fetches the
 * log-in page address, the subclass loads it (handleAuthScopeData), and the redirect to
 * redirectUri carries the code that confirms the deletion (reason from KEY_REASON_DELETE). After
 * the deletion the user is logged out and the parent navigator opens the completion screen.
 */
abstract class DeleteBaseHybridFragment : NewBaseFragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLoginBaseWebviewBinding
    /**
     * clear() disposes the pending chains but leaves the container usable, so a recreated view can
     * add new ones.
     */
    private val disposables = CompositeDisposable()

    abstract fun initView()
    abstract fun getAuthScopeUrl(): String
    abstract fun getRegionType(): RegionType
    abstract fun handleAuthScopeData(responseData: String, response: Response)

    /**
     * An empty string turns interception off, because RedirectWebViewClient checks isNotEmpty
     * before matching.
     */
    open fun redirectUri(): String = REDIRECT_URI

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attach because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_base_webview, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        // The client is installed before initView, so any page that initView loads already sends
        // its redirects through onRedirect.
        binding.webView.webViewClient = RedirectWebViewClient()
        initView()
    }

    override fun onDestroyView() {
        // Disposes before super so subscribers never touch the binding or the context of a
        // destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onBindViewModel() {
    }

    /**
     * Requests the auth scope; the body is the log-in page address and goes to handleAuthScopeData.
     */
    fun getAuthScope() {
        val request = Request.Builder().url(getAuthScopeUrl()).build()
        // fromCallable defers the blocking execute until subscription, and it uses a new
        // OkHttpClient for each request.
        disposables.add(Single.fromCallable {
            // use closes the response after the block, so the Response handed on still has its
            // code and headers but its body has already been read.
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("auth scope ${response.code}")
                // Non-2xx responses throw, and showError shows a message such as "auth scope 404".
                // A 2xx response with no body passes an empty string on.
                response.body?.string().orEmpty() to response
            }
        }.singleIoToMain()
            .subscribe({ (data, response) -> handleAuthScopeData(data, response) }, ::showError))
    }

    private fun onRedirect(url: String) {
        // For a redirect ending in "?code=abc" this gives "abc". A missing or empty code parameter
        // stops the flow with the "no code" alert.
        val code = Uri.parse(url).getQueryParameter("code")
        if (code.isNullOrEmpty()) {
            showError(IllegalStateException("no code"))
            return
        }
        // Missing arguments and a missing key both give 0.
        val reason = arguments?.getInt(KEY_REASON_DELETE) ?: 0
        val localRepository = LocalRepository(requireContext())
        // flatMap runs the local logout only after the server confirms the deletion, so a failed
        // confirm skips the logout and goes to showError. Navigation happens only if logout emits
        // true and the parent fragment implements Navigator. Otherwise the screen stays with no
        // message.
        disposables.add(UserRepository().deleteAccountConfirm(reason, code, regionCode = getRegionType().regionCode())
            .flatMap { localRepository.logout() }
            .singleIoToMain()
            .subscribe({ if (it) (parentFragment as? Navigator)?.openHelp() }, ::showError))
    }

    private fun showError(throwable: Throwable) {
        // Nothing is shown when the fragment has no context. A throwable without a message falls
        // back to the connection-error text.
        context?.showAlertDialog(
            getString(R.string.shared_dialog_titleError),
            throwable.message ?: getString(R.string.shared_connectionError_message),
            false,
            false,
            R.string.shared_dialog_buttonOK,
            okAction = { activity?.onBackPressed() },
        )
    }

    /**
     * Inner, so it can reach the fragment's redirectUri and onRedirect.
     */
    private inner class RedirectWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false lets the web view load the URL normally.
            val url = request?.url?.toString() ?: return false
            // This is a prefix match, so the redirect address with any query string is consumed.
            // Returning true keeps the web view from loading it.
            if (redirectUri().isNotEmpty() && url.startsWith(redirectUri())) {
                onRedirect(url)
                return true
            }
            return false
        }
    }

    companion object {
        private const val KEY_REASON_DELETE = "KEY_REASON_DELETE"
        /**
         * A getter, not a stored value, so each read follows the current ApiClient setting.
         */
        private val REDIRECT_URI get() = "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v1/jp/token/fr/verify"
    }
}
