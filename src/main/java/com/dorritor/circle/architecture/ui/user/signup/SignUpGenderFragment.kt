/*
 * Drives the sign-up registration form: a user ID field that is checked remotely as the user
 * types, a nickname field, a gender picker and a terms checkbox, which together decide whether the
 * register button is enabled. The ViewModel owns the requests and this fragment observes its
 * LiveData streams, pushing loading flags into the ViewModel's state subject, which
 * handleProgressDialog turns into the host container's visibility. The register button calls
 * register; the registerState handler stores the token and fetches user data, and the
 * userDataState handler saves the account details before calling proceedAfterSignUp. When the host
 * intent asks for a terms update, the button only accepts terms, and the form is then saved.
 * setupInputFilters must run before the input setup because the focus handlers restore the key
 * listeners it captures.
 */
package com.dorritor.circle.architecture.ui.user.signup

import app.renleria.signup.SignUpGenderSpinnerAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.BoldLabel
import com.dorritor.circle.architecture.data.entities.SignUpUserGender
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.UserDataApp
import com.dorritor.circle.data.model.getAccountTypeByString
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.databinding.FragmentSignUpBinding
import app.dialog2.DialogBuilder
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.SignUpInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.customAlert
import app.extensions.focusAndShowKeyboard
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.extension.observeOnUiThread
import app.deeplink.showErrorDialog
import app.deeplink.setClickableLinks
import java.util.Locale
import javax.inject.Inject
import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.architecture.data.entities.SignUpSaveRequest
import com.dorritor.circle.architecture.data.entities.Version as TermVersionResponse
import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse as UserIdCheckResponse
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.analytics.AppsFlyerWrapper
import com.dorritor.circle.architecture.utils.AutoClearedValue
import app.support.handleResult

class SignUpGenderFragment : NewBaseFragment() {

    /**
     * Factory for the ViewModelProvider in onCreateView; it is injected, so it must be set before
     * the view is created or reading the lateinit throws.
     */
    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    /**
     * Receives the customer ID and the "Register" event in onRegisterSuccess.
     */
    @Inject
    lateinit var afService: AppsFlyerWrapper

    /**
     * True while the user ID field shows the error state; while it is set, focus changes leave the
     * error colour on the focus line instead of recolouring it.
     */
    private var userIdInvalid = false
    private lateinit var viewModel: SignUpViewModel
    private lateinit var localRepository: LocalRepository
    /**
     * The binding is held through an AutoClearedValue bound to this fragment, and all view access
     * in this class goes through it.
     */
    private var fragmentSignUpBinding by AutoClearedValue<FragmentSignUpBinding>(this)
    /**
     * Set true only when a non-rejected availability check returns for the ID now in the field.
     * Any edit resets it to false, which keeps the register button disabled until the next result
     * arrives.
     */
    private var userIdValid = false
    // The spinner reports a selection once on setup; that first callback is ignored
    private var skipSpinnerSelection = true
    /**
     * Original key listeners, captured in setupInputFilters. Focus loss sets the field's listener
     * to null to make it read-only, and a touch puts this one back.
     */
    private lateinit var userIdInputKeyListener: KeyListener
    private lateinit var nickNameInputListener: KeyListener
    /**
     * True until the user ID field first gains focus or a prefilled ID is checked; the first focus
     * resets both ID prompts to their neutral state.
     */
    private var firstUserIdFocus = true
    /**
     * Index into the gender dialog's items, 0 to 2, or -1 when nothing is chosen; the dialog's
     * choice callback and its OK callback share it.
     */
    private var selectedGenderIndex = -1

    /**
     * newInstance takes no arguments; the fragment gets its data from its host activity and its
     * ViewModel.
     */
    companion object Factory {
        fun newInstance(): SignUpGenderFragment {
            return SignUpGenderFragment()
        }

    }

    /**
     * Also used as the analytics source for every interaction logged in this class.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return "Signup-Register"
    }

    /**
     * Returns true to opt into the base fragment's keyboard-hiding hook.
     */
    override fun shouldHookBaseHideKeyboard(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it; focusing
        // the user ID field later shows the keyboard explicitly.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment's own store, so the ViewModel lives as long as the fragment
        // rather than the activity.
        viewModel = ViewModelProvider(viewModelStore, vmp)[SignUpViewModel::class.java]
        fragmentSignUpBinding = FragmentSignUpBinding.inflate(inflater, container, false)
        // Lets data-binding expressions such as nicknameInputFocus follow the view lifecycle.
        fragmentSignUpBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentSignUpBinding.root
    }


    override fun onBindViewModel() {
        // Each Loading state below pushes true into the state subject and each Success or Error
        // pushes false; this subscription turns those flags into the host container's visibility.
        viewModel.getStateSubjectView().observeOnUiThread().subscribe(::handleProgressDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        localRepository = LocalRepository(requireContext())
        // If the terms were already checked or this is not the first launch, the minimum ages load
        // straight away. Otherwise the term version is fetched first, and handleTermsVersion
        // decides whether the ages are needed.
        if (localRepository.isTermsChecked() || !localRepository.isFirstOpen()) {
            viewModel.fetchMinimumAges()
        } else {
            viewModel.fetchTermVersion()
        }
        initView()
    }


    /**
     * Order matters: the filters capture the key listeners before the input setup uses them, and
     * the spinner adapter and observers need the ViewModel created in onCreateView.
     */
    private fun initView() {
        setupInputFilters()
        // Runs before the text watchers are added, so prefilled text does not fire them;
        // prefillUserInput starts its own ID check instead.
        prefillUserInput()
        setupUserIdInput()
        setupNicknameInput()
        setupTermsCheckbox()
        setupSubmitButton()
        setupGenderSpinner()
        observeViewModel()
        setupToolbar()
        val loginType = getLoginTypeKey()
        analyticsHelper.logEvent(
            ScreenInteraction(
                screenName = getCurrentScreenFirebaseName(),
                condition = "login=$loginType"
            )
        )
    }

    /**
     * Sets up input filters with length constraints and key listeners
     */
    private fun setupInputFilters() {
        // Assigning filters replaces any filters set in the layout: user IDs are capped at 40
        // characters and nicknames at 50.
        var filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
        fragmentSignUpBinding.userIdInput.filters = filterArray
        userIdInputKeyListener = fragmentSignUpBinding.userIdInput.keyListener

        filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        fragmentSignUpBinding.nickNameInput.filters = filterArray
        nickNameInputListener = fragmentSignUpBinding.nickNameInput.keyListener
    }

    /**
     * Prefills user input from the profile data and checks a prefilled user ID
     */
    private fun prefillUserInput() {
        // Called before the early return, so saved input is loaded even when no profile prefill
        // happens.
        viewModel.loadSavedInput()
        val activity = activity as? UserActivity
        // Prefill is skipped when the host is not a UserActivity or a sign-up is already running.
        if (activity == null || activity.isSigningUp()) return
        prefillFromProfile()
        if (!fragmentSignUpBinding.userIdInput.text.isNullOrEmpty()) {
            // Cleared so that the first focus does not reset the prompts that this check's result
            // will fill in.
            firstUserIdFocus = false
            viewModel.checkUserId(fragmentSignUpBinding.userIdInput.text.toString())
        }
    }


    /**
     * Updates focus line color based on focus state
     */
    private fun setFocusLineColor(focusLine: View, hasFocus: Boolean) {
        // text_tertiary marks a focused line and silver an unfocused one; the error colour is set
        // only by setFieldState.
        val focusColor = if (hasFocus) requireContext().getColor(R.color.text_tertiary)
        else requireContext().getColor(R.color.silver)
        focusLine.setBackgroundColor(focusColor)
    }

    private fun setupGenderSpinner() {
        // Tapping the text opens the custom gender dialog. Clearing focus on both inputs first
        // runs their focus-loss handling, which hides the keyboard and makes them read-only.
        fragmentSignUpBinding.selectSpinnerText.setOnClickListener {
            fragmentSignUpBinding.nickNameInput.clearFocus()
            fragmentSignUpBinding.userIdInput.clearFocus()
            showGenderDialog()
            analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "Gender"))
        }
        // The arrow drawable follows the spinner's open or closed state.
        fragmentSignUpBinding.selectGender.setSpinnerEventsListener(object :
            SignUpSpinner.OnSpinnerEventsListener {
            override fun onSpinnerClosed(spin: Spinner) {
                fragmentSignUpBinding.spinnerInstructions.background =
                    requireContext().resources.getDrawable(R.drawable.ic_sign_up_down, null)
            }

            override fun onSpinnerOpened(spin: Spinner) {
                fragmentSignUpBinding.spinnerInstructions.background =
                    requireContext().resources.getDrawable(R.drawable.ic_sign_up_up, null)
            }
        })
        fragmentSignUpBinding.selectGender.adapter =
            SignUpGenderSpinnerAdapter(requireContext(), viewModel.getGenders())

        fragmentSignUpBinding.selectGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                if (skipSpinnerSelection) {
                    skipSpinnerSelection = false
                    return
                }
                // The position indexes the same list given to the adapter. The element's value
                // goes to the ViewModel, and its title resource becomes the selection text, which
                // updateSubmitEnabled requires to be non-empty.
                viewModel.setGender((viewModel.getGenders()[position] as SignUpUserGender).value)
                fragmentSignUpBinding.selectSpinnerText.text =
                    context!!.resources.getString((viewModel.getGenders()[position] as SignUpUserGender).titleResourceId.toInt())
                updateSubmitEnabled()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                fragmentSignUpBinding.spinnerInstructions.background =
                    requireContext().resources.getDrawable(R.drawable.ic_sign_up_down, null)
            }
        }
    }

    /**
     * Handles loading dialog state
     */
    private fun handleProgressDialog(isVisible: Boolean) {
        // True means a request is in flight and shows the host container; false hides it. Without
        // a UserActivity host nothing happens.
        if (isVisible) {
            (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
        } else {
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }
    }

    /**
     * Prefills fields from user profile data
     */
    private fun prefillFromProfile() {
        (activity as? UserActivity)?.let { activity ->
            if (!activity.getSignUpUser().nickname.isNullOrBlank()) {
                // Only non-blank profile values overwrite a field's text.
                fragmentSignUpBinding.nickNameInput.setText(activity.getSignUpUser().nickname)
            }
            if (!activity.getSignUpUser().username.isNullOrBlank()) {
                fragmentSignUpBinding.userIdInput.setText(activity.getSignUpUser().username)
            }
        }
    }

    private fun setupToolbar() {
        fragmentSignUpBinding.toolbar.setNavigationOnClickListener {
            (activity as? BaseActivity)?.setHandlingBackPress(true)
            activity?.onBackPressed()
        }
    }

    private fun getLoginTypeKey(): String {
        // Empty when the host is not a UserActivity or has no account type.
        val loginType = (activity as? UserActivity)?.getSignUpAccountType()?.type.orEmpty()

        // For example, "PLSTJP" maps to "pljp" and "ABC" becomes "abc"; the key fills the login
        // condition in analytics.
        return if (loginType == "PLSTJP") {
            "pljp"
        } else {
            loginType.lowercase(Locale.ROOT)
        }
    }

    private fun setupUserIdInput() {
        val activity = activity

        // If the field is already laid out it is focused now; otherwise the focus waits for its
        // next layout, so the keyboard request targets a measured view.
        if (fragmentSignUpBinding.userIdInput.isLaidOut && !fragmentSignUpBinding.userIdInput.isLayoutRequested) {
            if (activity != null) {
                activity.focusAndShowKeyboard(fragmentSignUpBinding.userIdInput)
            }
            fragmentSignUpBinding.userIdInput.text?.let {
                // Puts the cursor after any prefilled text.
                fragmentSignUpBinding.userIdInput.setSelection(it.length)
            }
        } else {
            fragmentSignUpBinding.userIdInput.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the focus runs once, not on every later layout change.
                    v.removeOnLayoutChangeListener(this)

                    val activity = this@SignUpGenderFragment.activity

                    if (activity != null) {
                        activity.focusAndShowKeyboard(fragmentSignUpBinding.userIdInput)
                    }
                    fragmentSignUpBinding.userIdInput.text?.let {
                        fragmentSignUpBinding.userIdInput.setSelection(it.length)
                    }
                }
            })
        }

        // A touch turns typing back on after focus loss disabled it and removes the ellipsis.
        // Returning false lets the EditText handle the touch as usual.
        fragmentSignUpBinding.userIdInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragmentSignUpBinding.userIdInput.keyListener = userIdInputKeyListener
                fragmentSignUpBinding.userIdInput.ellipsize = null
                fragmentSignUpBinding.userIdInput.requestFocus()
            }
            false
        }

        fragmentSignUpBinding.userIdInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                fragmentSignUpBinding.userIdInput.ellipsize = null
                if (hasFocus) {
                    analyticsHelper.logEvent(
                        UserInteraction(
                            source = getCurrentScreenFirebaseName(),
                            actionOn = "User_ID"
                        )
                    )

                    // Only the first focus resets the ID prompts to neutral, so later focus
                    // changes keep the last check result on screen.
                    if(firstUserIdFocus){
                        setPromptState(fragmentSignUpBinding.userIdPromptSymbol,
                            fragmentSignUpBinding.userIdPromptSymbolImg,
                            "null"
                        )
                        setRepeatPromptState(fragmentSignUpBinding.userIdPromptRepeat,
                            "null"
                        )
                        firstUserIdFocus = false
                    }
                } else {
                    // On focus loss the field becomes read-only, and a long ID is shown truncated
                    // at the end until it is touched again.
                    fragmentSignUpBinding.userIdInput.keyListener = null
                    fragmentSignUpBinding.userIdInput.ellipsize = TextUtils.TruncateAt.END
                    activity?.hideSoftInputFromView(fragmentSignUpBinding.hideKeyboard)
                }

                // Skipped while the ID is in the error state, so the error colour on the line
                // stays.
                if (!userIdInvalid) setFocusLineColor(fragmentSignUpBinding.userEditLine, hasFocus)
            }

        fragmentSignUpBinding.userIdInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text starts no check; afterTextChanged resets the state for that case.
                if (s.toString().isEmpty()) return
                // Each edit cancels the previous result until the check for the new text returns.
                // For example, typing one more character after an accepted ID disables the
                // register button until the new check passes.
                userIdValid = false
                viewModel.checkUserId(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field returns the line, both prompts and the validity flag to
                // neutral.
                if (s.toString().isEmpty()) {
                    setFieldState(fragmentSignUpBinding.userIdInput, fragmentSignUpBinding.userEditLine, "null")
                    setPromptState(fragmentSignUpBinding.userIdPromptSymbol,
                        fragmentSignUpBinding.userIdPromptSymbolImg,
                        "null"
                    )
                    setRepeatPromptState(fragmentSignUpBinding.userIdPromptRepeat,
                        "null"
                    )
                    userIdValid = false
                }
                updateSubmitEnabled()
            }
        })
    }

    private fun setupNicknameInput() {
        // Same read-only-until-touched behaviour as the user ID field, using the nickname's own
        // saved key listener.
        fragmentSignUpBinding.nickNameInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragmentSignUpBinding.nickNameInput.keyListener = nickNameInputListener
                fragmentSignUpBinding.nickNameInput.ellipsize = null
                fragmentSignUpBinding.nickNameInput.requestFocus()
            }
            false
        }
        fragmentSignUpBinding.nickNameInput.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                fragmentSignUpBinding.nickNameInput.ellipsize = null
                if (hasFocus) {
                    analyticsHelper.logEvent(
                        UserInteraction(
                            source = getCurrentScreenFirebaseName(),
                            actionOn = "User_Nickname"
                        )
                    )
                } else {
                    fragmentSignUpBinding.nickNameInput.keyListener = null
                    fragmentSignUpBinding.nickNameInput.ellipsize = TextUtils.TruncateAt.END
                    activity?.hideSoftInputFromView(fragmentSignUpBinding.hideKeyboard)
                }
                // Exposes the nickname field's focus to the layout's binding expressions.
                fragmentSignUpBinding.nicknameInputFocus = hasFocus

            }
        fragmentSignUpBinding.nickNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The nickname has no remote check, so each change only re-evaluates the register
                // button.
                updateSubmitEnabled()
            }
        })
    }

    /**
     * Enabled only when all five conditions hold: the last ID check passed, the nickname is not
     * blank, a gender label is shown, the terms selector is selected, and the ID field is not
     * empty. For example, an accepted ID with a blank nickname keeps the button disabled.
     */
    fun updateSubmitEnabled() {

        val buttonSubmit = fragmentSignUpBinding.register
        val nickname = fragmentSignUpBinding.nickNameInput.text
        buttonSubmit.isEnabled = userIdValid
                && !nickname.isNullOrBlank()
                && !fragmentSignUpBinding.selectSpinnerText.text.isNullOrEmpty()
                && fragmentSignUpBinding.isRead.isSelected
                && !fragmentSignUpBinding.userIdInput.text.isNullOrEmpty()
    }

    private fun setupTermsCheckbox() {
        fragmentSignUpBinding.isRead.setOnClickListener {
            // The selector's selected state acts as the checked state that updateSubmitEnabled
            // reads.
            fragmentSignUpBinding.isRead.isSelected = !fragmentSignUpBinding.isRead.isSelected
            updateSubmitEnabled()
            analyticsHelper.logEvent(
                UserInteraction(
                    source = getCurrentScreenFirebaseName(),
                    actionOn = "Terms"
                )
            )
        }
    }

    /**
     * True shows the checkbox and the terms text for the user to accept. False changes no
     * visibility and marks the terms as accepted, so the register button needs no tick.
     */
    private fun showTermsAgreement(isShow: Boolean) {
        if (isShow) {
            fragmentSignUpBinding.isRead.visibility = View.VISIBLE
            fragmentSignUpBinding.termsAndPolicy.visibility = View.VISIBLE
            return
        }
        fragmentSignUpBinding.isRead.isSelected = true
    }

    private fun setupSubmitButton() {
        fragmentSignUpBinding.register.setOnClickListener {
            if (fragmentSignUpBinding.register.isClickable) {
                // Logs the register tap and the sign-up method using the same login key; the taps
                // that follow are ignored while a sign-up is already running.
                val loginType = getLoginTypeKey()
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "Register",
                        condition = "login=$loginType"
                    )
                )
                analyticsHelper.logEvent(
                    SignUpInteraction(
                        method = loginType
                    )
                )
                (activity as? UserActivity)?.let { activity ->
                    if (activity.isSigningUp()) return@setOnClickListener
                    // Terms and policy update: only the new terms are accepted
                    if (activity.intent.hasExtra("KEY_UPDATE_TERM_AND_POLICY")) {
                        // The account type from the intent's KEY_SIGN_UP_TYPE extra is applied to
                        // the host before the terms are accepted; a missing string is passed as an
                        // empty type name.
                        if (activity.intent.hasExtra("KEY_SIGN_UP_TYPE")) {
                            activity.setSignUpAccountType(getAccountTypeByString(activity.intent.getStringExtra("KEY_SIGN_UP_TYPE") ?: ""))
                        }
                        viewModel.acceptTerms()
                    } else {
                        // A normal registration sends the chosen gender code and the current text
                        // of both fields, and the outcome is handled from registerState.
                        val tokenRequest = LoginTokenRequest(
                            gender = viewModel.selectedGender(),
                            nickname = fragmentSignUpBinding.nickNameInput.text.toString(),
                            username = fragmentSignUpBinding.userIdInput.text.toString()
                        )
                        viewModel.register(tokenRequest)
                    }
                }
            }
        }
    }

    private fun showAgeTerms(age: Int) {
        // The terms string takes the age as its argument. The labelled spans U1 and U2 open the
        // terms of use screen and the privacy policy screen.
        fragmentSignUpBinding.termsAndPolicy.text = String.format(
            resources.getString(R.string.signUp_checkBox_ToUPrivacyPolicy),
            age.toString()
        )

        fragmentSignUpBinding.termsAndPolicy.setClickableLinks(arrayOf(
            Pair(BoldLabel.U1, View.OnClickListener {
                (activity as? UserActivity)?.openTermsOfUseSettings()
            }),
            Pair(BoldLabel.U2, View.OnClickListener {
                (activity as? UserActivity)?.openPrivacyPolicySettings()
            })))
    }

    private fun observeViewModel() {
        // On success the age for the selected region's country is shown. For example, a map
        // {JP=18} with a JP region gives 18, while a missing country or no selected region gives
        // 0. An empty map also raises the retry alert, whose retry fetches the ages again.
        viewModel.minimumAges().observe(viewLifecycleOwner, object : ResourceObserver<Map<String, Int>>() {
            override fun onLoading() {
                viewModel.getStateSubject().onNext(true)
            }

            override fun onSuccess(data: Map<String, Int>) {
                viewModel.getStateSubject().onNext(false)
                if (data.isEmpty()) {
                    showLoadErrorAlert(Throwable())
                }
                // Minimum ages are keyed by the country of the selected region
                val country = viewModel.selectedRegion()?.locale?.country
                showAgeTerms(data[country] ?: 0)
                showTermsAgreement(true)
            }
        })
        // The dialog's callback presses back to leave this screen.
        viewModel.errorEvent().observe(viewLifecycleOwner, EventObserver { error ->
            activity?.showErrorDialog(error, { activity?.onBackPressed() })
        })
        // Each stream is routed to its handler below; registerState and userDataState are the two
        // steps of a normal registration.
        viewModel.termVersion().observe(viewLifecycleOwner, ::handleTermsVersion)
        viewModel.userIdCheck().observe(viewLifecycleOwner, ::handleUserIdCheckResult)
        viewModel.acceptTermsState().observe(viewLifecycleOwner, ::handleAcceptTermsState)
        viewModel.registerState().observe(viewLifecycleOwner, ::handleAccessTokenState)
        viewModel.userDataState().observe(viewLifecycleOwner, ::handleUserDataState)
        viewModel.nextStep().observe(viewLifecycleOwner, EventObserver { result ->
            onNextStep(result)
        })
    }

    private fun onNextStep(result: SignUpViewModel.PutShowRecommendationFlag) {
        // After a terms update, the host finishes with RESULT_OK and with KEY_PUT_TERM_SUCCESS set
        // on its own intent. Otherwise the flow moves to the Signup-ChooseGender screen.
        if (result.isPutTermSuccess) {
            val intent = requireActivity().intent
            intent.putExtra("KEY_PUT_TERM_SUCCESS", true)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } else {
            (activity as? UserActivity)?.openScreen("Signup-ChooseGender")
        }
    }

    /**
     * Sets the ID field's line and repeat prompt from a state string. "error" and "pass" set the
     * line colour, userIdInvalid and the binding's userIdCheckResult, and show the repeat prompt.
     * "null" clears the field's drawables, resets the line and hides the prompt while keeping its
     * space. Any other string changes nothing.
     */
    private fun setFieldState(editText: EditText, img: ImageView, state: String) {


        when (state) {
            "error" -> {
                img.setBackgroundColor(requireContext().getColor(R.color.colorPaleRed))
                userIdInvalid = true
                fragmentSignUpBinding.userIdCheckResult = false
                fragmentSignUpBinding.userIdPromptRepeat.visibility = View.VISIBLE
            }

            "pass" -> {
                img.setBackgroundColor(requireContext().getColor(R.color.text_tertiary))
                userIdInvalid = false
                fragmentSignUpBinding.userIdCheckResult = true
                fragmentSignUpBinding.userIdPromptRepeat.visibility = View.VISIBLE
            }

            "null" -> {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                img.setBackgroundColor(requireContext().getColor(R.color.text_tertiary))
                userIdInvalid = false
                fragmentSignUpBinding.userIdPromptRepeat.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Sets the icon and text of the message under the ID field. The text defaults to the
     * duplicated-ID message in every state, so callers pass a different message when they need
     * one, as the available case does.
     */
    private fun setRepeatPromptState(
        textView: TextView,
        state: String,
        errorMsg: String? = requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDDuplicated)
    ) {
        when (state) {
            "error" -> {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().resources.getDrawable(R.drawable.bg_sign_up_incorrect, null), null, null, null
                )
                textView.text = errorMsg
            }

            "pass" -> {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().resources.getDrawable(R.drawable.bg_sign_up_correct, null), null, null, null
                )
                textView.text = errorMsg
            }

            "null" -> {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().resources.getDrawable(R.drawable.bg_sign_up_unselected, null), null, null, null
                )
                textView.text = errorMsg
            }
        }
    }

    /**
     * Sets the character-rule prompt's icon and text. The text defaults to the invalid-character
     * message, and the 400 error case passes the server's message instead.
     */
    private fun setPromptState(
        textView: TextView,
        img: ImageView,
        state: String,
        errorMsg: String? = requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDInvalidChar)
    ) {
        when (state) {
            "error" -> {
                textView.text = errorMsg
                img.background = requireContext().resources.getDrawable(R.drawable.bg_sign_up_incorrect, null)
            }

            "pass" -> {
                textView.text = errorMsg
                img.background = requireContext().resources.getDrawable(R.drawable.bg_sign_up_correct, null)
            }

            "null" -> {
                textView.text = errorMsg
                img.background = requireContext().resources.getDrawable(R.drawable.bg_sign_up_unselected, null)
            }
        }
    }


    /**
     * Shown when registration fails on the username; its OK button restarts the sign-up flow
     * through configureRegisterDialog.
     */
    private fun showRetryDialog() {
        requireContext().customAlert {
            configureRegisterDialog(requireContext(), this)
        }.show()
    }

    private fun restartUserFlow() {
        (activity as? UserActivity)?.let { activity ->
            activity.setRestarting(true)
            activity.restartSignUp()
            activity.setRestarting(false)
        }
    }

    private fun getAccountValue(): Int {
        // Returns -1 when the host is not a UserActivity or has no account type.
        return (activity as? UserActivity)?.getSignUpAccountType()?.value ?: -1
    }

    private fun getAccountType(): String {
        return (activity as? UserActivity)?.getSignUpAccountType()?.type ?: ""
    }

    private fun showError(error: Throwable) {
        requireContext().showErrorDialog(error)
    }

    private fun handleSignUpError(error: Throwable) {
        val apiException = error as? ApiException
        // A 400 whose first error names "username" gets the register-failed dialog. Every other
        // failure, including an ApiException with no errors, shows the generic error dialog.
        if (apiException != null && apiException.errors.isNotEmpty()) {
            val statusCode = apiException.statusCode
            if (statusCode == 400 && apiException.errors[0] == "username") {
                showRetryDialog()
                return
            }
        }
        context?.showErrorDialog(error)
    }

    private fun setupInputForm() {
        // Used after a terms update: the current field values, gender and region code are saved,
        // and the flow continues with region setting enabled and no post permission.
        val userName = fragmentSignUpBinding.userIdInput.text.toString()
        val nickName = fragmentSignUpBinding.nickNameInput.text.toString()
        val gender = viewModel.selectedGender()
        val region = viewModel.selectedRegion()
        viewModel.saveUserInput(userName, nickName, gender, region?.regionCode())
        viewModel.proceedAfterSignUp(regionSettingEnable = true, postPermission = null)
    }

    private fun handleUserDataState(resource: Resource<UserDataApp>) {
        when (resource) {
            is Loading -> viewModel.getStateSubject().onNext(true)
            is Success<UserDataApp> -> {
                viewModel.getStateSubject().onNext(false)
                // A success without data stops here and only hides the loading state.
                onRegisterSuccess(resource.data ?: return)
            }

            is Error -> {
                viewModel.getStateSubject().onNext(false)
                // A failure offers a retry that fetches user data again, except for 401 and 426
                // responses.
                showRetryAlert(resource.throwable)
            }
        }
    }

    private fun handleUserIdCheckResult(resource: Resource<UserIdCheckResponse>) {
        when (resource) {
            is Success<UserIdCheckResponse> -> {
                // A result for an ID other than the one now in the field, or for an empty field,
                // is ignored, so a slow response cannot mark newer text; the button is still
                // re-evaluated.
                if (!fragmentSignUpBinding.userIdInput.text.isNullOrEmpty()
                    && viewModel.lastCheckedUserId() == fragmentSignUpBinding.userIdInput.text.toString()
                ) {
                    // A true result rejects the ID: the line turns red and the repeat prompt shows
                    // the duplicated message, while the character prompt still shows pass.
                    if (resource.data?.result == true) {
                        setFieldState(fragmentSignUpBinding.userIdInput, fragmentSignUpBinding.userEditLine, "error")
                        setPromptState(fragmentSignUpBinding.userIdPromptSymbol,
                            fragmentSignUpBinding.userIdPromptSymbolImg,
                            "pass"
                        )
                        setRepeatPromptState(fragmentSignUpBinding.userIdPromptRepeat, "error")
                        userIdValid = false
                    } else {
                        setFieldState(fragmentSignUpBinding.userIdInput, fragmentSignUpBinding.userEditLine, "pass")
                        setPromptState(fragmentSignUpBinding.userIdPromptSymbol,
                            fragmentSignUpBinding.userIdPromptSymbolImg,
                            "pass"
                        )
                        setRepeatPromptState(fragmentSignUpBinding.userIdPromptRepeat,
                            "pass",
                            requireContext().resources.getString(R.string.signUp_textFieldMessage_userIDAvailable)
                        )
                        userIdValid = true
                    }
                }
                updateSubmitEnabled()
            }

            is Error -> {
                val error = resource.throwable
                if (error is ApiException) {
                    // Failures other than 400 show a dialog. A 400 for the current ID puts the
                    // server's message in the character prompt and resets the repeat prompt.
                    if (error.statusCode != 400) {
                        activity?.showErrorDialog(error)
                        userIdValid = false
                    } else if (!fragmentSignUpBinding.userIdInput.text.isNullOrEmpty()
                        && viewModel.lastCheckedUserId() == fragmentSignUpBinding.userIdInput.text.toString()
                    ) {
                        setFieldState(fragmentSignUpBinding.userIdInput, fragmentSignUpBinding.userEditLine, "error")
                        setPromptState(fragmentSignUpBinding.userIdPromptSymbol,
                            fragmentSignUpBinding.userIdPromptSymbolImg,
                            "error",
                            error.messageError
                        )
                        setRepeatPromptState(fragmentSignUpBinding.userIdPromptRepeat, "null")
                        userIdValid = false
                    }
                } else {
                    activity?.showErrorDialog(error)
                    userIdValid = false
                }
                updateSubmitEnabled()
            }

            is Loading -> Unit
        }
    }

    private fun handleTermsVersion(resource: Resource<TermVersionResponse>) {
        handleResult(
            resource,
            success = { version ->
                if (version.termVersion.equals(localRepository.getGetStartTermVersion(), ignoreCase = true)) {
                    showTermsAgreement(false)
                } else {
                    viewModel.fetchMinimumAges()
                }
            },
            error = {
                showTermsAgreement(false)
            }
        )
    }

    private fun handleAcceptTermsState(resource: Resource<Any>) {
        when (resource) {
            is Loading -> viewModel.getStateSubject().onNext(true)
            is Success<*> -> {
                viewModel.getStateSubject().onNext(false)
                // Terms accepted: saves the form and continues.
                setupInputForm()
            }

            is Error -> {
                viewModel.getStateSubject().onNext(false)
                showError(resource.throwable)
            }
        }
    }

    // Handles the result of the register call
    private fun handleAccessTokenState(resource: Resource<AccessToken>) {
        when (resource) {
            is Loading -> viewModel.getStateSubject().onNext(true)
            is Success<AccessToken> -> {
                viewModel.getStateSubject().onNext(false)
                // A success without data only hides the loading state.
                handleAccessToken(resource.data ?: return)
            }

            is Error -> {
                viewModel.getStateSubject().onNext(false)
                handleSignUpError(resource.throwable)
            }
        }
    }

    // Stores the registered user and moves on to the next step
    private fun onRegisterSuccess(data: UserDataApp) {
        // Saves the language, region, gender and user ID from the server's response.
        val signUpAuto = SignUpSaveRequest(
            data.language.language,
            data.region.region,
            data.user.gender,
            data.user.id.toString()
        )
        viewModel.saveSignUpData(signUpAuto)

        // Instagram and PLST accounts store their enum values; other types store the host's
        // account value, or -1 without a UserActivity.
        when (getAccountType()) {
            "instagram" -> localRepository.setAccountLoginType(AccountType.INSTAGRAM.value)
            AccountType.PLST.type -> localRepository.setAccountLoginType(AccountType.PLST.value)
            else -> localRepository.setAccountLoginType(getAccountValue())
        }
        // Sets the returned language and region on the shared ApiClient instance.
        ApiClient.getInstance(null).setLanguage(data.language.language)
        ApiClient.getInstance(null).setRegion(data.region.region)
        analyticsHelper.setUserId(data.user.id.toString())
        afService.setCustomerId(data.user.id.toString())
        afService.logEvent(requireContext(), "Register")
        viewModel.saveUserInput(
            data.user.userName,
            data.user.nickname,
            data.user.gender,
            regionCode = data.region.region
        )
        val postPermission = data.user.postPermission
        // Continues with region setting disabled and with the server's post permission.
        viewModel.proceedAfterSignUp(regionSettingEnable = false, postPermission = postPermission)
    }

    // Retry dialog that reloads the minimum ages
    private fun setRetryDialog(context: Context, builder: DialogBuilder) {
        // Not cancelable, so the only way out is the retry, which fetches the minimum ages again.
        builder.setCancelable(false)
        builder.setMessage(context.getString(R.string.shared_apiError_notEnoughData))
        builder.setItemAction(context.getString(R.string.shared_dialog_buttonRetry)) {
            viewModel.fetchMinimumAges()
        }
    }

    private fun showLoadErrorAlert(error: Throwable) {
        // 401 and 426 responses get no dialog here. Anything else shows the retry dialog,
        // including the bare Throwable passed for an empty age map.
        if (error !is ApiException || (error.statusCode != 401 && error.statusCode != 426)) {
            requireContext().customAlert {
                setRetryDialog(requireContext(), this)
            }.show()
        }
    }

    private fun showRetryAlert(error: Throwable) {
        if (error !is ApiException || (error.statusCode != 401 && error.statusCode != 426)) {
            requireContext().customAlert {
                setApiErrorDialog(requireContext(), this)
            }.show()
        }
    }

    // Sends the FCM token once it is available
    private fun onFcmTokenReceived(task: Task<String>) {
        if (task.isSuccessful && !TextUtils.isEmpty(task.result)) {
            // The result is read only after the task has succeeded with a non-empty token.
            val fcmToken = task.result!!
            viewModel.sendFcmToken(fcmToken)
        }
    }

    private fun handleAccessToken(token: AccessToken) {
        // An empty token ends the chain: nothing is stored and no user data is fetched.
        if (token.token.isNotEmpty()) {
            viewModel.saveAccessToken(token)
            // The token is set on the shared client before user data is fetched; the FCM token is
            // requested alongside and sent when it arrives.
            ApiClient.getInstance(null).setToken(token.token)
            viewModel.fetchUserData()
            FirebaseMessaging.getInstance().token.addOnCompleteListener(::onFcmTokenReceived)
        }
    }

    private fun setApiErrorDialog(context: Context, builder: DialogBuilder) {
        builder.setCancelable(false)
        builder.setMessage(context.getString(R.string.shared_apiError_notEnoughData))
        builder.setItemAction(context.getString(R.string.shared_dialog_buttonRetry)) {
            viewModel.fetchUserData()
        }
    }

    private fun showGenderDialog() {
        // Local index of the gender shown now, or -1 if the shown text matches no item.
        var prevGenderIndex = -1
        val items = arrayOf(
            resources.getString(R.string.shared_option_male),
            resources.getString(R.string.shared_option_female),
            resources.getString(R.string.shared_option_preferNotToSay)
        )

        // Matches by display text, so a label set by the spinner that differs from these strings
        // leaves the index at -1.
        fun getSelectedGenderIndex(items: Array<String> = arrayOf()) {
            for (i in items.indices) {
                if (fragmentSignUpBinding.selectSpinnerText.text.toString() == items[i]) {
                    prevGenderIndex = i
                    break
                }
            }
        }

        getSelectedGenderIndex(items)
        selectedGenderIndex = prevGenderIndex
        var positiveButton: Button? = null

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(resources.getString(R.string.signUp_gender_title))
            .setNegativeButton(requireContext().resources.getString(R.string.shared_dialog_buttonCancel))
            { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(requireContext().resources.getString(R.string.shared_dialog_buttonOK))
            { _, _ ->
                if (fragmentSignUpBinding.selectSpinnerText.text.toString() != items[selectedGenderIndex]) {
                    // Dialog positions map to gender codes: 0 to 1, 1 to 2 and 2 to 9. Choosing
                    // the label already shown changes nothing.
                    when (selectedGenderIndex) {
                        0 -> {
                            viewModel.setGender(1)
                            fragmentSignUpBinding.selectSpinnerText.text = items[selectedGenderIndex]
                            updateSubmitEnabled()
                        }

                        1 -> {
                            viewModel.setGender(2)
                            fragmentSignUpBinding.selectSpinnerText.text = items[selectedGenderIndex]
                            updateSubmitEnabled()
                        }

                        2 -> {
                            viewModel.setGender(9)
                            fragmentSignUpBinding.selectSpinnerText.text = items[selectedGenderIndex]
                            updateSubmitEnabled()
                        }
                    }
                }
            }
            .setSingleChoiceItems(items, selectedGenderIndex) { _, which ->
                selectedGenderIndex = which
                // Choosing any item enables OK, which starts disabled when nothing was
                // preselected.
                positiveButton?.isEnabled = true
            }
            .setOnCancelListener {
                fragmentSignUpBinding.spinnerInputFocus = false
            }.show()
        // Marks the gender field as focused for binding while the dialog is open; cancelling the
        // dialog clears the mark.
        fragmentSignUpBinding.spinnerInputFocus = true
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Read after show() so that the button exists. With index -1, OK stays disabled until a
        // choice is made, so its handler never indexes items with -1.
        positiveButton.isEnabled = selectedGenderIndex != -1
    }

    private fun configureRegisterDialog(context: Context, builder: DialogBuilder) {
        // The dialog's only button restarts the sign-up flow.
        builder.setTitle(context.getString(R.string.signUp_dialogRegisterFailed_title))
        builder.setMessage(context.getString(R.string.signUp_dialogRegisterFailed_message))
        builder.setNegativeButton(R.string.shared_dialog_buttonOK) {
            restartUserFlow()
        }
    }
}
