/*
 * Runs the Korean sign-up form, where a user ID, nickname, gender and consents lead to account
 * creation. Each edit of the ID field asks the view model to check that ID. The answer, the
 * nickname, the gender label and the four required boxes decide whether the submit label is
 * enabled. Submitting sends a token request. A token leads to a user-data fetch, and the user data
 * leads to saving sign-up data and moving on. The handlers share the fields userIdValid and
 * skipSpinnerSelection and the selected state of the consent icons. onCreateView must build the
 * view model and binding before onViewCreated wires anything.
 */
package com.dorritor.circle.architecture.ui.user.signupkr

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.analytics.AppsFlyerWrapper
import app.databinding.FragmentSignUpKrBinding
import app.deeplink.showErrorDialog
import app.renleria.signup.SignUpGenderSpinnerAdapter
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.data.entities.LoginTokenRequest
import com.dorritor.circle.architecture.data.entities.SignUpSaveRequest
import com.dorritor.circle.architecture.data.entities.SignUpUserGender
import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.ui.user.signup.SignUpViewModel
import com.dorritor.circle.architecture.utils.AutoClearedValue
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.UserDataApp
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.extension.observeOnUiThread
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.user.UserActivity
import com.fastretailing.renleria.R
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject

/**
 * The Korean sign-up screen: user ID, nickname and gender as on [com.dorritor.circle.architecture.ui.user.signup.SignUpGenderFragment],
 * with separate consent boxes (terms, personal data provision and transfer, age) that must all be
 * ticked, an optional consent box, and one box that ticks them all.
 */
class SignUpKRFragment : NewBaseFragment() {

    /**
     * Factory used in onCreateView to build the view model, so it must be injected before the view
     * is created.
     */
    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    /**
     * Receives the new user's customer id and a "Register" event once the user data has loaded.
     */
    @Inject
    lateinit var afService: AppsFlyerWrapper

    private lateinit var viewModel: SignUpViewModel
    /**
     * Built in onViewCreated and read only in onRegisterSuccess, to store the account login type.
     */
    private lateinit var localRepository: LocalRepository
    /**
     * Set in onCreateView through the same delegate that autoCleared() returns, and read by every
     * listener and handler below.
     */
    private var binding by AutoClearedValue<FragmentSignUpKrBinding>(this)
    /**
     * True only after a check result for the ID now in the field reports it as not taken; every
     * edit resets it, so an earlier "available" answer cannot enable submit.
     */
    private var userIdValid = false
    // The spinner reports a selection once on setup; that first callback is ignored
    private var skipSpinnerSelection = true

    companion object Factory {
        fun newInstance(): SignUpKRFragment = SignUpKRFragment()
    }

    override fun getCurrentScreenFirebaseName(): String = "Signup-Register"

    override fun shouldHookBaseHideKeyboard(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment's own store, so this view model is not shared with the activity
        // or sibling fragments.
        viewModel = ViewModelProvider(viewModelStore, vmp)[SignUpViewModel::class.java]
        binding = FragmentSignUpKrBinding.inflate(inflater, container, false)
        // Lets LiveData used by the layout's bindings follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onBindViewModel() {
        // State events from the view model arrive on the UI thread and are passed to a function
        // object built around this fragment.
        viewModel.getStateSubjectView().observeOnUiThread().subscribe(SignUpKRFragmentOnBindViewModelFunction(this)::invoke)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, before any register result can reach onRegisterSuccess.
        localRepository = LocalRepository(requireContext())
        viewModel.fetchMinimumAges()
        // The user ID is capped at 40 characters and the nickname at 50.
        binding.emailInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
        binding.nameInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
        // The flag is set before onBackPressed, so the activity already sees it during that call.
        binding.toolbar.setNavigationOnClickListener {
            (activity as? BaseActivity)?.setHandlingBackPress(true)
            activity?.onBackPressed()
        }
        // Example: after typing "ab" then "abc", the "ab" answer arrives while the field holds
        // "abc", and handleUserIdCheckResult ignores it.
        binding.emailInput.addTextChangedListener(afterChange {
            // Validity is cleared and submit disabled before the new check is sent, so submit
            // stays off until a fresh answer matches.
            userIdValid = false
            updateSubmitEnabled()
            viewModel.checkUserId(it)
        })
        binding.nameInput.addTextChangedListener(afterChange { updateSubmitEnabled() })
        setupGenderSpinner()
        setupConsents()
        // Acts as the submit button; register checks the enabled state again before sending.
        binding.seventhLabel.setOnClickListener { register() }
        observeViewModel()
        // Sets the starting state, which is disabled because userIdValid starts false.
        updateSubmitEnabled()
        analyticsHelper.logEvent(ScreenInteraction(screenName = getCurrentScreenFirebaseName()))
    }

    /**
     * Adapts a one-argument lambda to TextWatcher; a null Editable is passed on as an empty
     * string.
     */
    private fun afterChange(action: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
    }

    /**
     * Does nothing when the host activity is not a UserActivity.
     */
    internal fun handleProgressDialog(isVisible: Boolean) {
        (activity as? UserActivity)?.setContainerVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    private fun setupGenderSpinner() {
        // The label doubles as the display of the chosen gender, and the submit rule needs its
        // text to be non-empty.
        binding.eighthLabel.setOnClickListener { binding.genderSpinner.performClick() }
        binding.genderSpinner.adapter = SignUpGenderSpinnerAdapter(requireContext(), viewModel.getGenders())
        binding.genderSpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (skipSpinnerSelection) {
                    skipSpinnerSelection = false
                    return
                }
                // The position indexes the same getGenders() list given to the adapter above; an
                // item that is not a SignUpUserGender would throw here.
                val gender = viewModel.getGenders()[position] as SignUpUserGender
                viewModel.setGender(gender.value)
                // titleResourceId is converted to Int and read as a string resource.
                binding.eighthLabel.text = getString(gender.titleResourceId.toInt())
                updateSubmitEnabled()
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
    }

    /** The required consent boxes: terms, personal data provision, transfer and age. */
    private fun requiredBoxes(): List<ImageView> =
        listOf(binding.thirteenthIcon, binding.sixthIcon, binding.fourteenthIcon, binding.firstIcon)

    private fun setupConsents() {
        // Pairs each tappable row with its box: the four required boxes, then the optional
        // secondIcon.
        val rows = listOf(binding.thirteenthRow to binding.thirteenthIcon, binding.sixthRow to binding.sixthIcon,
            binding.fifteenthRow to binding.fourteenthIcon, binding.firstRow to binding.firstIcon,
            binding.secondRow to binding.secondIcon)
        rows.forEach { (row, box) ->
            row.setOnClickListener {
                box.isSelected = !box.isSelected
                // Agree-all is ticked only when all five boxes are ticked. With the four required
                // boxes ticked and the optional one clear, submit can be enabled while agree-all
                // stays clear.
                binding.fourthIcon.isSelected = rows.all { it.second.isSelected }
                updateSubmitEnabled()
            }
        }
        // The agree-all box ticks or clears every box, the optional one included.
        binding.fourthRow.setOnClickListener {
            // The new value comes from agree-all's own state, not from the individual boxes.
            val all = !binding.fourthIcon.isSelected
            binding.fourthIcon.isSelected = all
            rows.forEach { it.second.isSelected = all }
            updateSubmitEnabled()
        }
    }

    private fun updateSubmitEnabled() {
        // All five must hold: an available checked ID, a nickname that is not blank (spaces alone
        // fail), a gender label, the four required boxes and a non-empty ID field. The optional
        // box plays no part.
        binding.seventhLabel.isEnabled = userIdValid
                && !binding.nameInput.text.isNullOrBlank()
                && !binding.eighthLabel.text.isNullOrEmpty()
                && requiredBoxes().all { it.isSelected }
                && !binding.emailInput.text.isNullOrEmpty()
    }

    private fun register() {
        val userActivity = activity as? UserActivity ?: return
        // Returns without sending when submit is disabled or a sign-up is already in progress, so
        // repeated taps send one request.
        if (!binding.seventhLabel.isEnabled || userActivity.isSigningUp()) return
        analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "Register"))
        // Nickname and username are sent exactly as typed, without trimming.
        viewModel.register(LoginTokenRequest(
            gender = viewModel.selectedGender(),
            nickname = binding.nameInput.text.toString(),
            username = binding.emailInput.text.toString()
        ))
    }

    private fun observeViewModel() {
        // Each error is shown once; dismissing the dialog goes back.
        viewModel.errorEvent().observe(viewLifecycleOwner, EventObserver { error ->
            activity?.showErrorDialog(error, { activity?.onBackPressed() })
        })
        viewModel.userIdCheck().observe(viewLifecycleOwner, ::handleUserIdCheckResult)
        viewModel.registerState().observe(viewLifecycleOwner, ::handleAccessTokenState)
        viewModel.userDataState().observe(viewLifecycleOwner, ::handleUserDataState)
        // A successful terms update finishes the activity with RESULT_OK and the extra on its own
        // intent; otherwise the gender screen opens.
        viewModel.nextStep().observe(viewLifecycleOwner, EventObserver { result ->
            if (result.isPutTermSuccess) {
                activity?.setResult(Activity.RESULT_OK, requireActivity().intent.putExtra("KEY_PUT_TERM_SUCCESS", true))
                activity?.finish()
            } else {
                (activity as? UserActivity)?.openScreen("Signup-ChooseGender")
            }
        })
    }

    // A result only counts when it answers the ID now in the field; a taken ID (result true) blocks submit.
    private fun handleUserIdCheckResult(resource: Resource<SignUpUserNameResponse>) {
        // Loading and error results are ignored and leave the submit state untouched.
        if (resource !is Success<SignUpUserNameResponse>) return
        val userId = binding.emailInput.text.toString()
        // An empty field, or a field that differs from the ID last checked, leaves userIdValid
        // false.
        if (userId.isNotEmpty() && viewModel.lastCheckedUserId() == userId) {
            // Only a result of true marks the ID as taken; missing data or a null result count as
            // available.
            userIdValid = resource.data?.result != true
            binding.seventeenthLabel.visibility = View.VISIBLE
            binding.seventeenthLabel.text = getString(
                if (userIdValid) R.string.signUp_textFieldMessage_userIDAvailable
                else R.string.signUp_textFieldMessage_userIDDuplicated
            )
        }
        updateSubmitEnabled()
    }

    /**
     * Loading pushes true to the state subject, and success or error push false.
     */
    private fun handleAccessTokenState(resource: Resource<AccessToken>) {
        when (resource) {
            is Loading -> viewModel.getStateSubject().onNext(true)
            is Success<AccessToken> -> {
                viewModel.getStateSubject().onNext(false)
                // Missing data stops here, after the loading state has been cleared.
                val token = resource.data ?: return
                // An empty token ends the flow with no user-data fetch and no further step.
                if (token.token.isNotEmpty()) {
                    viewModel.saveAccessToken(token)
                    // The shared client carries the token before fetchUserData, whose result
                    // reaches handleUserDataState.
                    ApiClient.getInstance(null).setToken(token.token)
                    viewModel.fetchUserData()
                    // Runs separately from the sign-up flow; a failed or empty FCM token sends
                    // nothing.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        if (task.isSuccessful && !TextUtils.isEmpty(task.result)) viewModel.sendFcmToken(task.result!!)
                    }
                }
            }
            is Error -> {
                viewModel.getStateSubject().onNext(false)
                context?.showErrorDialog(resource.throwable)
            }
        }
    }

    private fun handleUserDataState(resource: Resource<UserDataApp>) {
        when (resource) {
            is Loading -> viewModel.getStateSubject().onNext(true)
            is Success<UserDataApp> -> {
                viewModel.getStateSubject().onNext(false)
                // Null data returns after loading is cleared, so no further step runs.
                onRegisterSuccess(resource.data ?: return)
            }
            is Error -> {
                viewModel.getStateSubject().onNext(false)
                context?.showErrorDialog(resource.throwable)
            }
        }
    }

    private fun onRegisterSuccess(data: UserDataApp) {
        viewModel.saveSignUpData(SignUpSaveRequest(data.language.language, data.region.region, data.user.gender, data.user.id.toString()))
        // Stores -1 when the host is not a UserActivity or has no sign-up account type.
        localRepository.setAccountLoginType((activity as? UserActivity)?.getSignUpAccountType()?.value ?: -1)
        // Later requests through the shared client carry the new user's language and region.
        ApiClient.getInstance(null).setLanguage(data.language.language)
        ApiClient.getInstance(null).setRegion(data.region.region)
        analyticsHelper.setUserId(data.user.id.toString())
        afService.setCustomerId(data.user.id.toString())
        afService.logEvent(requireContext(), "Register")
        viewModel.saveUserInput(data.user.userName, data.user.nickname, data.user.gender, regionCode = data.region.region)
        // Region settings are passed as disabled and the post permission is taken from the user
        // data.
        viewModel.proceedAfterSignUp(regionSettingEnable = false, postPermission = data.user.postPermission)
    }
}
