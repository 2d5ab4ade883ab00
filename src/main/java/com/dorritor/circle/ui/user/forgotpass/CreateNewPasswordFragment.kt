package com.dorritor.circle.ui.user.forgotpass

import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.EmailStatus
import app.dialog.DialogUtils
import com.dorritor.circle.util.ExploreOptionView
import com.dorritor.circle.util.PasswordEncryptor
import com.dorritor.circle.util.RxUtils
import com.dorritor.circle.App
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.response.CreateNewPassWordResponse
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.ui.user.UserActivity

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

import kotlin.math.abs

/**
 * Create New Password Fragment
 */
class CreateNewPasswordFragment : BaseFragment(), ExploreOptionView {

    companion object {

        fun create() = CreateNewPasswordFragment()
    }

    private var passwordChanged: Boolean = false
    private var touchDownY: Float = 0f

    private lateinit var ui: CreateNewPasswordFragmentUI
    private lateinit var viewModel: ChangePasswordViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ui = CreateNewPasswordFragmentUI()
        viewModel = ChangePasswordViewModelImpl(ApiRepository())
        return ui.createView(AnkoContext.Companion.create(requireContext(), this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackEvent(ScreenViewEvent(FirebaseEventType.URL_SCHEME.type))
        setupFocusClearing()
    }

    override fun onRefresh() {}

    // region UI Event Handlers

    fun showCancelConfirmation() {
        DialogUtils.showAlert(requireContext()) {
            title = getString(R.string.createPasswordFragmentConfirmationPopupTitle)
            isCancelable = false
            negativeButton(R.string.alertButtonCancel) {}
            positiveButton(R.string.alertButtonOk) {
                // Clears the whole task first so that back navigation cannot return to this screen
                // after it is abandoned.
                ActivityCompat.finishAffinity(requireActivity())
                requireActivity().startActivity<UserActivity>()
            }
        }.show()
        clearAllFocus()
        trackEvent(ButtonClickEvent(buttonName = "BtnClose"))
    }

    fun onFinishClicked() {
        trackEvent(ButtonClickEvent(buttonName = "BtnFinish"))
        ActivityCompat.finishAffinity(requireActivity())
        // The flag tells the splash screen not to refresh the token on the fresh start after the
        // password change.
        requireActivity().startActivity<SplashActivity>("KEY_IGNORE_REFRESH_TOKEN" to true)
    }

    fun onToggleNewPassword() = toggleNewPasswordVisibility()

    fun onToggleConfirmPassword() = toggleConfirmPasswordVisibility()

    fun onSubmitClicked() {
        trackEvent(ButtonClickEvent(buttonName = "BtnOk"))
        clearAllFocus()
        // Assumes the host is a UserActivity; any other host throws a ClassCastException here.
        val email = (activity as UserActivity).email
        val newPassword = ui.newPasswordEditText.text.toString()
        // Both fields are encrypted with the application key before sending; the plain text never
        // goes into the request.
        val encryptedNewPassword = PasswordEncryptor.encrypt(newPassword, (requireActivity().application as App).key)
        val confirmPassword = ui.confirmPasswordEditText.text.toString()
        val encryptedConfirmPassword = PasswordEncryptor.encrypt(confirmPassword, (requireActivity().application as App).key)
        // The content and submit button are disabled while the request runs and re-enabled on
        // success, error or disposal (the button as the fields allow), which blocks double submission.
        addDisposables(RxUtils.applySchedulers(viewModel.changePassword(email, encryptedNewPassword, encryptedConfirmPassword))
                .doOnSubscribe { ui.contentLayout.setEnabled(false); ui.submitButton.setEnabled(false) }
                .doFinally { ui.contentLayout.setEnabled(true); updateSubmitButton() }
                .subscribe(
                        this::handleCreatePasswordSuccess,
                        this::handleCreatePasswordError
                ))
    }

    // endregion

    // region UI Event Helpers

    /**
     * Hide keyboard and clear focus on clear focus signal
     *
     * @param view: view used to hide the keyboard
     */
    internal fun hideKeyboardAndClearFocus(view: View) {
        activity?.let {
            DialogUtils.hideKeyboard(it, view)
        }
        ui.confirmPasswordEditText.clearFocus()
        ui.newPasswordEditText.clearFocus()
    }

    /**
     * Hide keyboard and clear focus if tap without drag
     *
     * @param view: view to clear focus
     */
    internal fun handleTouchForKeyboard(view: View, event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Remembers where the touch began so that the up event can tell a tap from a drag.
            touchDownY = event.y
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // A tap counts as a tap only if the finger moved at most 10 pixels vertically between
            // down and up; larger moves are scrolls and keep focus and keyboard.
            if (abs(event.y - touchDownY) <= 10) {
                activity?.let {
                    DialogUtils.hideKeyboard(it, view)
                }
                view.clearFocus()
            }
        }
    }

    /**
     * Handler for new password edit text change
     *
     * @param password: changed new password
     */
    internal fun onNewPasswordChanged(password: String) {
        val status = viewModel.validateNewPassword(password)
        // The eye button is hidden only while the field is empty; any other status, valid or not,
        // shows it.
        ui.newPasswordVisibilityImageButton.visibility = if (status == EmailStatus.EMPTY) View.INVISIBLE else View.VISIBLE
        val errorMessage = getErrorMessage(status)
        setErrorText(errorMessage, ui.passwordErrorTextView)
        val confirmPassword = ui.confirmPasswordEditText.text.toString()
        // A change to the new password can make or break the match with the confirmation, so a
        // non-empty confirmation is validated again against the new value.
        if (confirmPassword.isNotEmpty()) {
            onConfirmPasswordChanged(confirmPassword)
        }
        // Runs after both error texts are refreshed, because the button state is read from those
        // texts.
        updateSubmitButton()
    }

    /**
     * Handler for confirm password edit text change
     *
     * @param password: changed confirm password
     */
    internal fun onConfirmPasswordChanged(password: String) {
        val status = viewModel.validateConfirmPassword(password, ui.newPasswordEditText.text.toString())
        ui.confirmPasswordVisibilityImageButton.visibility = if (status == EmailStatus.EMPTY) View.INVISIBLE else View.VISIBLE
        val errorMessage = getErrorMessage(status)
        setErrorText(errorMessage, ui.confirmPasswordErrorTextView)
        updateSubmitButton()
    }

    // endregion

    // region Private Helpers

    /**
     * Toggle visibility for new password edit text
     */
    private fun toggleNewPasswordVisibility() {
        // The button's selected state is the single record of whether the password is shown in
        // plain text.
        ui.newPasswordVisibilityImageButton.isSelected = !ui.newPasswordVisibilityImageButton.isSelected
        ui.newPasswordEditText.transformationMethod = if (ui.newPasswordVisibilityImageButton.isSelected) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // Changing the transformation method resets the cursor, so it is moved back to the end of
        // the text.
        ui.newPasswordEditText.setSelection(ui.newPasswordEditText.length())
    }

    /**
     * Toggle visibility for confirm password edit text
     */
    private fun toggleConfirmPasswordVisibility() {
        ui.confirmPasswordVisibilityImageButton.isSelected = !ui.confirmPasswordVisibilityImageButton.isSelected
        ui.confirmPasswordEditText.transformationMethod = if (ui.confirmPasswordVisibilityImageButton.isSelected) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        ui.confirmPasswordEditText.setSelection(ui.confirmPasswordEditText.length())
    }

    /**
     * Handle success in creating new password
     *
     * @param createNewPassWordResponse: successful response
     */
    private fun handleCreatePasswordSuccess(createNewPassWordResponse: CreateNewPassWordResponse) {
        // A response whose status is anything but "success" still reaches here, and in that case
        // the form stays on screen with no message.
        if (createNewPassWordResponse.status == "success") {
            // Read through isPasswordChanged, so it becomes true only after the server confirms
            // the change.
            passwordChanged = true
            ui.scrollView.visibility = View.GONE
            ui.changePasswordLayout.visibility = View.INVISIBLE
            ui.resultLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Handles error from creating new password
     *
     * @param throwable: error from the request
     */
    private fun handleCreatePasswordError(throwable: Throwable) {
        DialogUtils.showError(requireContext(), throwable)
    }

    /**
     * Clear the current focus when the content or the other view is touched
     */
    private fun setupFocusClearing() {
        // Touches on either the content or the other view drop focus from whatever view currently
        // holds it.
        activity?.run {
            DialogUtils.setOnTouchClearFocus(this, ui.contentLayout) {
                activity?.currentFocus?.clearFocus()
            }
        }
        activity?.run {
            DialogUtils.setOnTouchClearFocus(this, ui.otherView) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    /**
     * Util method to get error message based on status
     *
     * @param status: input status
     *
     * @return error message
     */
    private fun getErrorMessage(status: EmailStatus): String {
        // Statuses not listed here map to an empty string, which hides the error text and counts
        // as valid input.
        return when (status) {
            EmailStatus.EMPTY -> getString(R.string.changePasswordFragmentEmptyTextError)
            EmailStatus.NOT_ENOUGH_LENGTH -> getString(R.string.changePasswordErrorAtLeast8Character)
            EmailStatus.INVALID -> getString(R.string.changePasswordMessagePasswordNotMatchRegex)
            EmailStatus.NOT_MATCH_NEW_PASS -> getString(R.string.changePasswordErrorVerifyPasswordAndNewPasswordNotMatch)
            else -> ""
        }
    }

    /**
     * Util method to set error text and its visibility
     *
     * @param message: message to be displayed
     * @param errorTextView: view to be changed
     */
    private fun setErrorText(message: String, errorTextView: TextView) {
        errorTextView.text = message
        // An empty message hides the view but keeps its space, so the layout does not shift as
        // errors appear.
        errorTextView.visibility = if (message == "") View.INVISIBLE else View.VISIBLE
    }

    /**
     * Hide keyboard and clear focus of the password fields
     */
    private fun clearAllFocus() {
        activity?.let {
            DialogUtils.hideKeyboard(it, ui.scrollView)
        }
        ui.newPasswordEditText.clearFocus()
        ui.confirmPasswordEditText.clearFocus()
    }

    /**
     * Update submit button appearance and enable state
     */
    private fun updateSubmitButton() {
        // The error texts are the only source of validity: submit is enabled only when both are
        // empty, which setErrorText makes happen exactly when the status has no message.
        if (ui.passwordErrorTextView.text.isNullOrEmpty() && ui.confirmPasswordErrorTextView.text.isNullOrEmpty()) {
            ui.submitButton.setEnabled(true)
            ui.submitButton.backgroundResource = R.drawable.bg_black_border
            ui.submitButton.textColor = ContextCompat.getColor(requireActivity(), R.color.colorBlack)
        } else {
            ui.submitButton.setEnabled(false)
            ui.submitButton.backgroundResource = R.drawable.bg_connect_circle_disable
            ui.submitButton.textColor = ContextCompat.getColor(requireActivity(), R.color.colorGreyDark)
        }
    }

    // endregion

    // region Helper Methods

    fun isPasswordChanged(): Boolean {
        return passwordChanged
    }

    override fun scrollToBottom(position: Int) {
        // Scrolls to the bottom of the content; the position argument is not used.
        ui.scrollView.smoothScrollTo(0, ui.scrollView.getChildAt(0).height)
    }

    override fun onScreenHidden() {}

    // endregion
}
