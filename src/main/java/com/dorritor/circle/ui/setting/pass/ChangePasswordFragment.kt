/*
 * Runs a password-change screen. As the user types, each of the three fields is checked through
 * the view model, its error label is set, and the submit area appears only when all three pass.
 * Pressing finish encrypts the old and new passwords with the application key and loads an
 * authorization page in the embedded WebView, with a state token in the request. The WebView
 * client then returns a code and a state; if the state matches, updatePassword runs. A successful
 * update leads to a logout and then a success dialog, while failures show an error dialog and
 * re-enable submit. The three field states and stateToken are shared between the typing handlers
 * and the submission flow.
 */
package com.dorritor.circle.ui.setting.pass

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import com.fastretailing.renleria.R
import com.dorritor.circle.App
import com.dorritor.circle.data.model.EmailStatus
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.ChangePasswordResponse
import com.dorritor.circle.data.source.remote.response.LogoutResponse
import app.dialog.DialogUtils
import com.dorritor.circle.util.ExploreOptionView
import com.dorritor.circle.util.PasswordEncryptor
import com.dorritor.circle.util.RxUtils
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.events.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.events.ScreenViewEvent
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.webview.UserWebViewClient
import com.dorritor.circle.ui.user.terms.TermsAndPolicyFragment
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.support.v4.startActivity
import kotlin.math.abs

/**
 * onDefault and onSessionExpired are empty implementations, and scrollToBottom ignores its
 * position argument.
 */
class ChangePasswordFragment : BaseFragment(), ExploreOptionView {
    private lateinit var viewModel: ChangePasswordViewModel
    private lateinit var ui: CameraUi
    private var webClient: UserWebViewClient? = null
    /**
     * Y coordinate of the last ACTION_DOWN seen by onTouch, kept so the matching ACTION_UP can
     * tell a tap from a drag.
     */
    private var touchDownY = 0f
    /**
     * State value sent with the authorization request and compared against the state the WebView
     * client returns; it stays -1 until the first submission.
     */
    private var stateToken: Int = -1
    /**
     * Latest validation result for each field; all three start EMPTY, so the submit area stays
     * hidden until each one is re-validated as PASSED.
     */
    private var oldPasswordState = EmailStatus.EMPTY
    private var newPasswordState = EmailStatus.EMPTY
    private var confirmPasswordState = EmailStatus.EMPTY

    companion object {
        fun newInstance() = ChangePasswordFragment()
    }

    /**
     * Calls DialogUtils.logout with three lambdas: the first and last dismiss the activity's
     * loading indicator, and the middle one shows a logout error dialog. It is used after an HTTP
     * error or a state mismatch in the WebView flow.
     */
    private fun logout() {
        activity?.let {
            DialogUtils.logout(it, {
                (activity as? BaseActivity)?.dismissLoading()
            }, {
                showErrorDialog(R.string.logoutFRUserWebViewErrorMessage)
            }, {
                (activity as? BaseActivity)?.dismissLoading()
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both lateinit fields are set here, so every other method that touches ui or viewModel
        // must run after onCreateView.
        ui = CameraUi()
        viewModel = ReportAdapter(ApiRepository(), ApiClient(requireContext()))

        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendEvent(ScreenViewEvent())

        // Runs in onViewCreated because it needs ui.root and ui.contentLayout, which exist only
        // after createView.
        setupFocusClearing()
    }

    /**
     * The suppression covers the javaScriptEnabled assignment further down.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun submitPasswordChange() {
        // 古いパスワード
        val oldPass = ui.oldPasswordField.text.toString()
        // Both passwords are encrypted at submit time and captured by the WebView callback, so
        // later edits to the fields do not change what updatePassword sends.
        val oldEncrypted =
            PasswordEncryptor.encrypt(oldPass, (activity?.application as App).key)

        // 新しいパスワード
        val newPass = ui.newPasswordField.text.toString()
        val newEncrypted =
            PasswordEncryptor.encrypt(newPass, (activity?.application as App).key)

        // The first callback handles a connection error and only re-enables submit. The second
        // handles an HTTP error and also logs out. The third receives the code and state from the
        // redirect.
        webClient = UserWebViewClient({ _ ->
            showErrorDialog(R.string.webViewConnectionErrorMessage) { enableSubmitButton() }
        }, {
            showErrorDialog(R.string.checkTokenWebViewHttpErrorMessage) {
                enableSubmitButton()
                logout()
            }
        }, { code, stateResult ->
            if (stateToken.toString() == stateResult) {
                // Routes updatePassword through RxUtils.apply; success and failure go to the two
                // handlers below.
                RxUtils.apply(viewModel.updatePassword(oldEncrypted, newEncrypted, code))
                    .subscribe(::handleUpdatePasswordSuccess, ::handleUpdatePasswordError)
            } else {
                showErrorDialog(R.string.checkStateMessage) {
                    enableSubmitButton()
                    logout()
                }
            }
        })
        // The client is attached before loadUrl so that its callbacks apply to this load.
        ui.webView.webViewClient = webClient

        val webSettings: WebSettings = ui.webView.settings
        webSettings.javaScriptEnabled = true

        val time = currentTimeSeconds()
        // time is a String, so the plus sign concatenates: seconds "100" and state "ab" hash
        // "100ab". The result may be negative, and it is stored before the URL is built so the
        // callback can check it.
        stateToken = (time + viewModel.state()).hashCode()
        // stateToken is appended as the state parameter.
        ui.webView.loadUrl(
            "https://auth-test.shop.example/jp/auth/v1/?scope=openid+offline_access+address+account+account.login_id+account.account_email+account.password+_ro_account.member_id&response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https://api.shop.example/v1/token/verify&lang=en&state=$stateToken"
        )
    }

    private fun handleUpdatePasswordSuccess(response: ChangePasswordResponse) {
        // Only a status containing "success" moves on to logout; its last lambda shows the success
        // dialog. Any other status only re-enables submit, with no message.
        if (response.status.contains("success")) {
            activity?.let {
                DialogUtils.logout(it,
                    this::handleLogoutSuccess, this::handleLogOutError
                ) { showSuccessDialog() }
            }
        } else {
            enableSubmitButton()
        }
    }

    /**
     * A logout status without "success" re-enables submit instead of confirming the change.
     */
    private fun handleLogoutSuccess(rsp: LogoutResponse) {
        if (rsp.status.contains("success")) {
            showSuccessDialog()
        } else {
            enableSubmitButton()
        }
    }

    /**
     * This runs after the password change succeeded. Any error that is not an ApiException, and
     * any code other than 426 or 700, still ends in the success dialog. Those two codes show an
     * error dialog whose retry re-enables submit.
     */
    private fun handleLogOutError(error: Throwable) {
        val apiError = error as? ApiException
        if (apiError == null) {
            showSuccessDialog()
            return
        }

        when {
            apiError.code == 426 -> {
                context?.let {
                    DialogUtils.showError(
                        it,
                        error,
                        onRetry = { enableSubmitButton() }
                    )
                }
            }
            apiError.code == 700 -> {
                context?.let {
                    DialogUtils.showError(
                        it,
                        error,
                        onRetry = { enableSubmitButton() }
                    )
                }
            }
            else -> {
                showSuccessDialog()
            }
        }
    }


    /**
     * A 400 whose first message equals the PASSWORD title is shown inline under the old-password
     * field. Other API errors open a dialog and hide that inline label. Non-API errors open a
     * dialog using the context instead of the activity.
     */
    private fun handleUpdatePasswordError(error: Throwable) {
        val handle = error as? ApiException
        if (handle != null) {
            if (handle.code == 400
                && handle.messages.size > 0
                && handle.messages[0] == TermsAndPolicyFragment.InputField.PASSWORD.title
            ) {
                // 現在のパスワード不正の場合
                setErrorText(getString(R.string.changePassWordFragmentErrorPassword), ui.oldPasswordError)
                enableSubmitButton()
            } else {
                activity?.let {
                    DialogUtils.showError(it, handle, onRetry = {
                        enableSubmitButton()
                    })
                }
                ui.oldPasswordError.visibility = View.INVISIBLE
            }
        } else {
            context?.let {
                DialogUtils.showError(it, error, onRetry = {
                    enableSubmitButton()
                })
            }
        }
    }

    /**
     * Pairs with onFinishPressed disabling the button; failure paths call it so the user can try
     * again.
     */
    private fun enableSubmitButton() {
        ui.submitButton.isEnabled = true
    }

    private fun validateConfirmPassword(query: String) {
        val newPassword = ui.newPasswordField.text.toString()
        // The confirm text is checked against the current new-password text, so it must be re-run
        // whenever the new password changes.
        confirmPasswordState = viewModel.validateConfirmPassword(query, newPassword)
        val error = getErrorMessage(confirmPasswordState)
        setErrorText(error, ui.confirmPasswordError)
    }

    fun onConfirmPasswordChanged(query: String) {
        validateConfirmPassword(query)
        // The show-password toggle is hidden only when the field is EMPTY; any other state,
        // including errors, shows it.
        if (confirmPasswordState == EmailStatus.EMPTY) {
            ui.confirmPasswordToggle.visibility = View.INVISIBLE
        } else ui.confirmPasswordToggle.visibility = View.VISIBLE
        updateSubmitVisibility()
    }

    private fun validateNewPassword(query: String) {
        val oldPassword = ui.oldPasswordField.text.toString()
        newPasswordState = viewModel.validateNewPassword(query, oldPassword)
        setErrorText(getErrorMessage(newPasswordState), ui.newPasswordError)
        // Completes the chain old → new → confirm, so editing an earlier field refreshes later
        // errors. The confirm field is only re-checked once it has text.
        if (ui.confirmPasswordField.text.toString().isNotEmpty()) {
            onConfirmPasswordChanged(ui.confirmPasswordField.text.toString())
        }
    }

    fun onNewPasswordChanged(query: String) {
        validateNewPassword(query)
        if (newPasswordState == EmailStatus.EMPTY) {
            ui.newPasswordToggle.visibility = View.INVISIBLE
        } else ui.newPasswordToggle.visibility = View.VISIBLE
        updateSubmitVisibility()
    }

    private fun validateOldPassword(query: String) {
        oldPasswordState = viewModel.validatePassword(query)
        val error = getErrorMessage(oldPasswordState)
        setErrorText(error, ui.oldPasswordError)
        // The new-password check compares against the old password, so it is refreshed whenever
        // the old password changes.
        if (ui.newPasswordField.text.toString().isNotEmpty()) {
            onNewPasswordChanged(ui.newPasswordField.text.toString())
        }
    }

    fun onOldPasswordChanged(query: String) {
        validateOldPassword(query)
        updateSubmitVisibility()
    }

    private fun setErrorText(text: String, view: TextView) {
        view.text = text
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // errors appear.
        view.visibility = if (text == "") View.INVISIBLE else View.VISIBLE
    }

    private fun updateSubmitVisibility() {
        // Hidden unless all three states are PASSED; one failing field hides the submit area
        // again.
        ui.submitLayout.visibility =
            if (oldPasswordState == EmailStatus.PASSED &&
                newPasswordState == EmailStatus.PASSED &&
                confirmPasswordState == EmailStatus.PASSED
            ) View.VISIBLE else View.INVISIBLE
    }

    /**
     * PASSED and any status not listed map to an empty string, which setErrorText turns into a
     * hidden label.
     */
    private fun getErrorMessage(state: EmailStatus): String {
        return when (state) {
            EmailStatus.EMPTY -> getString(R.string.changePasswordFragmentEmptyTextError)
            EmailStatus.NOT_ENOUGH_LENGTH -> getString(R.string.changePasswordErrorAtLeast8Character)
            EmailStatus.INVALID -> getString(R.string.changePasswordMessagePasswordNotMatchRegex)
            EmailStatus.SAME_OLD_PASS -> getString(R.string.changePasswordErrorNewPasswordSameOldPassword)
            EmailStatus.NOT_MATCH_NEW_PASS -> getString(R.string.changePasswordErrorVerifyPasswordAndNewPasswordNotMatch)

            else -> ""
        }
    }

    private fun toggleNewPasswordVisibility() {
        // isSelected serves as the "shown" flag: selected uses HideReturnsTransformationMethod,
        // which shows plain text, and unselected masks the text.
        ui.newPasswordToggle.isSelected =
            !ui.newPasswordToggle.isSelected

        ui.newPasswordField.transformationMethod =
            if (ui.newPasswordToggle.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

        // After swapping the transformation, puts the cursor back at the end of the text, but only
        // when the field has focus.
        if (ui.newPasswordField.hasFocus()) {
            ui.newPasswordField.setSelection(ui.newPasswordField.length())
        }
    }

    private fun toggleConfirmPasswordVisibility() {
        ui.confirmPasswordToggle.isSelected =
            !ui.confirmPasswordToggle.isSelected

        ui.confirmPasswordField.transformationMethod =
            if (ui.confirmPasswordToggle.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()

        if (ui.confirmPasswordField.hasFocus()) {
            ui.confirmPasswordField.setSelection(ui.confirmPasswordField.length())
        }
    }

    override fun onDefault() {}

    override fun scrollToBottom(position: Int) {
        ui.scrollContent.smoothScrollTo(0, ui.scrollContent.bottom)
    }

    override fun onSessionExpired() {}

    /**
     * Whole seconds since the epoch as a decimal string; integer division drops the milliseconds,
     * so 1234999 ms gives "1234".
     */
    private fun currentTimeSeconds(): String {
        val tsLong = System.currentTimeMillis() / 1000
        return tsLong.toString()
    }

    /**
     * Installs the same focus-clearing handler on both the root and the content layout, so a click
     * on either clears the current focus.
     */
    private fun setupFocusClearing() {
        activity?.let {
            DialogUtils.hideKeyboardOnClick(it, ui.root) {
                activity?.currentFocus?.clearFocus()
            }
        }
        activity?.let {
            DialogUtils.hideKeyboardOnClick(it, ui.contentLayout) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    fun onTouch(view: View, e: MotionEvent) {
        if (e.action == MotionEvent.ACTION_DOWN) {
            touchDownY = e.y
        }
        if (e.action == MotionEvent.ACTION_UP) {
            // Movement of at most 10 px counts as a tap: down at 200 and up at 208 hides the
            // keyboard and clears focus, while up at 215 is a scroll and leaves both alone.
            if (abs(e.y - touchDownY) <= 10f) {
                activity?.let {
                    DialogUtils.hideKeyboard(it, view)
                }
                view.clearFocus()
            }
        }
    }

    fun onFinishPressed() {
        activity?.currentFocus?.clearFocus()
        context?.let {
            DialogUtils.hideActivityKeyboard(it, requireActivity())
        }

        // Disabled before the WebView load starts so repeat presses cannot begin a second flow;
        // only the failure paths enable it again.
        ui.submitButton.isEnabled = false
        submitPasswordChange()

        sendEvent(ButtonClickEvent(action = "BtnFinish"))
    }

    /**
     * The dialog cannot be cancelled, so onRetry runs only when the OK button is pressed.
     */
    private fun showErrorDialog(messageRes: Int, onRetry: () -> Unit = { }) {
        context?.let {
            DialogUtils.alert(it) {
                title = getString(R.string.loginEmailAlertErrorTitle)
                message = getString(messageRes)
                isCancelable = false
                positiveButton(R.string.deleteAccountButtonOK) {
                    onRetry()
                }
            }?.show()
        }
    }

    private fun showSuccessDialog() {
        context?.let {
            DialogUtils.alert(it) {
                title = getString(R.string.changePasswordMessageChangedSuccessTitle)
                message = getString(R.string.changePasswordMessageChangedSuccessMessage)
                isCancelable = false
                positiveButton(R.string.changePasswordMessageChangedYesButton) {
                    // finishAffinity closes this task's activities before UserActivity starts, so
                    // back cannot return to this screen.
                    ActivityCompat.finishAffinity(requireActivity())
                    startActivity<UserActivity>()
                }
            }?.show()
        }
    }

    fun onNewPasswordToggleClick() {
        toggleNewPasswordVisibility()
    }

    fun onConfirmPasswordToggleClick() {
        toggleConfirmPasswordVisibility()
    }

    fun onReturnPressed() {
        context?.let {
            DialogUtils.hideActivityKeyboard(it, requireActivity())
        }

        (activity as? BaseActivity)?.setLoading(true)

        activity?.onBackPressed()

        sendEvent(ButtonClickEvent(action = "BtnReturn"))
    }
}
