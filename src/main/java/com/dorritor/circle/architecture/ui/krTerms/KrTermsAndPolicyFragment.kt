/*
 * A sign-up consent screen with six checkboxes, hosted by UserActivity. Five of them are mandatory
 * and gate the finish button `text2`; `checkBox3` is optional and is sent as a subscribe or
 * marketing flag. TermsPolicyViewModel supplies a per-country age-limit map, and that map fills
 * the age-consent wording. Tapping finish takes one of two paths. With `isUpdate`, it calls
 * `putTermPolicy` and returns RESULT_OK to the activity. Otherwise it gets a profile image if
 * needed, calls `acceptTermsOfUse`, stores the returned access token, registers the Firebase push
 * token and navigates to the main screen. Calls to the host go through `as? UserActivity`, so
 * under any other activity they quietly do nothing.
 */
package com.dorritor.circle.architecture.ui.krTerms

import com.google.android.gms.tasks.Task
import account3.DefaultTermPolicyViewModel
import terms.TermPolicyViewModel
import com.dorritor.circle.architecture.ui.terms.TermsPolicyViewModel
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.SignUpInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.FilterListBinding
import app.deeplink.setClickableLinks
import com.dorritor.circle.util.showAlertDialog
import app.deeplink.showErrorDialog
import app.deeplink.showApiErrorMessage
import org.jetbrains.anko.backgroundColor
import app.extensions.customAlert
import app.extensions.observeIoToMain
import extensions.setStatusBarVisible
import app.extensions.singleIoToMain
import app.feed.model.LoginTermPolicy
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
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
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import androidx.core.content.ContextCompat as ColorCompat
import java.io.File
import java.util.Locale
import javax.inject.Inject

/**
 * Most host calls and the whole finish flow depend on the activity being a UserActivity.
 */
class KrTermsAndPolicyFragment: NewBaseFragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var sessionHelper: PreferenceStorage

    private lateinit var termsPolicyViewModel:TermsPolicyViewModel
    private lateinit var viewModel:TermPolicyViewModel
    private lateinit var binding:FilterListBinding
    /**
     * Passed unchanged to `acceptTermsOfUse`. It stays 0 when no arguments were supplied.
     */
    private var gender: Int = 0
    /**
     * Selects the `putTermPolicy` branch in `handleAcceptTermOfUse`. It is read from the arguments
     * only when `KEY_UPDATE` is present.
     */
    private var isUpdate: Boolean = false
    private lateinit var localRepository:LocalRepository

    /**
     * Used as the screen name for view tracking and as the `source` of most user-interaction
     * events.
     */
    override fun getCurrentScreenFirebaseName(): String =
        "ConsentUpdated"
    companion object{
        /**
         * Builds the fragment with the arguments that `onCreateView` reads.
         */
        fun newInstance(gender: Int, isUpdate: Boolean): KrTermsAndPolicyFragment {

            val f = KrTermsAndPolicyFragment()
            val b = Bundle()
            b.putInt("KEY_GENDER", gender)
            // `KEY_UPDATE` is stored only when true. `onCreateView` checks `containsKey`, so a
            // missing key leaves `isUpdate` at its default false.
            if (isUpdate) {
                b.putBoolean("KEY_UPDATE", isUpdate)
            }
            f.arguments = b

            return f
        }
    }
    /**
     * Each boolean from `viewModel.events` shows or hides the host's progress container.
     * `viewModel` is a lateinit set in `onCreateView`, so this must run after it or access throws.
     */
    override fun onBindViewModel() {
        addDisposables(viewModel.events.observeIoToMain
            .subscribe(::handleProgressDialog))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both view models are created here rather than in `onCreate`. `viewModel` is built
        // directly with new repositories, while `termsPolicyViewModel` comes from the injected
        // factory and is scoped to this fragment's store.
        localRepository = LocalRepository(requireContext())
        viewModel = DefaultTermPolicyViewModel(LoginRepository(),
            localRepository,
            UserRepository())
        // Scoped to this fragment's own `viewModelStore`, so the country data lives as long as
        // this fragment.
        termsPolicyViewModel = ViewModelProvider(viewModelStore, viewModelFactory)[TermsPolicyViewModel::class.java]
        val args = arguments
        if (args != null) {
            gender = args.getInt("KEY_GENDER")
            if (args.containsKey("KEY_UPDATE")) {
                isUpdate = args.getBoolean("KEY_UPDATE")
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kr_terms_policy, container, false)
        return binding.root
    }
    /**
     * Makes the status bar visible again on the context when the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        context?.setStatusBarVisible()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view is tracked here, and again when the app returns from the background.
        analyticsHelper.trackEvent(ScreenInteraction(screenName = currentScreenFirebaseName))
        initView()
        bindObserves()
    }
    override fun trackEventScreenOpenFromBackGround(comeBackFromBackGroundEvent: ComeBackFromBackGroundEvent) {
        analyticsHelper.trackEvent(ScreenInteraction(screenName = currentScreenFirebaseName))
    }
    override fun trackUsrOnDeviceBackPressEvent(backPressEvent: BackPressEvent) {
        analyticsHelper.trackEvent(UserInteraction(actionOn = "BtnDeviceBack"))
    }

    /**
     * Starts the country load whose result `bindObserves` handles. It then wires the checkboxes
     * and the throttled finish button.
     */
    private fun initView(){
        termsPolicyViewModel.getCountry()

        // Every checkbox listener follows the same pattern: it logs the new checked state as `1`
        // or `0`, then recomputes the finish button. The button becomes clickable with the
        // selected drawable only when all five mandatory boxes are checked. Otherwise it is
        // disabled and set to the disabled colour.
        binding.checkBox6.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.trackEvent(UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckTransferPII",
                condition = "checked=${if (binding.checkBox6.isChecked) "1" else "0"}"))
            if (isAllMandatoryChecked()) {
                binding.text2.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.text2.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }
        binding.checkBox4.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.trackEvent(UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckProvidePII",
                condition = "checked=${if (binding.checkBox4.isChecked) "1" else "0"}"))
            if (isAllMandatoryChecked()) {
                binding.text2.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.text2.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }
        binding.checkBox2.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.trackEvent(UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckMandatoryPII",
                condition = "checked=${if (binding.checkBox2.isChecked) "1" else "0"}"))
            if (isAllMandatoryChecked()) {
                binding.text2.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.text2.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }
        // `checkBox3` is not part of `isAllMandatoryChecked`. Toggling it re-applies the current
        // button state without changing it.
        binding.checkBox3.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.trackEvent(UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckOptionalPII",
                condition = "checked=${if (binding.checkBox3.isChecked) "1" else "0"}"))
            if (isAllMandatoryChecked()) {
                binding.text2.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.text2.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }

        binding.checkBox5.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.trackEvent(UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckTouPrivacyPolicy",
                condition = "checked=${if (binding.checkBox5.isChecked) "1" else "0"}"))
            if (isAllMandatoryChecked()) {
                binding.text2.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.text2.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }

        binding.checkBox1.setOnCheckedChangeListener { _, _ ->
            analyticsHelper.trackEvent(UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnCheckAge",
                condition = "checked=${if (binding.checkBox1.isChecked) "1" else "0"}"))
            if (isAllMandatoryChecked()) {
                binding.text2.apply {
                    isClickable = true
                    isEnabled = true
                    background = ColorCompat.getDrawable(context, R.drawable.bg_button_select_checked)
                }
            } else {
                binding.text2.apply {
                    isClickable = false
                    isEnabled = false
                    backgroundColor = ColorCompat.getColor(context, R.color.text_disable)
                }
            }
        }

        // Clicks are throttled with a value of 500. The tracking call runs before `finishConsent`
        // so that the marketing flag is set before any requests start.
        binding.text2.onThrottledClick(500) {
            trackCountryChange()
            finishConsent()
        }
        binding.text2.resetView()
    }
    /**
     * True only when `checkBox2`, `checkBox5`, `checkBox1`, `checkBox6` and `checkBox4` are all
     * checked. `checkBox3` is optional and is ignored here.
     */
    private fun isAllMandatoryChecked() = binding.checkBox2.isChecked &&
            binding.checkBox5.isChecked &&
            binding.checkBox1.isChecked &&
            binding.checkBox6.isChecked &&
            binding.checkBox4.isChecked
    private fun bindObserves(){
        // A non-empty country map leads on to the age-limit text. An empty map is treated as a
        // failure and shows the retry dialog.
        termsPolicyViewModel.countryLiveData.observe(viewLifecycleOwner, object : ResourceObserver<Map<String, Int>>() {
                override fun onSuccess(data: Map<String, Int>) {
                    if (data.isNullOrEmpty()) {
                        // A plain Throwable is never an ApiException, so the retry dialog is
                        // always shown on this path.
                        showRetryAlert(Throwable())
                    } else {
                        termsPolicyViewModel.getRegion().let {
                            bindAgeLimit(it, data)
                        }
                    }
                }
            })
        // Errors from the terms view model show an error dialog, and its action presses back on
        // the activity.
        termsPolicyViewModel.event.observe(viewLifecycleOwner, EventObserver<Throwable> {
            activity?.showErrorDialog(it, { activity?.onBackPressed() })
        })
    }
    // Age limits are keyed by the region's country code
    private fun bindAgeLimit(contry:RegionType, ageLimit:Map<String, Int>?) {
        val age = ageLimit?.get(contry.locale.country) ?: 0
        val country = requireContext().getString(contry.wordingRes)
        bindConsentTexts(country, age)
    }
    /**
     * Formats the age into the consent-age string. Each remaining label gets its wording and
     * clickable segments, and each segment routes to an `open*` handler that logs and then asks
     * the host activity to show the matching document.
     */
    private fun bindConsentTexts(country:String, age: Int) {
        val consentAgeOfApp = resources.getString(R.string.shared_checkBox_consentAge)
        val consentText = String.format(consentAgeOfApp, age)
        binding.text1.text = consentText
        binding.text8.setText(R.string.signUp_checkBox_ToUPrivacyPolicy)
        // `U1` and `U2` mark the two clickable parts of this one label: terms of use and privacy
        // policy.
        binding.text8.setClickableLinks(arrayOf(
            BoldLabel.U1 to View.OnClickListener(::openTermsOfUse),
            BoldLabel.U2 to View.OnClickListener(::openPrivacyPolicy)
        ))

        binding.text9.setText(R.string.krTerms_checkBox_transferPii)
        binding.text9.setClickableLinks(arrayOf(BoldLabel.U1 to View.OnClickListener(::openTransferPii)))
        binding.text6.setText(R.string.krTerms_checkBox_providePii)
        binding.text6.setClickableLinks(arrayOf(BoldLabel.U1 to View.OnClickListener(::openProvidePii)))
        binding.text5.setText(R.string.krTerms_checkBox_optionalPii)
        binding.text5.setClickableLinks(arrayOf(BoldLabel.U1 to View.OnClickListener(::openOptionalPii)))
        binding.text4.setText(R.string.krTerms_checkBox_mandatoryPii)
        binding.text4.setClickableLinks(arrayOf(BoldLabel.U1 to View.OnClickListener(::openMandatoryPii)))
    }


    /**
     * Error path for `putTermPolicy`, the update-mode branch only.
     */
    private fun handlePutTermFail(throwable: Throwable) {
        when (throwable) {
            is ApiException -> {
                // For 401, the UserActivity handles the unauthorized event. Under any other host
                // nothing is shown.
                if (throwable.statusCode == 401) {
                    val activity = activity as? UserActivity
                    if (activity != null) {
                        val unAuthorizeEvent = UnAuthorizeEvent(throwable)
                        activity.handleUnauthorizedEvent(unAuthorizeEvent)
                    }
                } else if (throwable.statusCode == 403) {
                    // For 403, the message is the mapped wording resource if there is one,
                    // otherwise the error's own message. The dialog cannot be dismissed without
                    // OK, and OK closes the whole task with `finishAffinity`.
                    val error = throwable.mappingToApiErrorMessage(R.string.shared_dialog_buttonOK)
                    val text = error.errorType.wordingRes?.let { getText(it) } ?: error.message
                    context?.let {
                        it.showAlertDialog(getString(R.string.shared_dialog_titleError), text.toString(), false, false,
                            R.string.shared_dialog_buttonOK, okAction = {
                                this@KrTermsAndPolicyFragment.activity?.finishAffinity()
                            }
                        )
                    }
                } else {
                    // Any other status, and any non-API error, is shown through
                    // `showApiErrorMessage` on the coordinator layout.
                    requireContext().showApiErrorMessage(
                        throwable, binding.root,
                        binding.coordinatorLayout1
                    )
                }
            }

            else -> {
                requireContext().showApiErrorMessage(
                    throwable, binding.root,
                    binding.coordinatorLayout1
                )
            }
        }
    }

    /**
     * Marks success on the activity's own launch intent and returns it with RESULT_OK, so the
     * caller can read `KEY_PUT_TERM_SUCCESS`. The response body itself is not read.
     */
    private fun handlePutTermSuccess(it: TermPolicyResponse) {
        val intent = requireActivity().intent
        intent.putExtra("KEY_PUT_TERM_SUCCESS", true)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * The host's container serves as the progress indicator: true shows it and false hides it.
     */
    private fun handleProgressDialog(isShow: Boolean) {
        val activity = activity as? UserActivity
        if (isShow) {
            activity?.setContainerVisibility(View.VISIBLE)
        } else {
            activity?.setContainerVisibility(View.GONE)
        }
    }

    /**
     * This and the following `open*` handlers log which link was tapped, then delegate to
     * UserActivity. The `view` parameter exists only to match the OnClickListener signature.
     */
    private fun openTermsOfUse(view: View) {
        analyticsHelper.trackEvent(UserInteraction(
            source = currentScreenFirebaseName, actionOn = "BtnTOU"))
        val activity = activity as? UserActivity
        activity?.openTermsOfUseSettings()
    }

    private fun openPrivacyPolicy(view: View) {
        analyticsHelper.trackEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "BtnPP"))
        val activity = activity as? UserActivity
        activity?.openPrivacyPolicySettings()
    }

    private fun openTransferPii(view: View) {
        analyticsHelper.trackEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "BtnTransferPII"))
        val activity = activity as? UserActivity
        activity?.openTransferPiiSettings()
    }
    private fun openProvidePii(view: View) {
        analyticsHelper.trackEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "BtnProvidePII"))
        val activity = activity as? UserActivity
        activity?.showProvidePiiSettings()
    }
    private fun openOptionalPii(view: View) {
        analyticsHelper.trackEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "BtnOptionalPII"))
        val activity = activity as? UserActivity
        activity?.openOptionalPiiSettings()
    }
    private fun openMandatoryPii(view: View) {
        analyticsHelper.trackEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "BtnMandatoryPII"))
        val activity = activity as? UserActivity
        activity?.openMandatoryPiiSettings()
    }

    /**
     * Runs only when every mandatory box is checked, so an incomplete form sends no analytics. The
     * marketing flag is "1" when `checkBox3` is checked and "0" otherwise. The region condition is
     * the KOREA locale's country code, lowercased with `Locale.ROOT` so the device locale cannot
     * change the casing.
     */
    private fun trackCountryChange() {
        if (!isAllMandatoryChecked()) {
            return
        }
        if (binding.checkBox3.isChecked) {
            analyticsHelper.setMarketingInfo("1")
        } else {
            analyticsHelper.setMarketingInfo("0")
        }
        val country = RegionType.KOREA.locale.country.lowercase(Locale.ROOT)
        val condition = "region=${country}"
        analyticsHelper.trackEvent(
            UserInteraction(source = "Settings-Country", actionOn = "BtnGotoRenleria", objectType = "Confirmation dialog's Change", condition = condition)
        )
    }
    /**
     * Update mode sends the current language code, using "" when it is null, together with the
     * region and the `checkBox3` subscribe flag. Sign-up mode needs a UserActivity and first
     * decides on the profile image file.
     */
    private fun handleAcceptTermOfUse(){
        if (isUpdate){
            val appLanguageCode = localRepository.getAppLanguageCode() ?: ""
            val regionCode = localRepository.getRegionOfApp()
            val isSubscribe = binding.checkBox3.isChecked()
            addDisposables(viewModel.putTermPolicy(LoginTermPolicy(appLanguageCode, regionCode, isSubscribe))
                .singleIoToMain()
                .subscribe(
                    ::handlePutTermSuccess,
                    ::handlePutTermFail
                ))
        }else{
            var profileImage: File? = null
            val user = activity as? UserActivity
            if (user != null) {
                val url = user.getWebUrl() ?: ""
                // Remote images are downloaded first, local paths are used directly
                if (url.isNotEmpty() && url.startsWith("http")) {
                    // `doFinally` runs after the success or error consumer has finished, so
                    // `profileImage` is already set when `acceptTermOfUse` reads it. A failed
                    // download still continues, with no image.
                    viewModel.downloadProfileImage(url)
                        .singleIoToMain()
                        .doOnSubscribe { binding.text2.isEnabled = false }
                        .doFinally {
                            acceptTermOfUse(profileImage)
                        }
                        .subscribe(
                            { profileImage = File(it) },
                            { profileImage = null }
                        )
                } else {
                    profileImage = if (url.isEmpty()) null else File(url)
                    // The button is disabled here as well, so both branches keep it off until
                    // `acceptTermOfUse` finishes.
                    binding.text2.isEnabled = false
                    acceptTermOfUse(profileImage)
                }
            }
        }
    }

    /**
     * Public entry point used by the finish button. It logs the finish and, when the host has an
     * `accountType`, the sign-up method. It starts term acceptance only when the host was not
     * opened from a URL scheme.
     */
    fun finishConsent() {
        analyticsHelper.trackEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "BtnFinish"))
        val user = activity as? UserActivity
        user?.let {
            it.accountType?.let {
                analyticsHelper.trackEvent(SignUpInteraction(method = it.type))
            }
            if (!it.isOpenFromUrlScheme) {
                handleAcceptTermOfUse()
            }
        }
    }
    /**
     * Sends gender, username, nickname, the optional image and the optional place ID and
     * description, taken from the host's location. `geo` may be null, and then both place fields
     * are null. Whatever the outcome, the finish button is enabled again afterwards.
     */
    private fun acceptTermOfUse(profileImageFile: File?) {
        val activity = activity as? UserActivity
        activity?.let {
            val geo = it.getLocation()
            addDisposables(viewModel.acceptTermsOfUse(gender, it.response.username, it.response.nickname, profileImageFile, geo?.placeId, geo?.description)
                .singleIoToMain()
                .doFinally { binding.text2.isEnabled = true }
                .subscribe(
                    ::handleAcceptButtonCompleted,
                    ::handleAcceptTermsError
                ))
        }
    }

    /**
     * A successful, non-empty token is sent to the server, and the next screen follows whether or
     * not that send succeeds, because the errors are ignored. A successful but empty token goes
     * straight to the next screen. An unsuccessful task does nothing here, because the cancel and
     * failure listeners handle it.
     */
    private fun onPushTokenTaskComplete(task: Task<String>) {
        if (task.isSuccessful && task.result != null && !TextUtils.isEmpty(task.result)) {
            val token = task.result!!
            viewModel.pushDeviceToken(token)
                .singleIoToMain()
                .doFinally(::continueAfterPushToken)
                .subscribe({}, {})
        } else if (task.isSuccessful) {
            flowToNextScreen()
        }
    }


    /**
     * Statuses 401 and 426 show no dialog, which leaves those cases to other handling. Any other
     * error shows a dialog the user cannot cancel, and its single Retry action repeats the country
     * request.
     */
    private fun showRetryAlert(e: Throwable) {
        if (e is ApiException) {
            if (e.statusCode == 401) {
                return
            }
            if (e.statusCode == 426) {
                return
            }
        }
        requireContext().customAlert {
            setCancelable(false)
            setMessage(getString(R.string.shared_apiError_notEnoughData))
            setItemAction(getString(R.string.shared_dialog_buttonRetry)) {
                termsPolicyViewModel.getCountry()
            }
        }.show()
    }
    /**
     * Only ApiException errors reach the user. Other errors are dropped, and the button is still
     * re-enabled by `doFinally`.
     */
    private fun handleAcceptTermsError(e:Throwable){
        if (e is ApiException) {
            requireContext().showApiErrorMessage(
                e, binding.root,
                binding.coordinatorLayout1
            )
        }
    }

    /**
     * An empty token ends the flow here, with the button enabled again. Otherwise the token is
     * saved and installed on the shared ApiClient before the push token is requested. Each outcome
     * of the Firebase task (success, cancel or failure) ends in `flowToNextScreen`.
     */
    private fun handleAcceptButtonCompleted(accessToken: AccessToken) {
        if (accessToken.token.isNotEmpty()) {
            viewModel.saveAccessToken(accessToken)
            viewModel.setIsLoginEmail(false)
            ApiClient.getInstance(null).setToken(accessToken.token)
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(::onPushTokenTaskComplete)
                .addOnCanceledListener(::continueAfterPushToken)
                .addOnFailureListener(::onFirebaseTokenFailure)
        }
    }

    /**
     * Shared end of the push-token step, used by both the cancel listener and `doFinally`.
     */
    private fun continueAfterPushToken() {
        flowToNextScreen()
    }
    /**
     * A push-token failure does not block sign-up; the flow simply moves on.
     */
    private fun onFirebaseTokenFailure(exception: Exception) {
        flowToNextScreen()
    }
    /**
     * Sends the user to the main screen, tagged with the source "Signup-ChooseGender".
     */
    private fun flowToNextScreen() {
        val activity = activity as? UserActivity
        activity?.navigateToMainWithSource("Signup-ChooseGender")
    }

}
