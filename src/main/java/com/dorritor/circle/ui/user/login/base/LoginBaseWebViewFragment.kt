/*
 * Mirrors the deletion flow: one OkHttp call fetches the scope address, and the web-view client
 * catches the redirect. Login state is written through a LoginJpUqWebViewViewModel built in
 * onCreateView with new repositories. onRedirect stores the token, account type, region and e-mail
 * flag before it asks for the terms status. While the scope call runs, the UserActivity container
 * is set visible, and doFinally hides it whether the call succeeds or fails. Every error ends in
 * the same login-failed alert.
 */
package com.dorritor.circle.ui.user.login.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.extensions.singleIoToMain
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.databinding.FragmentLoginBaseWebviewBinding
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.util.showAlertDialog
import com.fastretailing.renleria.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Brand-account login in a web view: getAuthScope fetches the login page address for the brand and
 * region, the subclass loads it (handleAuthScopeData), and the redirect to redirectUri carries the
 * app token. The token is saved, then the terms state decides between the main screen and the
 * terms screen.
 */
abstract class LoginBaseWebViewFragment : NewBaseFragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: FragmentLoginBaseWebviewBinding
    /**
     * Built together with the binding, so a redirect can only reach it after onCreateView.
     */
    private lateinit var viewModel: LoginUqJpWebViewVMContract
    /**
     * Cleared in onDestroyView, which disposes the scope request and the terms request.
     */
    private val disposables = CompositeDisposable()

    abstract fun accountType(): AccountType
    abstract fun getCurrentRegionType(): RegionType
    abstract fun getAuthScopeUrl(): String
    abstract fun redirectUri(): String
    abstract fun initView()
    abstract fun handleAuthScopeData(responseData: String, response: Response)

    /**
     * The region stored at login. It defaults to the code of getCurrentRegionType and is open so a
     * subclass can send another string.
     */
    open fun currentLoginRegion(): String = getCurrentRegionType().regionCode()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_base_webview, container, false)
        viewModel = LoginJpUqWebViewViewModel(LocalRepository(requireContext()), UserRepository())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back only works when UserActivity hosts the fragment. In any other activity the toolbar
        // button does nothing.
        binding.toolbar.setNavigationOnClickListener { (activity as? UserActivity)?.triggerDeviceBack() }
        binding.webView.settings.javaScriptEnabled = true
        // Installed before initView, so redirects from the first page load are already caught.
        binding.webView.webViewClient = RedirectWebViewClient()
        initView()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onBindViewModel() {
    }

    /**
     * Requests the auth scope; the body is the login page address and goes to handleAuthScopeData.
     */
    fun getAuthScope() {
        (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
        val request = Request.Builder().url(getAuthScopeUrl()).build()
        // doFinally runs after success, error or disposal, so the container never stays visible
        // once the call ends. HTTP error details are dropped, and every failure shows the same
        // alert.
        disposables.add(Single.fromCallable {
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("auth scope ${response.code}")
                // A missing body becomes an empty string, so a 2xx response without a body still
                // reaches handleAuthScopeData.
                response.body?.string().orEmpty() to response
            }
        }.singleIoToMain()
            .doFinally { (activity as? UserActivity)?.setContainerVisibility(View.GONE) }
            .subscribe({ (data, response) -> handleAuthScopeData(data, response) }, { showLoginFailed() }))
    }

    private fun onRedirect(url: String) {
        // A null or empty token shows the alert and stores nothing.
        val token = viewModel.getTokenFormRedirectUrl(url)
        if (token.isNullOrEmpty()) {
            showLoginFailed()
            return
        }
        // The token is stored and set on the shared ApiClient before getTermPolicy is requested,
        // so that request goes out after the client holds it.
        viewModel.saveAccessToken(AccessToken(token))
        ApiClient.getInstance(null).setToken(token)
        viewModel.setLoginAccountType(accountType().value)
        viewModel.setAppRegion(currentLoginRegion())
        viewModel.setIsLoginEmail(false)
        disposables.add(viewModel.getTermPolicy().singleIoToMain().subscribe({
            // If the fragment is detached or not in UserActivity, the result is ignored and
            // nothing navigates.
            val userActivity = activity as? UserActivity ?: return@subscribe
            // A true status opens the main screen tagged with this screen's name. Any other status
            // opens the terms screen.
            if (it.status) {
                userActivity.navigateToMainWithSource(getCurrentScreenFirebaseName())
            } else {
                userActivity.showTermsAndPolicy(0, true)
            }
        }, { showLoginFailed() }))
    }

    private fun showLoginFailed() {
        // Shows nothing without a context. The message is the same whatever caused the failure.
        context?.showAlertDialog(
            getString(R.string.shared_dialog_titleError),
            getString(R.string.shared_apiError_loginFailed),
            false,
            false,
            R.string.shared_dialog_buttonOK,
            okAction = { (activity as? UserActivity)?.triggerDeviceBack() },
        )
    }

    private inner class RedirectWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString() ?: return false
            // This is a prefix match, so the redirect with its query is consumed and never loaded.
            // With an empty redirectUri, every URL loads normally.
            if (redirectUri().isNotEmpty() && url.startsWith(redirectUri())) {
                onRedirect(url)
                return true
            }
            return false
        }
    }
}
