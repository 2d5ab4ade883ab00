/*
 * Drives the sign-up and login entry screen. It shows the region-dependent brand login buttons,
 * Twitter and Instagram login, guest entry, last-login highlighting and the OneTrust consent
 * banner. onViewCreated requests login availability; the response fills regionMap and
 * regionMessage, which the brand, guest and Instagram handlers consult. In those handlers a
 * missing key ends the click silently, false shows regionMessage, and a still-null regionMap sends
 * the user down a fixed default route. The selected region starts from the app region and is later
 * replaced by RegionViewModel's selectedRegionData, which re-runs switchCountryUI and
 * initLastLogin. All navigation goes through a safe cast to UserActivity, so on any other host the
 * clicks only track analytics.
 */
package com.dorritor.circle.ui.user.login

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.AppsFlyerWrapper
import com.fastretailing.renleria.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.config.RemoteDefaultBrandType
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId
import com.dorritor.circle.architecture.widget.TutorialView
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.ButtonLoginTwitterEvent
import com.dorritor.circle.data.model.RegisterType
import com.dorritor.circle.data.model.getAccountTypeByLocalValue
import com.dorritor.circle.data.model.getRegisterTypeByRegion
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.login.dropins.DropInsTipsBottomSheet
import com.dorritor.circle.ui.user.login.globalaccountpflogin.GlobalAccountPFLoginFragment
import androidx.core.content.ContextCompat as ColorCompat
import app.deeplink.initAnalyticsConsent
import app.deeplink.isConsentGranted
import app.deeplink.releaseAnalyticsConsent
import com.dorritor.circle.databinding.FragmentLoginBinding
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import extensions.buildCustomAlert
import app.extensions.isWhitelistedHost
import app.extensions.observeIoToMain
import app.extensions.showErrorAlertIfActive
import app.extensions.showMessageDialog
import app.extensions.singleIoToMain
import app.support.handleResult
import glide.generated.GlideRequestsHelper
import java.util.Locale
import logging.Logger
import app.region4.RegionUtils
import ui.common.FeatureFlags
import com.dorritor.circle.architecture.common.EventObserver
import app.region3.RegionViewModel

/**
 * These values match the keys that onNonInitialSignUpClicked and
 * eventOpenLoginInstagramWebViewClicked read from regionMap, although those methods use the string
 * literals.
 */
const val GUEST_KEY = "guest"
const val INSTAGRAM_KEY = "instagram"

private const val SCR_NAME_SIGN_UP_ENTRY = "Signup-Entry"

/**
 * Same value as the literal returned by getCurrentScreenFirebaseName and tracked in onViewCreated.
 */
const val UBT_SCREEN_NAME = SCR_NAME_SIGN_UP_ENTRY

const val UBT_BTN_QUIN = "BtnUQIN"
const val UBT_BTN_UQGUJP = "BtnUQGUJP"
const val UBT_BTN_UQHK = "BtnUQHK"
const val UBT_BTN_UQTW = "BtnUQTW"
const val UBT_BTN_UQTH = "BtnUQTH"
const val UBT_BTN_UQSG = "BtnUQSG"
const val UBT_BTN_UQDE = "BtnUQDE"
const val UBT_BTN_UQGB = "BtnUQGB"
const val UBT_BTN_UQFR = "BtnUQFR"
const val UBT_BTN_UQIT = "BtnUQIT"
const val UBT_BTN_UQSE = "BtnUQSE"
const val UBT_BTN_UQCA = "BtnUQCA"
const val UBT_BTN_GUUS = "BtnGUUS"
const val UBT_BTN_GUTW = "BtnGUTW"
const val UBT_BTN_GUHK = "BtnGUHK"
const val UBT_BTN_UQUS = "BtnUQUS"
const val UBT_BTN_UQAU = "BtnUQAU"
const val UBT_BTN_UQSP = "BtnUQES"
const val UBT_BTN_UQVN = "BtnUQVN"
const val UBT_BTN_UQKR = "BtnUQKR"
const val UBT_BTN_UQID = "BtnUQID"
const val UBT_BTN_UQMY = "BtnUQMY"
const val UBT_BTN_UQPH = "BtnUQPH"
const val UBT_BTN_UQDK = "BtnUQDK"
/**
 * Same string that onLoginUniqloPlstClicked tracks as a literal when PLST is enabled.
 */
const val BUTTON_LOGIN_PLST = "BtnPLST"

class LoginFragment : NewBaseFragment() {


    private lateinit var localRepository: LocalRepository
    /**
     * Stays null until a response with a non-empty RegionMap arrives; while it is null, every
     * handler that reads it takes its fallback route instead.
     */
    private var regionMap: Map<String, Boolean>? = null
    /**
     * Assigned only together with regionMap, and read only inside regionMap?.let blocks, so it is
     * never read before assignment.
     */
    private lateinit var regionMessage: String
    /**
     * Set from the "instagram_login_flag" feature flag (default false) in onViewCreated before
     * initLastLogin first runs. changeInsLoginButtonStyle and initLastLogin read it to decide
     * whether the Instagram button is styled.
     */
    private var instagramLoginEnable: Boolean = false

    companion object {
        private const val KEY_UQUS_LOGIN = "us_login"
        const val UN_KNOWN_USER_TYPE: Int = -1
        const val DROP_INS_TIPS_BOTTOM_SHEET_TAG = "DropInsTipsBottomSheet"
        const val BTN_CONFIRM_NOT_ACCEPT_NEW_INS_ACCOUNT = "BtnConfirmNotAcceptNewInsAccount"

        /**
         * Built once when the companion is initialised; its order defines selectedCountryIndex and
         * the index order of countryWordings.
         */
        val COUNTRIES: List<RegionType> = RegionUtils.getSortedRegions()

        fun newInstance() = LoginFragment()
        const val WAVE_US_ROLLOUT = "wave_us_rollout"

    }

    /**
     * Not assigned in this class; it must be set before onViewCreated, because checkActivityLog
     * calls it there.
     */
    lateinit var afService: AppsFlyerWrapper

    /**
     * Created on first tap and then reused for every later tap, always shown under
     * DROP_INS_TIPS_BOTTOM_SHEET_TAG.
     */
    private val dropInsTipsBottomSheet by lazy {
        DropInsTipsBottomSheet.newInstance()
    }

    /**
     * Null until initChangeCountry resolves the app region. A null value makes several handlers
     * skip navigation and makes switchCountryUI take its else branch.
     */
    private var selectedCountry: RegionType? = null

    private lateinit var binding: FragmentLoginBinding
    private lateinit var loginNewViewModel: LoginNewViewModel
    private lateinit var userActivityViewModel: RegionViewModel
    private lateinit var viewModel: LoginVMContract

    /**
     * Must be injected before onCreateView; both ViewModelProvider calls there use it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Must be injected before onViewCreated, where the banner check, the listener registration and
     * the consent checks all read it.
     */
    lateinit var otPublishersHeadlessSDK : OTPublishersHeadlessSDK
    /**
     * Stays -1 when selectedCountry is null or not in COUNTRIES, because List.indexOf returns -1
     * for a value it does not find.
     */
    private var selectedCountryIndex = -1
    private lateinit var countryWordings: Array<String>
    /**
     * Stops a second error alert from stacking on the guest flow. The callbacks passed to
     * showErrorAlertIfActive set and clear it.
     */
    private var isAlertShowing: Boolean = false
    /**
     * Blocks a second device-id login while one is running. It is reset only on error, so after a
     * success further guest taps do nothing.
     */
    private var isCallApiDevice = false

    /**
     * Left empty; this screen makes its subscriptions in onViewCreated instead.
     */
    override fun onBindViewModel() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        localRepository = LocalRepository(requireContext())
        // LoginNewViewModel is scoped to this fragment's store. RegionViewModel below is scoped to
        // the activity's store, so region selection made elsewhere in UserActivity reaches this
        // fragment.
        loginNewViewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(LoginNewViewModel::class.java)
        // LoginViewModel is constructed directly with new repositories, so each view creation
        // starts with fresh state.
        viewModel = LoginViewModel(
            LoginRepository(),
            UserRepository(),
            localRepository
        )
        userActivityViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[RegionViewModel::class.java]

        // Resolved on every view creation from each region's wordingRes; entry i is the label for
        // COUNTRIES[i].
        countryWordings =
            COUNTRIES.map { country -> requireContext().resources.getString(country.wordingRes) }
                .toTypedArray()
        return binding.root



    }

    /**
     * Routes the UNIQLO button by selected region. With regionMap loaded, Japan or no selection
     * does nothing (not even tracking), and other regions check their register-type key. For
     * example, TAIWAN with its key true opens showTwLogin(true); US opens the UQ US login unless
     * the wave_us_rollout flag (default true) is off. Other regions go to global account login
     * when they are in GlobalAccountPFLoginFragment.supportRegionList, and to the generic UQ login
     * otherwise. Without regionMap, any selected region opens the UQ US login.
     */
    private fun onLoginUniqloClicked() {
        regionMap?.let {
            val currentRegionType = selectedCountry
            if(currentRegionType != null && RegionType.JAPAN != currentRegionType){
                // A missing key returns from the whole method, skipping tracking and any dialog.
                val isEnabled = it[getRegisterTypeByRegion(currentRegionType).type] ?: return
                analyticsHelper.track(
                    ButtonClickEvent(
                        buttonName = RegionUtils.getButtonStyleKey(currentRegionType),
                        screenName = getCurrentScreenFirebaseName()
                    )
                )
                if (isEnabled) {
                    try {
                        val userActivity = activity as? UserActivity
                        // Any IllegalStateException thrown in this block, such as from
                        // requireContext when detached, falls back to the UQ US login route.
                        when (currentRegionType) {
                            RegionType.US -> if (FeatureFlags.isEnabled(requireContext(),
                                    WAVE_US_ROLLOUT, true)) {
                                userActivity?.showUqUsLogin(RemoteDefaultBrandType.UNIQLO)
                            }else {
                                userActivity?.showUqOtherLogin(currentRegionType)
                            }


                            RegionType.TAIWAN -> {
                                userActivity?.showTwLogin(true)
                            }

                            RegionType.HK -> {
                                userActivity?.showHkLogin(true)
                            }

                            else -> if(GlobalAccountPFLoginFragment.supportRegionList.indexOf(currentRegionType)>-1 ){
                                userActivity?.showGlobalAccountLogin(currentRegionType)
                            }else{
                                userActivity?.showUqOtherLogin(currentRegionType)
                            }
                        }
                    } catch (_: IllegalStateException) {
                        (activity as? UserActivity)?.showUqUsLogin(RemoteDefaultBrandType.UNIQLO)
                    }
                } else {
                    // The region's login is switched off; shows the server-provided message
                    // instead.
                    showDialog(regionMessage)
                }
            }
            // Returning here keeps the elvis fallback below for the null-regionMap case only,
            // whatever the let block's last expression evaluates to.
            return
        } ?: run {
            // Fallback while availability is unknown: tracks the click and opens the UQ US login,
            // whatever region is selected.
            selectedCountry?.let {
                analyticsHelper.track(
                    ButtonClickEvent(
                        buttonName = RegionUtils.getButtonStyleKey(it),
                        screenName = getCurrentScreenFirebaseName()
                    )
                )
                val userActivity = activity as? UserActivity
                userActivity?.showUqUsLogin(RemoteDefaultBrandType.UNIQLO)
            }
        }
        return

    }

    /**
     * Routes the combined UNIQLO and GU button. Japan checks its register-type key before opening
     * the JP login. US never consults regionMap: it tracks "BtnUQGUUS" and picks the US or generic
     * login by the wave_us_rollout flag. Any other region does nothing.
     */
    private fun onLoginUniqloAndGUClicked() {
        regionMap?.let {
            when (selectedCountry) {
                RegionType.JAPAN -> {
                    val isEnabled = it[getRegisterTypeByRegion(RegionType.JAPAN).type] ?: return

                    if (isEnabled) {
                        analyticsHelper.track(
                            ButtonClickEvent(
                                screenName = getCurrentScreenFirebaseName(),
                                buttonName = "BtnUQGUJP"
                            )
                        )
                        selectedCountry?.let {
                            (activity as? UserActivity)?.showUqJpLogin()
                        }
                    } else {
                        (activity ?: return).apply {
                            // The dialog appears only while the fragment has an activity;
                            // otherwise the method returns.
                            requireContext().showMessageDialog(regionMessage) {}
                        }
                    }

                }
                RegionType.US -> {
                    val enableUsLogin = FeatureFlags.isEnabled(requireContext(),
                        WAVE_US_ROLLOUT,true)
                    analyticsHelper.track(
                        ButtonClickEvent(
                            screenName = getCurrentScreenFirebaseName(),
                            buttonName = "BtnUQGUUS"
                        )
                    )
                    if (enableUsLogin) {
                        (activity as? UserActivity)?.showUqUsLogin(RemoteDefaultBrandType.UNIQLO)
                    }else{
                        (activity as? UserActivity)?.showUqOtherLogin(RegionType.US)
                    }

                }
                else -> {
                }
            }
            return
        } ?: run {
            // Fallback while regionMap is null: it opens the JP login even when US is selected,
            // and tracks with getButtonStyleKey(it, false).
            selectedCountry?.let {
                analyticsHelper.track(
                    ButtonClickEvent(
                        buttonName = RegionUtils.getButtonStyleKey(it, false),
                        screenName = getCurrentScreenFirebaseName()
                    )
                )
                (activity as? UserActivity)?.showUqJpLogin()
            }
        }
    }

    /**
     * Routes the GU button. Taiwan, US and HK each check their own GU register-type key; for
     * example, HK with GU_HK true tracks and opens showHkLogin(false). Every other region shows
     * regionMessage whatever the map says.
     */
    private fun onLoginGuClicked() {
        regionMap?.let {
            when (selectedCountry) {
                RegionType.TAIWAN -> {
                    val isEnabled = it[RegisterType.GU_TW.type] ?: return

                    if (isEnabled) {
                        analyticsHelper.track(
                            ButtonClickEvent(
                                screenName = getCurrentScreenFirebaseName(),
                                buttonName = RegionUtils.getButtonStyleKey(RegionType.TAIWAN, forShopDetail = true)
                            )
                        )
                        selectedCountry?.let {
                            (activity as? UserActivity)?.showTwLogin(false)
                        }
                    } else {
                        (activity ?: return).apply {
                            requireContext().showMessageDialog(regionMessage) {}
                        }
                    }

                }
                RegionType.US -> {
                    // US GU opens the US login screen with the GU brand rather than a separate GU
                    // screen.
                    val isEnabled = it[RegisterType.GU_US.type] ?: return

                    if (isEnabled) {
                        analyticsHelper.track(
                            ButtonClickEvent(
                                screenName = getCurrentScreenFirebaseName(),
                                buttonName = RegionUtils.getButtonStyleKey(RegionType.US, forShopDetail = true)
                            )
                        )
                        (activity as? UserActivity)?.showUqUsLogin(RemoteDefaultBrandType.GU)
                    } else {
                        (activity ?: return).apply {
                            requireContext().showMessageDialog(regionMessage) {}
                        }
                    }
                }
                RegionType.HK-> {
                    val isEnabled = it[RegisterType.GU_HK.type] ?: return

                    if (isEnabled) {
                        analyticsHelper.track(
                            ButtonClickEvent(
                                screenName = getCurrentScreenFirebaseName(),
                                buttonName = RegionUtils.getButtonStyleKey(RegionType.HK, forShopDetail = true)
                            )
                        )
                        selectedCountry?.let {
                            (activity as? UserActivity)?.showHkLogin(false)
                        }
                    } else {
                        (activity ?: return).apply {
                            requireContext().showMessageDialog(regionMessage) {}
                        }
                    }
                }
                else  -> {
                    (activity ?: return).apply {
                        requireContext().showMessageDialog(regionMessage) {}
                    }
                }
            }
            return
        } ?: run {
            // Fallback while regionMap is null: the Taiwan GU key is tracked even when no region
            // is selected, and the Taiwan GU login opens whenever a region is selected.
            analyticsHelper.track(
                ButtonClickEvent(
                    screenName = getCurrentScreenFirebaseName(),
                    buttonName = RegionUtils.getButtonStyleKey(RegionType.TAIWAN, forShopDetail = true)
                )
            )
            selectedCountry?.let {
                (activity as? UserActivity)?.showTwLogin(false)
            }
        }
    }

    /**
     * PLST availability uses one key for all regions. When loaded it tracks the literal "BtnPLST";
     * the fallback tracks getButtonStyleKey(it, true) instead.
     */
    private fun onLoginUniqloPlstClicked() {
        regionMap?.let {
            val isEnabled = it[RegisterType.PLST.type] ?: return

            if (isEnabled) {
                analyticsHelper.track(
                    ButtonClickEvent(
                        screenName = getCurrentScreenFirebaseName(),
                        buttonName = "BtnPLST"
                    )
                )
                selectedCountry?.let {
                    (activity as? UserActivity)?.showUqPlstLogin()
                }
            } else {
                (activity ?: return).apply {
                    requireContext().showMessageDialog(regionMessage) {}
                }
            }
            return
        } ?: run {
            selectedCountry?.let {
                analyticsHelper.track(
                    ButtonClickEvent(
                        screenName = getCurrentScreenFirebaseName(),
                        buttonName = RegionUtils.getButtonStyleKey(it, true)
                    )
                )
                (activity as? UserActivity)?.showUqPlstLogin()
            }
        }
    }

    private fun onNonInitialSignUpClicked() {
        // "SkipLogin" is tracked before availability is checked, so taps that end in the
        // disabled-region dialog or a silent return are counted too.
        analyticsHelper.track(
            ButtonClickEvent(
                screenName = getCurrentScreenFirebaseName(),
                buttonName = "SkipLogin"
            )
        )
        regionMap?.let {
            // Reads the "guest" key; a missing key ends the tap silently, and a null regionMap
            // goes straight to the device login below.
            val isEnabled = it["guest"] ?: return
            if (isEnabled) {
                eventSkipForNowClicked()
            }else{
                (activity ?: return).apply {
                    requireContext().showMessageDialog(regionMessage) {}
                }
            }
            return
        }?:run{
            eventSkipForNowClicked()
        }
    }

    private fun eventLoginWithTwitterClicked() {
        // The button stays disabled until the token error alert is confirmed, the blank-token
        // dialog is confirmed, or a ButtonLoginTwitterEvent arrives on RxBus. A successful token
        // does not re-enable it here.
        disableButtonLoginTwitter()
        analyticsHelper.track(
            ButtonClickEvent(
                buttonName = "BtnTwitter",
                screenName = getCurrentScreenFirebaseName()
            )
        )
        addDisposables(
            viewModel.getTwitterRequestToken().singleIoToMain()
                .subscribe(::handleGetTokenSuccess, ::handleGetTokenError)
        )
    }

    /**
     * Logs in with the device id, then fetches the Firebase messaging token. Whether the token
     * task succeeds, fails or is cancelled, the user is sent to the main screen as anonymous; a
     * non-empty token is first pushed to the server without waiting for the result.
     */
    private fun eventSkipForNowClicked() {
        if (!isCallApiDevice) {
            isCallApiDevice = true
            viewModel.loginWithDeviceId().singleIoToMain().subscribe({
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    // A null or empty token skips the push but still continues to the main screen.
                    if (it.isSuccessful && it.result != null && !TextUtils.isEmpty(it.result)) {
                        viewModel.pushDeviceToken(it.result!!).singleIoToMain().subscribe()
                    }
                    // Failure and cancel open the main screen through the listeners below.
                    if (it.isSuccessful) handleOpenMainActivityWithAnonymous()
                }.addOnCanceledListener {
                    handleOpenMainActivityWithAnonymous()
                }.addOnFailureListener {
                    handleOpenMainActivityWithAnonymous()
                }
            }, {
                // Resetting the flag lets the user retry after an error; no alert is shown while
                // one is already up.
                isCallApiDevice = false
                if (!isAlertShowing) {
                    context?.showErrorAlertIfActive(
                        it,
                        { isAlertShowing = false },
                        { isAlertShowing = true })
                }
            })
        }

    }

    private fun handleGetTokenError(throwable: Throwable) {
        // The Twitter button is re-enabled only when the user confirms the alert.
        requireContext().showErrorAlertIfActive(
            throwable,
            onYesClicked = {
                enableButtonLoginTwitter()
            }
        )
    }

    /**
     * Only URL-scheme sources that point at a user profile, followings or followers reach this
     * check.
     */
    private fun handleValidationError() {
        /**
         * Check if we can flow to next screen with some parameters from URL
         */
        (activity as? UserActivity)?.let { userActivity ->
            if (!viewModel.validateIdUserApp(
                    userActivity.getAccessToken(),
                    userActivity.getUserName()
                )
            ) {
                // Resetting sourceId to NONE makes later checks of the source id no longer match a
                // scheme source.
                userActivity.sourceId = SchemeSourceLinkId.NONE.id
                buildCustomAlert(requireContext()) {
                    setTitle(userActivity.getString(R.string.shared_dialog_titleError))
                    setMessage(userActivity.getString(R.string.shared_apiError_wrongState))
                    setCancelable(false)
                    setNegativeButton(R.string.shared_dialog_buttonOK) { dialogInterface ->
                        (dialogInterface as? DialogInterface)?.dismiss()
                    }
                }.show()
            }
        }
    }

    private fun handleGetTokenSuccess(token: String) {
        // Both empty and whitespace-only tokens count as blank and lead to the error dialog.
        if (token.isNotBlank()) {
            (activity as? UserActivity)?.showTwitterLogin(token)
        } else {
            handleOauthTokenBlank()
        }
    }

    private fun handleResetBtnLoginTwitterState() {
        enableButtonLoginTwitter()
    }

    private fun handleProgressDialog(isVisible: Boolean) {
        // true shows the UserActivity container and false removes it with GONE; on any other host
        // nothing happens.
        val userActivity = (activity as? UserActivity)
        if (isVisible) {
            userActivity?.setContainerVisibility(View.VISIBLE)
        } else {
            userActivity?.setContainerVisibility(View.GONE)
        }
    }

    private fun handleOauthTokenBlank() {
        buildCustomAlert(requireContext()) {
            setTitle(getString(R.string.shared_dialog_titleError))
            setCancelable(false)
            setMessage(getString(R.string.shared_apiError_loginFailed))
            // Confirming the dialog re-enables the Twitter button that
            // eventLoginWithTwitterClicked disabled.
            setNegativeButton(R.string.shared_dialog_buttonOK) {
                enableButtonLoginTwitter()
            }
        }.show()
    }

    private fun enableButtonLoginTwitter() {
        binding.lnLoginTwitter.isEnabled = true
    }

    private fun disableButtonLoginTwitter() {
        // Plays the highlight fade, then disables the button; the 500 ms throttle in initListner
        // is a separate guard.
        val anim = AnimationUtils.loadAnimation(context, R.anim.high_light_fade_in)
        binding.lnLoginTwitter.startAnimation(anim)
        binding.lnLoginTwitter.isEnabled = false
    }

    private fun showDialog(message: String) {
        activity?.let {
            requireContext().showMessageDialog(
                mess = message,
                onOKClicked = { }
            )
        }
    }

    private fun handleOpenSchemeFromWebError() {
        (activity as? UserActivity)?.let {
            val regions = it.getRegionList()
            // The alert shows unless the list holds exactly one region and that region is
            // whitelisted. For example, [] or two regions always alert, and a single
            // non-whitelisted entry alerts too.
            if (regions.isEmpty()
                || (regions.isNotEmpty()
                        && regions.size > 1)
                || (regions.isEmpty()
                        || !regions[0].isWhitelistedHost()
                        )
            ) {
                showAlertOpenSchemeOutOfWhiteList()
            }
        }
    }

    private fun showAlertOpenSchemeOutOfWhiteList() {
        val userActivity = (activity as? UserActivity)
        // Resetting sourceId to NONE before the alert makes later checks of the source id no
        // longer match a scheme source.
        userActivity?.sourceId = SchemeSourceLinkId.NONE.id
        buildCustomAlert(requireContext()) {
            setTitle(getString(R.string.schemeWebView_cannotOpenPageDialog_title))
            setMessage(
                getString(
                    R.string.schemeWebView_cannotOpenPageDialog_message,
                    getString(R.string.app_name)
                )
            )
            setCancelable(false)
            setNegativeButton(R.string.shared_dialog_buttonOK) { dialogInterface ->
                (dialogInterface as? DialogInterface)?.dismiss()
            }
        }.show()
    }

    private fun handleOpenMainActivityWithAnonymous() {
        val userActivity = (activity as? UserActivity)
        userActivity?.setAnonymousUser(true)
        // The AppsFlyer customer id is set to the literal "anonymous" before navigating.
        afService.setCustomerId("anonymous")
        flowToNextScreen()
    }

    private fun flowToNextScreen() {
        val userActivity = (activity as? UserActivity)
        // Passes this screen's name, "Signup-Entry", as the navigation source.
        userActivity?.navigateToMainWithSource(getCurrentScreenFirebaseName())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The consent banner is set up first, before the consent checks in checkActivityLog read
        // the SDK.
        showOneTrustPreferenceCenterUI()

        loginNewViewModel.clearVideoDataCache()
        // The request starts before initLiveDataListener subscribes. Because LiveData keeps its
        // latest value, a result that arrives early is still delivered once the observer is
        // active.
        loginNewViewModel.getLoginAvailability()
        initLiveDataListener()
        checkActivityLog()
        // Read after initLiveDataListener but before initLastLogin, so the initial last-login
        // styling already knows whether Instagram is enabled.
        instagramLoginEnable = FeatureFlags.isEnabled(requireContext(), "instagram_login_flag", false)
        if (instagramLoginEnable) {
            binding.lnLoginInstagram.visibility = View.VISIBLE
        } else {
            binding.lnLoginInstagram.visibility = View.GONE
        }

        (activity as? BaseActivity)?.hideSystemUi()
        initListner()
        loadBackground()
        // updateUIFlowRegion sets brand-button visibility from the app region. initChangeCountry
        // later calls switchCountryUI, which sets all four brand buttons in every branch, so its
        // values are the ones left on screen.
        updateUIFlowRegion()
        initLastLogin()


        // Any ButtonLoginTwitterEvent posted on RxBus re-enables the Twitter button.
        addDisposables(RxBus.listen(ButtonLoginTwitterEvent::class.java).subscribe {
            this.handleResetBtnLoginTwitterState()
        })

        addDisposables(viewModel.updateProgressDialogObservable().observeIoToMain
            .subscribe(::handleProgressDialog))

        // When opened from a URL scheme, validate the parameters according to the link source
        val userActivity = activity as? UserActivity
        userActivity?.let { activity ->
            if (activity.isOpenFromUrlScheme) {
                // Source ids other than these four are not validated here.
                when (activity.sourceId) {
                    SchemeSourceLinkId.WEB.id -> {
                        handleOpenSchemeFromWebError()
                    }
                    SchemeSourceLinkId.USER_PROFILE.id -> {
                        handleValidationError()
                    }
                    SchemeSourceLinkId.USER_FOLLOWINGS.id -> {
                        handleValidationError()
                    }
                    SchemeSourceLinkId.USER_FOLLOWERS.id -> {
                        handleValidationError()
                    }
                }
            }
        }

        analyticsHelper.track(ScreenInteraction(screenName = "Signup-Entry"))

        // Compares against the Locale country code "US", the same form initLastLogin uses.
        if(viewModel.getRegionOfApp() == Locale.US.country){
            binding.lnLoginUniqlo.visibility= View.VISIBLE
        }
        initChangeCountry()
        binding.tvLoginChangeRegion.apply {
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
            // Opening the region list does not change selectedCountry directly; the choice comes
            // back through selectedRegionData.
            setOnClickListener {
                (activity as? UserActivity)?.showRegionList()
            }
        }

    }


    private fun initLiveDataListener() {
        // clearTriggerData is the only place shown that starts the Instagram login flow; the
        // Instagram button itself opens the tips bottom sheet. EventObserver wraps each of these
        // handlers.
        userActivityViewModel.clearTriggerData.observe(viewLifecycleOwner, EventObserver {
            eventOpenLoginInstagramWebViewClicked()
        })

        userActivityViewModel.reloadTriggerData.observe(viewLifecycleOwner, EventObserver {
            buildCustomAlert(requireContext()) {
                setCancelable(false)
                setTitle(getString(R.string.loginSelect_dropInsSignupDialog_title))
                setMessage(getString(R.string.loginSelect_dropInsSignupDialog_message))
                setNegativeButton(R.string.shared_dialog_buttonOK){
                    // This click is tracked without a screen name, unlike the other button events
                    // on this screen.
                    analyticsHelper.track(
                        ButtonClickEvent(buttonName = BTN_CONFIRM_NOT_ACCEPT_NEW_INS_ACCOUNT)
                    )
                }
            }.show()
        })

        loginNewViewModel.getLoginRegionResponse().observe(viewLifecycleOwner) { e ->
            handleResult(e,
                {
                    binding.getLoginAvailability.visibility = View.VISIBLE
                },
                {
                    binding.getLoginAvailability.visibility = View.GONE
                    if (it.RegionMap.isEmpty()) {
                        showRetryAlert(Throwable())
                    } else {
                        regionMap = it.RegionMap
                        regionMessage = it.message
                    }
                })
        }
        loginNewViewModel.loginAvailabilityError.observe(viewLifecycleOwner, EventObserver {
            // A null throwable is replaced with a plain Throwable so that the retry alert still
            // appears.
            this.showRetryAlert(it ?: Throwable())
        })

        userActivityViewModel.selectedRegionData.observe(viewLifecycleOwner) {
            // A new selection refreshes the region label, the visible buttons and the last-login
            // highlighting.
            selectedCountry = it
            switchCountryUI()
            initLastLogin()
        }
    }

    private fun showRetryAlert(throwable: Throwable) {
        // API errors with status 401 or 426 end here without an alert, so no retry is offered for
        // them.
        if (throwable is ApiException && (throwable.statusCode == 401 ||throwable.statusCode == 426)) {
            return
        }

        buildCustomAlert(requireContext()) {
            this.setCancelable(false)
            setMessage(getString(R.string.shared_apiError_notEnoughData))
            setItemAction(
                getString(R.string.shared_dialog_buttonRetry)
            ) {
                // Retry re-runs the whole availability request; its result arrives through the
                // same observers.
                loginNewViewModel.getLoginAvailability()
            }
        }.show()
    }

    private fun updateUIFlowRegion() {
        // getRegionOfApp is compared with each region's regionCode(). Only the HK branch touches
        // lnLoginGu; the other branches leave its visibility as it was.
        when (viewModel.getRegionOfApp()) {
            RegionType.JAPAN.regionCode() -> {
                binding.lnLoginUniqloAndGU.visibility = View.VISIBLE
                binding.lnLoginPLST.visibility = View.VISIBLE
                binding.lnLoginUniqlo.visibility = View.GONE
            }
            RegionType.TAIWAN.regionCode() -> {
                binding.lnLoginUniqloAndGU.visibility = View.GONE
                binding.lnLoginPLST.visibility = View.GONE
                binding.lnLoginUniqlo.visibility = View.GONE
            }
            RegionType.HK.regionCode() -> {
                binding.lnLoginUniqloAndGU.visibility = View.GONE
                binding.lnLoginPLST.visibility = View.GONE
                binding.lnLoginUniqlo.visibility = View.VISIBLE
                binding.lnLoginGu.visibility = View.VISIBLE
            }
            else -> {
                binding.lnLoginUniqloAndGU.visibility = View.GONE
                binding.lnLoginPLST.visibility = View.GONE
                binding.lnLoginUniqlo.visibility = View.INVISIBLE
            }
        }
    }

    private fun initChangeCountry() {
        // findRegionByCode may leave selectedCountry null, and then the index becomes -1.
        selectedCountry = RegionUtils.findRegionByCode(viewModel.getRegionOfApp())
        selectedCountryIndex = COUNTRIES.indexOf(selectedCountry)
        switchCountryUI()
    }

    private fun switchCountryUI() {
        // The label changes only when a region is selected; the visibility switch still runs for
        // null through the else branch.
        selectedCountry?.let {
            binding.tvLoginChangeRegion.text = requireContext().resources.getString(it.wordingRes)
        }
        // Every branch sets all four brand buttons. For example, TAIWAN shows UNIQLO and GU and
        // hides UNIQLO&GU and PLST, while US shows only UNIQLO&GU.
        when (selectedCountry) {
            RegionType.JAPAN -> {
                binding.lnLoginUniqlo.visibility = View.GONE
                binding.lnLoginUniqloAndGU.visibility = View.VISIBLE
                binding.lnLoginPLST.visibility = View.VISIBLE
                binding.lnLoginGu.visibility = View.GONE
            }
            RegionType.TAIWAN -> {
                binding.lnLoginUniqloAndGU.visibility = View.GONE
                binding.lnLoginPLST.visibility = View.GONE
                binding.lnLoginUniqlo.visibility = View.VISIBLE
                binding.lnLoginGu.visibility = View.VISIBLE
            }
                RegionType.US -> {
                    binding.lnLoginUniqlo.visibility = View.GONE
                    binding.lnLoginUniqloAndGU.visibility = View.VISIBLE
                    binding.lnLoginPLST.visibility = View.GONE
                    binding.lnLoginGu.visibility = View.GONE
                }
                RegionType.HK-> {
                    binding.lnLoginUniqlo.visibility = View.VISIBLE
                    binding.lnLoginUniqloAndGU.visibility = View.GONE
                    binding.lnLoginPLST.visibility = View.GONE
                    binding.lnLoginGu.visibility = View.VISIBLE
                }
                else-> {
                    binding.lnLoginUniqlo.visibility = View.VISIBLE
                    binding.lnLoginUniqloAndGU.visibility = View.GONE
                    binding.lnLoginPLST.visibility = View.GONE
                    binding.lnLoginGu.visibility = View.GONE
                }
            }
    }

    private fun hideAllTutorial() {
        // Hides the UQ, UQ JP, Instagram and PLST tips; guTutorial keeps its current state.
        hideLastLoginTip(binding.uqTutorial)
        hideLastLoginTip(binding.uqJpTutorial)
        hideLastLoginTip(binding.instagramTutorial)
        hideLastLoginTip(binding.plstTutorial)
    }

    private fun showLastLoginTip(view: TutorialView) {
        view.changeTutorialVisible(true)
        view.setMaxLines(1)
        view.setBackground(R.drawable.bg_last_login)
        view.setPaddingHorizontal(view.resources.getDimensionPixelSize(R.dimen.dp_8))
        view.setTip(R.string.loginSelect_tips_lastLogin, marginBottom = false)
        // Any tip shown through this method also switches the heading to the welcome-back text.
        binding.tvWelcome.text = getString(R.string.loginSelect_signIn_welcomeBack)
    }

    private fun hideLastLoginTip(view: TutorialView) {
        view.changeTutorialVisible(false)
    }

    // Highlights the login button matching the parent type of the last used account
    private fun initLastLogin() {
        // Both checks compare the app region with Locale country codes, "JP" and "US".
        val isJPRegion = viewModel.getRegionOfApp() == Locale.JAPAN.country
        val isUsRegion = viewModel.getRegionOfApp() == Locale.US.country
            // The parent type value picks the branch: 2 styles Instagram, 1 the UNIQLO and GU
            // buttons, 4 PLST, and anything else only resets the heading.
            when (getAccountTypeByLocalValue(viewModel.getLastLoginType()).accountParentTypeValue()) {
                2 -> {
                    changePlstLoginButtonStyle(false)
                    changeUqGuLoginButtonStyle(false)
                    changeUqLoginButtonStyle(false)
                    changeGuLoginButtonStyle(false)
                    changeInsLoginButtonStyle(true)
                }
                1 -> {
                    hideHighLight(binding.lnLoginInstagram)
                    changePlstLoginButtonStyle(false)
                    // When isUqShowLastLogin is true, the code styles the button and returns
                    // early. That skips the Instagram highlight and the welcome-text reset at the
                    // end of this branch, so the welcome-back text set by showLastLoginTip stays.
                    if (viewModel.isUqShowLastLogin()) {
                        if(isJPRegion){
                            showHighLight(binding.lnLoginUniqloAndGU)
                            showLastLoginTip(binding.uqJpTutorial)
                        }else if(isUsRegion){
                            showHighLight(binding.lnLoginUniqloAndGU)
                            showLastLoginTip(binding.uqJpTutorial)
                        }else{
                            // Outside JP and US, GU_TW and GU_HK move the highlight to the GU
                            // button, GU_US uses the combined button, and any other type uses the
                            // UNIQLO button.
                            when (getAccountTypeByLocalValue(viewModel.getLastLoginType()).type) {
                                AccountType.GU_TW.type -> {
                                    changeGuLoginButtonStyle(true)
                                    changeUqLoginButtonStyle(false)
                                }
                                AccountType.GU_US.type -> {
                                    showHighLight(binding.lnLoginUniqloAndGU)
                                    showLastLoginTip(binding.uqJpTutorial)
                                }
                                AccountType.GU_HK.type -> {
                                    changeGuLoginButtonStyle(true)
                                    changeUqLoginButtonStyle(false)
                                }
                                else-> {
                                    changeGuLoginButtonStyle(false)
                                    changeUqLoginButtonStyle(true)
                                }
                            }
                        }
                        return
                    } else {
                        if(isJPRegion){
                            val isUQJPUser = getAccountTypeByLocalValue(viewModel.getLastLoginType()) == AccountType.UNIQLO_JP
                            if (isUQJPUser) showLastLoginTip(binding.uqJpTutorial) else hideLastLoginTip(binding.uqJpTutorial)
                            showHighLight(binding.lnLoginPLST)
                            showHighLight(binding.lnLoginUniqloAndGU)
                            hideLastLoginTip(binding.uqTutorial)
                            hideLastLoginTip(binding.guTutorial)
                        }else if(isUsRegion) {
                            val isUSUser =
                                getAccountTypeByLocalValue(viewModel.getLastLoginType()) == AccountType.UNIQLO_US
                            if (isUSUser) {
                                showLastLoginTip(binding.uqJpTutorial)
                            } else {
                                hideLastLoginTip(binding.uqJpTutorial)
                            }
                            showHighLight(binding.lnLoginUniqloAndGU)
                            hideLastLoginTip(binding.uqTutorial)
                            hideLastLoginTip(binding.guTutorial)
                        }else{
                            showHighLight(binding.lnLoginUniqlo)
                            hideLastLoginTip(binding.uqJpTutorial)
                            hideLastLoginTip(binding.uqTutorial)
                            hideLastLoginTip(binding.plstTutorial)
                            hideLastLoginTip(binding.guTutorial)
                        }
                    }
                    // Here Instagram is only highlighted, without a tip, and only when the flag is
                    // on.
                    if (instagramLoginEnable) {
                        showHighLight(binding.lnLoginInstagram)
                    }
                    binding.tvWelcome.text = getString(R.string.loginSelect_signIn_welcome)
                }
                4 -> {
                    if(isJPRegion){
                        changeInsLoginButtonStyle(false)
                        changeUqGuLoginButtonStyle(false)
                        changeUqLoginButtonStyle(false)
                        changeGuLoginButtonStyle(false)
                        changePlstLoginButtonStyle(true)
                    }else{
                        // Outside JP the highlights are added and all four tips in hideAllTutorial
                        // are hidden, but the earlier backgrounds are not cleared.
                        showHighLight(binding.lnLoginUniqlo)
                        if (instagramLoginEnable) {
                            showHighLight(binding.lnLoginInstagram)
                        }
                        hideAllTutorial()
                    }
                }
                else -> {
                    binding.tvWelcome.text = getString(R.string.loginSelect_signIn_welcome)
                }
            }
    }

    /**
     * The four change*LoginButtonStyle methods each pair a button background with its tip: true
     * highlights the button and shows the tip, false restores the normal background and hides the
     * tip.
     */
    private fun changeUqLoginButtonStyle(isChecked: Boolean) {
        if (isChecked) {
            showHighLight(binding.lnLoginUniqlo)
            showLastLoginTip(binding.uqTutorial)
        } else {
        hideHighLight(binding.lnLoginUniqlo)
            hideLastLoginTip(binding.uqTutorial)
        }
    }

    private fun changeUqGuLoginButtonStyle(isChecked: Boolean) {
        if (isChecked) {
            showHighLight(binding.lnLoginUniqloAndGU)
            showLastLoginTip(binding.uqJpTutorial)
        } else {
        hideHighLight(binding.lnLoginUniqloAndGU)
        hideLastLoginTip(binding.uqJpTutorial)
        }
    }

    private fun changeGuLoginButtonStyle(isChecked: Boolean) {
        if (isChecked) {
            showHighLight(binding.lnLoginGu)
            showLastLoginTip(binding.guTutorial)
        } else {
        hideHighLight(binding.lnLoginGu)
        hideLastLoginTip(binding.guTutorial)
        }
    }

    private fun changePlstLoginButtonStyle(isChecked: Boolean) {
        if (isChecked) {
            showHighLight(binding.lnLoginPLST)
            showLastLoginTip(binding.plstTutorial)
        } else {
        hideHighLight(binding.lnLoginPLST)
            hideLastLoginTip(binding.plstTutorial)
        }
    }

    private fun changeInsLoginButtonStyle(isChecked: Boolean) {
        // When the flag is off, the Instagram button keeps whatever background and tip it already
        // has.
        if (!instagramLoginEnable) return
        if (isChecked) {
            showHighLight(binding.lnLoginInstagram)
            showLastLoginTip(binding.instagramTutorial)
        } else {
        hideHighLight(binding.lnLoginInstagram)
            hideLastLoginTip(binding.instagramTutorial)
        }
    }

    private fun hideHighLight(view: View) {
        // Replaces the whole background drawable, so any highlight set by showHighLight is
        // removed.
        view.background = ColorCompat.getDrawable(requireContext(), R.drawable.shape_login_normal)
    }


    private fun showHighLight(highLightView: View) {
        highLightView.background =
            ColorCompat.getDrawable(requireContext(), R.drawable.shape_login_high_light)
    }

    private fun loadBackground() {
        GlideRequestsHelper.getRequests(requireContext())
            .load(R.drawable.bg_login_new)
            .into(binding.imgBackground)
    }

    private fun initListner() {
        // Every button uses a 500 ms throttle so that quick repeat taps do not start a flow twice.
        binding.lnLoginTwitter.onThrottledClick(500) { eventLoginWithTwitterClicked() }
        binding.lnLoginInstagram.onThrottledClick(500) {
            // The Instagram button only shows the tips sheet; the login itself starts from the
            // clearTriggerData observer.
            dropInsTipsBottomSheet.show(childFragmentManager, DROP_INS_TIPS_BOTTOM_SHEET_TAG)
        }
        binding.lnLoginUniqloAndGU.onThrottledClick(500) { onLoginUniqloAndGUClicked() }
        binding.lnLoginUniqlo.onThrottledClick(500) { onLoginUniqloClicked() }
        binding.nonSignUpTv.onThrottledClick(500) { onNonInitialSignUpClicked() }
        binding.lnLoginPLST.onThrottledClick(500) { onLoginUniqloPlstClicked() }
        binding.lnLoginGu.onThrottledClick(500) { onLoginGuClicked() }
    }

    private fun eventOpenLoginInstagramWebViewClicked() {
        // The click is tracked before availability is checked, so disabled or silently ended
        // attempts are counted too.
        analyticsHelper.track(
            ButtonClickEvent(
                buttonName = "BtnInstagram",
                screenName = getCurrentScreenFirebaseName()
            )
        )
        regionMap?.let {
            val isEnabled = it["instagram"] ?: return
            if (isEnabled) {
                (activity as? UserActivity)?.showInstagramLogin()
            } else {
                activity?.let {
                    requireContext().showMessageDialog(regionMessage) {}
                }
            }
            return
        }
            ?: (activity as? UserActivity)?.showInstagramLogin()
    }

    private fun checkActivityLog() {
        context?.let {
            // Each flag comes from isConsentGranted with a category id and SDK name passed exactly
            // as written.
            var appsFlyerCategoryFlag = isConsentGranted(otPublishersHeadlessSDK,"C0004","AppsFlyerLib")
            var firebaseCategoryFlag = isConsentGranted(otPublishersHeadlessSDK,"C0002","firebase")
            Logger.instance.log("appsFlyerCategoryFlag:$appsFlyerCategoryFlag")
            Logger.instance.log("firebaseCategoryFlag:$firebaseCategoryFlag")

            // AppsFlyer is started or stopped on each view creation to follow the current consent.
            if(appsFlyerCategoryFlag){
                afService.startAppsFlyer(requireActivity().application)
            }else{
                afService.stopAppsFlyer(requireActivity().application)
            }

            // The Firebase consent flag is only logged here; collection is enabled with true in
            // every case.
            analyticsHelper.setAnalyticsCollectionEnabled(true)

        }
    }

    private fun showOneTrustPreferenceCenterUI() {
        // The listener is registered before setupUI, so banner events from this display reach it.
        // Each call adds another listener to the SDK.
        initOneTrustListener()
        // When shouldShowBanner is false, the banner is not shown and only a log line is written.
        if (otPublishersHeadlessSDK.shouldShowBanner()) {
            otPublishersHeadlessSDK.setupUI(requireActivity(), 0)
        } else {
            Logger.instance.log("OT_UI check by geo location\uff0cdon't need display Banner")
        }
    }

    private fun initOneTrustListener(){
        otPublishersHeadlessSDK.addEventListener(object :OTEventListener(){
            override fun allSDKViewsDismissed(p0: String?) {
                Logger.instance.log("OneTrust LoginFragment allSDKViewsDismissed")
            }

            override fun onBannerClickedAcceptAll() {
                 Logger.instance.log("OneTrust LoginFragment onBannerClickedAcceptAll")
            }

            override fun onBannerClickedRejectAll() {
                 Logger.instance.log("OneTrust LoginFragment onBannerClickedRejectAll")
            }

            override fun onHideBanner() {
                Logger.instance.log("OneTrust LoginFragment onHideBanner")
            }

            override fun onHidePreferenceCenter() {
                Logger.instance.log("OneTrust LoginFragment onHidePreferenceCenter")
            }

            override fun onHideVendorList() {
                Logger.instance.log("OneTrust LoginFragment onHideVendorList")
            }

            // The progress container is shown and hidden around the synchronous consent call on
            // the same thread, so the two changes happen back to back.
            override fun onPreferenceCenterAcceptAll() {
                handleProgressDialog(true)
                initAnalyticsConsent(FirebaseAnalytics.getInstance(requireContext()))
                handleProgressDialog(false)
                Logger.instance.log("OneTrust LoginFragment onPreferenceCenterAcceptAll")
            }

            // Confirming choices only toggles the progress container; consent is not applied to
            // Firebase here.
            override fun onPreferenceCenterConfirmChoices() {
                handleProgressDialog(true)
                handleProgressDialog(false)
                Logger.instance.log("OneTrust LoginFragment onPreferenceCenterConfirmChoices")
            }

            override fun onPreferenceCenterPurposeConsentChanged(
                p0: String?,
                p1: Int
            ) {
                Logger.instance.log("OneTrust LoginFragment onPreferenceCenterPurposeConsentChanged")
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                p0: String?,
                p1: Int
            ) {
                Logger.instance.log("OneTrust LoginFragment onPreferenceCenterPurposeLegitimateInterestChanged")
            }

            // Rejecting all releases analytics consent on the Firebase instance, mirroring the
            // accept-all path.
            override fun onPreferenceCenterRejectAll() {
                handleProgressDialog(true)
                releaseAnalyticsConsent(FirebaseAnalytics.getInstance(requireContext()))
                handleProgressDialog(false)
                Logger.instance.log("OneTrust LoginFragment onPreferenceCenterRejectAll")
            }

            override fun onShowBanner(p0: OTUIDisplayReason?) {
                 Logger.instance.log("OneTrust LoginFragment OTUIDisplayReason")
            }

            override fun onShowPreferenceCenter(p0: OTUIDisplayReason?) {
                Logger.instance.log("OneTrust LoginFragment onShowPreferenceCenter")
            }

            override fun onShowVendorList() {
                Logger.instance.log("OneTrust LoginFragment onShowVendorList")
            }

            override fun onVendorConfirmChoices() {
                Logger.instance.log("OneTrust LoginFragment onVendorConfirmChoices")
            }

            override fun onVendorListVendorConsentChanged(
                p0: String?,
                p1: Int
            ) {
                Logger.instance.log("OneTrust LoginFragment onVendorListVendorConsentChanged")
            }

            override fun onVendorListVendorLegitimateInterestChanged(
                p0: String?,
                p1: Int
            ) {
                Logger.instance.log("OneTrust LoginFragment onVendorListVendorLegitimateInterestChanged")
            }

        })
    }

    override fun getCurrentScreenFirebaseName(): String {
        // This name is used for tracking and as the navigation source in flowToNextScreen.
        return "Signup-Entry"
    }
}
