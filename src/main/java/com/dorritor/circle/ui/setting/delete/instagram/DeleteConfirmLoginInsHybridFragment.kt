/*
 * Runs an Instagram OAuth login inside a WebView to confirm account deletion, then deletes the
 * account and logs out. The reason code comes from the fragment arguments, and the authorize page
 * loads once the view exists. A WebViewClient checks each navigation: landing on the Instagram
 * home page reloads the authorize page, and a redirect carrying a code query parameter passes that
 * code and the reason to the view model's deleteAccount. A successful delete starts a logout,
 * which then clears the login type and opens help through the parent Navigator. Failures show
 * alerts whose button finishes the fragment, and cookies are cleared on view creation and on
 * destroy.
 */
package com.dorritor.circle.ui.setting.delete.instagram

import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import org.jetbrains.anko.AnkoContext
import com.dorritor.circle.extension.OnVisibilityChangeListener
import app.extensions.customAlert as buildCustomAlert
import app.extensions.clearWebCookies
import app.extensions.showErrorAlertIfActive as configureErrorAlert
import app.extensions.focusAndShowKeyboard
import app.extensions.singleIoToMain
import app.navigation2.Navigator

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.extension.setOnKeyboardVisibilityListener
import com.dorritor.circle.ui.main.MainActivity
import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap
import java.util.Locale

import com.dorritor.circle.ui.setting.delete.instagram.DeleteConfirmLoginInstagramWebViewVMContract as DeleteConfirmLoginInsHybridViewModel
import com.dorritor.circle.ui.setting.delete.instagram.DeleteConfirmLoginInstagramWebViewViewModel as DeleteConfirmLoginInsHybridViewModelImpl
import com.dorritor.circle.ui.setting.delete.instagram.DeleteConfirmLoginInstagramWebViewFragmentUI as DeleteConfirmLoginInsUi

class DeleteConfirmLoginInsHybridFragment : NewBaseFragment(), OnVisibilityChangeListener {

    /**
     * Deletion reason passed to deleteAccount. It stays 0 when the arguments lack
     * KEY_REASON_DELETE.
     */
    private var reason = 0
    private lateinit var ui: DeleteConfirmLoginInsUi
    private lateinit var viewModel: DeleteConfirmLoginInsHybridViewModel
    /**
     * Set when the first usable auth code starts the delete request and not reset here, so later
     * code redirects in this fragment start no second request.
     */
    private var loginInProgress = false
    private val disposables = CompositeDisposable()

    override fun getCurrentScreenFirebaseName() = "Settings-DeleteAccount-Instagram"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE lets the window resize around the soft keyboard, so the web login form
        // stays reachable while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        arguments?.let {
            if (it.containsKey(KEY_REASON_DELETE)) {
                reason = it.getInt(KEY_REASON_DELETE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = DeleteConfirmLoginInsUi()
        viewModel = DeleteConfirmLoginInsHybridViewModelImpl(LocalRepository(requireContext()), UserRepository())

        // Clearing cookies before the first load means no earlier Instagram session is carried
        // into the page.
        removeAllCookies()

        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logEvent(ScreenInteraction(getCurrentScreenFirebaseName()))

        initWebView()
        view.setOnKeyboardVisibilityListener(this)

        (activity as? MainActivity)?.setLoadingVisibility(View.VISIBLE)
    }

    override fun onBindViewModel() { }

    override fun onResume() {
        super.onResume()
        // isKeyboardVisible lives in the companion object, so every instance shares it and it
        // outlives a single fragment. The two keyboard callbacks below keep it current.
        if (isKeyboardVisible) {
            // Show keyboard if needed
            requireActivity().currentFocus?.let {
                context?.focusAndShowKeyboard(it)
            }
        }
    }

    override fun onShowKeyboard(keyboardHeight: Int) {
        isKeyboardVisible = true
    }

    override fun onHideKeyboard() {
        isKeyboardVisible = false
    }

    override fun onDestroy() {
        // Subscriptions are cleared first so delete or logout results cannot reach this fragment
        // after it is gone. Cookies are then wiped again so this login's session is not left in
        // the process-wide cookie store, and the WebView is destroyed last.
        disposables.clear()
        super.onDestroy()
        removeAllCookies()
        ui.webView.destroy()
    }

    private fun initWebView() {
        ui.webView.apply {
            // handleLoginInstagram also calls this method, so each call installs a fresh client
            // and restarts at the authorize page.
            webViewClient = LoginInstagramWebViewClient()
            settings.textZoom = 100
            // Only this one device model gets an explicit Accept-Language header. Every other
            // device loads the authorize URL with the WebView's default headers.
            if (Build.MANUFACTURER + Build.MODEL == "samsungSCV37") {
                loadUrl(INSTAGRAM_URL, getCustomHeaders())
            } else {
                loadUrl(INSTAGRAM_URL)
            }
        }
    }

    private fun removeAllCookies() {
        context?.clearWebCookies(keepSiteCookie = false)
    }

    private fun getAcceptLanguage(): String {
        // Uses the first system locale, not the app's. For example, ja_JP has country JP, matches
        // Locale.JAPAN and yields LOCALE_JA, while en_US or fr_FR yields LOCALE_EN.
        val locale = Resources.getSystem().configuration.locales[0]!!

        return if (locale.country == Locale.JAPAN.country) {
            LOCALE_JA
        } else LOCALE_EN
    }

    private fun getCustomHeaders(): HashMap<String, String> {
        val customLanguageHeaders = hashMapOf<String, String>()
        customLanguageHeaders["Accept-Language"] = getAcceptLanguage()
        return customLanguageHeaders
    }

    inner class LoginInstagramWebViewClient : WebViewClient() {
        /**
         * Both overloads run the same check, and newer Android calls the request-based one.
         * Returning true stops the WebView from loading the URL, and false lets it proceed.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return handleLoginInstagram(request?.url?.toString())
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleLoginInstagram(url)
        }

        /**
         * Hides the loading indicator that onViewCreated showed. The error callback below does the
         * same, so a failed load does not leave it visible.
         */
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
        }

        private fun handleLoginInstagram(url: String?): Boolean {
            url?.let {
                when {
                    // Landing on the Instagram home page, with or without the reactivated
                    // fragment, reloads the authorize URL instead, which moves the flow toward the
                    // code redirect.
                    it == RECIEVE_URL || it == RECIEVE_REACTIVATED_URL -> {
                        initWebView()
                        return true
                    }
                    it.startsWith(REDIRECT_MOBILE_APP) && Uri.parse(it).queryParameterNames.contains(AUTH_CODE) -> {
                        val authCode = viewModel.getCodeFromUri(it)
                        // A blank code from the view model counts as a failed login and shows the
                        // error dialog without calling the API.
                        if (authCode.isNotBlank()) {
                            if (!loginInProgress) {
                                loginInProgress = true
                                disposables.add(viewModel.deleteAccount(reason, authCode)
                                    .singleIoToMain()
                                    .subscribe(::handleDeleteAccountCompleted, ::handleDeleteAccountError))
                            }
                        } else {
                            showLoginErrorDialog()
                        }
                        // The code redirect is consumed in both branches, so the WebView never
                        // navigates to the redirect host itself.
                        return true
                    }
                }
            }
            return false
        }

        /**
         * The only call here passes no code, so the login-failed title is used. ERROR_HOST_LOOKUP
         * equals WebViewClient's host lookup error value -2 and would select the connection error
         * text.
         */
        private fun showLoginErrorDialog(code: Int? = null) {
            context?.buildCustomAlert {
                when (code) {
                    ERROR_HOST_LOOKUP -> {
                        setTitle(getString(R.string.shared_dialog_titleError))
                        setMessage(getString(R.string.shared_connectionError_message))
                    }
                    else -> {
                        setTitle(getString(R.string.shared_apiError_loginFailed))
                    }
                }
                setCancelable(false)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    onAlertOkClicked(this@DeleteConfirmLoginInsHybridFragment, it as DialogInterface)
                }
            }?.show()
        }

        private fun onAlertOkClicked(fragment: DeleteConfirmLoginInsHybridFragment, dialog: DialogInterface) {
            // The fragment finishes only when its parent is a Navigator. Otherwise nothing further
            // happens here.
            if (fragment.parentFragment is Navigator) {
                fragment.finish()
            }
        }

        /**
         * The response is not inspected; reaching onSuccess is enough to start the logout.
         */
        private fun handleDeleteAccountCompleted(response: DeleteAccountConfirmResponse) {
            disposables.add(viewModel.logout()
                .singleIoToMain()
                .subscribe(
                    { onLogoutResult(this@DeleteConfirmLoginInsHybridFragment, it) },
                    { showLogoutError(this@DeleteConfirmLoginInsHybridFragment, it) }
                ))
        }

        private fun handleDeleteAccountError(error: Throwable) {
            context?.configureErrorAlert(error, onYesClicked = {
                finishAfterDeleteError(this@DeleteConfirmLoginInsHybridFragment)
            })
        }

        private fun onLogoutResult(fragment: DeleteConfirmLoginInsHybridFragment, result: Boolean) {
            // A false logout result leaves the user on this screen without any dialog. Only true
            // clears the login type and opens help.
            if (result) {
                // clear user session
                fragment.viewModel.clearLoginType()
                (fragment.parentFragment as? Navigator)?.openHelp()
            }
        }

        private fun showLogoutError(
            fragment: DeleteConfirmLoginInsHybridFragment,
            error: Throwable
        ) {
            fragment.context?.configureErrorAlert(error, onYesClicked = {
                finishAfterLogoutError(fragment)
            })
        }

        private fun finishAfterDeleteError(fragment: DeleteConfirmLoginInsHybridFragment) {
            if (fragment.parentFragment is Navigator) {
                fragment.finish()
            }
        }

        private fun finishAfterLogoutError(fragment: DeleteConfirmLoginInsHybridFragment) {
            if (fragment.parentFragment is Navigator) {
                fragment.finish()
            }
        }
    }

    companion object {
        private const val RECIEVE_URL = "https://www.instagram.com/"
        private const val RECIEVE_REACTIVATED_URL = "https://www.instagram.com/#reactivated"
        private const val REDIRECT_MOBILE_APP = "https://redirect.example/"
        private const val AUTH_CODE = "code"
        private const val ERROR_HOST_LOOKUP = -2
        private const val LOCALE_JA = " ja-JP,ja"
        private const val LOCALE_EN = "en-US,en"
        private var isKeyboardVisible = false
        /**
         * The redirect_uri inside this URL must begin with REDIRECT_MOBILE_APP, because that
         * prefix is how handleLoginInstagram recognises the code redirect.
         */
        const val INSTAGRAM_URL = "https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://redirect.example/&response_type=code&scope=user_profile,user_media"
        const val KEY_REASON_DELETE = "KEY_REASON_DELETE"
        /**
         * The reason is stored in the arguments so it survives fragment recreation, and onCreate
         * reads it back.
         */
        fun newInstance(key: Int): DeleteConfirmLoginInsHybridFragment {
            return DeleteConfirmLoginInsHybridFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_REASON_DELETE, key)
                }
            }
        }
    }
}
