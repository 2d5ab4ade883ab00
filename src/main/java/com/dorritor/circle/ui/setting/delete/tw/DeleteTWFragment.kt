/*
 * Shows a web login page that confirms deletion of a Taiwan account, then deletes the account and
 * logs the user out. onCreate reads the reason and the isForm flag from the arguments.
 * onViewCreated clears cookies, sets up the WebView and loads one of two pages chosen by isForm,
 * then observes DeleteTwViewModel. The page sends JSON to MessageHandlers, which posts a delete
 * request with the chosen access token. A successful delete triggers logout through
 * deleteViewModel and then the parent's confirm screen, and an error shows an alert and goes back.
 */
package com.dorritor.circle.ui.setting.delete.tw

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.dorritor.circle.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.domain.usecases.setting.delete.DeleteTwAccountModel
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwEcResponse
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.databinding.FragmentLoginBaseWebviewBinding
import app.extensions.hideKeyboard
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.extension.observeOnUiThread
import com.dorritor.circle.extension.showAlertError
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainTabContainerListener
import com.dorritor.circle.ui.setting.delete.uniqlo.DeleteConfirmUniqloWebViewVMContract
import com.dorritor.circle.ui.setting.delete.uniqlo.DeleteConfirmUniqloWebViewViewModel
import com.dorritor.circle.ui.setting.region.RegionType
import javax.inject.Inject

class DeleteTWFragment : NewBaseFragment() {

    private val guDeleteUrl = "https://m.store-two.example/tw/login?prompt=sh-delete"
    private val uqDeleteUrl = "https://m.store-one.example/tw/login?prompt=sh-delete"
    companion object {
        private const val KEY_IS_UQ_DELETE = "KEY_IS_UQ_DELETE"
        private const val KEY_REASON_DELETE = "KEY_REASON_DELETE"
        /**
         * Both values are read back in onCreate, so a fragment built without this factory runs
         * with isForm false and reason 0.
         */
        fun newInstance(reason : Int, isUQ : Boolean) =
            DeleteTWFragment().apply {
                arguments = Bundle().apply {
                    this.putInt(
                        KEY_REASON_DELETE,
                        reason
                    )
                    this.putBoolean(
                        KEY_IS_UQ_DELETE,
                        isUQ
                    )

                }
            }
    }
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    private lateinit var viewModel: DeleteTwViewModel
    private lateinit var deleteViewModel : DeleteConfirmUniqloWebViewVMContract
    private lateinit var binding: FragmentLoginBaseWebviewBinding
    /**
     * When true, the page at uqDeleteUrl is loaded and the token is taken from uqResponse; when
     * false, guDeleteUrl and guResponse are used.
     */
    private var isForm: Boolean = false
    private var deleteReason : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            this.isForm = bundle.getBoolean(KEY_IS_UQ_DELETE)
            this.deleteReason = bundle.getInt(KEY_REASON_DELETE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_login_base_webview,
            container,
            false
        )
        // Scoped to this fragment's viewModelStore and built by the injected factory, which must
        // already be injected when the view is created.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(
            DeleteTwViewModel::class.java
        )
        // Built directly rather than through the factory, so a new instance is made each time the
        // view is created.
        deleteViewModel = DeleteConfirmUniqloWebViewViewModel(
            LocalRepository(requireContext()),
            UserRepository()
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for all stored cookies to be removed before the page is loaded, so the login page
        // does not start from an earlier session.
        removeAllCookies()
        initUI()
        bindObservers()
    }

    override fun getCurrentScreenFirebaseName(): String = ""
    override fun onBindViewModel() {}

    private fun bindObservers() {
        // Each result of a posted delete request arrives here: success moves on to logout, and an
        // error shows an alert.
        viewModel.deleteTw.observe(viewLifecycleOwner, object : ResourceObserver<DeleteAccountConfirmResponse>(){
            override fun onSuccess(data: DeleteAccountConfirmResponse) {
                handleDeleteAccountSuccess()
            }

            override fun onError(throwable: Throwable) {
                handleDeleteAccountError(throwable)
            }
        })
    }
    private fun removeAllCookies() {
        val cookieManager = CookieManager.getInstance()
        // With a null callback, the result of the removal is not awaited.
        cookieManager.removeAllCookies(null)
    }
    private fun initUI() {
        (activity as? MainActivity)?.setVisibleProgressbar(View.VISIBLE)
        binding.toolbar.setNavigationOnClickListener {
            (activity as? MainActivity)?.let { mainActivity ->
                mainActivity.hideSoftInputFromView(binding.lnContainer)
                mainActivity.triggerDeviceBack()
            }
        }
        binding.webView.apply {
            webViewClient = TwDeleteWebViewClient()
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // JavaScript is required for the page to reach the messageHandlers bridge registered
            // below.
            settings.javaScriptEnabled = true
            settings.displayZoomControls = false
            settings.builtInZoomControls = false
            settings.textZoom = 100
            // The page calls onMessageIntercept through the global object name "messageHandlers".
            addJavascriptInterface(
                MessageHandlers(),
                "messageHandlers"
            )
        }
        binding.webView.loadUrl(
            if (isForm) uqDeleteUrl else guDeleteUrl
        )
    }

    inner class TwDeleteWebViewClient : WebViewClient() {
        /**
         * Runs each time a page finishes loading, so the bar is hidden after every finished load.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            (activity as? MainActivity)?.setVisibleProgressbar(View.GONE)
            super.onPageFinished(view, url)
        }
    }
    inner class MessageHandlers {
        @JavascriptInterface
        fun onMessageIntercept(message: String) {
            try {
                val loginResponse =
                    Gson().fromJson(
                        message,
                        LoginTwEcResponse::class.java
                    )
                // For example, with isForm true the token comes from loginResponse.uqResponse. Any
                // exception from parsing or from reading the token is logged, and no delete
                // request is posted.
                val deleteTwModel = DeleteTwAccountModel(
                    reason = deleteReason,
                    accessToken = if (isForm) loginResponse.uqResponse.accessToken else loginResponse.guResponse.accessToken,
                    regionCode = RegionType.TAIWAN.regionCode()
                )
                viewModel.deleteTwAction(deleteTwModel)
            } catch (e: Exception) {
                Log.e("Exception:", e.message.toString())
            }
        }
    }

    private fun handleDeleteAccountSuccess() {
        // The logout result is delivered on the UI thread. A logout error is only logged, and the
        // user stays on this screen.
        deleteViewModel.logout().observeOnUiThread().subscribe(
            { isLogoutAction -> handleLogoutSuccess(isLogoutAction) },
            { throwable -> Log.e("Exception:", throwable.message.toString()) }
        )
    }

    private fun handleLogoutSuccess(isLogoutAction: Boolean) {
        // A false result leaves the login type and the screen unchanged.
        if (isLogoutAction) {
            deleteViewModel.clearLoginType()
            (parentFragment as? MainTabContainerListener)?.let { listener ->
                activity?.currentFocus?.clearFocus()
                listener.openDeteleAccountConfirm()
            }
        }
    }

    private fun handleDeleteAccountError(throwable: Throwable) {
        // If the fragment has no context, no alert is shown. Dismissing the alert goes back.
        context?.also { it.showAlertError(throwable) { activity?.onBackPressed() } }
    }
}
