/*
 * Shows one consent purpose in a bottom sheet, with its toggles, labels and links. It reads the
 * purpose JSON from the arguments and the ConsentPageData handed to newInstance, and merges three
 * UI property sources. It then picks which of several duplicate views to show, depending on
 * whether the purpose has subgroups, whether the page is IAB, and whether the description goes at
 * the top or bottom. Toggle clicks write consent or legitimate-interest state through
 * OTPublishersHeadlessSDK, send an EventData and recolour the switch; parent toggles also push the
 * new state to the children and refresh SubGroupAdapter. Link clicks open the vendor list, SDK
 * list or illustration screens, and onResume re-reads the stored states so the switches match the
 * SDK.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Event.EventData
import com.lansano.otpublishers.headless.Internal.Event.EventHandler
import com.lansano.otpublishers.headless.Internal.Helper.PurposeConsentUpdater
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.FontHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.PCActionListener
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCConfigProvider
import com.lansano.otpublishers.headless.UI.UIProperty.PropertyMerger
import com.lansano.otpublishers.headless.UI.UIProperty.PropertyProvider
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertySection
import com.lansano.otpublishers.headless.UI.adapter.VendorListListener
import com.lansano.otpublishers.headless.UI.fragment.SdkListFragment
import com.lansano.otpublishers.headless.UI.fragment.VendorListFragment
import com.lansano.otpublishers.headless.UI.mobiledatautils.AccessibilityLinkDelegate
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDataUtils
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.PCDataParser
import com.lansano.otpublishers.headless.cmp.consent.ConsentSyncHelper
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.IabIllustrationsUI
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPurposeModel
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.PreferenceAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.SubGroupAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Fragment to show details of particular purpose in list
 */
class PcDetailsFragment : BottomSheetDialogFragment(), View.OnClickListener, PCActionListener,
    VendorListListener {
    /**
     * Taken from uiProperties in setupPurposeViews and read again by showSubGroupLayout, so it
     * must be set before that method runs.
     */
    private var groupDescriptionText: String? = null
    /**
     * Holds "bottom" or "top". setupPurposeViews falls back to "bottom" when the purpose data
     * gives null or empty; any other value matches no branch, so none of the position-specific
     * link changes apply.
     */
    private var purposeDescriptionPosition: String = "bottom"
    /**
     * The lateinit views are bound in onCreateView only when inflation returns a view; reading any
     * of them before that, or after a null inflation, throws UninitializedPropertyAccessException.
     */
    private lateinit var consentText: TextView
    private lateinit var parentConsentText: TextView
    private lateinit var legitIntText: TextView
    private lateinit var parentLegitIntText: TextView
    private lateinit var subGroupName: TextView
    private lateinit var groupName: TextView
    private lateinit var parentGroupDesc: TextView
    private lateinit var groupDesc: TextView
    /**
     * The unprefixed toggles belong to the single-item layout and the child row; the
     * parent-prefixed ones appear in the subgroup layout that showSubGroupLayout turns on.
     */
    private lateinit var groupConsentToggle: SwitchCompat
    private lateinit var groupLegIntToggle: SwitchCompat
    private lateinit var parentGroupConsentToggle: SwitchCompat
    private lateinit var parentGroupLegitIntToggle: SwitchCompat
    private lateinit var showVendorsList: TextView
    private lateinit var back: ImageView
    private lateinit var showLegalText: TextView
    private lateinit var subGroupRv: RecyclerView
    private lateinit var parentLayout: RelativeLayout
    private lateinit var singleItemLayout: RelativeLayout
    private lateinit var groupLayout: FrameLayout

    // toggle in purpose
    private lateinit var groupConsentToggleNonIab: SwitchCompat
    private lateinit var parentGroupConsentToggleNonIab: SwitchCompat

    // text for purpose
    private lateinit var parentAlwaysActiveText: TextView
    private lateinit var parentAlwaysActiveTextNonIab: TextView
    private lateinit var alwaysActiveText: TextView
    private lateinit var alwaysActiveTextNonIab: TextView
    private lateinit var otPoweredByLogo: TextView
    private lateinit var iabIllustration: TextView
    private lateinit var illustrationLinkParent: TextView

    /**
     * Each link comes in top and bottom, parent and child variants; setupPurposeViews and
     * showSubGroupLayout make at most one of a pair visible, and every variant is routed to the
     * same onClick.
     */
    private lateinit var showVendorListBottom: TextView
    private lateinit var showLegalTextBottom: TextView
    private lateinit var showVendorListParent: TextView
    private lateinit var showLegalTextParent: TextView
    private lateinit var showLegalTextParentBottom: TextView
    private lateinit var showSDKListParent: TextView
    private lateinit var showSDKList: TextView
    private lateinit var showSDKListParentBelow: TextView
    private lateinit var showSDKListBelow: TextView

    //single bottom text combined
    private lateinit var showVendorListParentBottomCombined: TextView
    private lateinit var showLegalTextParentBottomCombined: TextView
    private lateinit var nestedScrollView: NestedScrollView

    /**
     * The string form of ConsentPageData.sdkLevelOptOutShow, passed unchanged into the SDK list
     * arguments.
     */
    private lateinit var sdkLevelOptOutShow: String

    /**
     * Created in onCreateView; until then every uiHelper?. call such as sendEvent or setHtmlText
     * is silently skipped.
     */
    var uiHelper: UIHelper? = null

    /**
     * Typed as PreferenceAdapter, so setListener casts whatever PCActionListener it receives; an
     * object of another type throws ClassCastException there.
     */
    private var listener: PreferenceAdapter? = null
    /**
     * Built in onCreateView and rebuilt on onSelectionChanged(3); vendor link clicks reuse the
     * current instance and replace its arguments each time.
     */
    private var vendorListFragment: VendorListFragment? = null
    /**
     * Created in onCreateView only when an SDK instance exists at that point; otherwise
     * showSdkList builds its arguments but has no fragment to show them in.
     */
    private var sdkListFragment: SdkListFragment? = null
    /**
     * Injected through setOtPublishersHeadlessSDK, or built in onCreate from the application
     * context when nothing was injected first.
     */
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    /**
     * Parsed from the "SUBGROUP_ARRAY" argument string; newInstance does not put that key, so the
     * caller must add it to the arguments before onCreateView, or this stays null.
     */
    private var subGroupData: JSONObject? = null
    /**
     * Cleared in onDestroy, so events sent after that receive a null tracker.
     */
    private var eventTracker: EventHandler? = EventHandler()
    private var jsonData: JSONObject? = null
    /**
     * Required: onCreateView dereferences it with !! and replaces its uiProperty with the merged
     * properties before anything else reads them.
     */
    private var pcDataConfig: ConsentPageData? = null
    /**
     * groupType, groupId and purposeData are assigned only when ConsentPageData.purposeData is
     * non-null; toggle handlers, syncToggleStates and setupLegIntToggle all read them.
     */
    private lateinit var groupType: String
    private lateinit var groupId: String
    private var otConfig: OTConfiguration? = null
    /**
     * Maps groupId to type for the groups the filtered vendor list should show; entries stay
     * across vendor link clicks, and put on an existing id overwrites it. It is sent as its
     * toString text under "PURPOSE_MAP".
     */
    private val purposeMap: HashMap<String, String> = HashMap()
    /**
     * Shadows the fragment's own context lookup; set in onCreateView, and setupLegIntToggle skips
     * recolouring when it is null.
     */
    private var context: Context? = null
    private var subGroupAdapter: SubGroupAdapter? = null
    /**
     * Copied from pcDataConfig.isIab at the start of setupPurposeViews; it decides whether
     * syncToggleStates and applyConsentToggle drive the IAB toggles or the NonIab ones.
     */
    private var isIab: Boolean = false
    /**
     * hasLegIntOption and hasConsentOption are refreshed from purposeData in whichever layout
     * branch runs, just before they choose toggle visibility.
     */
    private var hasLegIntOption: Boolean = false
    private var legIntEnabled: Boolean = false
    private var hasConsentOption: Boolean = false
    private var uiProperties: UIPropertySection? = null
    /**
     * Read from "PARENT_POSITION"; Bundle.getInt returns 0 when the key is absent. The value is
     * passed to SubGroupAdapter.
     */
    private var parentPosition = 0
    /**
     * Captured when the dialog is shown, so onConfigurationChanged can re-run setupBottomSheet; it
     * is null until the first show.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var purposeType: String? = null
    /**
     * Copied from purposeData; decides in setupPurposeViews and updateSdkListVisibility whether
     * any SDK list link may appear.
     */
    private var isIabOnly: Boolean = false
    private lateinit var purposeData: ConsentPurposeModel

    /**
     * Builds instances, classifies clicked view ids for onClick, and filters group ids for the SDK
     * list.
     */
    companion object Factory {

        /**
         * Puts only FRAGMENT_TAG in the arguments; the tracker, configuration and page data are
         * stored straight on the instance fields, not in the Bundle.
         */
        fun newInstance(
            eventTracker: EventHandler?,
            otConfig: OTConfiguration?,
            pcDataConfig: ConsentPageData
        ): PcDetailsFragment {

            val fragment = PcDetailsFragment()
            val bundle = Bundle()

            bundle.putString(
                "FRAGMENT_TAG", "OT_PC_DETAILS"
            )
            fragment.arguments = bundle
            fragment.eventTracker = eventTracker
            fragment.otConfig = otConfig
            fragment.pcDataConfig = pcDataConfig
            return fragment
        }

        /**
         * The four SDK list link ids; onClick sends each of them to showSdkList, so a new SDK link
         * view needs its id added here.
         */
        fun isSdkListLinkId(id: Int): Boolean {
            return id == R.id.sdk_list_link ||
                    id == R.id.sdk_list_link_child ||
                    id == R.id.sdk_list_link_child_below ||
                    id == R.id.sdk_list_link_parent_below_combined
        }

        /**
         * The four vendor list link ids that onClick sends to the vendor list branch.
         */
        fun isVendorsListLinkId(id: Int): Boolean {
            return id == R.id.vendors_list_link ||
                    id == R.id.vendors_list_link_below ||
                    id == R.id.vendors_list_link_parent ||
                    id == R.id.vendors_list_link_parent_below_combined
        }

        /**
         * onClick takes no action for these ids or for view_legal_text; applyStyles gives these
         * views their URL with MobileDataUtils.bindLink.
         */
        fun isLegalTextLinkId(id: Int): Boolean {
            return id == R.id.view_legal_text_below ||
                    id == R.id.view_legal_text_parent ||
                    id == R.id.view_legal_text_parent_below_combined ||
                    id == R.id.view_legal_text_parent_below
        }

        @JvmStatic
        fun addGroupIdIfVisible(
            list: ArrayList<String>,
            group: JSONObject
        ) {
            if (group.optBoolean("ShowSubgroup", false) && group.getJSONArray("firstPartyCookies").length() <= 0) {
                return
            }
            val groupId = group.getString("groupId")
            list.add(groupId)
        }
    }

    /**
     * Dispatches on the clicked view id. Back dismisses the sheet and reports 4 to the listener;
     * vendor ids open the vendor list; legal text ids take no action; SDK ids open the SDK list;
     * the two illustration ids open illustration details.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.back_to_pc) {
            dismiss()
            listener?.onSelectionChanged(4)
        } else if (isVendorsListLinkId(id)) {
            // Returns early when the shared vendor list fragment is already added or no activity
            // hosts it, so it is not added twice.
            if (vendorListFragment?.isAdded == true || activity == null) {
                return
            }

            try {
                // A purpose counts as general only when it is not IAB and ConsentDataUtils finds
                // general vendors. optBoolean turns a missing isIabPurpose into false, so such a
                // group can still be general.
                val isGeneral: Boolean =
                    subGroupData != null && !subGroupData!!.optBoolean("isIabPurpose") &&
                            ConsentDataUtils.hasGeneralVendors(subGroupData ?: JSONObject())

                val args: Bundle =
                    if (isGeneral) {
                        // The !! asserts a non-null bundle; a null result would throw
                        // NullPointerException, which the JSONException catch below does not
                        // handle.
                        PreferenceUtils.createGeneralVendorArguments(
                            purposeMap,
                            subGroupData
                        )!!
                    } else {
                        createVendorListArguments()
                    }

                // The generalVendors flag goes into either bundle, so the vendor list can tell
                // which kind of arguments it received.
                args.putBoolean("generalVendors", isGeneral)
                // The shared instance gets fresh arguments and this fragment as its listener, so
                // its callbacks come back here through onSelectionChanged and onDataChanged.
                vendorListFragment?.apply {
                    arguments = args
                    setListener(this@PcDetailsFragment)
                    this@PcDetailsFragment.activity?.let {
                        MobileDataUtils.replaceFragmentActivityInstance(
                            it,
                            this,
                            "OT_VENDOR_LIST"
                        )
                    }

                }
                // Event 12 is sent only when argument building did not throw; a JSONException
                // skips both the fragment replacement and the event.
                uiHelper?.sendEvent(
                    EventData(12),
                    eventTracker
                )
            } catch (e: JSONException) {
                OTLogger.logError(
                    "OTPCDetail",
                    "error thrown onClick: Vendor list link $e"
                )
            }
        } else if (id != R.id.view_legal_text && !isLegalTextLinkId(id)) {
            // This check sits inside the branch that already excludes legal ids, and no SDK id
            // overlaps them.
            if (isSdkListLinkId(id)) {
                showSdkList()
                return
            }
            // The fields are copied into local vals so Kotlin can smart-cast them to non-null;
            // nothing opens unless the subgroup JSON, the page data and the SDK are all present.
            if (id == R.id.view_iab_illustration || id == R.id.illustration_link_parent) {
                val subGroupData : JSONObject? = subGroupData
                val pcDataConfig : ConsentPageData? = pcDataConfig
                val oTPublishersHeadlessSDK : OTPublishersHeadlessSDK? = otPublishersHeadlessSDK
                if (subGroupData != null && pcDataConfig != null  && oTPublishersHeadlessSDK != null)
                {
                    // A new details fragment is built on each click from the current subgroup JSON
                    // and page data, then handed the same SDK instance.
                    val iabIllustrationsDetailsFragment = IllustrationDetailsFragment.newInstance(otConfig, subGroupData, pcDataConfig)
                    iabIllustrationsDetailsFragment.setSdk(oTPublishersHeadlessSDK)
                    if (!iabIllustrationsDetailsFragment.isAdded) {
                        MobileDataUtils.replaceFragmentActivityInstance(
                            requireActivity(),
                            iabIllustrationsDetailsFragment,
                            "OT_IAB_ILLUSTRATION_DETAILS_TAG"
                        )
                    }
                }
            }
        }
    }

    /**
     * Re-applies the bottom sheet setup after a configuration change such as rotation, using the
     * dialog captured in onDialogShow.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        uiHelper?.setupBottomSheet(activity, bottomSheetDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and the fields newInstance and the setters assigned, across
        // configuration changes.
        setRetainInstance(true)

        // An SDK injected before onCreate takes precedence; only when none was injected is a new
        // one built on the application context.
        requireContext().applicationContext?.let {
            if (otPublishersHeadlessSDK == null) {
                setOtPublishersHeadlessSDK(OTPublishersHeadlessSDK(it))
            }
        }

        // Registers back-press dismissal under "OT_PC_DETAILS", the same tag that newInstance puts
        // in FRAGMENT_TAG.
        MobileDataUtils.setupOnBackPressDismissListener(this, activity, "OT_PC_DETAILS")
    }

    fun setOtPublishersHeadlessSDK(
        otPublishersHeadlessSDK: OTPublishersHeadlessSDK
    ) {
        this.otPublishersHeadlessSDK = otPublishersHeadlessSDK
    }

    /**
     * The setup is deferred to the show listener because onDialogShow needs the dialog as a
     * BottomSheetDialog once it is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.setOnShowListener {
                onDialogShow(it)
            }
        }
    }

    /**
     * Runs in a fixed order: build the child fragments, read the arguments, merge the properties,
     * bind the views, run setupPurposeViews, then re-anchor descriptions. When inflation returns
     * null it returns null and skips all binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        context = requireContext()

        // A new vendor list fragment is built on every onCreateView; the SDK list fragment is
        // built only when an SDK instance is already present.
        vendorListFragment = VendorListFragment.newInstance(eventTracker, otConfig)
        otPublishersHeadlessSDK?.also {
            vendorListFragment?.setOtPublishersHeadlessSDK(it)

            val sdkListArgs = bundleOf("FRAGMENT_TAG" to "OT_SDK_LIST")
            val sdkListView = SdkListFragment()
            sdkListView.arguments = sdkListArgs
            sdkListView.otConfig = otConfig
            sdkListFragment = sdkListView
            sdkListView.setListener(this)
            sdkListView.setOtPublishersHeadlessSDK(it)
        }
        uiHelper = UIHelper()

        // Read the group data passed in the arguments
        this.arguments?.apply {
            val subGroupJson = getString("SUBGROUP_ARRAY")
            // PARENT_POSITION is 0 when absent. A malformed SUBGROUP_ARRAY string makes the
            // JSONObject constructor throw JSONException, which is not caught here.
            parentPosition = getInt("PARENT_POSITION")
            subGroupData = subGroupJson?.let { JSONObject(it) }
        }
        val themeMode = UIHelper.getThemeMode(requireContext(), otConfig)
        val context = requireContext()
        val appPropertyProvider = PropertyProvider(context)

        PCConfigProvider(context)

        // Throws NullPointerException unless newInstance, or some other code, has set
        // pcDataConfig.
        val dataModel : ConsentPageData = pcDataConfig!!

        // The merged result is written back into dataModel.uiProperty and cached in uiProperties;
        // every style and text setting below reads from this one section.
        val finalProperties =
            PropertyMerger.merge(
                appPropertyProvider.getAppUIProperty(),
                PCDataParser(themeMode, context).parse(jsonData, subGroupData, dataModel, true).uiProperty,
                appPropertyProvider.getThemeUIProperty()
            )

        dataModel.uiProperty = finalProperties
        pcDataConfig = dataModel

        this.uiProperties = finalProperties

        //for collecting the group type
        dataModel.purposeData?.let {
            // purposeData, groupType and groupId are set only inside this let, so a null
            // purposeData leaves them uninitialized for the later code that reads them.
            purposeData = it
            legIntEnabled = it.isLegIntEnabled
            groupType = it.groupType
            groupId = it.groupId
        }

        sdkLevelOptOutShow = dataModel.sdkLevelOptOutShow.toString()

        val layout = R.layout.ot_preference_center_details_fragment
        // inflateView may return null, and everything from view binding to the padding fixes is
        // skipped in that case.
        val view = uiHelper?.inflateView(requireContext(),inflater,container,layout)
        if (view != null)
        {
            singleItemLayout = view.findViewById(R.id.main_sub_layout)
            groupName = view.findViewById(R.id.parent_group_name)
            parentGroupDesc = view.findViewById(R.id.parent_group_desc)
            subGroupName = view.findViewById(R.id.sub_group_name)
            groupDesc = view.findViewById(R.id.sub_group_desc)
            groupLayout = view.findViewById(R.id.group_layout)
            parentLayout = view.findViewById(R.id.pc_details_main_layout)
            consentText = view.findViewById(R.id.tv_consent)
            legitIntText = view.findViewById(R.id.tv_legit_Int)
            parentGroupConsentToggle = view.findViewById(R.id.parent_group_consent_toggle)
            groupConsentToggle = view.findViewById(R.id.consent_toggle)
            groupLegIntToggle = view.findViewById(R.id.legitInt_toggle)
            back = view.findViewById(R.id.back_to_pc)
            showVendorsList = view.findViewById(R.id.vendors_list_link)
            showLegalText = view.findViewById(R.id.view_legal_text)
            parentConsentText = view.findViewById(R.id.parent_tv_consent)
            parentLegitIntText = view.findViewById(R.id.parent_tv_legit_Int)
            parentGroupLegitIntToggle =
                view.findViewById(R.id.parent_group_li_toggle)
            // for non iab
            groupConsentToggleNonIab =
                view.findViewById(R.id.consent_toggle_non_iab)
            parentGroupConsentToggleNonIab =
                view.findViewById(R.id.parent_consent_toggle_non_iab)
            subGroupRv = view.findViewById(R.id.rv_pc_details)

            // always active labels
            parentAlwaysActiveText = view.findViewById(R.id.alwaysActiveText)
            alwaysActiveText = view.findViewById(R.id.alwaysActiveTextChild)

            // always active label for non iab
            alwaysActiveTextNonIab =
                view.findViewById(R.id.alwaysActiveText_non_iab)
            showVendorListBottom = view.findViewById(R.id.vendors_list_link_below)
            showLegalTextBottom = view.findViewById(R.id.view_legal_text_below)
            showVendorListParent = view.findViewById(R.id.vendors_list_link_parent)
            showLegalTextParent = view.findViewById(R.id.view_legal_text_parent)
            showLegalTextParentBottom =
                view.findViewById(R.id.view_legal_text_parent_below)
            showSDKListParent = view.findViewById(R.id.sdk_list_link)
            showSDKList = view.findViewById(R.id.sdk_list_link_child)
            showSDKListParentBelow =
                view.findViewById(R.id.sdk_list_link_parent_below_combined)
            showSDKListBelow = view.findViewById(R.id.sdk_list_link_child_below)

            // bottom combined text
            showVendorListParentBottomCombined =
                view.findViewById(R.id.vendors_list_link_parent_below_combined)
            showLegalTextParentBottomCombined =
                view.findViewById(R.id.view_legal_text_parent_below_combined)
            parentAlwaysActiveTextNonIab =
                view.findViewById(R.id.parent_alwaysActiveText_non_iab)

            otPoweredByLogo = view.findViewById(R.id.view_powered_by_logo)
            iabIllustration = view.findViewById(R.id.view_iab_illustration)
            illustrationLinkParent =
                view.findViewById(R.id.illustration_link_parent)
            nestedScrollView = view.findViewById(R.id.ot_pc_detail_scroll_view)

            subGroupRv.setHasFixedSize(true)
            subGroupRv.layoutManager = LinearLayoutManager(activity)

            // All link and back views share this fragment as their click listener, and onClick
            // tells them apart by id.
            back.setOnClickListener(this)
            showVendorsList.setOnClickListener(this)
            showLegalText.setOnClickListener(this)
            showLegalTextBottom.setOnClickListener(this)
            iabIllustration.setOnClickListener(this)
            illustrationLinkParent.setOnClickListener(this)
            showVendorListBottom.setOnClickListener(this)
            showVendorListParent.setOnClickListener(this)
            showLegalTextParent.setOnClickListener(this)
            showVendorListParentBottomCombined.setOnClickListener(this)
            showLegalTextParentBottomCombined.setOnClickListener(this)
            showLegalTextParentBottom.setOnClickListener(this)
            showSDKListParent.setOnClickListener(this)
            showSDKList.setOnClickListener(this)
            showSDKListParentBelow.setOnClickListener(this)
            showSDKListBelow.setOnClickListener(this)

            // Illustration visibility is set first; setLegalTextVisibility, inside
            // setupPurposeViews, may later show the illustration links again.
            IabIllustrationsUI.setIllustrationVisibility(
                "OTPCDetail",
                dataModel.illustrationConfig,
                view
            )

            // Must follow the view binding because it touches every lateinit view; the padding
            // fixes below read the visibilities it leaves behind.
            setupPurposeViews()
            // for purposes padding change
            if (alwaysActiveText.visibility == View.VISIBLE) {
                // When the description sits below the always-active label, it is anchored under
                // whichever label has the larger text. textSize is in pixels for both views, so
                // with consent at 48px and always-active at 42px it goes below tv_consent.
                if (groupDesc.visibility == View.VISIBLE && purposeDescriptionPosition != "top") {
                    val layoutParms =
                        groupDesc.layoutParams as RelativeLayout.LayoutParams

                    if (consentText.visibility == View.VISIBLE) {

                        if (consentText.textSize > alwaysActiveText.textSize) {
                            layoutParms.addRule(RelativeLayout.BELOW, R.id.tv_consent)
                        } else {
                            layoutParms.addRule(RelativeLayout.BELOW, R.id.alwaysActiveTextChild)
                        }
                    } else {
                        layoutParms.addRule(RelativeLayout.BELOW, R.id.alwaysActiveTextChild)
                    }
                    groupDesc.layoutParams = layoutParms
                }
            }

            // for parent purposes padding change
            if (parentAlwaysActiveText.visibility == View.VISIBLE) {
                // The same anchoring for the parent layout, except that the whole scroll view
                // moves, below parent_tv_consent or alwaysActiveText.
                if (parentGroupDesc.visibility == View.VISIBLE && purposeDescriptionPosition != "top") {
                    val layoutParms =
                        nestedScrollView.layoutParams as RelativeLayout.LayoutParams
                    if (parentConsentText.visibility == View.VISIBLE) {

                        if (parentConsentText.textSize > parentAlwaysActiveText.textSize) {
                            layoutParms.addRule(
                                RelativeLayout.BELOW,
                                R.id.parent_tv_consent
                            )
                        } else {
                            layoutParms.addRule(
                                RelativeLayout.BELOW,
                                R.id.alwaysActiveText
                            )

                        }
                    } else {
                        layoutParms.addRule(RelativeLayout.BELOW, R.id.alwaysActiveText)
                    }
                    nestedScrollView.layoutParams = layoutParms
                }
            }

            ViewCompat.setAccessibilityHeading(groupName, true)
        }

        return view
    }

    /**
     * All four consent toggle variants share one description and both legitimate-interest toggles
     * share the other; a null property text clears the description.
     */
    private fun setContentDescriptions() {
        val props : UIPropertySection? = uiProperties
        val consentDescription : String? = props?.consentToggleDescriptionProperty?.text
        val legIntDescription : String? = props?.legIntToggleDescriptionProperty?.text
        parentGroupConsentToggle.contentDescription = consentDescription
        groupConsentToggle.contentDescription = consentDescription
        groupConsentToggleNonIab.contentDescription = consentDescription
        parentGroupConsentToggleNonIab.contentDescription = consentDescription
        groupLegIntToggle.contentDescription = legIntDescription
        parentGroupLegitIntToggle.contentDescription = legIntDescription
    }

    /**
     * Runs only when linkRoleDescription is non-empty, and gives each link view its own delegate;
     * the legal text links are not in this set.
     */
    private fun applyIllustrationLinks() {
        val linkRoleDescription:String? = pcDataConfig?.globalUIProperty?.linkRoleDescription
        if (!linkRoleDescription.isNullOrEmpty()) {
            ViewCompat.setAccessibilityDelegate(this.iabIllustration, AccessibilityLinkDelegate(linkRoleDescription))
            ViewCompat.setAccessibilityDelegate(this.illustrationLinkParent, AccessibilityLinkDelegate(linkRoleDescription))
            ViewCompat.setAccessibilityDelegate(this.showSDKListParentBelow, AccessibilityLinkDelegate(linkRoleDescription))
            ViewCompat.setAccessibilityDelegate(this.showSDKListBelow, AccessibilityLinkDelegate(linkRoleDescription))
            ViewCompat.setAccessibilityDelegate(this.showSDKListParent, AccessibilityLinkDelegate(linkRoleDescription))
            ViewCompat.setAccessibilityDelegate(this.showSDKList, AccessibilityLinkDelegate(linkRoleDescription))
            ViewCompat.setAccessibilityDelegate(this.showVendorListParentBottomCombined, AccessibilityLinkDelegate(linkRoleDescription))
            ViewCompat.setAccessibilityDelegate(this.showVendorListParent, AccessibilityLinkDelegate(linkRoleDescription))
            ViewCompat.setAccessibilityDelegate(this.showVendorListBottom, AccessibilityLinkDelegate(linkRoleDescription))
            ViewCompat.setAccessibilityDelegate(this.showVendorsList, AccessibilityLinkDelegate(linkRoleDescription))
        }
    }

    /**
     * Applies merged properties in order: colours and text styles, link roles, bound URLs, toggle
     * descriptions, back button, underlines, then link descriptions. The order matters because
     * setAccessibilityDescriptions reads the text set by applyTextStyle. An
     * IllegalArgumentException, including a NumberFormatException from a bad font size, skips
     * every remaining step.
     */
    private fun applyStyles() {

        try {
            uiProperties?.let {
                // Color.WHITE is the fallback passed to ColorUtils.parseColor together with the
                // configured background colour.
                parentLayout.setBackgroundColor(
                    ColorUtils.parseColor(
                        Color.WHITE,
                        it.backgroundColor
                    )
                )
                applyTextStyle(groupName, it.summaryTitleTextProperty)
                applyTextStyle(subGroupName, it.subTitleTextProperty)
                applyTextStyle(consentText, it.consentTitleTextProperty)
                applyTextStyle(parentConsentText, it.consentTitleTextProperty)
                applyTextStyle(legitIntText, it.legitInterestTitleTextProperty)
                applyTextStyle(parentLegitIntText, it.legitInterestTitleTextProperty)
                applyTextStyle(parentGroupDesc, it.summaryTitleDescriptionTextProperty)
                applyTextStyle(groupDesc, it.summaryTitleDescriptionTextProperty)

                applyTextStyle(alwaysActiveText, it.alwaysActiveTextProperty)
                applyTextStyle(parentAlwaysActiveText, it.alwaysActiveTextProperty)
                applyTextStyle(alwaysActiveTextNonIab, it.alwaysActiveTextProperty)
                applyTextStyle(parentAlwaysActiveTextNonIab, it.alwaysActiveTextProperty)
                applyTextStyle(showVendorsList, it.vendorListLinkProperty.linkTextProperty)
                applyTextStyle(showVendorListBottom, it.vendorListLinkProperty.linkTextProperty)
                applyTextStyle(showVendorListParent, it.vendorListLinkProperty.linkTextProperty)
                applyTextStyle(showVendorListParentBottomCombined, it.vendorListLinkProperty.linkTextProperty)

                applyTextStyle(showSDKList, it.sdkListLinkProperty.linkTextProperty)
                applyTextStyle(showSDKListParent, it.sdkListLinkProperty.linkTextProperty)
                applyTextStyle(showSDKListBelow, it.sdkListLinkProperty.linkTextProperty)
                applyTextStyle(showSDKListParentBelow, it.sdkListLinkProperty.linkTextProperty)

                applyTextStyle(showLegalTextParentBottom, it.fullLegalTextLinkProperty.linkTextProperty)
                applyTextStyle(showLegalTextParent, it.fullLegalTextLinkProperty.linkTextProperty)
                applyTextStyle(showLegalText, it.fullLegalTextLinkProperty.linkTextProperty)
                applyTextStyle(showLegalTextBottom, it.fullLegalTextLinkProperty.linkTextProperty)
                // The two illustration links reuse the legal text link style, not a style of their
                // own.
                applyTextStyle(iabIllustration, it.fullLegalTextLinkProperty.linkTextProperty)
                applyTextStyle(illustrationLinkParent, it.fullLegalTextLinkProperty.linkTextProperty)
                applyTextStyle(showLegalTextParentBottomCombined, it.fullLegalTextLinkProperty.linkTextProperty)

                applyIllustrationLinks()

                // All five legal text views are bound to the same fullLegalTextLinkProperty URL.
                MobileDataUtils.bindLink(it.fullLegalTextLinkProperty.url, showLegalTextParentBottom)
                MobileDataUtils.bindLink(it.fullLegalTextLinkProperty.url, showLegalTextParent)
                MobileDataUtils.bindLink(it.fullLegalTextLinkProperty.url, showLegalText)
                MobileDataUtils.bindLink(it.fullLegalTextLinkProperty.url, showLegalTextBottom)
                MobileDataUtils.bindLink(it.fullLegalTextLinkProperty.url, showLegalTextParentBottomCombined)

                setContentDescriptions()

                // The back arrow is tinted with the configured colour, with Color.GRAY passed as
                // the fallback, and gets the configured spoken description.
                back.setColorFilter(
                    ColorUtils.parseColor(
                        Color.GRAY,
                        it.backButtonProperty.color
                    )
                )
                back.contentDescription = it.backButtonProperty.contentDescription
                underlineLinks()
                setAccessibilityDescriptions()
            }
        } catch (illegalArgumentException: IllegalArgumentException) {
            OTLogger.logError(
                "OneTrust",
                "Error while applying Styles to PC Details view, err : " + illegalArgumentException.message
            )
        }
    }

    /**
     * Builds each link's spoken description from its current visible text plus openInNewTabText,
     * so it has to run after the link texts are set.
     */
    private fun setAccessibilityDescriptions() {
        val openInNewTabText : String? = pcDataConfig?.globalUIProperty?.openInNewTabText

        listOf(
            showVendorsList, showVendorListBottom, showVendorListParent, showVendorListParentBottomCombined,
            showSDKList, showSDKListParent, showSDKListBelow, showSDKListParentBelow,
            showLegalTextParentBottom, showLegalTextParent, showLegalText, showLegalTextBottom,
            showLegalTextParentBottomCombined, iabIllustration, illustrationLinkParent
        ).forEach { link ->
            link.contentDescription = AccessibilityUtils.buildLinkDescription(link.text.toString(), openInNewTabText)
        }
    }

    /**
     * ORs the underline flag into the existing paint flags, so other flags such as anti-aliasing
     * are kept.
     */
    private fun underlineLinks() {
        listOf(
            showLegalText, showLegalTextBottom, iabIllustration, illustrationLinkParent, showLegalTextParent,
            showLegalTextParentBottom
        ).forEach { view ->
            view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // the combined legal link takes its flags from the parent bottom legal link
        showLegalTextParentBottomCombined.paintFlags =
            showLegalTextParentBottom.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        listOf(
            showVendorsList, showVendorListBottom,
            showVendorListParent, showVendorListParentBottomCombined, showSDKList, showSDKListParent,
            showSDKListParentBelow, showSDKListBelow
        ).forEach { view ->
            view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
    /**
     * Opens the SDK list for this group and its visible children, unless that fragment is already
     * added or no activity hosts this one. The arguments carry group ids, names and always-active
     * styling. A JSONException is logged, and the partly filled bundle is still used.
     */
    private fun showSdkList() {
        if (sdkListFragment?.isAdded == true || activity == null) {
            return
        }
        val args = Bundle()

        try {
            val displayIds = ArrayList<String>()

            // Requires subGroupData: a null value throws NullPointerException, which the
            // JSONException catch does not handle.
            addGroupIdIfVisible(displayIds, subGroupData!!)

            val sdkShowSubgroup =
                subGroupData?.optBoolean("ShowSubgroup", false)

            // In CMP mode, children count as visible when a non-empty "children" array exists;
            // otherwise the ShowSubgroup flag decides. For example, with CMP enabled and two
            // children, the result is true.
            val isSubGroupsVisible =
                if (CmpConfig.isCmpEnabled()) {
                    (subGroupData?.has("children") == true) && ((subGroupData?.getJSONArray("children")?.length() ?: 0) > 0)

                } else {
                    sdkShowSubgroup
                }

            // Child ids are added only when the array under the key from CmpConfig.resolveKey
            // exists and children count as visible, and each child goes through the same
            // addGroupIdIfVisible filter.
            if (subGroupData?.has(CmpConfig.resolveKey("SubGroups", "children")) == true && isSubGroupsVisible == true) {

                val subGroups = subGroupData?.getJSONArray(
                    CmpConfig.resolveKey(
                        "SubGroups", "children"
                    )
                )

                subGroups?.let {
                    for (i in 0 until subGroups.length()) {
                        val nestedGroup = subGroups.getJSONObject(i)

                        addGroupIdIfVisible(displayIds, nestedGroup)
                    }
                }
            }

            // ArrayList.toString gives the bracketed, comma-separated form, for example "[g1, g2]"
            // for two ids.
            args.putString(
                "OT_GROUP_ID_LIST",
                displayIds.toString()
            )
            // getString throws JSONException when the name or id key is missing; the keys already
            // put stay in args, and the later ones are skipped.
            args.putString(
                "GroupName",
                subGroupData?.getString(CmpConfig.resolveKey("GroupName", "groupName"))
            )
            args.putString(
                "CustomGroupId",
                subGroupData?.getString(CmpConfig.resolveKey("CustomGroupId", "groupId"))
            )
            args.putString("sdkLevelOptOutShow", sdkLevelOptOutShow)
            args.putString(
                "SDK_LIST_VIEW_TITLE",
                uiProperties?.sdkListLinkProperty?.linkTextProperty?.textValue
            )
            args.putString(
                "ALWAYS_ACTIVE_TEXT",
                uiProperties?.alwaysActiveTextProperty?.textValue
            )
            args.putString(
                "ALWAYS_ACTIVE_TEXT_COLOR",
                uiProperties?.alwaysActiveTextProperty?.textColorValue
            )

        } catch (jse: JSONException) {
            OTLogger.logError("OTPCDetail", "error in passing sdklist : ${jse.message}")

        }

        // The arguments are assigned even after a JSONException, so the SDK list may open with
        // only part of its arguments.
        sdkListFragment?.arguments = args
        sdkListFragment?.let {
            MobileDataUtils.replaceFragmentActivityInstance(
                requireActivity(),
                it,
                "OT_SDK_LIST"
            )
        }


    }

    /**
     * Builds the filtered vendor list arguments from purposeMap. The group itself is added only
     * when it is an IAB purpose and not one of the two stack types; its IAB children are added
     * after it. When subGroupData is null the bundle comes back empty, without the filter flag.
     * getBoolean throws on a missing isIabPurpose, which leaves the bundle empty.
     */
    private fun createVendorListArguments(): Bundle {
        return Bundle().apply {
            try {
                if (subGroupData != null) {
                    if (!subGroupData!!.optString("type").equals("IAB2_STACK", true) &&
                        !subGroupData!!.optString("type").equals("IAB2V2_STACK", true) &&
                        subGroupData!!.getBoolean("isIabPurpose")
                    ) {
                        purposeMap.put(
                            groupId,
                            groupType
                        )
                    }

                    collectIabChildGroups()

                    putBoolean("IS_FILTERED_VENDOR_LIST", true)
                    putString("PURPOSE_MAP", purposeMap.toString())
                }
            } catch (e: JSONException) {
                OTLogger.logError(
                    "OTPCDetail",
                    "error in parsing vendorlist link on setCategoriesForVendorList: ${e.message}"
                )
            }
        }
    }

    /**
     * Adds each child whose isIabPurpose is true, keyed by groupId with its type. A child missing
     * isIabPurpose, groupId or type throws JSONException, which is caught in
     * createVendorListArguments.
     */
    private fun collectIabChildGroups() {
        if (subGroupData != null && (subGroupData!!.has("children") && subGroupData!!.getJSONArray(
                "children"
            ).length() > 0)
        ) {
            val array = subGroupData!!.getJSONArray("children")

            val len = array.length()
            for (i in 0 until len) {
                val `object` = array.getJSONObject(i)
                if (`object`.getBoolean("isIabPurpose")) {
                    purposeMap.put(`object`.getString("groupId"),`object`.getString("type"))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Drops the tracker and the adapter listener so later callbacks reach neither.
     */
    override fun onDestroy() {
        super.onDestroy()

        eventTracker = null
        listener = null
    }

    override fun onResume() {

        super.onResume()

        // Re-reads the stored states each time the sheet comes back into view, so changes made on
        // other screens show on the switches.
        syncToggleStates()
    }

    /**
     * A stored value of 1 turns a switch on; any other value, or a missing SDK, turns it off. IAB
     * pages update the parent and child consent and legitimate-interest toggles, while other pages
     * update only the two NonIab consent toggles. purposeData and the views must already be
     * initialized.
     */
    private fun syncToggleStates() {
        val id = purposeData.groupId
        val isConsent = otPublishersHeadlessSDK?.getPurposeConsentLocal(id) == 1

        if (isIab) {
            val isLi = otPublishersHeadlessSDK?.getPurposeLegitInterestLocal(id) == 1

            parentGroupConsentToggle.isChecked = isConsent
            parentGroupLegitIntToggle.isChecked = isLi

            updateToggleStyle(parentGroupConsentToggle, isConsent)
            updateToggleStyle(parentGroupLegitIntToggle, isLi)

            groupConsentToggle.apply {
                isChecked = isConsent
                updateToggleStyle(groupConsentToggle, isConsent)
            }

            groupLegIntToggle.apply {
                isChecked = isLi
                updateToggleStyle(groupLegIntToggle, isLi)
            }
        } else {
            parentGroupConsentToggleNonIab.apply {
                isChecked = isConsent
                updateToggleStyle(parentGroupConsentToggleNonIab, isConsent)
            }

            groupConsentToggleNonIab.apply {
                isChecked = isConsent
                updateToggleStyle(groupConsentToggleNonIab, isConsent)
            }
        }
    }

    /**
     * Decides visibility for the whole sheet in order: purpose flags, styles, vendor and SDK
     * links, IAB legal links, the single or subgroup layout, the always-active override,
     * automation ids, the logo, then the listeners. Later steps overwrite visibilities set by
     * earlier ones, so the order decides the final state.
     */
    private fun setupPurposeViews() {
        isIab = pcDataConfig?.isIab == true

        purposeType = purposeData.purposeType
        isIabOnly = purposeData.isIabOnly
        val position = purposeData.descriptionPosition
        purposeDescriptionPosition = if (position.isNullOrEmpty()) {
            "bottom" // default values
        } else {
            position
        }

        applyStyles()

        // A subgroup purpose flagged isIabOnly shows its parent SDK link either below or at the
        // top, matching the description position.
        if (purposeData.hasSubGroups) {
            if (purposeData.isIabOnly) {
                if (purposeDescriptionPosition == "bottom") {
                    showSDKListParentBelow.visibility = View.VISIBLE //just like vl
                } else if (purposeDescriptionPosition == "top") {
                    showSDKListParentBelow.visibility = View.GONE
                    showSDKListParent.visibility = View.VISIBLE
                }
            }


            // May reveal the general vendor list link in the combined bottom spot or the parent
            // top spot; it never hides either one.
            subGroupData?.let { json ->
                applyLinkText(
                    json,
                    showVendorListParentBottomCombined, // bottom view
                    showVendorListParent, // top view
                    purposeDescriptionPosition
                )
            }
        } else if (!purposeData.isIabPurpose) {
            // A single non-IAB purpose sets its SDK links from isIabOnly, then may show its own
            // general vendor link.
            updateSdkListVisibility()
            subGroupData?.let { json ->
                applyLinkText(
                    json,
                    showVendorListBottom, // bottom view
                    showVendorsList, // top view
                    purposeDescriptionPosition
                )
            }
        }

        // The default bottom padding is 80 pixels; showSubGroupLayout can replace it.
        parentLayout.setPadding(0, 0, 0, 80)

        if (pcDataConfig?.isIab == true) {
            // Inside this branch pcDataConfig.isIab is true, so setLegalTextVisibility hides the
            // legal link passed to it and may show the illustration link instead.
            if (purposeData.isIabPurpose) {
                if (purposeDescriptionPosition == "bottom") {
                    showVendorListBottom.visibility = View.VISIBLE
                    legitIntText.visibility = View.VISIBLE
                    parentLegitIntText.visibility = View.VISIBLE
                    showVendorsList.visibility = View.GONE
                    setLegalTextVisibility(showLegalTextBottom)
                    showLegalText.visibility = View.GONE
                } else if (purposeDescriptionPosition == "top") {
                    showVendorsList.visibility = View.VISIBLE
                    legitIntText.visibility = View.VISIBLE
                    parentLegitIntText.visibility = View.VISIBLE
                    setLegalTextVisibility(showLegalText)
                    showVendorListBottom.visibility = View.GONE
                    showLegalTextBottom.visibility = View.GONE
                }

            } else {
                // For IAB
                showVendorsList.visibility = View.GONE
                legitIntText.visibility = View.GONE
                parentLegitIntText.visibility = View.GONE
                showLegalText.visibility = View.GONE

                if (!purposeData.isIabPurpose) {
                    updateSdkListVisibility()
                }

            }
        } else {
            // for non iab
            showVendorsList.visibility = View.GONE
            legitIntText.visibility = View.GONE
            parentLegitIntText.visibility = View.GONE
            showLegalText.visibility = View.GONE

            if (!purposeData.isIabPurpose) {
                updateSdkListVisibility()
            }
        }

        // for change childSubGroup & Sub group
        groupDescriptionText = uiProperties?.groupDescriptionProperty?.text
        // A purpose with subgroups gets the list layout with parent toggles; otherwise the
        // single-item layout is shown and every parent-level view is hidden.
        if (purposeData.hasSubGroups) {
            // if sub group
            showSubGroupLayout()
        } else {
            // if no sub group
            singleItemLayout.setPadding(0, 0, 0, 0) //0dp bottom padding
            showSDKListParent.visibility = View.GONE
            groupLayout.visibility = View.VISIBLE
            subGroupRv.visibility = View.GONE
            groupName.visibility = View.GONE
            // The description view is shown only when the group description text is non-empty.
            if (!CommonUtils.isNullOrEmpty(groupDescriptionText)) {
                groupDesc.visibility = View.VISIBLE
            } else {
                groupDesc.visibility = View.GONE
            }
            parentGroupDesc.visibility = View.GONE
            parentGroupConsentToggle.visibility = View.GONE
            parentGroupLegitIntToggle.visibility = View.GONE
            parentConsentText.visibility = View.GONE
            parentLegitIntText.visibility = View.GONE
            subGroupName.text = uiProperties?.subGroupTitleProperty?.text
            ViewCompat.setAccessibilityHeading(subGroupName, true)
            ViewCompat.setAccessibilityHeading(groupName, true)
            uiHelper?.setHtmlText(requireContext(), groupDesc, groupDescriptionText)
            uiHelper?.setHtmlText(requireContext(), parentGroupDesc, groupDescriptionText)
            // For a legal purpose whose group type is not COOKIE, all four legal text links are
            // hidden.
            if (purposeType.equals("legal", true) && groupType != "COOKIE") {
                uiHelper?.setHtmlText(requireContext(), groupDesc, groupDescriptionText)
                showLegalTextBottom.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                showLegalText.visibility = View.GONE
                showLegalTextParentBottom.visibility = View.GONE
            }

            hasLegIntOption = purposeData.isLegIntEnabled
            hasConsentOption = purposeData.isConsentEnabled

            // For an always-active purpose, every toggle and legitimate-interest label is hidden.
            // IAB pages then show the consent label with the always-active label; other pages show
            // only the non-IAB always-active label.
            if (purposeData.isAlwaysActive) {
                groupConsentToggle.visibility = View.GONE
                parentGroupConsentToggle.visibility = View.GONE
                groupLegIntToggle.visibility = View.GONE
                parentGroupLegitIntToggle.visibility = View.GONE
                parentLegitIntText.visibility = View.GONE
                legitIntText.visibility = View.GONE

                if (isIab) {
                    parentConsentText.visibility = View.GONE
                    parentAlwaysActiveText.visibility = View.GONE
                    alwaysActiveTextNonIab.visibility = View.GONE
                    consentText.visibility = View.VISIBLE
                    alwaysActiveText.visibility = View.VISIBLE
                } else {
                    consentText.visibility = View.GONE
                    alwaysActiveText.visibility = View.GONE
                    alwaysActiveTextNonIab.visibility = View.VISIBLE
                }
            } else {
                // The legitimate-interest toggle needs all three conditions: the option, an IAB2
                // or IAB2V2 purpose type, and legIntEnabled. For example, "IAB2_PURPOSE" with
                // legitimate interest enabled shows it, while "COOKIE" makes it INVISIBLE, which
                // keeps its space in the layout.
                if (hasLegIntOption && (groupType == "IAB2_PURPOSE" || groupType == "IAB2V2_PURPOSE") && legIntEnabled) {
                    groupLegIntToggle.visibility = View.VISIBLE
                    legitIntText.visibility = View.VISIBLE
                } else {
                    groupLegIntToggle.visibility = View.INVISIBLE
                    legitIntText.visibility = View.GONE
                    parentGroupLegitIntToggle.visibility = View.GONE
                    parentLegitIntText.visibility = View.GONE
                }

                // With consent enabled, IAB pages show the standard consent toggle and label,
                // while other pages swap in the NonIab toggle and keep the parent NonIab toggle
                // hidden.
                if (hasConsentOption) {
                    if (isIab) {
                        groupConsentToggle.visibility = View.VISIBLE
                        consentText.visibility = View.VISIBLE

                    } else {
                        groupConsentToggle.visibility = View.GONE
                        consentText.visibility = View.GONE

                        groupConsentToggleNonIab.visibility = View.VISIBLE
                        parentGroupConsentToggleNonIab.visibility = View.GONE
                    }

                } else {
                    groupConsentToggle.visibility = View.GONE
                    consentText.visibility = View.GONE
                    parentGroupConsentToggle.visibility = View.GONE
                    parentConsentText.visibility = View.GONE
                }
            }
        }

        val props : UIPropertySection? = uiProperties
        val childAlwaysActiveText : TextProperty? = if (props != null) props.childAlwaysActiveProperty else null
        // When consentToggleStatus is 2 and the child always-active text is empty, the consent and
        // always-active labels are hidden after all the branches above.
        if (childAlwaysActiveText != null && subGroupData?.optInt("consentToggleStatus") == 2 && CommonUtils.isNullOrEmpty(
                childAlwaysActiveText.text)) {
            parentConsentText.visibility = View.GONE
            parentAlwaysActiveText.visibility = View.GONE
            alwaysActiveText.visibility = View.GONE
            consentText.visibility = View.GONE
        }


        // tag the toggles with the sub group label
        if (MobileDataUtils.isAutomationIdEnabled(requireContext())) {
            // Automation ids take the subgroup title as their label, and none are set when that
            // title is null.
            val label: String? = uiProperties?.subGroupTitleProperty?.text
            if (label != null) {
                val ctx = requireContext()
                MobileDataUtils.setAutomationId(
                    ctx,
                    label,
                    parentLayout,
                    R.id.parent_group_consent_toggle
                )
                MobileDataUtils.setAutomationId(
                    ctx,
                    label,
                    parentLayout,
                    R.id.parent_group_li_toggle
                )
                MobileDataUtils.setAutomationId(ctx, label, parentLayout, R.id.consent_toggle)
                MobileDataUtils.setAutomationId(ctx, label, parentLayout, R.id.legitInt_toggle)
                MobileDataUtils.setAutomationId(
                    ctx,
                    label,
                    parentLayout,
                    R.id.consent_toggle_non_iab
                )
                MobileDataUtils.setAutomationId(
                    ctx,
                    label,
                    parentLayout,
                    R.id.parent_consent_toggle_non_iab
                )
            }
        }
        // powered by logo
        IabIllustrationsUI.setPoweredByLogo(
            otPoweredByLogo,
            otConfig,
            pcDataConfig?.globalUIProperty
        )

        // Listeners are attached last; setupLegIntToggle also reads the stored legitimate-interest
        // state to set its switch.
        setToggleListeners()

    }

    /**
     * Click listeners are used, not checked-change listeners, so setting isChecked in code, as
     * syncToggleStates does, never writes consent back. On a user click the switch has already
     * flipped, so isChecked holds the new state.
     */
    private fun setToggleListeners() {
        parentGroupConsentToggle.setOnClickListener { onParentConsentClicked(it) }
        parentGroupConsentToggleNonIab.setOnClickListener { onParentConsentNonIabClicked(it) }
        parentGroupLegitIntToggle.setOnClickListener { onParentLegIntToggleClicked(it) }
        groupConsentToggle.setOnClickListener { onGroupConsentClicked(it) }
        groupConsentToggleNonIab.setOnClickListener { onGroupConsentNonIabClicked(it) }
        setupLegIntToggle()
    }

    /**
     * Writes the group consent, then SDK consents when the group lists first-party cookies, then
     * the children. A JSONException from the children array is logged, after the group write has
     * already happened.
     */
    private fun onParentConsentClicked(view: View) {
        try {
            updateGroupConsent(groupId, parentGroupConsentToggle.isChecked, parentGroupConsentToggle)
            if ((subGroupData?.optJSONArray("firstPartyCookies")?.length() ?: 0) > 0) {
                updateSdkConsent(groupId, parentGroupConsentToggle.isChecked)
            }
            updateSubGroupConsent(parentGroupConsentToggle, false)
        } catch (e: JSONException) {
            OTLogger.logError(
                "OneTrust",
                "Error in setting subgroup consent parent for parentGroupConsentToggle " + e.message
            )
        }
    }

    private fun onParentConsentNonIabClicked(view: View) {
        try {
            updateGroupConsent(groupId, parentGroupConsentToggleNonIab.isChecked, parentGroupConsentToggleNonIab)
            if ((subGroupData?.optJSONArray("firstPartyCookies")?.length() ?: 0) > 0) {
                updateSdkConsent(groupId, parentGroupConsentToggleNonIab.isChecked)
            }
            updateSubGroupConsent(parentGroupConsentToggleNonIab, false)
        } catch (jSONException: JSONException) {
            OTLogger.logError(
                "OneTrust",
                "Error in setting subgroup consent parent for parentGroupConsentToggleNonIab " + jSONException.message
            )
        }

    }

    /**
     * Sends the status to the SDK as a boolean and to the event as 1 or 0, then recolours the
     * switch. It passes true to updateSubGroupConsent so the children get the legitimate-interest
     * state.
     */
    private fun onParentLegIntToggleClicked(view: View) {
        try {
            val id = groupId
            val status = if (parentGroupLegitIntToggle.isChecked) 1 else 0

            otPublishersHeadlessSDK?.updatePurposeLegitInterest(
                id,
                status == 1
            )

            uiHelper?.sendEvent(
                EventData(11).apply {
                    purposeId = id
                    consentStatus = status
                }, eventTracker
            )

            updateToggleStyle(parentGroupLegitIntToggle, status == 1)

            updateSubGroupConsent(parentGroupLegitIntToggle, true)
        } catch (e: JSONException) {
            OTLogger.logError(
                "OneTrust",
                "Error in setting subgroup consent parent for parentGroupLegitIntToggle " + e.message
            )
        }
    }

    /**
     * Runs only when an SDK exists; with no SDK the switch keeps its default state and has no
     * listener. The colour follows the stored value, and a null context skips recolouring but
     * still attaches the listener.
     */
    private fun setupLegIntToggle() {
        otPublishersHeadlessSDK?.let {
            val initialState = it.getPurposeLegitInterestLocal(groupId)

            groupLegIntToggle.isChecked = initialState == 1

            uiProperties?.let { props ->
                if (initialState == 1) {
                    uiHelper?.setToggleColor(
                        context ?: return@let,
                        groupLegIntToggle, props.toggleThumbColor, props.toggleOnColor
                    )
                } else {
                    uiHelper?.setToggleColor(
                        context ?: return@let,
                        groupLegIntToggle, props.toggleThumbColor, props.toggleOffColor
                    )
                }
            }

            groupLegIntToggle.setOnClickListener { onGroupLegIntToggleClicked(it) }
        }
    }

    /**
     * The child legitimate-interest toggle updates only this group; unlike the parent toggle, it
     * does not touch any subgroups.
     */
    private fun onGroupLegIntToggleClicked(view: View) {
        val id : String = groupId
        val status : Int = if (groupLegIntToggle.isChecked) 1 else 0
        otPublishersHeadlessSDK?.updatePurposeLegitInterest(
            id,
            status == 1
        )

        uiHelper?.sendEvent(
            EventData(11).apply {
                purposeId = id
                consentStatus = status
            },
            eventTracker
        )

        updateToggleStyle(groupLegIntToggle, status == 1)
    }

    /**
     * Updates the group and then its SDKs, without the first-party cookie check the parent toggles
     * make.
     */
    private fun onGroupConsentClicked(view: View) {
        updateGroupConsent(groupId, groupConsentToggle.isChecked, groupConsentToggle)
        updateSdkConsent(groupId, groupConsentToggle.isChecked)
    }

    private fun onGroupConsentNonIabClicked(view: View) {
        updateGroupConsent(groupId, groupConsentToggleNonIab.isChecked, groupConsentToggleNonIab)
        updateSdkConsent(groupId, groupConsentToggleNonIab.isChecked)
    }

    /**
     * On IAB pages it hides the given legal link; when showIllustration is set it shows the
     * illustration link, plus the parent one if there are children. On other pages it shows the
     * given link.
     */
    private fun setLegalTextVisibility(consentStatus: TextView) {

        if (pcDataConfig?.isIab == true) {
            consentStatus.visibility = View.GONE
            if (purposeData.showIllustration) {
                iabIllustration.visibility = View.VISIBLE
                val childArray: JSONArray? =
                    subGroupData?.optJSONArray("children")
                if (!JsonUtils.isNullOrEmpty(childArray)) {
                    illustrationLinkParent.visibility = View.VISIBLE
                }
            }
        } else {
            consentStatus.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the vendor list link, with the purpose's link text, at the top or bottom, comparing
     * the position without regard to case. This happens only for a non-IAB group that has link
     * text and general vendors. getBoolean throws JSONException when isIabPurpose is missing.
     */
    fun applyLinkText(
        groupData: JSONObject,
        linkViewBottom: TextView,
        linkViewTop: TextView,
        linkPosition: String
    ) {
        // check for apply link
        if (!groupData.getBoolean("isIabPurpose") && !purposeData.vendorListLinkText.isNullOrEmpty() && ConsentDataUtils.hasGeneralVendors(
                groupData
            )
        ) {
            if ("top".equals(linkPosition, ignoreCase = true)) {
                linkViewTop.visibility = View.VISIBLE
                linkViewTop.text = purposeData.vendorListLinkText
            } else {
                linkViewBottom.visibility = View.VISIBLE
                linkViewBottom.text = purposeData.vendorListLinkText
            }
        }
    }

    /**
     * Only isIabOnly purposes get SDK links; otherwise all four are hidden. An unknown position
     * leaves them as they are.
     */
    private fun updateSdkListVisibility() {
        if (isIabOnly) {
            if (purposeDescriptionPosition == "bottom") {
                showSDKListBelow.visibility = View.VISIBLE
                showSDKListParent.visibility = View.GONE
                showSDKList.visibility = View.GONE
            } else if (purposeDescriptionPosition == "top") {
                showSDKListParent.visibility = View.VISIBLE
                showSDKList.visibility = View.VISIBLE
                showSDKListParentBelow.visibility = View.GONE
                showSDKListBelow.visibility = View.GONE
            }
        } else {
            showSDKListParent.visibility = View.GONE
            showSDKList.visibility = View.GONE
            showSDKListParentBelow.visibility = View.GONE
            showSDKListBelow.visibility = View.GONE
        }
    }

    /**
     * Switches to the subgroup list with parent toggles, then positions the combined links,
     * handles legal text and always-active padding, and attaches SubGroupAdapter. Last, it sets
     * toggle visibility from the consent and legitimate-interest options.
     */
    private fun showSubGroupLayout() {
        subGroupRv.visibility = View.VISIBLE

        groupLayout.visibility = View.GONE
        groupName.visibility = View.VISIBLE
        if (!CommonUtils.isNullOrEmpty(groupDescriptionText)) {
            parentGroupDesc.visibility = View.VISIBLE
        } else {
            parentGroupDesc.visibility = View.GONE
        }
        parentGroupConsentToggle.visibility = View.VISIBLE
        parentGroupLegitIntToggle.visibility = View.VISIBLE
        parentConsentText.visibility = View.VISIBLE
        parentLegitIntText.visibility = View.VISIBLE

        singleItemLayout.setPadding(0, 0, 0, 60)

        if (purposeData.isIabPurpose) {
            if (purposeDescriptionPosition == "bottom") {
                showVendorListParentBottomCombined.visibility = View.VISIBLE
                showLegalTextParentBottomCombined.visibility = View.VISIBLE
                showVendorListParent.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                parentLayout.setPadding(0, 0, 0, 80)
            } else if (purposeDescriptionPosition == "top") {
                showVendorListParent.visibility = View.VISIBLE
                showLegalTextParent.visibility = View.VISIBLE
                showVendorListParentBottomCombined.visibility = View.GONE
                showLegalTextParentBottomCombined.visibility = View.GONE
            }
        }
        else{
            // getJSONArray throws JSONException when "children" is missing from a group that has
            // subgroups; a null subGroupData falls back to an empty array.
            val childArray: JSONArray = if (purposeData.hasSubGroups) {
                subGroupData?.getJSONArray("children") ?: JSONArray()
            } else {
                JSONArray()
            }
            for (i in 0 until childArray.length()) {
                val groupChildJsonObjectNew: JSONObject = childArray.getJSONObject(i)
                // Any child whose type starts with "IAB" places the combined vendor and legal
                // links; each match applies the same settings. For example, children of types
                // COOKIE and IAB2_PURPOSE trigger this once, on the second child.
                if (groupChildJsonObjectNew.getString("type").startsWith("IAB")) {
                    if (purposeDescriptionPosition == "bottom") {
                        showVendorListParentBottomCombined.visibility = View.VISIBLE
                        showVendorListParent.visibility = View.GONE
                        if (purposeType.equals("user_friendly", true)) {
                            showLegalTextParentBottomCombined.visibility = View.VISIBLE
                            showLegalTextParent.visibility = View.GONE
                        } else if (purposeType.equals("legal", true)) {
                            showLegalTextParentBottomCombined.visibility = View.GONE
                            showLegalTextParent.visibility = View.GONE
                        }
                        parentLayout.setPadding(0, 0, 0, 80)
                    } else if (purposeDescriptionPosition == "top") {
                        showVendorListParent.visibility = View.VISIBLE
                        showVendorListParentBottomCombined.visibility = View.GONE
                        if (purposeType.equals("user_friendly", true)) {
                            showLegalTextParentBottomCombined.visibility = View.GONE
                            showLegalTextParent.visibility = View.VISIBLE
                        } else if (purposeType.equals("legal", true)) {
                            showLegalTextParentBottomCombined.visibility = View.GONE
                            showLegalTextParent.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // IAB pages hide the parent legal links here, overriding whatever the branches above
        // chose.
        if(pcDataConfig?.isIab == true){
            showLegalTextParentBottomCombined.visibility = View.GONE
            showLegalTextParent.visibility = View.GONE
        }
        // An always-active purpose gets 60 pixels of top padding and 100 of bottom padding on the
        // list.
        if (purposeData.isAlwaysActive) {
            // for only showing alwaysactive text
            subGroupRv.setPadding(0, 60, 0, 100)
        }
        uiHelper?.setHtmlText(requireContext(), parentGroupDesc, groupDescriptionText)

        // Legal purposes hide the legal text links; for non-COOKIE groups the combined bottom link
        // is hidden as well. Both cases re-show or hide the parent description based on its text.
        if (purposeType.equals("legal", true)) {
            if (purposeData.groupType != "COOKIE") {
                showLegalTextBottom.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                showLegalText.visibility = View.GONE
                showLegalTextParentBottom.visibility = View.GONE
                showLegalTextParentBottomCombined.visibility = View.GONE
                setParentGroupDescription(groupDescriptionText)
            } else
            {
                showLegalTextBottom.visibility = View.GONE
                showLegalTextParent.visibility = View.GONE
                showLegalText.visibility = View.GONE
                showLegalTextParentBottom.visibility = View.GONE

                setParentGroupDescription(groupDescriptionText)
            }
        }

        // The adapter is built only when the context, page data, SDK and subgroup JSON are all
        // present; otherwise the list gets whatever subGroupAdapter already held, possibly null.
        context?.let { ctx ->
            pcDataConfig?.let { pcData ->
                otPublishersHeadlessSDK?.let { sdk ->
                    subGroupData?.let { subGroup ->
                        subGroupAdapter = SubGroupAdapter(
                            this,
                            ctx,
                            parentPosition,
                            otConfig,
                            pcData,
                            sdk,
                            subGroup
                        )
                    }
                }
            }
        }
        subGroupRv.adapter = subGroupAdapter

        hasLegIntOption = purposeData.isLegIntEnabled
        hasConsentOption = purposeData.isConsentEnabled

        // consentToggleStatus 2, special purpose types and feature types hide every toggle; IAB
        // pages then show the parent always-active label, and other pages show the NonIab one.
        if (subGroupData?.optInt("consentToggleStatus") == 2 || CommonUtils.isSpecialPurposeType(
                groupType
            ) || CommonUtils.isFeatureType(groupType)
        ) {
            groupConsentToggle.visibility = View.GONE
            groupConsentToggleNonIab.visibility = View.GONE
            parentGroupConsentToggle.visibility = View.GONE
            parentGroupConsentToggleNonIab.visibility = View.GONE
            groupLegIntToggle.visibility = View.GONE
            parentGroupLegitIntToggle.visibility = View.GONE
            parentLegitIntText.visibility = View.GONE
            legitIntText.visibility = View.GONE
            consentText.visibility = View.GONE
            if (isIab) {
                parentConsentText.visibility = View.VISIBLE
                parentAlwaysActiveText.visibility = View.VISIBLE
                parentAlwaysActiveTextNonIab.visibility = View.GONE
            } else {
                parentConsentText.visibility = View.GONE
                parentAlwaysActiveText.visibility = View.GONE
                parentAlwaysActiveTextNonIab.visibility = View.VISIBLE
            }
        } else {
            // Adds 25 pixels of bottom padding under the group name whenever toggles may be shown.
            groupName.setPadding(0, 0, 0, 25)
            if (hasLegIntOption && (groupType == "IAB2_PURPOSE" || groupType == "IAB2V2_PURPOSE") && legIntEnabled) {
                if (isIab) {
                    groupLegIntToggle.visibility = View.VISIBLE
                    legitIntText.visibility = View.VISIBLE
                } else {
                    groupLegIntToggle.visibility = View.GONE
                    legitIntText.visibility = View.GONE
                }
            } else {
                groupLegIntToggle.visibility = View.GONE
                legitIntText.visibility = View.GONE
                parentGroupLegitIntToggle.visibility = View.GONE
                parentLegitIntText.visibility = View.GONE
            }
            if (hasConsentOption) {
                if (isIab) {
                    groupConsentToggle.visibility = View.VISIBLE
                    consentText.visibility = View.VISIBLE
                    parentLayout.setPadding(0, 0, 0, 100)
                } else {
                    groupConsentToggle.visibility = View.GONE
                    consentText.visibility = View.GONE
                    parentGroupConsentToggle.visibility = View.GONE
                    parentConsentText.visibility = View.GONE

                    groupConsentToggleNonIab.visibility = View.VISIBLE
                    parentGroupConsentToggleNonIab.visibility = View.VISIBLE

                    if (!CommonUtils.isNullOrEmpty(groupDescriptionText)) {
                        parentGroupDesc.visibility = View.VISIBLE
                        parentLayout.setPadding(0, 0, 0, 80)
                    } else {
                        parentGroupDesc.visibility = View.GONE
                        parentLayout.setPadding(0, 0, 0, 0)
                    }

                }
            } else {
                groupConsentToggle.visibility = View.GONE
                consentText.visibility = View.GONE
                parentGroupConsentToggle.visibility = View.GONE
                parentConsentText.visibility = View.GONE
            }
        }
    }

    /**
     * Only purposes with subgroups push the switch state to every child through ConsentSyncHelper,
     * and the list then redraws. Callers pass false from the consent toggles and true from the
     * legitimate-interest toggle.
     */
    private fun updateSubGroupConsent(compat: SwitchCompat, boolean: Boolean) {
        if(purposeData.hasSubGroups) {
            otPublishersHeadlessSDK?.let {
                val consentSyncHelper = ConsentSyncHelper(requireContext())
                consentSyncHelper.updateChildConsents(
                    subGroupData?.getJSONArray("children") ?: JSONArray(),
                    compat.isChecked,
                    boolean,
                    it
                )
            }
            subGroupAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sets the matching parent switch, writes the state for grpId when it is non-null, and
     * recolours the switch. A true isAli targets legitimate interest; otherwise isIab picks the
     * IAB or NonIab consent toggle.
     */
    fun applyConsentToggle(grpId: String?, status: Boolean, isAli: Boolean) {
        if (!isAli) {
            if(isIab) {
                parentGroupConsentToggle.isChecked = status
                grpId?.let {
                    otPublishersHeadlessSDK?.updatePurposeConsent(it, status)
                }
                updateToggleStyle(parentGroupConsentToggle, status)
            }else {
                parentGroupConsentToggleNonIab.isChecked = status
                grpId?.let {
                    otPublishersHeadlessSDK!!.updatePurposeConsent(it, status)
                }
                updateToggleStyle(parentGroupConsentToggleNonIab, status)
            }
        } else {
            parentGroupLegitIntToggle.isChecked = status
            grpId?.let {
                otPublishersHeadlessSDK?.updatePurposeLegitInterest(it, status)
            }
            updateToggleStyle(parentGroupLegitIntToggle, status)
        }
    }

    /**
     * A dialog that is not a BottomSheetDialog is stored as null and left unconfigured. The sheet
     * is made non-cancelable, so the back key goes only through this key listener: on ACTION_UP it
     * dismisses and reports 4. The listener returns false, so the key is not consumed.
     */
    private fun onDialogShow(di: DialogInterface) {
        val dialog = di as? BottomSheetDialog
        bottomSheetDialog = dialog
        if (dialog == null) return

        uiHelper?.setupBottomSheet(activity, dialog)

        dialog.setCancelable(false)

        subGroupData?.optString("groupName")?.let { title ->
            dialog.setTitle(title)
        }
        dialog.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                listener?.onSelectionChanged(4)
            }
            false
        }
    }

    /**
     * The cast throws ClassCastException for any non-null listener that is not a
     * PreferenceAdapter.
     */
    fun setListener(preferenceAdapter: PCActionListener?) {
        this.listener = preferenceAdapter as PreferenceAdapter?
    }

    /**
     * On 1 it dismisses and forwards the value to the adapter listener; on 3 it builds a fresh
     * vendor list fragment, which requires a non-null SDK. Other values are ignored.
     */
    override fun onSelectionChanged(position: Int) {
        if (position == 1) {
            this.dismiss()
            listener?.onSelectionChanged(position)
        }
        if (position == 3) {
            vendorListFragment = VendorListFragment.newInstance(eventTracker, otConfig)
            vendorListFragment!!.setOtPublishersHeadlessSDK(otPublishersHeadlessSDK!!)
        }
    }

    /**
     * Re-syncs the parent switches from stored state and redraws the subgroup rows after another
     * screen reports a change.
     */
    override fun onDataChanged() {
        syncToggleStates()
        subGroupAdapter?.notifyDataSetChanged()
    }

    /**
     * Picks the on or off track colour from the merged properties; the thumb colour is the same in
     * both states.
     */
    private fun updateToggleStyle(toggle: SwitchCompat, isOn: Boolean) {
        val props = uiProperties
        if (isOn) {
            uiHelper?.setToggleColor(requireContext(), toggle, props?.toggleThumbColor, props?.toggleOnColor)
        } else {
            uiHelper?.setToggleColor(requireContext(), toggle, props?.toggleThumbColor, props?.toggleOffColor)
        }
    }

    /**
     * Writes the consent, sends event 7 with the purpose id and status 1 or 0, then recolours the
     * toggle. The toggle must be non-null, since it is dereferenced with !!.
     */
    private fun updateGroupConsent(grnId: String, status: Boolean, toggle: SwitchCompat?) {
        OTLogger.logDebug("OTPCDetail", "Updating consent of parent :$status")
        otPublishersHeadlessSDK?.updatePurposeConsent(grnId, status)

        uiHelper?.sendEvent(
            EventData(7).apply {
                setPurposeId(grnId)
                setConsentStatus(if (status) 1 else 0)
            }, eventTracker
        )
        updateToggleStyle(toggle!!, status)
    }

    /**
     * Each SDK id in the group is updated in its own try block, so one JSONException is logged and
     * the remaining SDKs are still updated.
     */
    private fun updateSdkConsent(grnId: String, status: Boolean) {
        PurposeConsentUpdater(requireContext())
            .getSdkIdsForGroup(grnId)
            .let { sdkList ->
                for (i in 0 until sdkList.length()) {
                    try {
                        otPublishersHeadlessSDK?.updateSDKConsentStatus(
                            sdkList[i].toString(), status
                        )
                    } catch (e: JSONException) {
                        OTLogger.logError(
                            "OTPCDetail",
                            "Error while Updating consent of SDK " + e.message
                        )
                    }
                }
            }
    }

    /**
     * Leaves the view untouched unless the property's visibility is VISIBLE. Otherwise it sets the
     * HTML text, the colour when one is given, then the typeface. A named font from the
     * configuration map wins; next comes fontFamily with the style; last, FontHelper applies only
     * the style. A size string such as "14" becomes 14sp through TextView.setTextSize, and a
     * non-numeric size throws NumberFormatException.
     */
    private fun applyTextStyle(textView: TextView, textProperty: TextProperty) {

        if (textProperty.visibility != View.VISIBLE) return

        // Setup Text
        uiHelper?.setHtmlText(
            requireContext(),
            textView,
            textProperty.text)

        // Color
        textProperty.textColor?.takeIf { it.isNotEmpty() }?.let { color ->
            textView.setTextColor(ColorUtils.parseColor(Color.GRAY, color))
        }

        val fontProp : FontProperty = textProperty.fontProperty
        val typeface: Typeface? =
            if (!CommonUtils.isNullOrEmpty(fontProp.fontName)) otConfig?.getOtTypeFaceMap(fontProp.fontName) else null
        if (typeface != null) {
            textView.typeface = typeface
        } else {
            val style = FontProperty.getTypefaceStyle(textView, fontProp.fontStyle)

            if (!CommonUtils.isNullOrEmpty(fontProp.fontFamily)) {
                textView.setTypeface(
                    Typeface.create(fontProp.fontFamily, style)
                )
            } else {
                FontHelper.applyStyle(textView, style)
            }
        }

        // Font Size
        fontProp.fontSize?.takeIf { it.isNotEmpty() }?.let {
            val fontSize = it.toFloat()
            textView.textSize = fontSize
        }

        UIHelper.setTextAlignment(textView, textProperty.textAlignment)
    }

    /**
     * Shows the parent group description, or hides it when there is none.
     */
    private fun setParentGroupDescription(description: String?) {
        if (description != null && !CommonUtils.isNullOrEmpty(description)) {
            uiHelper?.setHtmlText(
                requireContext(),
                parentGroupDesc,
                description
            )
            parentGroupDesc.visibility = View.VISIBLE
        } else {
            parentGroupDesc.visibility = View.GONE
        }
    }
}
