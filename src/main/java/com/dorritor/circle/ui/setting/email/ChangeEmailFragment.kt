/*
 * Lets the user type a new email address, checks it on each change and submits it through the view
 * model, showing inline errors, dialogs or a confirmation alert. onCreateView must run first,
 * because it creates ui and viewModel, and every later handler reads both. Each edit goes through
 * onEmailChanged, which maps the validation status to error text and a status icon. Finish starts
 * the changeEmail Rx request, whose result goes to handleChangeEmailSuccess or
 * handleChangeEmailError. viewModel.isLoading is shared state that blocks repeat submissions: it
 * is set on subscribe and cleared in the result handlers.
 */
package com.dorritor.circle.ui.setting.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.fastretailing.renleria.R
import com.dorritor.circle.a.a.EmailStatus
import com.dorritor.circle.a.b.ApiRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.EmailVerificationResponse
import app.dialog.DialogUtils
import com.dorritor.circle.b.RxUtils
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.b.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.b.ScreenViewEvent
import org.jetbrains.anko.AnkoContext

class ChangeEmailFragment : BaseFragment() {

  companion object {
    fun newInstance(): ChangeEmailFragment {
      return ChangeEmailFragment()
    }
  }

  override fun f() {
  }

  private lateinit var ui: ChangeEmailUi
  private lateinit var viewModel: ChangeEmailViewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupTouchToClearFocus()
    sendEvent(ScreenViewEvent())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    ui = ChangeEmailUi()
    viewModel = ChangeEmailViewModelFactory(ApiRepository())

    return ui.createView(AnkoContext.create(requireContext(), this))
  }

  /**
   * Y of the last ACTION_DOWN, compared on ACTION_UP; e.g. down at 200 and up at 208 differ by 8,
   * so the keyboard hides, while up at 215 does not.
   */
  private var touchDownY = 0f

  fun onTouch(view: View, event: MotionEvent) {
    if (event.action == MotionEvent.ACTION_DOWN) {
      touchDownY = event.y
    }
    if (event.action == MotionEvent.ACTION_UP) {
      // Only a tap (hardly any vertical movement) hides the keyboard
      if (Math.abs(event.y - touchDownY) <= 10) {
        activity?.let {
          DialogUtils.hideKeyboard(it, view)
        }

        view.clearFocus()
      }
    }
  }

  fun onEmailChanged(query: String) {
    val emailStatus = viewModel.validateEmail(query)
    showErrorMessage(getEmailErrorMessage(emailStatus))
    showEmailStatus(emailStatus)
  }

  fun onFinishClick() {
    sendEvent(ButtonClickEvent(selectContent = "BtnFinish"))

    // The click event is sent before this guard, so taps made during a pending request are still
    // logged but trigger no second request.
    if (viewModel.isLoading) return
    hideKeyboardAndClearFocus()
    // isLoading turns true when the stream is subscribed; the address sent is the field text at
    // the moment of the tap.
    addDisposables(RxUtils.applySchedulers(viewModel.changeEmail(ui.emailInput.text.toString()))
        .doOnSubscribe { viewModel.isLoading = true }
        .subscribe(
          { handleChangeEmailSuccess(it) },
          { handleChangeEmailError(it) }
        ))
  }

  fun onReturnClick() {
    (activity as BaseActivity).setProgressVisible(true)
    sendEvent(ButtonClickEvent(selectContent = "BtnReturn"))

    hideKeyboardAndClearFocus()
    activity?.onBackPressed()
  }

  private fun showEmailStatus(emailStatus: EmailStatus) {
    // INVISIBLE rather than GONE keeps the icon's layout space, so the row does not shift as
    // validation flips.
    ui.statusIcon.visibility =
        if (emailStatus == EmailStatus.PASSED) View.VISIBLE else View.INVISIBLE
  }

  private fun handleChangeEmailSuccess(emailResponse: EmailVerificationResponse) {
    // Only the literal status "success" counts; isLoading stays true until OK is tapped, and the
    // alert cannot be cancelled, so OK is the only way out.
    if (emailResponse.status == "success") {
      ui.errorText.visibility = View.INVISIBLE
      context?.let { ctx ->
        DialogUtils.alert(ctx) {
          title = getString(R.string.changeEmailFragmentValidateAlertTitle)
          message = getString(
            R.string.changeEmailFragmentValidateAlertMessage,
            ui.emailInput.text.toString()
          )
          isCancelable = false

          positiveButton(R.string.alertButtonOk) {
            viewModel.isLoading = false
            (activity as? BaseActivity)?.setProgressVisible(true)
            activity?.onBackPressed()
          }
        }
            ?.show()
      }
    } else {
      viewModel.isLoading = false
      ui.errorText.text = getString(R.string.loginFragmentTvEmailError)
      ui.errorText.visibility = View.VISIBLE
    }
  }

  private fun handleChangeEmailError(ex: Throwable) {
    when (ex) {
      is ApiException -> run {
        // A 400 shows the server's message inline; any other or null status code shows a dialog
        // and hides the inline text.
        if (ex.statusCode != null && ex.statusCode == 400) {
          ui.errorText.text = ex.errorMessage
          ui.errorText.visibility = View.VISIBLE
        } else {
          activity?.let {
            DialogUtils.showError(it, ex)
          }
          ui.errorText.visibility = View.INVISIBLE
        }

        viewModel.isLoading = false
      }
      else -> activity?.let { DialogUtils.showError(it, ex) { viewModel.isLoading = false } }
    }
  }

  private fun showErrorMessage(emailErrorMessage: String) {
    ui.errorText.text = emailErrorMessage
    // An empty string means no error; getEmailErrorMessage returns it for every status except
    // EMPTY and INVALID.
    ui.errorText.visibility = if (emailErrorMessage == "") View.INVISIBLE else View.VISIBLE
  }

  private fun getEmailErrorMessage(emailStatus: EmailStatus): String = when (emailStatus) {
    EmailStatus.EMPTY -> getString(R.string.changePasswordFragmentEmptyTextError)
    EmailStatus.INVALID -> getString(R.string.loginTvError)
    else -> ""
  }

  private fun hideKeyboardAndClearFocus() {
    activity?.let { DialogUtils.hideKeyboard(it, ui.emailInput) }
    ui.emailInput.clearFocus()
  }

  /**
   * The callback clears focus on whichever view holds it, not just the email field.
   */
  private fun setupTouchToClearFocus() {
    activity?.let {
      DialogUtils.setupTouchToClearFocus(it, ui.rootView) {
        activity?.currentFocus?.clearFocus()
      }
    }
  }
}
