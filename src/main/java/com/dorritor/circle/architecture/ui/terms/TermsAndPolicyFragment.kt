/*
 * Shows the terms-of-use and privacy-policy acceptance step inside UserActivity and submits the
 * user's acceptance. A country-to-number map from TermsPolicyViewModel fills both formatted terms
 * texts, and a selectable view turns the finish button on or off. The finish click takes one of
 * two paths, chosen by the "KEY_UPDATE" argument. The update path sends a LoginTermPolicy through
 * TermPolicyViewModel and finishes the activity with a result. The sign-up path resolves an
 * optional profile image file, calls acceptTermsOfUse, stores the returned token, pushes the
 * Firebase messaging token and navigates onward.
 */
package com.dorritor.circle.architecture.ui.terms

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.google.firebase.messaging.FirebaseMessaging
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.api.mappingToApiErrorMessage
import com.dorritor.circle.architecture.data.entities.BoldLabel
import app.feed.model.LoginTermPolicy
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent
import com.dorritor.circle.data.model.UnAuthorizeEvent
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.extension.resetView
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.databinding.FragmentTermsPolicyBinding
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.SignUpInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.customAlert
import app.extensions.observeIoToMain
import extensions.setAppVisible
import app.deeplink.showApiErrorMessage
import app.extensions.singleIoToMain
import app.deeplink.setClickableLinks
import app.deeplink.showErrorDialog
import com.dorritor.circle.util.showAlertDialog
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import account3.DefaultTermPolicyViewModel
import terms.TermPolicyViewModel
import java.io.File
import java.net.HttpURLConnection

class TermsAndPolicyFragment : NewBaseFragment() {
    /**
     * Read in onCreateView to build TermsPolicyViewModel, so it must be assigned before the view
     * is created or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built directly in onCreateView rather than through a provider, so each onCreateView call
     * replaces it with a new instance.
     */
    private lateinit var viewModel: TermPolicyViewModel
    private lateinit var termsPolicyViewModel: TermsPolicyViewModel

    private lateinit var binding: FragmentTermsPolicyBinding
    private lateinit var localRepository: LocalRepository
    /**
     * Stays 0 when there are no arguments; getInt also returns 0 for a missing "KEY_GENDER".
     */
    private var gender: Int = 0
    /**
     * True selects the update path in handleAcceptTermOfUse; false selects the sign-up path.
     */
    private var isUpdate: Boolean = false

    lateinit var fragmentHelper: PreferenceStorage

    companion object {
        /**
         * "KEY_UPDATE" is written only when true, and onCreateView reads its absence back as
         * false.
         */
        fun newInstance(aGender: Int, isUpdate: Boolean): TermsAndPolicyFragment {
            return TermsAndPolicyFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_GENDER", aGender)
                    if (isUpdate) {
                        putBoolean("KEY_UPDATE", isUpdate)
                    }
                }
            }
        }
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "TermsUpdated"
    }

    /**
     * Each progress emission shows or hides the host's container; the subscription is handed to
     * the base class through addDisposables.
     */
    override fun onBindViewModel() {
        addDisposables(viewModel.progressObservable()
                .observeIoToMain
                .subscribe { handleProgressDialog(it) })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        localRepository = LocalRepository(requireContext())
        viewModel = DefaultTermPolicyViewModel(LoginRepository(), localRepository, UserRepository())
        termsPolicyViewModel =
                ViewModelProvider(viewModelStore, viewModelFactory)[TermsPolicyViewModel::class.java]
        // With null arguments, gender and isUpdate keep their defaults.
        arguments?.apply {
            gender = getInt("KEY_GENDER")
            if (this.containsKey("KEY_UPDATE")) {
                isUpdate = getBoolean("KEY_UPDATE")
            }
        }
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_terms_policy, container, false
        )
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        context?.setAppVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventName = getCurrentScreenFirebaseName()
        analyticsHelper.logEvent(ScreenInteraction(eventName))
        initView()
        bindObserves()
    }

    override fun trackEventScreenOpenFromBackGround(comeBackFromBackGroundEvent: ComeBackFromBackGroundEvent) {
        val eventName = getCurrentScreenFirebaseName()
        analyticsHelper.logEvent(ScreenInteraction(eventName))
    }

    override fun trackUsrOnDeviceBackPressEvent(backPressEvent: BackPressEvent) {
        analyticsHelper.logEvent(
                UserInteraction(actionOn = "BtnDeviceBack")
        )
    }

    /**
     * Does nothing when the host activity is not a UserActivity.
     */
    private fun flowToNextScreen() {
        (activity as? UserActivity)?.let {
            it.navigateToMainWithSource("Signup-ChooseGender")
        }
    }

    private fun handleProgressDialog(isShow: Boolean) {
        if (isShow) {
            (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
        } else {
            (activity as? UserActivity)?.setContainerVisibility(View.GONE)
        }
    }

    private fun initView() {
        // The country request starts before bindObserves attaches its observer; LiveData still
        // delivers its latest value to an observer that becomes active later.
        termsPolicyViewModel.getCountry()
        setupCheckbox()
        setupFinishButton()
    }

    /**
     * The view's selected state works as the checkbox, and the next button's enabled state copies
     * it: the first tap enables it, the second disables it again.
     */
    private fun setupCheckbox() {
        binding.termsPolicyRead.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.termsPolicyNext.isEnabled = it.isSelected
        }
    }

    private fun setupFinishButton() {
        binding.termsPolicyNext.let {
            // Clicks go through onThrottledClick with an interval argument of 500, so rapid repeat
            // taps are limited before a second submission starts.
            it.onThrottledClick(500) { onFinishButtonClick() }
            it.resetView()
        }
    }

    private fun bindObserves() {
        termsPolicyViewModel.countryLiveData.observe(viewLifecycleOwner, object : ResourceObserver<Map<String, Int>>() {
            override fun onSuccess(data: Map<String, Int>) {
                // An empty or null map always shows the retry dialog, because a plain Throwable is
                // never an ApiException and so never hits the 401/426 filter.
                if (data.isNullOrEmpty()) {
                    showRetryAlert(Throwable())
                } else {
                    // Looks the number up by the region locale's country code. For example, with
                    // the map {"JP" to 13} and country "JP", 13 is passed on; a country missing
                    // from the map gives 0.
                    bindTermsText(data[termsPolicyViewModel.getRegion().locale.country] ?: 0)
                }
            }
        })

        // The dialog's action calls onBackPressed, so an error reported by this event leaves the
        // screen.
        termsPolicyViewModel.event.observe(viewLifecycleOwner, EventObserver { error ->
            activity?.showErrorDialog(error, { activity?.onBackPressed() })
        })
    }

    /**
     * The same number is formatted into both texts. Both texts then link their U1 label to the
     * terms handler and their U2 label to the privacy handler.
     */
    private fun bindTermsText(age: Int) {
        binding.termsPolicyMsg.text =
                String.format(resources.getString(R.string.termOfUse_description_termOfUseUpdated), age)

        binding.termsPolicyMsg.setClickableLinks(arrayOf(
                BoldLabel.U1 to View.OnClickListener { onTermsOfUseClick() },
                BoldLabel.U2 to View.OnClickListener { onPrivacyPolicyClick() }
        ))
        binding.termsPolicyReadMsg.text =
                String.format(resources.getString(R.string.termOfUse_checkbox_description), age)
        binding.termsPolicyReadMsg.setClickableLinks(arrayOf(
                BoldLabel.U1 to View.OnClickListener { onTermsOfUseClick() },
                BoldLabel.U2 to View.OnClickListener { onPrivacyPolicyClick() }
        ))
    }

    private fun showRetryAlert(throwable: Throwable) {
        // ApiExceptions with status 401 or 426 show no dialog here.
        if (!(throwable is ApiException
                        && (throwable.statusCode == 401 || throwable.statusCode == 426))
        ) {
            // The dialog cannot be cancelled, so the user leaves it only through Retry. Retry
            // requests the countries again, and the result comes back through the observer in
            // bindObserves.
            requireContext().customAlert {
                setCancelable(false)
                setMessage(getString(R.string.shared_apiError_notEnoughData))
                setItemAction(getString(R.string.shared_dialog_buttonRetry)) {
                    termsPolicyViewModel.getCountry()
                }
            }.show()
        }
    }

    /**
     * Logs the tap with this screen as source, then asks UserActivity to act on the privacy
     * policy.
     */
    fun onPrivacyPolicyClick() {
        analyticsHelper.logEvent(
                UserInteraction(
                        source = this@TermsAndPolicyFragment.getCurrentScreenFirebaseName(),
                        actionOn = "BtnPrivacyPolicy"
                )
        )
        (activity as? UserActivity)?.closePrivacyPolicySettings()
    }

    /**
     * Logs the tap with this screen as source, then asks UserActivity to act on the terms of use.
     */
    fun onTermsOfUseClick() {
        analyticsHelper.logEvent(
                UserInteraction(
                        source = this@TermsAndPolicyFragment.getCurrentScreenFirebaseName(),
                        actionOn = "BtnTermsOfUse"
                )
        )
        (activity as? UserActivity)?.closeTermsOfUseSettings()
    }

    private fun handleAcceptTermOfUse() {
        if (isUpdate) {
            // A null language code is sent as an empty string.
            val appLang = localRepository.appLanguageCode.orEmpty()
            val region = localRepository.regionOfApp
            addDisposables(viewModel.putTermPolicy(
                    LoginTermPolicy(appLang, region, false)
            ).singleIoToMain()
                    .subscribe(
                            { handlePutTermSuccess(it) },
                            { handlePutTermFail(it) }
                    ))
        } else {
            // The callbacks below capture this var. doFinally runs after the subscriber's
            // callbacks, so by the time acceptTermOfUse runs it holds the downloaded path, or null
            // if the download failed.
            var url: File? = null
            (activity as? UserActivity)?.let {
                val imageUrl = it.getWebUrl().orEmpty()
                // The "http" prefix also matches "https" URLs. Any other non-empty value is
                // treated as a local file path.
                if (imageUrl.startsWith("http")) {
                    // A remote image is first fetched to a local file, which is then sent with the acceptance.
                    viewModel.downloadProfileImage(imageUrl).singleIoToMain()
                            .doOnSubscribe {
                                // Disabled while the download runs. acceptTermOfUse turns it back
                                // on when its own request ends.
                                binding.termsPolicyNext.isEnabled = false
                            }
                            .doFinally { acceptTermOfUse(url) }
                            .subscribe({ url = File(it) }, { url = null })
                } else {
                    // An empty value means no image, so null is sent.
                    url = if (imageUrl.isEmpty()) {
                        null
                    } else {
                        File(imageUrl)
                    }
                    binding.termsPolicyNext.isEnabled = false
                    acceptTermOfUse(url)
                }
            }
        }
    }

    /**
     * Puts the success flag on the activity's own intent and hands that intent back as the
     * RESULT_OK result before finishing.
     */
    private fun handlePutTermSuccess(value: TermPolicyResponse) {
        requireActivity().let {
            val intent = it.intent
            intent.putExtra("KEY_PUT_TERM_SUCCESS", true)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    private fun handlePutTermFail(error: Throwable) {
        if (error is ApiException) {
            // 401 goes to the activity's unauthorized handling. 403 shows a blocking error dialog.
            // Every other status, and every non-API error, gets the generic API error message.
            when (error.statusCode) {
                401 -> {
                    (activity as? UserActivity)?.handleUnauthorizedEvent(
                            UnAuthorizeEvent(error)
                    )
                }
                403 -> {
                    val errorMessage = error.mappingToApiErrorMessage(R.string.shared_dialog_buttonOK)
                    val ofid = errorMessage.errorType.wordingRes
                    // Prefers the mapped wording resource and uses the server message only when
                    // there is none.
                    val text = ofid?.let { getText(it.toInt()) } ?: errorMessage.message
                    // Not cancelable; OK calls finishAffinity, which closes this activity and the
                    // ones below it in the task.
                    context?.showAlertDialog(
                            getString(R.string.shared_dialog_titleError),
                            text.toString(),
                            false,
                            false,
                            R.string.shared_dialog_buttonOK,
                            okAction = { activity?.finishAffinity() }
                    )
                }
                else -> {
                    requireContext().showApiErrorMessage(error, binding.root)
                }
            }
        } else {
            requireContext().showApiErrorMessage(error, binding.root)
        }
    }

    private fun acceptTermOfUse(profileImageFile: File?) {
        (activity as? UserActivity)?.let {
            // Place id and description are both null when the activity has no location.
            viewModel.acceptTermsOfUse(
                    gender,
                    it.response.username,
                    it.response.nickname,
                    profileImageFile,
                    it.getLocation()?.placeId,
                    it.getLocation()?.description,
            ).singleIoToMain()
                    .doFinally { binding.termsPolicyNext.isEnabled = true }
                    .subscribe({ handleAcceptButtonCompleted(it) }, {
                        handleAcceptTermsError(it)
                    })
        }
    }

    private fun handleAcceptTermsError(throwable: Throwable) {
        (throwable as? ApiException)?.let { apiException ->
            when (apiException.statusCode) {

                // Only a 400 whose first error equals the USERNAME title gets the register-failed
                // dialog; every other 400 gets the generic message.
                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    if (apiException.errors[0] == ValidationError.USERNAME.title) {
                        showRegisterFailedDialog()
                    } else {
                        context?.showApiErrorMessage(throwable)
                    }
                }

                else -> {
                    context?.showApiErrorMessage(throwable)
                }
            }
        } ?: run {
            context?.showApiErrorMessage(throwable)
        }
    }

    private fun handleAcceptButtonCompleted(token: AccessToken) {
        // An empty token ends the method here: nothing is saved and the screen stays open.
        if ((token.token).isNotEmpty()) {
            viewModel.saveAccessToken(token)
            viewModel.setIsLoginEmail(false)
            // The new token is stored and set on the shared ApiClient before the device-token push
            // below.
            ApiClient.getInstance(null).token = token.token

            FirebaseMessaging.getInstance().token
                    .addOnCompleteListener {
                        // Each listener outcome ends in flowToNextScreen. Only a successful,
                        // non-empty Firebase token first goes through pushDeviceToken, and
                        // doFinally moves on whether that push succeeds or fails.
                        if (it.isSuccessful && it.result != null) {
                            it.result?.let { tokenString ->
                                if (TextUtils.isEmpty(tokenString).not()) {
                                    viewModel.pushDeviceToken(tokenString).singleIoToMain()
                                            .doFinally { flowToNextScreen() }
                                            .subscribe()
                                } else {
                                    flowToNextScreen()
                                }
                            }
                        } else {
                            flowToNextScreen()
                        }
                    }.addOnCanceledListener {
                        flowToNextScreen()
                    }.addOnFailureListener {
                        flowToNextScreen()
                    }
        }
    }

    /**
     * Confirming the dialog sends the user back to the gender step through resetUserActivity.
     */
    private fun showRegisterFailedDialog() {
        requireContext().customAlert {
            setTitle(getString(R.string.signUp_dialogRegisterFailed_title))
            setMessage(getString(R.string.signUp_dialogRegisterFailed_message))
            setNegativeButton(R.string.shared_dialog_buttonOK) {
                resetUserActivity()
            }
        }.show()
    }

    private fun resetUserActivity() {
        (activity as? UserActivity)?.run {
            // The flag is true only while popToSignUpGender runs, then it is cleared.
            isPendingRegionChange = true
            popToSignUpGender()
            isPendingRegionChange = false
        }
    }

    fun onFinishButtonClick() {
        analyticsHelper.logEvent(
                UserInteraction(
                        source = this.getCurrentScreenFirebaseName(),
                        actionOn = "BtnFinish",
                )
        )

        (activity as? UserActivity)?.accountType?.let {
            analyticsHelper.logEvent(SignUpInteraction(method = it.type))
        }

        // A null result from a host that is not a UserActivity does not equal false, so acceptance
        // runs only for a UserActivity that was not opened from a URL scheme.
        if ((activity as? UserActivity)?.isOpenFromUrlScheme == false) {
            handleAcceptTermOfUse()
        }
    }

    /**
     * Titles are compared against the API's error strings. In this file only USERNAME is checked,
     * in handleAcceptTermsError.
     */
    enum class ValidationError(val title: String) {
        PIN("pin"),
        LOGIN_ID("login_id"),
        USERNAME("username"),
        NICKNAME("nick_name"),
        PASSWORD("password"),
        GENDER("gender");
    }
}
