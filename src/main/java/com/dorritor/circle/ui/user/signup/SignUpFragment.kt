/*
 * Sign-up screen that collects a nickname and a username, checks the username through the view
 * model's reactive streams, and enables the Next button only when the form passes. Typing calls
 * onUsernameChanged, which calls validateUsername on the view model. Results come back to
 * handleUsernameExists, and failures come back to handleErrorValidateUserName. Both handlers drop
 * any answer whose text no longer matches the field. They then update usernameAvailable and
 * recompute the button through updateNextButtonState. Every callback reads ui, so it must not run
 * before onCreateView has assigned it.
 */
package com.dorritor.circle.ui.user.signup

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ErrorSearch
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.UsernameExistsResponse
import app.dialog.DialogUtils
import com.dorritor.circle.util.RxUtils
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.user.UserActivity
import io.reactivex.functions.Consumer
import org.jetbrains.anko.AnkoContext
import java.net.HttpURLConnection

class SignUpFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var ui: SignUpViews
    private lateinit var viewModel: SignUpViewModel
    /**
     * Set to true only when a matching response says the username is not taken. It goes back to
     * false on every edit and on a 400 error, and isFormValid requires it in both branches.
     */
    private var usernameAvailable = false
    /**
     * Lets only one error dialog show at a time. It is cleared once a dialog is shown, and the
     * callback passed to showError sets it back.
     */
    private var showErrorDialog = true

    companion object {
        fun newInstance() = SignUpFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        ui = SignUpViews()
        viewModel = SignUpViewModelImpl(ApiRepository())

        // Availability results go to handleUsernameExists. Errors on this stream are swallowed, so
        // the screen reacts to validation failures through errorCheckObservable instead.
        RxUtils.applySchedulers(viewModel.usernameExists())
            .subscribe(Consumer(::handleUsernameExists), UsernameErrorIgnoringConsumer)

        val view = ui.createView(AnkoContext.create(requireContext(), this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTouchToClearFocus()

        val activity = activity as? UserActivity
        // If the host is not a UserActivity, activity is null here, so it falls into the else
        // branch just like a social account.
        val event = if (activity != null && !activity.isSocialAccount) {
            prefillFromUser()
            ScreenViewEvent()
        } else {
            ScreenViewEvent(FirebaseEventType.URL_SCHEME.type)
        }

        trackEvent(event)

        // usernameAvailable is still false at this point, so the button starts disabled even when
        // both fields were prefilled.
        updateNextButtonState()
    }

    override fun onFragmentVisible(fragment: Fragment) {
        super.onFragmentVisible(fragment)

        val activity = activity as? UserActivity ?: return
        // The rest of this method only runs when the username may be edited.
        if (!activity.isUsernameEditable) return

        // Re-checks whatever text the field holds now, so a prefilled username gets its
        // availability result.
        checkUsername(ui.edtUserName.text.toString())

        with(ui.edtUserName) {
            keyListener = ui.usernameKeyListener
            // A null value turns off truncation, so the whole username stays visible while it is
            // being edited.
            ellipsize = null
        }
        DialogUtils.showKeyboard(activity, ui.edtUserName)

        activity.setBackNavigationEnabled(false)

    }

    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
        super.onBackPressEvent(backPressEvent)
        hideKeyboardAndClearFocus(ui.rootLayout)
    }

    /**
     * Touching any of these three views clears focus from whichever view currently has it.
     */
    private fun setupTouchToClearFocus() {
        activity?.let {
            DialogUtils.setClearFocusOnTouch(it, ui.touchOverlay) {
                activity?.currentFocus?.clearFocus() // Clear focus when overlay is touched
            }
        }
        activity?.let {
            DialogUtils.setClearFocusOnTouch(it, ui.ivUsernameStatus) {
                activity?.currentFocus?.clearFocus()
            }
        }
        activity?.let {
            DialogUtils.setClearFocusOnTouch(it, ui.tvUsernameStatus) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    /**
     * The colors and the enabled flag both come from a single isFormValid result, so they cannot
     * disagree.
     */
    private fun updateNextButtonState() {
        val btn = ui.btnNext
        val isEnabled = isFormValid()

        if (isEnabled) {
            btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
            btn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        } else {
            btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGreyDark))
            btn.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorGrayVeryLight))
        }

        btn.isEnabled = isEnabled
    }

    /**
     * An error label counts as clear when its text is empty, which is how showFieldError leaves it
     * when hiding. For a social account the nickname and username may be blank as long as no error
     * is shown and the username is available.
     */
    private fun isFormValid(): Boolean {
        val activity = activity as? UserActivity ?: return false

        return if (activity.isSocialAccount) {
            ui.tvUsernameError.text.isNullOrEmpty() &&
                    ui.tvEmptyError.text.isNullOrEmpty() &&
                    usernameAvailable
        } else {
            !ui.edtNickName.text.isNullOrBlank() &&
                    !ui.edtUserName.text.isNullOrBlank() &&
                    ui.tvUsernameError.text.isNullOrEmpty() &&
                    ui.tvEmptyError.text.isNullOrEmpty() &&
                    usernameAvailable
        }
    }

    /**
     * Passing an error consumer stops RxJava from reporting the error as unhandled. The stream
     * still ends at its first error.
     */
    object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    object UsernameErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
    
    /**
     * Drops stale answers. For example, if the user types "ab" and then "abc", a late response for
     * "ab" fails the text check and is ignored. Responses flagged isError are ignored as well.
     */
    private fun handleUsernameExists(response: UsernameExistsResponse) {
        val textResponse = response.text
        val currentText = ui.edtUserName.text.toString()
        if (textResponse != currentText) return
        if (response.isError) return
        val isUsernameTaken = response.result

        usernameAvailable = !isUsernameTaken
        updateNextButtonState()

        with(ui) {
            // The selected state marks the username as available.
            ivUsernameStatus.isSelected = !isUsernameTaken
            tvUsernameStatus.isSelected = !isUsernameTaken

            val message = if (isUsernameTaken) {
                R.string.signUpFragmentIncorrectUserName
            } else {
                R.string.signUpFragmentCorrectUserName
            }
            tvUsernameStatus.text = getString(message)

            // The icon is only shown when the field has text and no username error is visible.
            if (edtUserName.text.isNotBlank() && tvUsernameError.visibility == View.INVISIBLE) {
                errorIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the same stale-text guard as handleUsernameExists, and only handles ApiException.
     */
    private fun handleErrorValidateUserName(event: ErrorSearch) {
        val currentText = ui.edtUserName.text.toString()
        val textSearch = event.textSearch

        if (textSearch != currentText) return
        if (event.throwable !is ApiException) return

        // Example: code 400 with non-blank text sets usernameAvailable to false, shows the
        // server's message under the field and hides the icon. Any other code opens at most one
        // dialog at a time.
        when ((event.throwable as ApiException).code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                if (ui.edtUserName.text.isNotBlank()) {
                    usernameAvailable = false
                    updateNextButtonState()

                    val errorMessage = (event.throwable as ApiException).errorMessage
                    showFieldError(tvError = ui.tvUsernameError, error = errorMessage, visible = true)

                    ui.errorIcon.visibility = View.GONE
                }
            }

            else -> {
                if (showErrorDialog) {
                    activity?.apply {
                        DialogUtils.showError(this, event.throwable) {
                            showErrorDialog = true
                        }
                    }
                    showErrorDialog = false
                }
            }
        }
    }

    private fun checkUsername(text: String) {
        viewModel.validateUsername(text)
    }

    /**
     * Any edit invalidates the previous result at once. This disables the button without
     * recoloring it; the colors update once a result arrives.
     */
    fun onUsernameChanged(query: String) {
        usernameAvailable = false
        ui.btnNext.isEnabled = false
        checkUsername(query)

    }

    /**
     * Each error event carries the text that was searched, so handleErrorValidateUserName can
     * discard stale ones.
     */
    override fun subscribeViewModel() {
        val disposable = RxUtils.applySchedulers(
            viewModel.errorCheckObservable()
        ).subscribe(Consumer(::handleErrorValidateUserName), ErrorIgnoringConsumer)

        addDisposables(arrayOf(disposable))
    }

    /**
     * Hiding empties the text, which isFormValid reads as "no error". INVISIBLE keeps the label's
     * space, and handleUsernameExists checks for exactly that state.
     */
    fun showFieldError(error: String = "", tvError: TextView, visible: Boolean = false) {
        if (visible) {
            tvError.text = error
            tvError.visibility = View.VISIBLE
        } else {
            tvError.text = ""
            tvError.visibility = View.INVISIBLE
        }
    }

    fun showEmptyNicknameError(query: String) {
        val error = getString(R.string.signUpFragmentEmptyTextError)
        // The error is shown only for a blank nickname; otherwise it is cleared.
        showFieldError(error, ui.tvEmptyError, query.isBlank())
        updateNextButtonState()
    }

    fun showEmptyUsernameError() {
        val error = getString(R.string.signUpFragmentEmptyTextErrorUserName)
        // This always shows the error and hides the icon, whatever the field contains.
        showFieldError(error, ui.tvUsernameError, true)
        ui.errorIcon.visibility = View.GONE
        updateNextButtonState()
    }

    /**
     * Only non-blank stored values are copied into the fields.
     */
    private fun prefillFromUser() {
        val activity = activity as? UserActivity
        activity?.apply {
            userInfo.nickname?.takeIf { it.isNotBlank() }?.let {
                ui.edtNickName.setText(it)
            }

            userInfo.username?.takeIf { it.isNotBlank() }?.let {
                ui.edtUserName.setText(it)
                ui.tilUserName.hint = this@SignUpFragment.getString(R.string.signUpFragmentUserNamePlaceHolderWithFocus)
            } ?: run {
                ui.tilUserName.hint = this@SignUpFragment.getString(R.string.signUpFragmentUserNamePlaceHolder)
            }
        }
    }

    fun hideKeyboardAndClearFocus(view: View) {
        activity?.let { DialogUtils.hideKeyboard(it, view) }
        ui.edtUserName.clearFocus()
        ui.edtNickName.clearFocus()
    }

    fun onReturnButtonClicked() {
        hideKeyboardAndClearFocus(ui.rootLayout)

        val baseActivity = activity as? BaseActivity
        // The loading state is turned on before back navigation begins.
        baseActivity?.setLoading(true)
        activity?.onBackPressed()

        trackEvent(ButtonClickEvent(buttonName = "BtnReturn"))
    }

    fun onNextButtonClicked() {
        hideKeyboardAndClearFocus(ui.btnNext)

        val activity = activity as? UserActivity

        // A regular account writes straight into userInfo, while a social account goes through the
        // temp setters. In both cases the nickname is trimmed and the username is not.
        activity?.let { baseActivity ->
            if (!baseActivity.isSocialAccount) {
                baseActivity.userInfo.apply {
                    username = ui.edtUserName.text.toString()
                    nickname = ui.edtNickName.text.trim().toString()
                }
            } else {
                baseActivity.apply {
                    setTempUsername(ui.edtUserName.text.toString())
                    setTempNickname(ui.edtNickName.text.trim().toString())
                }
            }
            baseActivity.proceedToNextStep()
        }

        trackEvent(ButtonClickEvent(buttonName = "BtnNext"))
    }

    fun trackUsernameTap() {
        trackEvent(ButtonClickEvent(buttonName = "TxtUsername"))
    }

    fun trackNicknameTap() {
        trackEvent(ButtonClickEvent(buttonName = "TxtNickname"))
    }
}
