/*
 * Lets the signed-in user change their user ID: it loads the current account, fills the field, has
 * the view model check each edit, shows inline states and enables Done only for an accepted value,
 * then submits it. On the view path, onViewCreated sets up the toolbar and input and registers
 * three observers. A successful account load fills the form and only then attaches the input
 * listeners. Each non-empty edit goes to onUserNameChanged, and the check result comes back
 * through handleUserIdCheckResult, which sets isUserIdAvailable. Done sends requestUserIdChange,
 * whose success publishes the new ID and leaves. Listener and result logic sits in companion
 * functions that receive the fragment explicitly.
 */
package com.dorritor.circle.architecture.ui.setting.change

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.FragmentChangeUserIdBinding
import app.extensions.customAlert
import app.extensions.focusAndShowKeyboard
import app.extensions.hideSoftInputFromView
import app.extensions.navigateBackForced
import app.deeplink.showErrorMessage
import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse as UserIdAvailability
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.renleria.user.ChangeUserIdViewModel
import app.support.autoCleared
import app.support.ResultHandler
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.user.signup.SignUpEditText
import com.dorritor.circle.data.model.UpdateChangeUserIDEvent
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus
import javax.inject.Inject

class ChangeUserIDFragment : NewBaseFragment() {

    /**
     * The binding is assigned in onCreateView, and every UI helper below reads it, so those
     * helpers assume a live view.
     */
    private var fragmentChangeUserIdBinding by autoCleared<FragmentChangeUserIdBinding>()
    /**
     * Records whether the last check accepted the field's text. refreshDoneButton copies it onto
     * the Done item, and it goes back to false when the field is emptied or a check fails.
     */
    private var isUserIdAvailable = false
    private lateinit var viewModel: ChangeUserIdViewModel
    /**
     * Holds the key listener the field had at setup, so a touch can make the field editable again
     * after focus loss has set its listener to null.
     */
    private lateinit var userIdInputKeyListener: KeyListener
    /**
     * Holds the user ID as loaded from the account. Done skips the request while the field still
     * equals it, and a true check result is accepted only for this value.
     */
    private var originalUserId = ""
    /**
     * Starts true and is cleared by the first value handleUserIdCheckResult receives, so that
     * value never touches the UI. Nothing sets it back to true, so a recreated view of the same
     * instance handles every value.
     */
    private var isInitialCheckPending = true
    /**
     * This factory builds ChangeUserIdViewModel and must be injected before onCreateView reads it.
     */
    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    private fun configureInput() {
        fragmentChangeUserIdBinding.userIdInput.apply {
            // The filter applies to every change of the text, including setText in
            // bindCurrentUser, so anything sent to onUserNameChanged or requestUserIdChange is at
            // most 40 characters.
            filters = arrayOf(InputFilter.LengthFilter(40))
            // This is saved before any focus loss can clear it, while the field still has its
            // normal listener.
            userIdInputKeyListener = keyListener
        }
    }

    /**
     * Fills the form from a loaded user. handleUserLoadState calls it on each successful load,
     * before setupInputListeners in the same callback.
     */
    private fun bindCurrentUser(currentUser: User) {
        // Done starts disabled, and only an accepted check later enables it through
        // refreshDoneButton.
        fragmentChangeUserIdBinding.toolBar.menu.getItem(0).isEnabled = false

        viewModel.resetUserIdCheck()

        // It is stored before setText, so the Done handler and check results compare against the
        // loaded value.
        originalUserId = currentUser.userName
        // On the first load this runs before setupInputListeners adds the text watcher, so filling
        // the field does not ask the view model to check the loaded name.
        fragmentChangeUserIdBinding.userIdInput.setText(currentUser.userName)

        // The cursor goes after the last character, so typing appends to the loaded ID.
        fragmentChangeUserIdBinding.userIdInput.setSelection(currentUser.userName.length)
        // The keyboard is requested half a second later, likely so the view is laid out and
        // attached when focus is asked for; showKeyboard reads the binding, so it is skipped if the
        // view is gone by then.
        Handler().postDelayed({
            if (view != null) showKeyboard(this)
        }, 500)
    }

    /**
     * Update EditText icon's state
     */
    private fun updateEditIndicator(et: EditText, img: ImageView, state: String) {
        // Marks the field's end drawable and the underline view for one of three states: "error",
        // "pass" or "null". Any other string leaves both unchanged, and only "error" turns the
        // underline pale red.
        when (state) {
            "error" -> {
                et.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    requireContext().resources.getDrawable(R.drawable.ic_incorrect, null), null)
                img.setBackgroundColor(requireContext().resources.getColor(R.color.colorPaleRed))
            }
            "pass" -> {
                et.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    requireContext().resources.getDrawable(R.drawable.ic_correct, null), null)
                img.setBackgroundColor(requireContext().resources.getColor(R.color.color_divider_dot))
            }
            "null" -> {
                et.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                img.setBackgroundColor(requireContext().resources.getColor(R.color.color_divider_dot))
            }
        }
    }

    /**
     * Update prompt's state
     */
    private fun setPromptState(
        stringView: TextView,
        state: String,
        errorMsg: String? = requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDDuplicated)
    ) {
        // Uses the same three states for the duplicate prompt, showing a start drawable and the
        // given text, in red only for "error". The default text is the duplicated message, so
        // callers that show success pass the available message themselves.
        when (state) {
            "error" -> {
                stringView.setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().resources.getDrawable(R.drawable.bg_sign_up_incorrect, null), null, null, null)
                stringView.text = errorMsg
                setPromptColor(stringView, true)
            }
            "pass" -> {
                stringView.setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().resources.getDrawable(R.drawable.bg_sign_up_correct, null), null, null, null)
                stringView.text = errorMsg
                setPromptColor(stringView)
            }
            "null" -> {
                stringView.setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().resources.getDrawable(R.drawable.bg_sign_up_unselected, null), null, null, null)
                stringView.text = errorMsg
                setPromptColor(stringView)
            }
        }
    }

    /**
     * Update symbol's prompt text
     */
    private fun setPromptSymbolState(
        textView: TextView,
        img: ImageView,
        state: String,
        errorMsg: String? = requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDInvalidChar)
    ) {
        // Unlike setPromptState, the state icon here is a separate view's background rather than a
        // drawable on the text. The default text is the invalid-character message.
        when (state) {
            "error" -> {
                textView.text = errorMsg
                img.background = requireContext().resources.getDrawable(R.drawable.bg_sign_up_incorrect, null)
                setPromptColor(textView, true)
            }
            "pass" -> {
                textView.text = errorMsg
                img.background = requireContext().resources.getDrawable(R.drawable.bg_sign_up_correct, null)
                setPromptColor(textView)
            }
            "null" -> {
                textView.text = errorMsg
                img.background = requireContext().resources.getDrawable(R.drawable.bg_sign_up_unselected, null)
                setPromptColor(textView)
            }
        }
    }

    /**
     * Update prompt's color
     */
    private fun setPromptColor(stringView: TextView, isRed: Boolean = false) {
        // Pale red marks an error, and every other state uses the normal prompt color.
        if (isRed) {
            stringView.setTextColor(requireContext().resources.getColor(R.color.colorPaleRed))
        } else {
            stringView.setTextColor(requireContext().resources.getColor(R.color.emptyText))
        }
    }

    private fun setupToolbar() {
        fragmentChangeUserIdBinding.toolBar.setNavigationOnClickListener {
            activity?.navigateBackForced()
        }
        // Only menu item 0 is wired here. Elsewhere the same index is enabled and disabled, so it
        // is expected to be the Done item.
        fragmentChangeUserIdBinding.toolBar.menu.getItem(0).setOnMenuItemClickListener {
            if (it.itemId == R.id.change_user_id_done) {
                analyticsHelper.trackEvent(UserInteraction(
                    source = "Settings-UserID",
                    actionOn = "Header_DoneButton"
                ))
                // Unchanged text leaves without a request: with "alice" loaded and the field still
                // "alice", the screen goes straight back. "alice2" is sent to requestUserIdChange,
                // and the screen waits for userIdChangeResult.
                if (originalUserId == fragmentChangeUserIdBinding.userIdInput.text.toString()) {
                    activity?.navigateBackForced()
                } else {
                    viewModel.requestUserIdChange(fragmentChangeUserIdBinding.userIdInput.text.toString())
                }
                // Returning true marks the click consumed, and any other item id returns false.
                true
            } else {
                false
            }
        }
    }

    /**
     * This is called from handleUserLoadState after bindCurrentUser, so the watcher reacts to user
     * edits and not to the initial fill.
     */
    private fun setupInputListeners() {
        fragmentChangeUserIdBinding.userIdInput.run {
            // Both lambdas hand the field and the fragment to companion functions, which can reach
            // the fragment's private state.
            setOnTouchListener { v, event -> onInputTouch(this, this@ChangeUserIDFragment, v, event) }
            setOnFocusChangeListener { v, hasFocus -> onInputFocusChanged(this, this@ChangeUserIDFragment, v, hasFocus) }
            addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    // Only an empty field resets here. A non-empty change goes to the view model
                    // in onTextChanged, and the UI waits for its check result.
                    if (s?.isEmpty() == true) {
                        // EditText content is empty, reset UI
                        updateEditIndicator(fragmentChangeUserIdBinding.userIdInput, fragmentChangeUserIdBinding.userEditLine, "null")
                        setPromptSymbolState(fragmentChangeUserIdBinding.userIdPromptSymbol, fragmentChangeUserIdBinding.userIdPromptSymbolImg, "null",
                                requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDInvalidChar))
                        setPromptState(fragmentChangeUserIdBinding.userIdPromptRepeat, "null",
                                requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDDuplicated))
                        isUserIdAvailable = false
                        refreshDoneButton()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Empty text never starts a check, because afterTextChanged already resets the
                    // form for it.
                    if (s.toString().isEmpty()) return
                    viewModel.onUserNameChanged(s.toString())
                }

            })
        }
    }

    /**
     * Copies isUserIdAvailable onto menu item 0, so it must be called after each change to that
     * flag.
     */
    private fun refreshDoneButton() {
        fragmentChangeUserIdBinding.toolBar.menu.getItem(0).isEnabled = isUserIdAvailable
    }

    /**
     * Shows errors from a failed change request. The dialog can only be closed with OK, which does
     * nothing else, so the user stays on the form with their text. An ApiException shows its
     * messageError, and any other throwable shows its message, or no message when that is null.
     */
    private fun showError(throwable: Throwable) {
        if (throwable is ApiException) {
            requireContext().customAlert {
                setTitle(getString(R.string.shared_dialog_titleError))
                setCancelable(false)
                setMessage(throwable.messageError)
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    // No Action Required
                }
            }.show()
        } else {
            requireContext().customAlert {
                setTitle(getString(R.string.shared_dialog_titleError))
                setCancelable(false)
                throwable.message?.let { setMessage(it) }
                setNegativeButton(R.string.shared_dialog_buttonOK) {
                    // No Action Required
                }
            }.show()
        }
    }

    /**
     * Shows errors from a failed account load. The dialog closes only through its two buttons:
     * Retry repeats clearAccountSettingInput, the call initView makes first, and Cancel leaves the
     * screen.
     */
    private fun showLoadError(throwable: Throwable) {
        if (throwable is ApiException) {
            requireContext().customAlert {
                setTitle(getString(R.string.shared_dialog_titleError))
                setCancelable(false)
                setMessage(throwable.messageError)
                setNegativeButton(R.string.shared_dialog_buttonRetry) {
                    viewModel.clearAccountSettingInput()
                }
                setNeutralButton(R.string.shared_dialog_buttonCancel) {
                    activity?.navigateBackForced()
                }
            }.show()
        } else {
            requireContext().customAlert {
                setTitle(getString(R.string.shared_dialog_titleError))
                setCancelable(false)
                throwable.message?.let { setMessage(it) }
                setNegativeButton(R.string.shared_dialog_buttonRetry) {
                    viewModel.clearAccountSettingInput()
                }
                setNeutralButton(R.string.shared_dialog_buttonCancel) {
                    activity?.navigateBackForced()
                }
            }.show()
        }
    }

    private fun initView() {
        // This runs before observeViewModel registers on accountSettingResult, and Retry in
        // showLoadError repeats it.
        viewModel.clearAccountSettingInput()

        analyticsHelper.trackEvent(ScreenInteraction("Settings-UserID"))
        // Header bar
        setupToolbar()
        configureInput()
    }

    private fun observeViewModel() {
        // Covers three streams: name checks, change requests and the account load. Each is bound
        // to viewLifecycleOwner, so delivery stops when the view and its binding go away.
        viewModel.userNameValidation.observe( viewLifecycleOwner ) { handleUserIdCheckResult(this, it) }
        viewModel.userIdChangeResult.observe( viewLifecycleOwner ) { handleAvailabilityState(this, it) }
        viewModel.accountSettingResult.observe( viewLifecycleOwner ) { handleUserLoadState(this, it) }
    }

    override fun onBindViewModel() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to this fragment's own store and built with the injected
        // factory, so it lives as long as the fragment rather than one view.
        viewModel = ViewModelProvider(viewModelStore, vmp).get(ChangeUserIdViewModel::class.java)
        fragmentChangeUserIdBinding = FragmentChangeUserIdBinding.inflate(inflater, container, false).apply {
            // Gives the binding the view's lifecycle, so layout bindings follow the view rather
            // than the fragment.
            lifecycleOwner = viewLifecycleOwner
        }
        return fragmentChangeUserIdBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * This is the same screen name used by the ScreenInteraction in initView and as the source of
     * the focus event.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return "Settings-UserID"
    }

    override fun shouldHookBaseHideKeyboard(): Boolean {
        return true
    }

    companion object {
        fun newInstance(): ChangeUserIDFragment = ChangeUserIDFragment()

        /**
         * Reads the binding directly, so callers must first check that the view exists, as the
         * delayed call in bindCurrentUser does.
         */
        private fun showKeyboard(fragment: ChangeUserIDFragment) {
            fragment.activity?.focusAndShowKeyboard(fragment.fragmentChangeUserIdBinding.userIdInput)
        }

        private fun onInputTouch(
            editText: SignUpEditText,
            fragment: ChangeUserIDFragment,
            v: View?,
            event: MotionEvent
        ): Boolean {
            // On press the field gets back its saved key listener and full text and takes focus,
            // undoing what focus loss did.
            if (event.action == MotionEvent.ACTION_DOWN) {
                editText.keyListener = fragment.userIdInputKeyListener
                editText.ellipsize = null
                editText.requestFocus()
            }
            // Returning false lets the field still handle the touch itself, such as placing the
            // cursor.
            return false
        }

        private fun onInputFocusChanged(
            editText: SignUpEditText,
            fragment: ChangeUserIDFragment,
            v: View?,
            hasFocus: Boolean
        ) {
            // Ellipsizing is off while the field is focused. After focus leaves, the field is
            // read-only and truncated at the end until the next touch.
            editText.ellipsize = null
            if (hasFocus) {
                fragment.analyticsHelper.trackEvent(UserInteraction(source = fragment.getCurrentScreenFirebaseName(),
                    actionOn = "User_ID"))
            } else {
                // With no key listener the field accepts no typing, so only a touch, which
                // restores the listener, makes it editable again.
                editText.keyListener = null
                editText.ellipsize = TextUtils.TruncateAt.END
                fragment.activity?.hideSoftInputFromView(fragment.fragmentChangeUserIdBinding.rootView)
            }
        }

        private fun handleAvailabilityState(fragment: ChangeUserIDFragment, it: Resource<Boolean>) {
            // Handles the result of requestUserIdChange. Success and error both hide the loading
            // indicator shown on Loading.
            ResultHandler.handle(
                it,
                onLoading = { fragment.showCustomLoading() },
                onSuccess = { fragment.apply {
                    hideCustomLoading()
                    // Broadcasts the field's text as the new ID before reloading the profile and
                    // leaving, so RxBus subscribers get it even after this screen closes.
                    RxBus.publish(UpdateChangeUserIDEvent(fragmentChangeUserIdBinding.userIdInput.text.toString()))
                    viewModel.reloadProfile()
                    this.activity?.navigateBackForced()
                }},
                onError = { fragment.run {
                    hideCustomLoading()
                    showError(it)
                }}
            )
        }

        private fun handleUserLoadState(fragment: ChangeUserIDFragment, it: Resource<User>) {
            // Handles the account load. Listeners are attached only after the form is filled, and
            // an error offers Retry or leaving through showLoadError.
            ResultHandler.handle(
                it,
                onLoading = { fragment.showCustomLoading() },
                onSuccess = { fragment.apply {
                    hideCustomLoading()
                    bindCurrentUser(it)
                    setupInputListeners()
                }},
                onError = { fragment.run {
                    hideCustomLoading()
                    showLoadError(it)
                }}
            )
        }

        private fun handleUserIdCheckResult(fragment: ChangeUserIDFragment, it: Resource<UserIdAvailability?>) {
            // Drops the first value delivered, whatever its kind, so nothing below runs for it.
            if (fragment.isInitialCheckPending) {
                fragment.isInitialCheckPending = false
                return
            }

            when (it) {
                is Success -> {
                    fragment.apply {
                        // Ignore results once the input has been cleared
                        if (fragmentChangeUserIdBinding.userIdInput.text.isNullOrEmpty()) return@apply

                        // A result is applied only while the name the view model last checked
                        // still equals the field. Otherwise it belongs to older text and is
                        // dropped, for example a result for "ali" arriving after the user typed
                        // "alic".
                        if (viewModel.getCurrentUserName() != fragmentChangeUserIdBinding.userIdInput.text.toString())
                            return

                        // A true result accepts the name only when it equals originalUserId, while
                        // false or missing data counts as available. With "alice" loaded: true for
                        // "bob" shows duplicated and disables Done; true for "alice" shows
                        // available; false for "bob" shows available and enables Done.
                        if (it.data?.result == true) {
                            setPromptSymbolState(fragmentChangeUserIdBinding.userIdPromptSymbol, fragmentChangeUserIdBinding.userIdPromptSymbolImg, "pass")
                            if (originalUserId == viewModel.getCurrentUserName()) {
                                updateEditIndicator(fragmentChangeUserIdBinding.userIdInput, fragmentChangeUserIdBinding.userEditLine, "pass")
                                setPromptState(fragmentChangeUserIdBinding.userIdPromptRepeat, "pass",
                                    requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDAvailable)
                                )
                                isUserIdAvailable = true
                            } else {
                                updateEditIndicator(fragmentChangeUserIdBinding.userIdInput, fragmentChangeUserIdBinding.userEditLine, "error")
                                setPromptState(fragmentChangeUserIdBinding.userIdPromptRepeat, "error",
                                    requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDDuplicated))
                                isUserIdAvailable = false
                            }

                            refreshDoneButton()
                        } else {
                            updateEditIndicator(fragmentChangeUserIdBinding.userIdInput, fragmentChangeUserIdBinding.userEditLine, "pass")
                            setPromptSymbolState(fragmentChangeUserIdBinding.userIdPromptSymbol, fragmentChangeUserIdBinding.userIdPromptSymbolImg, "pass")
                            setPromptState(fragmentChangeUserIdBinding.userIdPromptRepeat, "pass",
                                requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDAvailable))
                            isUserIdAvailable = true
                            refreshDoneButton()
                        }
                    }

                }

                is Error -> {
                    fragment.apply {
                        // A 400 ApiException is shown inline as a rejected name with the server's
                        // message. Other status codes and non-API failures go to showErrorMessage.
                        if (it.throwable is ApiException) {
                            val throwable = it.throwable as ApiException
                            if (throwable.statusCode == 400) {
                                // Check if same as current user ID
                                if (fragmentChangeUserIdBinding.userIdInput.text.isNullOrEmpty()) return

                                // As with success, this applies only while the checked name still
                                // matches the field, so a stale 400 changes nothing. The duplicate
                                // prompt returns to neutral because the symbol prompt now carries
                                // the message.
                                if (viewModel.getCurrentUserName() == fragmentChangeUserIdBinding.userIdInput.text.toString()) {
                                    updateEditIndicator(fragmentChangeUserIdBinding.userIdInput, fragmentChangeUserIdBinding.userEditLine, "error")
                                    setPromptSymbolState(fragmentChangeUserIdBinding.userIdPromptSymbol, fragmentChangeUserIdBinding.userIdPromptSymbolImg, "error", throwable.messageError)
                                    setPromptState(fragmentChangeUserIdBinding.userIdPromptRepeat, "null",
                                        requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDDuplicated))
                                    isUserIdAvailable = false
                                    refreshDoneButton()
                                }
                            } else {
                                // unknown error
                                fragment.activity?.showErrorMessage(it.throwable)
                                // Done stays disabled after any non-400 failure until a later
                                // check accepts a name.
                                isUserIdAvailable = false
                                refreshDoneButton()
                            }
                        } else {
                            // unknown error
                            fragment.activity?.showErrorMessage(it.throwable)
                            isUserIdAvailable = false
                            refreshDoneButton()
                        }
                    }
                }

                is Loading -> { // Do nothing
                }
            }
        }

    }
}
