/*
 * Runs a confirm-password screen for changing the account email. The typed password is validated
 * on each change, and an authorization page is loaded in an embedded web view. When that page
 * redirects back with a matching state value, the encrypted password, session id and authorization
 * code are sent to the view model's email update. A successful reply shows the success layout and
 * stores the returned token, while failures lead to inline errors, alert dialogs or a logout
 * prompt. The flags isRequesting and suppressNextQuery are shared between the input handler, the
 * password toggle and the error handler, and onCreateView must run before any handler that touches
 * ui or viewModel.
 */
package com.dorritor.circle.ui.setting.email

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.fastretailing.renleria.R
import com.dorritor.circle.App
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.EmailStatus
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.api.ProfileStore
import com.dorritor.circle.data.source.remote.api.ServiceLocator
import com.dorritor.circle.data.source.remote.response.UpdateEmailFRUserResponse
import app.dialog.DialogUtils
import com.dorritor.circle.util.ExploreOptionView
import com.dorritor.circle.util.PasswordEncryptor
import com.dorritor.circle.util.RxUtils
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.webview.UserWebViewClient
import com.dorritor.circle.ui.user.terms.TermsAndPolicyFragment
import org.jetbrains.anko.AnkoContext
import java.security.SecureRandom

class ChangeEmailConfirmFragment : BaseFragment(), ExploreOptionView {

    companion object {
        fun newInstance(): ChangeEmailConfirmFragment = ChangeEmailConfirmFragment()
    }

    private lateinit var webViewClient: UserWebViewClient
    private var sessionId: String? = null

    private lateinit var viewModel: ChangeEmailViewModel
    private lateinit var ui: ChangeEmailConfirmViews
    /**
     * Random value created for each auth flow and compared as a string with the state in the
     * redirect; it is null until startAuthFlow first runs.
     */
    private var stateHash: Int? = null
    private var isPasswordMasked = true
    /**
     * Y position of the last ACTION_DOWN, kept so that onTouchDismissKeyboard can tell a tap from
     * a drag.
     */
    private var touchDownY = 0f
    /**
     * Set to true only by the wrong-password reply in handleUpdateEmailError, and set back to
     * false by other replies and by dialog dismissals.
     */
    private var isRequesting = false
    /**
     * Set by the password toggle and consumed by onInputChanged only while isRequesting is also
     * true.
     */
    private var suppressNextQuery = false
    private var emailChanged = false

    override fun onDismiss() {}

    override fun scrollToBottom(scrollWay: Int) {
        // Scrolls to the scroll view's bottom coordinate; scrollWay is not used.
        ui.scrollView.smoothScrollTo(0, ui.scrollView.bottom)
    }

    // region user interactions

    fun onTouchDismissKeyboard(view: View, event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownY = event.y
        }
        // A movement of up to 10 px counts as a tap. For example, down at 100 and up at 108 hides
        // the keyboard, while up at 115 is treated as a scroll and does nothing.
        if (event.action == MotionEvent.ACTION_UP && Math.abs(event.y - touchDownY) <= 10f) {
            activity?.let { it -> DialogUtils.hideKeyboard(it, view) }
            view.clearFocus()
        }
    }

    fun onInputChanged(query: String) {
        // After a wrong-password reply, the first input change that follows a toggle returns
        // early, so the error text and button state stay as they were; the flag is then cleared so
        // later changes are validated again.
        if (isRequesting && suppressNextQuery) {
            suppressNextQuery = false
            return
        }
        ui.passwordToggle.visibility = if (query.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        // One validation status sets both the message text and whether the confirm button is
        // enabled.
        val status = viewModel.validatePassword(query)
        showErrorMessage(statusToMessage(status))
        updateButtonState(status)
    }

    fun onCloseClicked() {
        (activity as BaseActivity).setBackAnimation(true)
        sendEvent(ButtonClickEvent(buttonName = "BtnClose"))
        hideKeyboard()
        (activity as? UserActivity)?.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun startAuthFlow() {
        sendEvent(ButtonClickEvent(buttonName = "BtnOk"))
        // The button stays disabled for the whole flow, and each error path re-enables it from its
        // dialog's OK callback.
        disableSubmit()
        hideKeyboard()

        // A page load error only re-enables the button. An HTTP error or a state mismatch also
        // offers a logout after the dialog is dismissed.
        webViewClient = UserWebViewClient(
            onPageError = { showErrorDialog(R.string.webViewConnectionErrorMessage) { enableSubmit(); isRequesting = false } },
            onReceivedHttpError = {
                showErrorDialog(R.string.checkTokenWebViewHttpErrorMessage) {
                    enableSubmit()
                    isRequesting = false
                    showLogoutPrompt()
                }
            },
            onAuthorizationSuccess = { code, state ->
                if (stateHash.toString() == state) {
                    // If sessionId is null, no request is sent and the button stays disabled.
                    sessionId?.let {
                        // The password is encrypted with the application's key before it is sent
                        // together with the session id and the code.
                        RxUtils.applySchedulers(
                            viewModel.updateEmail(
                                PasswordEncryptor.encrypt(
                                    ui.passwordInput.text.toString(),
                                    (activity?.application as App).getEncryptionKey()
                                ), it, code
                            )
                        )
                            .subscribe({ handleUpdateEmailSuccess(it) }, { handleUpdateEmailError(it) })
                    }
                } else {
                    showErrorDialog(R.string.checkStateMessage) { enableSubmit(); isRequesting = false; showLogoutPrompt() }
                }
            })

        ui.webView.webViewClient = this.webViewClient
        ui.webView.settings.javaScriptEnabled = true
        // State value sent with the auth request and compared against the redirect
        stateHash = SecureRandom().nextInt()
        ui.webView.loadUrl("https://auth.example/jp/auth/v1/?scope=openid+offline_access+address+account+account.login_id+account.account_email+account.password+_ro_account.member_id&response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https://api.example/v1/token/fr/verify&lang=en&state=".plus(stateHash))
    }

    fun onFinishClicked() {
        (activity as BaseActivity).setBackAnimation(true)
        sendEvent(ButtonClickEvent(buttonName = "BtnFinish"))
        (activity as? UserActivity)?.onBackPressed()
    }

    fun onPasswordToggle() {
        suppressNextQuery = true
        togglePasswordVisibility()
    }

    // endregion

    // region view logic

    private fun statusToMessage(status: EmailStatus) = when (status) {
        // Statuses that are not listed, such as PASSED, map to an empty string, which
        // showErrorMessage hides.
        EmailStatus.EMPTY -> getString(R.string.signUpFragmentEmptyTextError)
        EmailStatus.NOT_ENOUGH_LENGTH -> getString(R.string.signUpFragmentPasswordErrorAtLeast8Character)
        EmailStatus.INVALID -> getString(R.string.signUpFragmentPasswordErrorOnlyContainAlphanumericCharacters)
        else -> ""
    }

    /**
     * The alert cannot be cancelled, so onDismiss runs only when OK is pressed.
     */
    private fun showErrorDialog(id: Int, onDismiss: () -> Unit = {}) {
        context?.let {
            DialogUtils.createAlert(it) {
                title = getString(R.string.loginEmailAlertErrorTitle)
                message = getString(id)
                isCancelable = false
                positiveButton(R.string.deleteAccountButtonOK) { onDismiss() }
            }?.show()
        }
    }

    private fun handleUpdateEmailSuccess(response: UpdateEmailFRUserResponse) {
        isRequesting = false
        // Any status other than "success" just re-enables the button and shows no message.
        if (response.status == "success") {
            emailChanged = true
            ui.scrollView.visibility = View.GONE
            ui.headerLayout.visibility = View.INVISIBLE
            ui.successLayout.visibility = View.VISIBLE
            // The new token goes to ProfileStore and is also saved through the view model.
            ServiceLocator.create(ProfileStore).updateToken(response.token)
            viewModel.saveAccessToken(AccessToken(response.token))
        } else {
            enableSubmit()
        }
    }

    private fun handleUpdateEmailError(e: Throwable) {
        val apiException = e as? ApiException
        if (apiException != null) {
            val code = apiException.statusCode
            // A 400 whose first error field is the password is shown inline and keeps the screen
            // open for another try.
            if (code == 400 && apiException.errorFields.isNotEmpty()
                && apiException.errorFields[0] == TermsAndPolicyFragment.InputField.PASSWORD.title
            ) {
                isRequesting = true
                ui.errorText.text = getString(R.string.changeEmailConfirmErrorPasswordIncorrect)
                ui.errorText.visibility = View.VISIBLE
                enableSubmit()
            } else if (code == 409) {
                isRequesting = false
                ui.errorText.visibility = View.INVISIBLE
                (activity as? UserActivity)?.let {
                    DialogUtils.showError(it, apiException) {
                        it.setResult(Activity.RESULT_OK)
                        it.finish()
                    }
                }
            } else {
                isRequesting = false
                activity?.let { DialogUtils.showError(it, apiException) { enableSubmit() } }
                ui.errorText.visibility = View.INVISIBLE
            }
        } else {
            // Errors that are not ApiException still reset isRequesting and re-enable the button
            // once the dialog is closed.
            activity?.let { DialogUtils.showError(it, e) { isRequesting = false; enableSubmit() } }
        }
    }

    private fun updateButtonState(status: EmailStatus) {
        if (status == EmailStatus.PASSED) {
            // PASSED gives the enabled style; every other status greys out the button and disables
            // it.
            ui.confirmButton.setTextColor(Color.BLACK)
            ui.confirmButton.setBackgroundResource(R.drawable.bg_connect_circle_enable)
            ui.confirmButton.isEnabled = true
        } else {
            ui.confirmButton.setTextColor(ContextCompat.getColor(ui.confirmButton.context, R.color.colorGreyDark))
            ui.confirmButton.setBackgroundResource(R.drawable.bg_connect_circle_disable)
            ui.confirmButton.isEnabled = false
        }
    }

    private fun showErrorMessage(s: String) {
        ui.errorText.text = s
        // An empty message uses INVISIBLE rather than GONE, so the layout keeps its space.
        ui.errorText.visibility = if (s == "") View.INVISIBLE else View.VISIBLE
    }

    private fun hideKeyboard() {
        ui.passwordInput.clearFocus()
        activity?.let { DialogUtils.hideKeyboard(it, ui.passwordInput) }
    }

    private fun disableSubmit() {
        ui.confirmButton.isEnabled = false
    }

    private fun enableSubmit() {
        ui.confirmButton.isEnabled = true
    }

    private fun togglePasswordVisibility() {
        // The selected state means the password is shown as plain text, and unselected means it is
        // masked.
        ui.passwordToggle.isSelected = !ui.passwordToggle.isSelected
        val editText = ui.passwordInput
        if (ui.passwordToggle.isSelected) {
            isPasswordMasked = false
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            isPasswordMasked = true
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Moves the cursor to the end of the text after the transformation changes.
        ui.passwordInput.setSelection(ui.passwordInput.length())
    }

    private fun setupKeyboardDismissal() {
        // Both the content and root layouts clear the current focus when touched.
        activity?.let { DialogUtils.setupHideKeyboardOnTouch(it, ui.contentLayout) { activity?.currentFocus?.clearFocus() } }
        activity?.let { DialogUtils.setupHideKeyboardOnTouch(it, ui.rootLayout) { activity?.currentFocus?.clearFocus() } }
    }

    private fun currentTimeSeconds() = (System.currentTimeMillis() / 1000).toString()

    private fun showLogoutPrompt() {
        activity?.let {
            // An HTTP error during logout is handled the same as a successful logout; only a page
            // error shows a dialog.
            DialogUtils.logoutFRUser(
                it,
                onLogoutSuccess = { (activity as? BaseActivity)?.handleLogout() },
                onReceivedError = { showErrorDialog(R.string.logoutFRUserWebViewErrorMessage) },
                onReceivedHttpError = { (activity as? BaseActivity)?.handleLogout() }
            )
        }
    }

    /**
     * True only after this fragment has handled a "success" reply.
     */
    fun isEmailChanged() = emailChanged

    // endregion

    // region fragment lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as? UserActivity)?.let { sessionId = it.getSessionId() }
        // ui and viewModel are created here, so the handlers that use them must not run before
        // this.
        ui = ChangeEmailConfirmViews()
        // A new repository and API client are created each time the view is built.
        viewModel = ChangeEmailViewModelImpl(ApiRepository(), ApiClient(requireContext()))
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onViewCreated(view: View, args: Bundle?) {
        super.onViewCreated(view, args)
        setupKeyboardDismissal()
        // Logs a screen view event once the view is ready.
        sendEvent(ScreenViewEvent(FirebaseEventType.URL_SCHEME.type))
    }

    override fun onHidden() {}

    // endregion
}
