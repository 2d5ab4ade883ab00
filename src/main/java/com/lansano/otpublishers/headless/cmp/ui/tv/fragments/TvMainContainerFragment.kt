/*
 * Hosts the TV consent screens inside a full-height bottom sheet dialog that cannot be cancelled,
 * swapping a banner, a preference center and a vendor list as child fragments. On creation it
 * either pushes the banner onto the child back stack (when pageState is DEFAULT_STATE) or opens
 * the preference center directly, and it shares the page state through the TvDataUtils singleton.
 * The child screens report button presses to onActionClicked. There a press either saves consent
 * on a background thread and dismisses, or navigates while consentStep records which screen is
 * current. The close action reads consentStep to choose which event to send and whether to pop the
 * back stack or dismiss.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Event.EventData
import com.lansano.otpublishers.headless.Internal.Event.EventHandler
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import com.lansano.otpublishers.headless.cmp.api.FetchCallbackApi

/**
 * Child fragments receive this instance as their ActionListener, so every button press comes back
 * to onActionClicked. Set pageState, otConfiguration and the event listener before onCreate runs,
 * because onCreate reads them to build the first screen.
 */
internal class TvMainContainerFragment : BottomSheetDialogFragment(), PreferenceCenterFragment.ActionListener {

    /**
     * Cached in onCreate. The CMP success callback uses it as its Context and skips the preference
     * write when it is null.
     */
    private var activity: FragmentActivity? = null
    private var sdk: OTPublishersHeadlessSDK? = null
    private var behavior: BottomSheetBehavior<View>? = null
    private var eventListener: EventHandler? = null
    private var eventHelper: UIHelper? = null

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var bottomSheetLayout: FrameLayout? = null

    private var bannerFragment: BannerFragment? = null
    private var preferenceCenterFragment: PreferenceCenterFragment? = null

    /**
     * Read only in onCreate: DEFAULT_STATE starts on the banner, and any other value opens the
     * preference center first.
     */
    var pageState = DEFAULT_STATE
    /**
     * Screen tracker used by the close action: 0 is the banner, 1 the preference center, 3 the
     * vendor list opened from the banner, 4 the Google vendor list and 5 the IAB vendor list.
     */
    private var consentStep = 0
    var otConfiguration: OTConfiguration? = null

    /**
     * The window height changes on rotation or resize, so the sheet is stretched again to the new
     * height.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupFullHeight(bottomSheetDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
        // The SDK is built once per instance and only while attached to an activity, so later
        // calls see the same instance or null.
        if (activity != null && sdk == null) sdk = OTPublishersHeadlessSDK(requireContext())

        MobileDataUtils.setFragmentTag(this, activity, "OT_TV_CONTAINER")

        val childFragmentManager = childFragmentManager
        // With the default state the banner becomes the first and only back stack entry. The close
        // logic relies on that count of one to tell when no screen is left beneath.
        if (pageState == DEFAULT_STATE) {
            consentStep = 0
            bannerFragment = BannerFragment().also {
                val args = Bundle()
                args.putString("OTBannerTVFragment", "OT_BANNER")
                it.arguments = args
                it.setActionListener(this)
                it.setOTConfiguration(otConfiguration)
            }
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            // Stores focus index 0 in the banner's arguments. This works here because the
            // arguments Bundle was attached just above, and setFocusedButton does nothing without
            // one.
            setFocusedButton(0)
            transaction.replace(R.id.tv_main_lyt, bannerFragment!!)
                .addToBackStack("OT_BANNER").commit()
        } else {
            showPreferenceCenter()
        }
        // Publishes pageState through the singleton so that other TV screens can read the same
        // value.
        val tvDataUtils: TvDataUtils = TvDataUtils.getInstance()
        tvDataUtils.setPageState(pageState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val createDialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container only exists once the dialog is shown, so the setup waits for
        // the show listener.
        createDialog.setOnShowListener { setupBottomSheet(it) }
        return createDialog
    }

    private fun setupBottomSheet(di: DialogInterface) {
        bottomSheetDialog = di as BottomSheetDialog
        setupFullHeight(bottomSheetDialog)
        bottomSheetLayout =
            bottomSheetDialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheetLayout != null) {
            behavior = BottomSheetBehavior.from(bottomSheetLayout!!)
        }
        // Back presses and outside touches no longer close the sheet, so only the dismiss paths in
        // onActionClicked end it.
        bottomSheetDialog!!.setCancelable(false)
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)

        behavior!!.Y0(true)
        behavior!!.R0(false)
        // When there is no activity the metrics are never filled, so heightPixels keeps its
        // default of 0 and that is the value passed on.
        val height = DisplayMetrics().also {
            if (getActivity() != null) requireActivity().windowManager.defaultDisplay.getMetrics(it) else {
                OTLogger.log("OneTrust", 6, "TV: getActivity() returned null")
            }
        }.heightPixels
        behavior!!.U0(height)
        // Returning false leaves every key event unconsumed, so remote and D-pad keys still reach
        // the focused views in the child screens.
        bottomSheetDialog!!.setOnKeyListener { _: DialogInterface?, _: Int, _: KeyEvent? ->
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        eventHelper = UIHelper()
        // On TV devices inflation goes through an AppCompat Light NoActionBar theme wrapper. Other
        // devices use the inflater as given.
        val themedInflater = if (CommonUtils.isTvDevice(requireContext())) {
            val wrapper = ContextThemeWrapper(requireContext(), R.style.Theme_AppCompat_Light_NoActionBar)
            inflater.cloneInContext(wrapper)
        } else {
            inflater
        }
        return themedInflater.inflate(R.layout.ot_pc_main_tvfragment, container, false)
    }

    /**
     * Stretches the sheet container to the window height and clears its background. When the
     * dialog is null but an activity exists, a new BottomSheetDialog is created so that the view
     * lookup below has an instance.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {
        var bottomSheetDialog = bottomSheetDialog
        if (getActivity() != null && bottomSheetDialog == null) {
            OTLogger.log(
                "OTTV",
                3,
                "setupFullHeight: null instance found, recreating bottomSheetDialog"
            )
            bottomSheetDialog = BottomSheetDialog(requireActivity())
        }

        bottomSheetLayout =
            bottomSheetDialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheetLayout != null) {
            behavior = BottomSheetBehavior.from(
                bottomSheetLayout!!
            )
            val layoutParams: ViewGroup.LayoutParams? = bottomSheetLayout!!.layoutParams
            val displayMetrics = DisplayMetrics()
            if (getActivity() != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            } else {
                OTLogger.log("OneTrust", 6, "TV: getActivity() returned null")
            }
            // Example: a window 1080 pixels tall gives the container a layout height of 1080. If
            // there is no activity the metrics stay empty and the height becomes 0.
            val windowHeight: Int = displayMetrics.heightPixels
            // When the container has no layout params the height is not set, and the same null
            // params are assigned back.
            layoutParams?.height = windowHeight
            bottomSheetLayout!!.layoutParams = layoutParams
            bottomSheetLayout!!.setBackgroundColor(Color.TRANSPARENT)
            behavior!!.Z0(3)
        }
    }

    /**
     * The stored listener receives every event sent here and is handed to the preference center
     * and the vendor list. showPreferenceCenter requires it to be non-null.
     */
    fun setEventListener(eventListener: EventHandler?) {
        eventListener.toString()
        this.eventListener = eventListener
    }

    // Action ids sent by the banner, preference center and vendor/SDK list screens
    override fun onActionClicked(actionId: Int) {

        // Ids 11–14, 16, 21, 22, 31–33 and 41–43 all end in saveConsentAndDismiss. The number
        // passed is the event id sent after saving, and the label is stored as the consent
        // interaction type. Each id is tested in its own if, and at most one matches.
        if (actionId == 14) {
            saveConsentAndDismiss(
                10,
                "Preference Center - Confirm"
            )
        }
        if (actionId == 11) {
            saveConsentAndDismiss(
                3,
                "Banner - Allow All"
            )
        }
        if (actionId == 12) {
            saveConsentAndDismiss(
                4,
                "Banner - Reject All"
            )
        }
        if (actionId == 21) {
            saveConsentAndDismiss(
                8,
                "Preference Center - Allow All"
            )
        }
        if (actionId == 22) {
            saveConsentAndDismiss(
                9,
                "Preference Center - Reject All"
            )
        }
        // Ids 13 and 16 send the same event id, 2, and differ only in the interaction label saved
        // with the consent.
        if (actionId == 13) {
            saveConsentAndDismiss(
                2,
                "Banner - Close"
            )
        }
        if (actionId == 16) {
            saveConsentAndDismiss(
                2,
                "Banner - Continue Without Accepting"
            )

        }
        // Opens the vendor list from the banner. loadPreferenceCenterData(false) ends in
        // showVendorList, either at once or after a successful CMP fetch. Step 3 makes a later
        // close treat this as a banner-level close.
        if (actionId == 15) {
            consentStep = 3
            setFocusedButton(2)
            loadPreferenceCenterData(false)
        }
        // Id 17 opens the IAB list and id 18 the Google list. Their steps, 5 and 4, send a later
        // close back to step 1.
        if (actionId == 17) {
            consentStep = 5
            showVendorList(null, false, false)
        }
        if (actionId == 18) {
            consentStep = 4
            showVendorList(null, false, true)
        }
        if (actionId == 32) {
            saveConsentAndDismiss(
                20,
                "VendorList - Reject All"
            )
        }
        if (actionId == 31) {
            saveConsentAndDismiss(
                19,
                "VendorList - Allow All"
            )
        }
        if (actionId == 33) {
            saveConsentAndDismiss(
                14,
                "VendorList - Confirm"
            )
        }
        // The checks are ordered so that a step rewritten by one branch is never picked up again
        // by a later one. For example, step 4 becomes 1, but the check for 1 has already run.
        // Example with step 1: event 6 is sent, the label stays "Preference Center - Close" and
        // the back stack is popped.
        if (actionId == 23) {
            var interActionType = "Preference Center - Close"
            if (consentStep == 0) {
                eventHelper!!.sendEvent(
                    EventData(2),
                    eventListener
                )
                interActionType = "Banner - Close"
            }
            if (consentStep == 1) {
                eventHelper!!.sendEvent(
                    EventData(6),
                    eventListener
                )
                consentStep = 0
            }
            if (consentStep == 3) {
                eventHelper!!.sendEvent(
                    EventData(13),
                    eventListener
                )
                // The vendor list is shown as a dialog under the "OT_VENDOR_LIST" tag rather than
                // on the back stack, so it is found by that tag and dismissed directly.
                consentStep = 0
                (childFragmentManager.findFragmentByTag("OT_VENDOR_LIST") as? VendorListFragment)?.dismiss()
                interActionType = "Banner - Close"
            }
            if (consentStep == 4 || 5 == consentStep) {
                eventHelper!!.sendEvent(
                    EventData(13),
                    eventListener
                )
                consentStep = 1
            }
            if (consentStep == 6) {
                eventHelper!!.sendEvent(
                    EventData(26),
                    eventListener
                )
                consentStep = 1
            }
            // When the step was 0, or the vendor list dialog over the banner was closed, the label
            // is "Banner - Close", so the banner is neither popped nor dismissed here and stays on screen.
            if (interActionType != "Banner - Close") {
                val childFragmentManager = childFragmentManager
                childFragmentManager.popBackStack()
            }
            // popBackStack is asynchronous, so this count still includes the entry just popped.
            // Opened from the banner, the count is 2 and the banner returns. Opened directly on
            // the preference center, the count is 1, so event 17 goes out with the close label and
            // the sheet is dismissed.
            if (childFragmentManager.getBackStackEntryCount() <= 1 && interActionType != "Banner - Close") {
                val eventData = EventData(17)
                eventData.interactionType = interActionType
                if (eventHelper != null) {
                    eventHelper!!.sendEvent(eventData, eventListener)
                }
                dismiss()
            }
        }
        if (actionId == 42) {
            saveConsentAndDismiss(
                22,
                "SDKList - Reject All"
            )
        }
        if (actionId == 41) saveConsentAndDismiss(
            21,
            "SDKList - Allow All"
        )
        if (actionId == 43) {
            saveConsentAndDismiss(
                23,
                "SDKList - Confirm"
            )
        }
    }

    /**
     * The thread is started and the sheet is dismissed at once without waiting. Saving and both
     * events therefore run on that thread and may finish after the dialog is gone.
     */
    private fun saveConsentAndDismiss(action: Int, label: String) {
        val saveRunnable = Runnable { runSaveConsent(label, action) }
        val saveConsentThread = Thread(saveRunnable)
        saveConsentThread.start()
        dismiss()
    }

    /**
     * Event 12 is sent even when there is no SDK. The vendor list is built and shown only when sdk
     * is non-null. Every call in this class passes a null map, so setPurposeMap is skipped.
     */
    private fun showVendorList(
        updatedPurposeMap: HashMap<String, Any>?,
        isSdkGoogle: Boolean,
        loadGoogle: Boolean
    ) {
        eventHelper?.run {
            sendEvent(
                EventData(12),
                eventListener
            )
        }
        sdk?.let { sdkInstance ->
            val vendorList: VendorListFragment = VendorListFragment().apply {
                val args = Bundle()
                args.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
                arguments = args
                setEventListener(this@TvMainContainerFragment.eventListener)
                setActionListener(this@TvMainContainerFragment)
                setSdk(sdkInstance)
                otVendorUtils = sdkInstance.otVendorUtils
                updatedPurposeMap?.let {
                    setPurposeMap(it, isSdkGoogle)
                }
                // The list type is "iab" unless loadGoogle is true, in which case it becomes
                // "google".
                vlListType = "iab"
                if (loadGoogle) vlListType = "google"
            }
            // The tag shown here is the one the close action looks up to dismiss this dialog.
            vendorList.show(childFragmentManager, "OT_VENDOR_LIST")
        }
    }

    /**
     * The label comes first here, while saveConsentAndDismiss takes the id first. The order is:
     * save consent, send the given event id, then send event 17 carrying the same interaction
     * type.
     */
    private fun runSaveConsent(interactionType: String, eventId: Int) {
        OTLogger.log("OneTrust", 4, "Saving Consent on BG thread")
        sdk!!.saveConsent(interactionType)
        eventHelper!!.sendEvent(EventData(eventId), eventListener)
        val eventData = EventData(17)
        eventData.interactionType = interactionType
        if (eventHelper != null) {
            eventHelper!!.sendEvent(eventData, eventListener)
        }
    }

    /**
     * Writes the focus index into the banner's arguments under "OT_TV_FOCUSED_BTN". When pageState
     * was not the default no banner exists, so the call does nothing.
     */
    fun setFocusedButton(keyEvent: Int) {
        if (bannerFragment != null && bannerFragment!!.arguments != null && bannerFragment != null) {
            if (bannerFragment != null) {
                if (bannerFragment != null) {
                    bannerFragment!!.requireArguments().putInt("OT_TV_FOCUSED_BTN", keyEvent)
                }
            }
        }
    }

    /**
     * With CMP enabled, navigation waits for the config fetch and happens only in onSuccess.
     * onFailure just refreshes the banner and logs. Without CMP, navigation happens at once: true
     * opens the preference center with event 5 carrying display reason 210, and false opens the
     * vendor list.
     */
    private fun loadPreferenceCenterData(isPrefCenterOpen: Boolean) {
        val isCmpEnabled = CmpConfig.isCmpEnabled(requireContext())
        if (isCmpEnabled) {
            val cmpApiClient = CmpApiClient(requireContext())
            val environment: String = CmpConfig.environment
            val callback = object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    // Uses the activity cached in onCreate. If it is null, the preference write is
                    // skipped, but the banner refresh and the navigation still happen.
                    val context: Context? = activity
                    if (context != null) {
                        var sharedPreferences: SharedPreferences =
                            context.getSharedPreferences(
                                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                                Context.MODE_PRIVATE
                            )

                        // Reads the multi-profile flag from the default user's preferences
                        fun isMultiProfileEnabled(): Boolean {
                            // The default user's preferences file is chosen by CmpConfig.isCmp.
                            // The multi-profile flag read from it defaults to false.
                            val defaultUserPreferences = (if (CmpConfig.isCmp) {
                                PreferencesFactory(context, ".OT_CMP_DEFAULT_USER", 0)
                            } else {
                                PreferencesFactory(context, "OTT_DEFAULT_USER", 0)
                            }).getPreferences()
                            return PreferenceHelper.getBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")
                        }

                        var isMultiProfile = false
                        var cmpProfilePreferences: SharedPreferences? = null
                        var profilePreferences: SharedPreferences? = null
                        // With multi-profile enabled, the write goes to a profile-scoped
                        // preferences object keyed by the active profile id. CMP mode uses
                        // ProfilePreferences and otherwise MultiProfilePreferences.
                        if (CmpConfig.isCmp && isMultiProfileEnabled()) {
                            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                            cmpProfilePreferences = ProfilePreferences(context, sharedPreferences, activeProfileId)
                            isMultiProfile = true
                        } else if (isMultiProfileEnabled()) {
                            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            profilePreferences = MultiProfilePreferences(context, sharedPreferences, activeProfileId)
                            isMultiProfile = true
                        }
                        // The matching branch above has set the profile object it reads here, so
                        // the non-null assertion matches how that object was chosen.
                        if (CmpConfig.isCmp && isMultiProfile) {
                            sharedPreferences = cmpProfilePreferences!!
                        } else if (isMultiProfile) {
                            sharedPreferences = profilePreferences!!
                        }

                        val edit = sharedPreferences.edit()
                        // The flag is written to whichever preferences were chosen. apply()
                        // commits the change asynchronously.
                        edit.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                        edit.apply()
                    }

                    // Copied to a local so that the nullable property can be smart-cast for the
                    // refresh call.
                    val bannerFragment = bannerFragment
                    if (bannerFragment != null) {
                        bannerFragment.refresh()
                    }

                    if (isPrefCenterOpen) {
                        val reason = OTUIDisplayReason(
                            210,
                            OTUIDisplayReason.getResponseMessage(210)
                        )
                        val eventData = EventData(5)
                        eventData.reason = reason
                        eventHelper?.sendEvent(eventData, eventListener)
                        this@TvMainContainerFragment.showPreferenceCenter()
                        setFocusedButton(1)
                    } else {
                        this@TvMainContainerFragment.showVendorList(null, false, false)
                    }
                }

                override fun onFailure(response: OTResponse) {
                    val bannerFragment: BannerFragment? = bannerFragment
                    bannerFragment?.refresh()

                    OTLogger.logError("OTCMP", "Failed to fetch PC Data : $response")
                }
            }
            // The banner's progress bar is made visible before the request. Both callbacks then
            // call refresh on the banner.
            bannerFragment?.let { it.progressBar.visibility = View.VISIBLE }

            // viewLifecycleOwner requires the fragment's view to exist. That holds when this runs
            // from a button action.
            cmpApiClient.fetchConfig(
                requireContext(),
                this.viewLifecycleOwner,
                FetchCallbackApi(
                    cmpApiClient, environment, sdk, callback
                )
            )

        } else {
            if (isPrefCenterOpen) {
                val reason: OTUIDisplayReason = OTUIDisplayReason(
                    210, OTUIDisplayReason.getResponseMessage(
                        210
                    )
                )
                eventHelper?.let {
                    val eventData = EventData(5)
                    eventData.reason = reason
                    it.sendEvent(eventData, eventListener)
                }
                showPreferenceCenter()
                setFocusedButton(1)
            } else showVendorList(null, false, false)
        }
    }

    /**
     * Sets step 1 so that a close is handled as a preference center close. It needs a non-null
     * eventListener and sdk, including when onCreate calls it for a non-default pageState. The
     * preference center replaces the current child and pushes an "OT_PC" entry, which the close
     * action pops.
     */
    private fun showPreferenceCenter() {
        // show pc view
        consentStep = 1
        val ev = eventListener!!
        val sd = sdk!!
        preferenceCenterFragment = PreferenceCenterFragment().apply {
            val args = Bundle()
            args.putString("TV_PC_CONTENT", "OT_PC")
            arguments = args
            setEventListener(ev)
            setActionListener(this@TvMainContainerFragment)
            setSdk(sd)
        }
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.tv_main_lyt, preferenceCenterFragment!!)
            .addToBackStack("OT_PC").commit()
    }

    companion object {
        /**
         * The only page state that makes onCreate start on the banner.
         */
        const val DEFAULT_STATE = 0
    }
}
