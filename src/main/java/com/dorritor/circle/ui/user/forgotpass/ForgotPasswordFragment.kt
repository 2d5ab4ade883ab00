/*
 * Drives a password-reset screen: each edit to the email field is checked to toggle an error label
 * and the submit button, and a reset tap sends the email through the presenter's resetPassword
 * stream on Rx schedulers. The layout object and presenter are both created in onCreateView, so
 * they must exist before any handler here runs. A shared errorShown flag blocks new reset taps
 * while a success dialog or a non-API error dialog is open, and only those dialogs' dismiss
 * callbacks clear it. Touch and back handlers clear focus and hide the keyboard.
 */
package com.dorritor.circle.ui.user.forgotpass

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.ResetPassWordResponse
import app.dialog.DialogUtils
import com.dorritor.circle.util.ExploreOptionView
import com.dorritor.circle.util.RxUtils
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import org.jetbrains.anko.AnkoContext

class ForgotPasswordFragment : BaseFragment(), ExploreOptionView {

    /**
     * Y position of the last ACTION_DOWN, compared on ACTION_UP in onTouch to tell a tap from a
     * drag.
     */
    private var touchStartY = 0F

    companion object {
        fun newInstance(): ForgotPasswordFragment {
            return ForgotPasswordFragment()
        }
    }

    private lateinit var ui: ForgotPasswordLayout

    private lateinit var viewModel: ForgotPasswordPresenter

    /**
     * Reads the email text at tap time; the reset button is disabled from subscription until the
     * stream ends either way, so it cannot be pressed again while a request is pending.
     */
    fun onResetClicked() {
        // prevent spam
        if (errorShown) return

        hideKeyboard()

        trackEvent(ButtonClickEvent(buttonName = "BtnReset"))

        addDisposables(RxUtils.applySchedulers(viewModel.resetPassword(ui.emailEditText().text.toString()))
                .doOnSubscribe { ui.resetButton().isEnabled = false }
                .doFinally { ui.resetButton().isEnabled = true }
                .subscribe({
                    handleResetPasswordSuccess(it)
                }, {
                    handleResetPasswordError(it)
                }))
    }

    /**
     * True while a blocking dialog is open; set by the success dialog and by non-ApiException
     * errors, and reset only from their dismiss callbacks.
     */
    private var errorShown = false

    private fun handleResetPasswordSuccess(response: ResetPassWordResponse) {
        // Any other status value is ignored: no dialog and no change to the error label.
        if (response.status == "success") {
            errorShown = true
            DialogUtils.alert(requireContext()) {
                title = getString(R.string.forgotPasswordFragmentValidateAlertTitle)
                message = getString(R.string.forgotPasswordFragmentValidateAlertMessage, ui.emailEditText().text.toString())
                // Not cancelable, so the OK button is the only path that clears errorShown.
                isCancelable = false
                positiveButton(R.string.alertButtonOk) {
                    errorShown = false
                }
            }.show()
        }
    }

    private fun handleResetPasswordError(e: Throwable) {
        if (e is ApiException) {
            // A 400 is shown inline as an email error; other API codes open an error dialog and
            // hide the label, leaving errorShown unchanged.
            when (e.code) {
                400 -> {
                    ui.errorText().text = getString(R.string.forgotPasswordFragmentErrorEmail)
                    ui.errorText().visibility = View.VISIBLE
                }
                else -> {
                    activity?.apply {
                        DialogUtils.showError(this, e)
                    }
                    ui.errorText().visibility = View.INVISIBLE
                }
            }
        } else {
            // Failures other than ApiException lock out further reset taps until the error dialog
            // is dismissed.
            errorShown = true
            activity?.apply {
                DialogUtils.showError(
                        this,
                        e,
                        onDialogDismiss = {
                            errorShown = false
                        }
                )
            }
        }
    }

    /**
     * Creates a fresh layout and presenter on every view creation, then builds the views through
     * Anko with this fragment as owner.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ui = ForgotPasswordLayout()
        viewModel = ForgotPasswordViewModel(ApiRepository())
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onViewReady() {
        // not use
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackEvent(ScreenViewEvent())

        setupKeyboardHiding()
    }

    /**
     * Installs a tap handler on the root view whose callback clears whatever view the activity
     * currently has focused.
     */
    private fun setupKeyboardHiding() {
        activity?.apply {
            DialogUtils.hideKeyboardOnTap(this, ui.rootView()) {
                activity?.let {
                    it.currentFocus?.clearFocus()
                }
            }
        }
    }

    /**
     * true hides the label with INVISIBLE, keeping its layout space; false shows it with the
     * generic error string.
     */
    private fun setErrorVisible(valid: Boolean) {
        if (valid) {
            ui.errorText().visibility = View.INVISIBLE
        } else {
            ui.errorText().visibility = View.VISIBLE
            ui.errorText().text = ui.errorText().context.getString(R.string.loginTvError)
        }
    }

    /**
     * Sets enabled state, text colour and background together, so the button's look matches
     * whether it accepts presses.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            ui.submitButton().isEnabled = true
            ui.submitButton().setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorBlack))
            ui.submitButton().setBackgroundResource(R.drawable.bg_black_border)
        } else {
            ui.submitButton().isEnabled = false
            ui.submitButton().setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorGreyDark))
            ui.submitButton().setBackgroundResource(R.drawable.bg_connect_circle_disable)
        }
    }

    /**
     * Runs on each edit; an entry the presenter rejects shows the error and greys out submit, a
     * valid one reverses both.
     */
    fun onEmailTextChanged(editable: Editable) {
        val valid = viewModel.isEmailValid(editable.toString())
        setErrorVisible(valid)
        setSubmitEnabled(valid)
    }

    /**
     * The y argument is unused; always scrolls to the scroll view's bottom coordinate.
     */
    override fun scrollToBottom(y: Int) {
        ui.scrollView().smoothScrollTo(0, ui.scrollView().bottom)
    }

    fun onTouch(p0: View, p1: MotionEvent) {
        when (p1.action) {
            MotionEvent.ACTION_DOWN -> touchStartY = p1.y
        }

        // a release close to the press point counts as a tap
        if (p1.action == MotionEvent.ACTION_UP && Math.abs(p1.y - touchStartY) <= 10F) {
            // E.g. press at y=100 and release at y=108 gives 8, within the 10-pixel limit, so the
            // keyboard hides; a release at 115 is left alone as a drag.
            activity?.apply {
                DialogUtils.hideKeyboard(this, p0)
            }
            p0.clearFocus()
        }
    }

    override fun onReady() {
        // not use
    }

    /**
     * Flags the host for back navigation before delegating to the system back press; the cast
     * requires the host to be a BaseActivity.
     */
    fun onBackClicked() {
        trackEvent(ButtonClickEvent(buttonName = "BtnReturn"))

        hideKeyboard()

        (activity as BaseActivity).setBackNavigation(true)

        requireActivity().onBackPressed()
    }

    /**
     * Clears the email field's focus and hides the keyboard for that field; the hide step is
     * skipped when the fragment has no context.
     */
    private fun hideKeyboard() {
        ui.emailEditText().clearFocus()
        context?.apply {
            DialogUtils.hideKeyboard(this@apply, ui.emailEditText())
        }
    }
}
