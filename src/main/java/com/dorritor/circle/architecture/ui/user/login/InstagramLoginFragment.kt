/*
 * Runs an OAuth-style login in a WebView: the authorization page loads in initWebView,
 * LoginWebViewClient catches the redirect that carries a code, and InstagramLoginViewModel
 * exchanges it, with the result coming back through LiveData to handleLoginResult. A returning
 * user's token is installed and saved, a Firebase push token is uploaded when present, and
 * flowToNextScreen then sets the account type and opens the splash screen. A new user instead gets
 * a dialog that leads back. The codeHandled flag makes sure a code is submitted at most once, and
 * keyboardVisible records the keyboard callbacks for onResume. onCreateView must run before
 * onViewCreated, because initWebView reads ui.webView and the observer uses instagramViewModel.
 */
package com.dorritor.circle.architecture.ui.user.login

import com.dorritor.circle.architecture.ui.user.login.InstagramLoginUI as InstagramLoginUi
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import org.jetbrains.anko.AnkoContext as UiContext
import app.dialog2.DialogBuilder
import com.dorritor.circle.extension.OnVisibilityChangeListener
import app.extensions.customAlert
import app.extensions.focusAndShowKeyboard
import app.extensions.hideKeyboard
import extensions.setLoadingVisible
import app.extensions.showErrorAlertIfActive as showThrowableAlert
import app.extensions.singleIoToMain
import logging.Logger
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fastretailing.renleria.R
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.response.LoginInstagramResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.SingletonHolder
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import com.dorritor.circle.extension.setOnKeyboardVisibilityListener
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagamWebViewViewModel
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramWebViewVMContract
import java.util.Locale
import javax.inject.Inject

/**
 * Also acts as the keyboard-visibility listener for its own root view, which keeps keyboardVisible
 * current.
 */
class InstagramLoginFragment : NewBaseFragment(), OnVisibilityChangeListener {

    private lateinit var ui: InstagramLoginUi
    private lateinit var instagramViewModel: InstagramLoginViewModel
    private var keyboardVisible: Boolean = false
    /**
     * Built by hand in onCreateView rather than through ViewModelProvider, so a new instance is
     * made every time the view is created.
     */
    private lateinit var viewModel: LoginInstagramWebViewVMContract

    /**
     * Set once a redirect carrying the authorization **`code`** has been handled,
     * so the code is submitted only once.
     */
    private var codeHandled = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        fun newInstance(): InstagramLoginFragment = InstagramLoginFragment()
    }

    /**
     * An empty name, which onViewCreated passes to the ScreenInteraction analytics event.
     */
    override fun getCurrentScreenFirebaseName(): String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ui = InstagramLoginUi()
        // Scoped to this fragment's viewModelStore, so viewModelFactory must already be injected
        // before onCreateView runs.
        instagramViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(InstagramLoginViewModel::class.java)

        viewModel = LoginInstagamWebViewViewModel(
            LoginRepository(),
            LocalRepository(requireContext()),
            UserRepository()
        )

        val ctx = requireContext()
        // The Anko UI takes this fragment as its owner and is not attached to a parent (false); it
        // also provides the webView that initWebView and onDestroy use.
        return ui.createView(UiContext.create(ctx, this, false))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2222 with RESULT_OK leads on; it takes the same navigation as a
        // completed login.
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            flowToNextScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // This is set on the host activity's window, so the resize-on-keyboard behaviour
            // covers the whole activity and not only this fragment.
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.track(
            interaction = ScreenInteraction(currentScreenFirebaseName)
        )
        initWebView()

        view.setOnKeyboardVisibilityListener(this)

        (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)

        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        instagramViewModel.loginInstagramResponse.observe(viewLifecycleOwner) { handleLoginResult(it) }
    }

    /**
     * The keyboard is shown again on resume only if it was visible when the fragment was left,
     * tracked through the keyboard visibility callbacks.
     */
    override fun onResume() {
        super.onResume()
        if (keyboardVisible) {
            val currentFocus = requireActivity().currentFocus
            currentFocus?.let {
                context?.focusAndShowKeyboard(currentFocus)
            }
        }
    }

    /**
     * Calls setLoadingVisible, as the success and error paths do, then destroys the WebView that
     * onCreateView created.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.setLoadingVisible()
        ui.webView.destroy()
    }

    /**
     * Left empty because the LiveData observation is set up in onViewCreated.
     */
    override fun onBindViewModel() {}

    override fun onShowKeyboard(keyboardHeight: Int) {
        keyboardVisible = true
    }

    override fun onHideKeyboard() {
        keyboardVisible = false
    }

    private fun handleLoginResult(result: Resource<LoginInstagramResponse>) {
        // A Loading result does nothing, and a Success with null data is ignored, so neither leads
        // to navigation or a dialog.
        when (result) {
            is Success -> result.data?.let { onLoginSuccess(it) }
            is Error -> showLoginError(result.throwable)
            is Loading -> {}
        }
    }

    private fun onLoginSuccess(data: LoginInstagramResponse) {
        // After the keyboard is hidden, the response is stored on UserActivity as a
        // LoginSocialNetworkResponse, carrying the new-user flag, the username and the access
        // token.
        activity?.hideKeyboard(requireActivity())

        (activity as? UserActivity)?.response =
            LoginSocialNetworkResponse(
                data.isNotNewUser,
                username = data.username,
                token = data.accessToken
            )
        context?.setLoadingVisible()
        // The isNotNewUser flag picks the path: true continues the login, false shows the signup
        // dialog and goes no further.
        if (data.isNotNewUser) {
            // The steps run in this order: logout first, then the new token is set on the
            // ApiClient singleton and saved through the view model, all before the push-token
            // request starts.
            viewModel.logout()
            val token = data.accessToken
            ApiClient.getInstance(null).setToken(token)
            viewModel.saveAccessToken(AccessToken(token))
            // Every outcome of the token task ends in flowToNextScreen: success with a token, an
            // empty result, cancel, or failure. Cancel and failure navigate only through their
            // own listeners, so navigation is asked for once.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { handlePushToken(it) }
                .addOnCanceledListener { proceedAfterLogin() }
                .addOnFailureListener(
                    OnFailureListener { e ->
                        proceedAfterError(
                            e
                        )
                    }
                )
        } else {
            // The dialog cannot be cancelled, so the user leaves it only through its OK button,
            // which goes back.
            requireContext().customAlert(buildSignupDialog()).show()
        }
    }

    /**
     * The error alert is shown only if the context is still present, that is, while the fragment
     * is attached.
     */
    private fun showLoginError(throwable: Throwable) {
        context?.setLoadingVisible()
        context?.showThrowableAlert(throwable)
    }

    /**
     * A push token is uploaded only when the task succeeded and the token is non-empty. Navigation
     * waits in doFinally, so it runs after the upload succeeds or fails. A success without a
     * token navigates at once; a failed or cancelled task navigates through its own listener.
     */
    private fun handlePushToken(result: Task<String>) {
        if (result.isSuccessful) {
            val pushTokenValue = result.result
            if (pushTokenValue != null && !TextUtils.isEmpty(pushTokenValue)) {
                viewModel.pushDeviceToken(pushTokenValue)
                    .singleIoToMain()
                    .doFinally { proceedAfterToken() }
                    .subscribe({}, {})
                // The return stops the fall-through below, so a token that was uploaded does not
                // also navigate right away.
                return
            }
        }
        if (result.isSuccessful) flowToNextScreen()
    }

    private fun proceedAfterToken() {
        flowToNextScreen()
    }

    private fun proceedAfterLogin() {
        flowToNextScreen()
    }

    private fun proceedAfterError(e: Exception) {
        flowToNextScreen()
    }

    /**
     * Returns a builder lambda that customAlert applies; the button callback's argument is cast to
     * DialogInterface before it is handed on.
     */
    private fun buildSignupDialog(): (DialogBuilder) -> Unit = {
        it.setCancelable(false)
        it.setTitle(getString(R.string.loginSelect_dropInsSignupDialog_title))
        it.setMessage(getString(R.string.loginSelect_dropInsSignupDialog_message))
        it.setNegativeButton(R.string.shared_dialog_buttonOK) { result ->
            onSignupDialogOk(result as DialogInterface)
        }
    }

    private fun onSignupDialogOk(result: DialogInterface) {
        analyticsHelper.track(interaction = UserInteraction(actionOn = "BtnConfirmNotAcceptNewInsAccount"))
        eventOnBackClicked()
    }

    /**
     * Marked internal, so other code in the module can call it; it logs BtnReturn, hides the
     * keyboard and asks a BaseActivity host to act as if the device back key was pressed.
     */
    internal fun eventOnBackClicked() {
        analyticsHelper.track(interaction = UserInteraction(actionOn = "BtnReturn"))
        activity?.hideKeyboard(requireActivity())
        (activity as? BaseActivity)?.triggerDeviceBack()
    }

    /**
     * Every login path ends here, and so does the 2222 activity result, so the account type is
     * always set to INSTAGRAM just before the splash navigation.
     */
    private fun flowToNextScreen() {
        viewModel.setAccountType(AccountType.INSTAGRAM.value)

        (activity as? UserActivity)?.navigateToSplashWithSource("LogIn-InstagramWebview")
    }

    /**
     * This reads the system-wide configuration, not the app's own, and uses only its first locale.
     * For example, a device locale of ja_JP has country JP, which matches Locale.JAPAN and gives
     * the Japanese value, while en_GB falls through to "en-US,en".
     */
    private fun getAcceptLanguage(): String {
        val localeList: LocaleList =
            Resources.getSystem().configuration.locales;
        val locale: Locale = localeList.get(0);
        if (locale.country.equals(Locale.JAPAN.country))
            return " ja-JP,ja";
        return "en-US,en";
    }

    private fun getCustomHeaders(): HashMap<String, String> {
        return hashMapOf("Accept-Language" to getAcceptLanguage())
    }

    /**
     * Also called from handleRedirectUrl when Instagram lands on its home page; each call sets a
     * new LoginWebViewClient and loads the authorization page again.
     */
    private fun initWebView() {
        val webView = ui.webView
        webView.webViewClient = LoginWebViewClient()
        // A textZoom of 100 keeps the page at normal scale whatever the system font size is.
        webView?.settings?.textZoom = 100
        val pageUrl = "https://api.instagram.com/oauth/authorize/?client_id=YOUR_INSTAGRAM_CLIENT_ID&redirect_uri=https://oauth-redirect.example/&response_type=code&scope=user_profile,user_media"
        Logger.instance.log(message = "new instagram url: $pageUrl")
        // Only a device whose manufacturer and model, joined together, equal "samsungSCV37" gets
        // the explicit Accept-Language header; every other device loads the page without extra
        // headers.
        if ((Build.MANUFACTURER + Build.MODEL).equals("samsungSCV37")) {
            webView.loadUrl(pageUrl, getCustomHeaders())
        } else {
            webView.loadUrl(pageUrl)
        }
    }

    /**
     * All redirect url handling will be done here
     */
    private inner class LoginWebViewClient : WebViewClient() {
        /**
         * This is the older String overload; together with the WebResourceRequest overload below,
         * every API level sends URLs through handleRedirectUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleRedirectUrl(url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            return handleRedirectUrl(url)
        }

        /**
         * The container is hidden once the page has finished loading, and also on the error
         * callback below, so it does not stay visible either way.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }

        /**
         * Only the container is hidden here; no dialog is shown for WebView load errors.
         */
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }

        private fun handleRedirectUrl(url: String?): Boolean {
            // A null URL is not intercepted, so the WebView handles it as usual.
            val pageUrl = url ?: return false
            // Returning true for these pages stops the WebView from showing them while the
            // authorization page reloads.
            if (pageUrl == "https://www.instagram.com/" || pageUrl == "https://www.instagram.com/#reactivated") {
                //Reload the login page when Instagram lands on its home page
                initWebView()
            } else if (pageUrl.startsWith("https://oauth-redirect.example/") && Uri.parse(pageUrl)
                    .queryParameterNames.contains("code")
            ) {
                // A redirect such as the redirect URI with "?code=abc" gets here. If the view
                // model gives back null, codeHandled is still set, so that redirect and any later
                // ones never submit a code and show no error.
                val code = viewModel.getCodeFormRedirectUrl(pageUrl)
                // Later code redirects are still intercepted, because true is returned below, but
                // they are not submitted again.
                if (!codeHandled) {
                    if (code != null) {
                        if (!code.isBlank()) {
                            instagramViewModel.loginByInstagram(code)
                        } else {
                            showErrorDialog()
                        }
                    }
                    codeHandled = true
                }
            } else {
                //Not handled link
                return false
            }
            // True means the WebView does not load the URL itself, which also keeps the redirect
            // target from opening.
            return true
        }

        /**
         * The only caller passes no code, so buildErrorDialog here always takes the unknown-error
         * branch.
         */
        private fun showErrorDialog(errorCode: Int? = null) {
            requireContext().customAlert(buildErrorDialog(errorCode)).show()
        }

        private fun buildErrorDialog(errorCode: Int?): (DialogBuilder) -> Unit {
            return {
                // Only ERROR_HOST_LOOKUP gets a connection-error title and message; any other
                // code, including null, gets just the login-failed title, with no message.
                if (errorCode != null && errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    //No network connection
                    it.setTitle(getString(R.string.shared_dialog_titleError))
                    it.setMessage(getString(R.string.shared_connectionError_message))
                } else {
                    //Unknown error
                    it.setTitle(getString(R.string.shared_apiError_loginFailed))
                }

                it.setCancelable(false)
                it.setNegativeButton(R.string.shared_dialog_buttonOK) { result ->
                    onErrorDialogOk(result as DialogInterface)
                }
            }
        }

        /**
         * OK on the error dialog goes back the same way as the back action, through
         * eventOnBackClicked.
         */
        private fun onErrorDialogOk(result: DialogInterface) {
            eventOnBackClicked()
        }
    }
}
