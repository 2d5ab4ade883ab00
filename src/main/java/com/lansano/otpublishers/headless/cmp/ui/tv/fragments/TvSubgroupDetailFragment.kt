/*
 * Shows the details of one consent group as a side-docked TV bottom sheet: its title, its
 * description, its consent and legitimate-interest toggles, links to the vendor list, the policy
 * illustration and the SDK list, and an optional list of child groups. A caller must supply the
 * SDK, the page data, the group JSON and an action listener through the setters before the view is
 * created, because populateData dereferences most of them with !!. User input arrives as key and
 * focus events on the cards and link buttons, and the toggles write local consent or
 * legitimate-interest state straight into OTPublishersHeadlessSDK. The toggleMode field records
 * which kinds of change were made, and dismissDialog reports it to the action listener together
 * with the current local states before closing the sheet. onResume re-reads the SDK so the
 * checkboxes match changes made in the dialogs this fragment opens.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.GroupConsentUpdater
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper
import com.lansano.otpublishers.headless.UI.Helper.ContentDescriptionHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.PurposeMapper
import com.lansano.otpublishers.headless.cmp.ui.ColorParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPurposeModel
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.SubgroupListAdapter
import org.json.JSONException
import org.json.JSONObject
import java.util.Objects

/**
 * One instance serves as the key and focus listener for several of its own views, so onKey and
 * onFocusChange branch on the view id. The three SubgroupEventListener callbacks are implemented
 * with empty bodies.
 */
class TvSubgroupDetailFragment : BottomSheetDialogFragment(),
    SubgroupListAdapter.SubgroupEventListener,
    View.OnKeyListener, View.OnFocusChangeListener {

    private var tvCatTitle: TextView? = null
    private var tvCatDesc: TextView? = null
    private var tvSubgroupListTitle: TextView? = null
    private var sgConsentStatusOnTv: TextView? = null
    private var sgConsentStatusOffTv: TextView? = null
    private var subgroupRv: RecyclerView? = null
    /**
     * Holds the context captured in onCreate. It is later passed to
     * ButtonEventHelper.applyViewSettings, so it is null if that call ever runs before onCreate.
     */
    private var context: Context? = null
    private var tvIabLegalDesc: TextView? = null
    private var oneTrustPreferenceCenterSDK: OTPublishersHeadlessSDK? = null
    /**
     * The group being shown, read by key: groupId, groupName, children, parent, legIntStatus,
     * vendorsLinkedInfo, consentToggleStatus, type and the description keys. Nearly every method
     * dereferences it with !!, so it must be set before the view is created.
     */
    private var subgroup: JSONObject? = null
    private var rootLayout: LinearLayout? = null
    private var subgroupActionListener: SubgroupListAdapter.SubgroupActionListener? = null
    /**
     * When this is true, populateData neither builds the child list adapter nor shows the child
     * list title, and the divider is hidden.
     */
    private var isFocusEventReceivedFromParent = false
    private var subgroupAdapter: SubgroupListAdapter? = null
    private var divView: View? = null
    private var sgConsentOnCardView: LinearLayout? = null
    private var sgConsentOffCardView: LinearLayout? = null
    private var sgAlwaysActive: TextView? = null
    private var subgroupCbStatusOn: CheckBox? = null
    private var subgroupCbStatusOnLi: CheckBox? = null
    private var tvConsentSubgroupOnCb: CheckBox? = null
    private var tvConsentSubgroupOffCb: CheckBox? = null
    private var sgTvBackBtn: ImageButton? = null
    /**
     * Starts at 0. A consent change made with the single checkbox gives 1, or 3 if the value is
     * already above 1. A legitimate-interest change gives 2, or 3 if the value is neither 0 nor 2.
     * Example: consent toggled first gives 0 → 1, then legitimate interest gives 1 → 3. A
     * pair-checkbox change always sets 1. dismissDialog passes the final value to the action
     * listener.
     */
    private var toggleMode = 0
    private var cardListVendors: LinearLayout? = null
    private var cardListPolicyLink: LinearLayout? = null
    private var tvListPartners: Button? = null
    private var tvPolicyLink: Button? = null
    private var cardListSdksOfSg: LinearLayout? = null
    private var tvListSdksOfSg: Button? = null
    private var groupBackgroundColor: String? = null
    /**
     * An #AARRGGBB string with zero alpha, used as the background of both toggle cards while they
     * are not focused.
     */
    private val buttonBackgroundFocusTxtHighlight = "#00FFFFFF"
    private var vendorCountTv: TextView? = null
    private var sgListOfPartnersArrow: ImageView? = null
    private var sgListOfPolicyArrow: ImageView? = null
    private var sgListOfSdkArrow: ImageView? = null
    private var pcData: ConsentPageData? = null
    private var purposeData: ConsentPurposeModel? = null
    /**
     * Computed in populateData and used to choose between two checkbox sets. When true, one
     * consent checkbox plus one legitimate-interest checkbox are used; otherwise the on/off pair
     * is used as a radio-like choice.
     */
    private var isCategoryConsentEnabled = true

    companion object {
        /**
         * Equals the initial value of toggleMode.
         */
        const val DEFAULT_TOGGLE_MODE = 0

        /**
         * Writes the same legitimate-interest value to every entry of the "children" array,
         * looking each one up by its groupId. Any exception is logged and not rethrown; this
         * covers a null JSON or SDK hit through !! and a missing "children" key. Children before
         * the failing index stay updated.
         */
        @JvmStatic
        fun updateSubgroupLI(
            otPublishersHeadlessSDK: OTPublishersHeadlessSDK?,
            sgDetailJSON: JSONObject?,
            isChecked: Boolean
        ) {
            try {
                // getJSONArray throws when "children" is absent. The exception lands in the catch
                // below before any SDK write takes place.
                for (i in 0 until sgDetailJSON!!.getJSONArray("children").length()) {
                    otPublishersHeadlessSDK!!.updatePurposeLegitInterest(
                        sgDetailJSON.getJSONArray("children").getJSONObject(i)
                            .optString("groupId"), isChecked
                    )
                }
            } catch (e: Exception) {
                OTLogger.error(
                    "TVPCDetail",
                    "error while updating subgroup LI status on TV, err : " + e.message
                )
            }
        }
    }

    /**
     * These adapter callbacks are no-ops, so child-row events cause no refresh here. Parent
     * updates happen only through dismissDialog.
     */
    override fun onSubgroupUpdated() {}

    override fun onSubgroupSelected(position: Int) {}

    override fun onSubgroupStateChanged(
        toggleMode: Int,
        isConsented: Boolean,
        isLegIntAccepted: Boolean
    ) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, or the slide-sheet style
        // would not apply.
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
        context = getContext()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // The show listener runs once the dialog is displayed, so the bottom-sheet configuration
        // and the title act on the live window.
        dialog.setOnShowListener { di ->

            val d = di as BottomSheetDialog
            // The sheet is configured only when MobileDataUtils.isValidState accepts the current
            // activity.
            if (MobileDataUtils.isValidState(activity, "OT_PConCreateDialog")) {
                UIHelper.configureBottomSheet(requireActivity(), d)
            }
            // Neither back nor an outside touch closes the sheet on its own. Closing goes through
            // dismissDialog, which reports the consent state to the parent first.
            d.setCancelable(false)
            d.setCanceledOnTouchOutside(false)

            if (subgroup != null) {
                d.setTitle(subgroup!!.optString("groupName"))
            }
        }
        // Dialog.dispatchKeyEvent consults this listener before the focused view. When it returns
        // true, the view's own key listeners never see the event.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP
            ) {
                dismissDialog()
                return@setOnKeyListener true
            }
            // When ButtonEventHelper.mapKeyEvent returns 21, the action depends on which view has
            // focus, and the first match wins. The policy, on-card and off-card branches act only
            // when AccessibilityUtils.getEnabledManager returns non-null; otherwise the event
            // falls through to the view's own listener.
            if (ButtonEventHelper.mapKeyEvent(keyCode, event) == 21) {
                if (tvPolicyLink!!.hasFocus()) {
                    val leftButton = AccessibilityUtils.getEnabledManager(requireContext())
                    if (leftButton != null) {
                        focusRightPanelFragment()
                        return@setOnKeyListener true
                    }
                }
                if (sgConsentOnCardView!!.hasFocus()) {
                    val leftButton = AccessibilityUtils.getEnabledManager(requireContext())
                    if (leftButton != null) {
                        toggleOn()
                        return@setOnKeyListener true
                    }
                }

                if (sgConsentOffCardView!!.hasFocus()) {
                    val leftButton = AccessibilityUtils.getEnabledManager(requireContext())
                    if (leftButton != null) {
                        toggleOff()
                        return@setOnKeyListener true
                    }
                }
                // Unlike the branches above, this one does not check the accessibility manager, so
                // a mapped 21 on the partners button always opens the vendor list here.
                if (tvListPartners!!.hasFocus()) {
                    showVendorList()
                    return@setOnKeyListener true
                }
            }
            // Returning false lets the focused view's listeners handle the key.
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewContext = requireContext()
        val layoutId = R.layout.ot_pc_subgroupdetail_tv
        // When CommonUtils.shouldApplyAppCompatTheme is true, the inflater is cloned with an
        // AppCompat theme wrapper, so the layout inflates under that theme instead of the host's.
        val view: View = if (CommonUtils.shouldApplyAppCompatTheme(viewContext)) {
            inflater.cloneInContext(
                ContextThemeWrapper(viewContext, R.style.Theme_AppCompat_Light_NoActionBar)
            ).inflate(layoutId, container, false)
        } else {
            inflater.inflate(layoutId, container, false)
        }

        // setViewReferences must run before populateData, which dereferences the view fields with
        // !!.
        setViewReferences(view)
        populateData()
        // create delegates
        val manager = requireContext()
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Headings, the back-button description and the accessibility delegates are installed only
        // when the system accessibility manager is enabled; otherwise the view returns early
        // without them.
        if (!manager.isEnabled)
            return view
        ViewCompat.setAccessibilityHeading(tvCatTitle!!, true)
        ViewCompat.setAccessibilityHeading(tvSubgroupListTitle!!, true)

        // The !! throws if the page data, its theme or the back-button description is missing, but
        // only when accessibility is on.
        sgTvBackBtn!!.contentDescription =
            pcData?.theme?.backButtonProperty?.getDescription()!!

        // Every delegate receives this fragment. The on card gets its delegate through ViewCompat,
        // while the other views get theirs by direct assignment.
        ViewCompat.setAccessibilityDelegate(
            sgConsentOnCardView!!,
            CheckedStateAccessibilityDelegate(this)
        )
        sgConsentOffCardView!!.accessibilityDelegate = ToggleAccessibilityDelegate(this)

        tvPolicyLink!!.accessibilityDelegate = SecondaryClickAccessibilityDelegate(this)
        tvListPartners!!.accessibilityDelegate = PrimaryClickAccessibilityDelegate(this)
        tvListSdksOfSg!!.accessibilityDelegate = TertiaryClickAccessibilityDelegate(this)
        return view
    }

    override fun onStart() {
        super.onStart()

        // Window sizing happens here because the dialog window exists only after creation. Gravity
        // follows ButtonEventHelper.dockAtStart, the width comes from a dimension resource, and
        // the height fills the screen.
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                val attributes = window.attributes
                attributes.gravity =
                    if (ButtonEventHelper.dockAtStart) Gravity.START else Gravity.END
                attributes.width =
                    resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = attributes
                ButtonEventHelper.setUpWindow(window)

                // The decor background takes the theme background color as converted by
                // ButtonEventHelper.toBackgroundColor. The !! throws if the page data or its
                // background color is null.
                window.decorView.setBackgroundColor(
                    Color.parseColor(
                        ButtonEventHelper.toBackgroundColor(
                            pcData?.theme?.backgroundColor!!
                        )
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the context captured in onCreate, not requireContext().
        ButtonEventHelper.applyViewSettings(view, context)

        // If the back button was not found, the content-description step is skipped.
        val backButton = sgTvBackBtn ?: return
        ContentDescriptionHelper.setContentDescription(
            backButton,
            R.id.tv_sub_grp_back
        )
    }

    /**
     * Builds the whole screen from subgroup, pcData and the SDK: texts, descriptions, link cards,
     * theming, toggle cards, checkbox states and, when allowed, the child list. It runs from
     * onCreateView and again from setGroupDetails whenever the group is replaced.
     */
    fun populateData() {
        // purposeData is null when subgroup is null. The later purposeData!! and
        // isIabPurposeType()!! calls then throw.
        purposeData =
            subgroup?.let { PurposeMapper.toPurposeModel(it) }
        // Category consent is on when hasCategoryConsent() is true or when the status-on text is
        // non-empty. Example: hasCategoryConsent() false with status-on text "On" gives true.
        isCategoryConsentEnabled =
            pcData?.hasCategoryConsent() == true ||
                pcData?.uiProperty()?.getStatusOnText().isNullOrEmpty().not()

        // set headers and show descriptions
        UIHelper.setFormattedText(
            requireContext(),
            tvCatTitle!!,
            subgroup?.optString("groupName")
        )
        if (LayoutDirectionHelper.isRtlLayout(requireContext())) tvCatTitle!!.textAlignment =
            View.TEXT_ALIGNMENT_VIEW_START
        sgConsentStatusOnTv!!.text = pcData?.uiProperty()?.getConsentOnText()
        sgConsentStatusOffTv!!.text = pcData?.uiProperty()?.getConsentOffText()
        // Both descriptions are hidden first, and exactly one of them is shown below.
        tvIabLegalDesc!!.visibility = View.GONE
        tvCatDesc!!.visibility = View.GONE

        // The IAB legal description wins only when the purpose is IAB-typed and its text is
        // non-empty. Otherwise the group description is shown, even when that text is empty.
        if (purposeData?.isIabPurposeType()!! &&
            !CommonUtils.isNullOrEmpty(subgroup!!.optString("descriptionLegal"))
        ) {
            tvIabLegalDesc!!.visibility = View.VISIBLE
            UIHelper.setFormattedText(
                requireContext(),
                tvIabLegalDesc!!,
                subgroup?.optString("descriptionLegal")
            )

            if (LayoutDirectionHelper.isRtlLayout(requireContext())) tvIabLegalDesc!!.textAlignment =
                View.TEXT_ALIGNMENT_VIEW_START
        } else {
            tvCatDesc!!.visibility = View.VISIBLE
            UIHelper.setFormattedText(
                requireContext(),
                tvCatDesc!!,
                subgroup?.optString("groupDescription")
            )
            if (LayoutDirectionHelper.isRtlLayout(requireContext())) tvCatDesc!!.textAlignment =
                View.TEXT_ALIGNMENT_VIEW_START
        }

        // set section titles for list of partners and privacy policy link
        tvListPartners!!.text =
            pcData?.uiProperty()?.getVendorListLink()?.getTitleProperty()?.getText()
        tvPolicyLink!!.text =
            pcData?.uiProperty()?.getPolicyLink()?.getTitleProperty()?.getText()

        // hide all by default
        cardListVendors!!.visibility = View.GONE
        // The link cards start hidden. These checks and the consent-manager-plus block further
        // down can each make them visible, but nothing later hides them again.
        cardListPolicyLink!!.visibility = View.GONE
        if (purposeData?.isIabPurposeType()!!) {
            val vendorListText =
                pcData?.uiProperty()?.getVendorListLink()?.getTitleProperty()?.getText()
            if (vendorListText.isNullOrEmpty().not()) {
                cardListVendors!!.visibility = View.VISIBLE
            }
        }
        if (purposeData?.showPolicyLink()!!) {
            val policyLinkText =
                pcData?.uiProperty()?.getPolicyLink()?.getTitleProperty()?.getText()
            if (policyLinkText.isNullOrEmpty().not()) {
                cardListPolicyLink!!.visibility = View.VISIBLE
            }
        }

        sgTvBackBtn!!.visibility = View.VISIBLE

        // show vendor counts
        try {
            // org.json optString returns an empty string for a missing key, so an absent value
            // hides the vendor count.
            val purposeLinkedVendorInfo: String? =
                subgroup?.optString("vendorsLinkedInfo")
            if (!CommonUtils.isNullOrEmpty(purposeLinkedVendorInfo)) {
                UIHelper.setFormattedText(
                    requireContext(),
                    vendorCountTv!!,
                    purposeLinkedVendorInfo
                )
                if (LayoutDirectionHelper.isRtlLayout(requireContext())) vendorCountTv!!.textAlignment =
                    View.TEXT_ALIGNMENT_VIEW_START
                vendorCountTv!!.visibility = View.VISIBLE
                vendorCountTv!!.setTextColor(
                    Color.parseColor(
                        pcData?.uiProperty()?.getVendorCountText()?.getTextColor()!!
                    )
                )
            } else {
                vendorCountTv!!.visibility = View.GONE
            }
        } catch (e: JSONException) {
            OTLogger.error(
                "TVPCDetail",
                "json exception on vendor count calculation" + e.message
            )
        }

        // set up theming
        val theme = pcData?.themeProperty()!!
        groupBackgroundColor =
            ButtonEventHelper.toBackgroundColor(theme.backgroundColor!!)

        // Falls back to #696969 when the title color is null or empty. The same color drives the
        // title, the descriptions, the divider, the child list title, the unfocused toggles and
        // the arrow tints.
        val headingTxtColor =
            theme.titleProperty.textColor.takeUnless { it.isNullOrEmpty() } ?: "#696969"

        tvCatDesc!!.setTextColor(Color.parseColor(headingTxtColor))
        tvCatTitle!!.setTextColor(Color.parseColor(headingTxtColor))

        rootLayout!!.setBackgroundColor(Color.parseColor(groupBackgroundColor))
        // divider color
        divView!!.setBackgroundColor(Color.parseColor(headingTxtColor))

        tvSubgroupListTitle!!.setTextColor(Color.parseColor(headingTxtColor))
        tvIabLegalDesc!!.setTextColor(Color.parseColor(headingTxtColor))

        // list of partners, policy link, sdks
        ButtonEventHelper.updateButtonFocusStyle(
            false,
            tvListPartners, theme.buttonProperty
        )
        ButtonEventHelper.updateButtonFocusStyle(
            false,
            tvPolicyLink, theme.buttonProperty
        )
        ButtonEventHelper.updateButtonFocusStyle(
            false,
            tvListSdksOfSg, theme.buttonProperty
        )

        // set togglebtn text color, background color
        updateToggleOnTextColorAndBackground(headingTxtColor, buttonBackgroundFocusTxtHighlight)
        updateToggleOffTextColorAndBackground(headingTxtColor, buttonBackgroundFocusTxtHighlight)

        // drawable.setTint acts on the drawable each ImageView holds, tinting the arrows to the
        // heading color.
        sgListOfPartnersArrow!!.drawable.setTint(Color.parseColor(headingTxtColor))
        sgListOfSdkArrow!!.drawable.setTint(Color.parseColor(headingTxtColor))
        sgListOfPolicyArrow!!.drawable.setTint(Color.parseColor(headingTxtColor))

        // back btn
        val backBtnContentColor =
            theme.titleProperty.textColor.takeUnless { it.isNullOrEmpty() } ?: "#696969"

        ButtonEventHelper.updateBackButtonFocusStyle(
            false, theme.buttonProperty,
            sgTvBackBtn!!, backBtnContentColor
        )

        // consent and legitimate interest cards
        val purposeCards = purposeData!!
        // Both cards are hidden first. The on card appears when the consent toggle is enabled or
        // consent is available. In consent-manager-plus mode, the off card appears when legitimate
        // interest is enabled.
        sgConsentOnCardView!!.visibility = View.GONE
        sgConsentOffCardView!!.visibility = View.GONE
        if (purposeCards.consentToggleEnabled || purposeCards.consentAvailable) {
            sgConsentOnCardView!!.visibility = View.VISIBLE
        }
        if (purposeCards.isConsentManagerPlus) {
            if (purposeCards.consentAvailable) {
                sgConsentOnCardView!!.visibility = View.VISIBLE
            }
            if (purposeCards.isLegIntEnabled) {
                sgConsentOffCardView!!.visibility = View.VISIBLE
            }
        }
        // Pointing the back button's down-focus target at a visible view keeps D-pad navigation
        // off a hidden card.
        if (sgConsentOnCardView!!.visibility == View.VISIBLE) {
            sgTvBackBtn!!.nextFocusDownId = R.id.tv_sg_card_on
        } else {
            sgTvBackBtn!!.nextFocusDownId = R.id.tv_category_desc
        }

        val purposeLinks = purposeData!!
        // In consent-manager-plus mode, the vendors card is shown whenever the vendors-link label
        // is non-empty, independent of the IAB check above.
        if (purposeLinks.isConsentManagerPlus) {
            val vendorsLinkText = pcData?.textProperties?.vendorsLink?.buttonText?.label
            if (vendorsLinkText.isNullOrEmpty().not()) {
                cardListVendors!!.visibility = View.VISIBLE
            }
        }
        if (purposeLinks.hasPrivacyPolicy) {
            cardListPolicyLink!!.visibility = View.VISIBLE
        }
        // The SDK card needs both hasSdks and showSdkList. Example: hasSdks true and showSdkList
        // false gives GONE.
        cardListSdksOfSg!!.visibility =
            if (purposeLinks.hasSdks && purposeLinks.showSdkList) View.VISIBLE else View.GONE
        tvListSdksOfSg!!.text = pcData?.textProperties?.sdkListLink?.buttonText?.label

        // An always-active purpose shows its label only when the label is non-empty, colored with
        // the title color or gray when that color cannot be parsed. No checkbox state is loaded on
        // this path.
        if (purposeData?.isAlwaysActive() == true) {
            // category always active
            val alwaysActiveTheme = pcData?.themeProperty()!!
            val alwaysActiveText = alwaysActiveTheme.alwaysActiveProperty.label
            if (!CommonUtils.isNullOrEmpty(alwaysActiveText)) {
                sgAlwaysActive!!.visibility = View.VISIBLE
                sgAlwaysActive!!.text = alwaysActiveText
                sgAlwaysActive!!.setTextColor(
                    ColorParser.parseOrDefault(Color.GRAY, alwaysActiveTheme.titleProperty.textColor)
                )
            }
        } else {
            val purpose = purposeData!!
            // This mode hides the on/off pair and uses the single consent checkbox and the
            // legitimate-interest checkbox instead.
            if (isCategoryConsentEnabled) {
                tvConsentSubgroupOnCb!!.visibility = View.GONE
                tvConsentSubgroupOffCb!!.visibility = View.GONE

                sgConsentStatusOnTv!!.text =
                    if (purpose.isConsentManagerPlus) {
                        pcData?.cmpOnStatusText
                    } else {
                        pcData?.textProperties?.statusOnText
                    }
                sgConsentStatusOffTv!!.text = pcData!!.offStatusText
                // purposes
                val currentPurposeLITCevel: Int =
                    oneTrustPreferenceCenterSDK!!.getPurposeLegitInterestLocal(subgroup!!.optString("groupId"))

                // The off card and the legitimate-interest box are shown only when legitimate
                // interest is enabled and the JSON has a legIntStatus key. This overrides the
                // visibility the off card got earlier.
                val isPurposeEnableForLi =
                    purpose.isLegIntEnabled && subgroup!!.has("legIntStatus")
                val isShow = if (isPurposeEnableForLi) View.VISIBLE else View.GONE

                sgConsentOffCardView!!.visibility = isShow

                subgroupCbStatusOnLi!!.visibility = isShow
                subgroupCbStatusOn!!.visibility = View.VISIBLE
                // Setting isChecked here can fire the legitimate-interest checkbox listener, which
                // writes the value back to the SDK.
                updateUIBasedOnPurposeStatus(isShow, currentPurposeLITCevel)
            } else {
                // This is the pair mode: the on/off checkboxes are shown and the single checkboxes
                // are hidden.
                tvConsentSubgroupOnCb?.visibility = View.VISIBLE
                tvConsentSubgroupOffCb?.visibility = View.VISIBLE
                subgroupCbStatusOn?.visibility = View.GONE
                subgroupCbStatusOnLi?.visibility = View.GONE
                // optInt returns 0 for a missing key, so the cards stay visible unless
                // consentToggleStatus is exactly -1. Example: -1 gives GONE, and absent gives
                // VISIBLE.
                val state =
                    if (subgroup != null && subgroup!!.optInt("consentToggleStatus") == -1) View.GONE else View.VISIBLE
                // Inside this branch, !isCategoryConsentEnabled is always true, so only
                // consentToggleEnabled decides whether state is applied.
                if (!isCategoryConsentEnabled && !purpose.consentToggleEnabled) {
                    sgConsentOnCardView?.visibility = state
                    sgConsentOffCardView?.visibility = state
                }
            }
        }

        // Of the next two divider assignments, the second overwrites the first, so the divider
        // follows the policy-link card until a later step changes it.
        tvSubgroupListTitle!!.visibility = View.GONE
        // section header line
        divView!!.visibility = cardListVendors!!.visibility
        divView!!.visibility = cardListPolicyLink!!.visibility
        // populate view for subgroup present
        if (!isFocusEventReceivedFromParent) {
            val subgroups = pcData?.purposeModel()
            // requireNonNull throws when the group has no "children" array, even though the page
            // data reports subgroups.
            if (null != subgroups && subgroups.hasSubgroups()) {
                val subgroupJSON = Objects.requireNonNull(subgroup!!.optJSONArray("children"))
                subgroupAdapter = SubgroupListAdapter(
                    subgroupJSON,
                    requireContext(),
                    oneTrustPreferenceCenterSDK!!,
                    this,
                    pcData!!
                )
                // The adapter gets the same SDK and page data, so child rows read and write the
                // same local consent store.
                subgroupRv!!.adapter = subgroupAdapter
                tvSubgroupListTitle!!.text = pcData?.uiProperty()?.getSubgroupListTitle()
                tvSubgroupListTitle!!.visibility = View.VISIBLE
                // horizontal line
                divView!!.visibility = sgConsentOffCardView!!.visibility
                return
            }
        }
        // horizontal line
        divView!!.visibility = View.GONE
    }

    /**
     * Update UI based on purpose consent status
     */
    fun updateUIBasedOnPurposeStatus(state: Int, currentPurposeLITCevel: Int) {
        // The legitimate-interest box changes only when state is VISIBLE. When it does change, its
        // change listener writes the value to the SDK.
        if (state == View.VISIBLE) {
            subgroupCbStatusOnLi!!.isChecked = currentPurposeLITCevel == 1
        }

        val currentPurposeConsentLocal: Int? =
            oneTrustPreferenceCenterSDK?.getPurposeConsentLocal(subgroup!!.optString("groupId"))

        // The consent box is checked only when local consent is exactly 1. A null result, as
        // happens when the SDK is unset, leaves it unchecked.
        subgroupCbStatusOn!!.isChecked =
            if (null != currentPurposeConsentLocal) currentPurposeConsentLocal == 1 else false
    }

    /**
     * Re-reads local state each time the sheet resumes, so the checkboxes reflect changes made in
     * child dialogs or list screens.
     */
    override fun onResume() {
        super.onResume()
        val currentPurposeLITCevel =
            oneTrustPreferenceCenterSDK!!.getPurposeLegitInterestLocal(subgroup!!.optString("groupId"))

        // Example: local legitimate interest of 0 gives VISIBLE, so the box is unchecked. A value
        // of -1 gives GONE, so the box is left as it was.
        val state = if (currentPurposeLITCevel != -1) View.VISIBLE else View.GONE

        // update the UI on PC changes
        if (pcData != null && pcData!!.isTopicsSubGroup) {
            updateUIBasedOnPurposeStatus(state, currentPurposeLITCevel)
            return
        }
        val currentPurposeConsentLocal: Int? =
            oneTrustPreferenceCenterSDK?.getPurposeConsentLocal(subgroup!!.optString("groupId"))

        val isConsentAllowed =
            null != currentPurposeConsentLocal && currentPurposeConsentLocal == 1

        // In pair mode, exactly one of the on/off checkboxes ends up checked.
        if (isCategoryConsentEnabled) {
            subgroupCbStatusOn?.isChecked = isConsentAllowed
        } else if (isConsentAllowed) {
            tvConsentSubgroupOnCb?.isChecked = true
            tvConsentSubgroupOffCb?.isChecked = false
        } else {
            tvConsentSubgroupOffCb?.isChecked = true
            tvConsentSubgroupOnCb?.isChecked = false
        }
    }

    private fun setViewReferences(view: View) {
        tvCatTitle = view.findViewById(R.id.tv_category_title)
        tvCatDesc = view.findViewById(R.id.tv_category_desc)
        subgroupRv = view.findViewById(R.id.tv_subgroup_list)

        tvSubgroupListTitle = view.findViewById(R.id.subgroup_list_title)
        divView = view.findViewById(R.id.ot_grp_dtl_sg_div)
        rootLayout = view.findViewById(R.id.tv_grp_detail_lyt)
        sgConsentOnCardView = view.findViewById(R.id.tv_sg_card_on)
        sgConsentOffCardView = view.findViewById(R.id.tv_sg_card_off)

        tvConsentSubgroupOnCb = view.findViewById(R.id.tv_consent_on_sg_cb)
        tvConsentSubgroupOffCb = view.findViewById(R.id.tv_consent_off_sg_cb)
        sgConsentStatusOnTv = view.findViewById(R.id.group_status_on_tv)
        sgConsentStatusOffTv = view.findViewById(R.id.group_status_off_tv)
        tvIabLegalDesc = view.findViewById(R.id.ot_iab_legal_desc_tv)

        sgAlwaysActive = view.findViewById(R.id.always_active_status_iab)
        subgroupCbStatusOn = view.findViewById(R.id.tv_consent_cb)

        subgroupCbStatusOnLi = view.findViewById(R.id.tv_li_cb)

        sgTvBackBtn = view.findViewById(R.id.tv_sub_grp_back)
        vendorCountTv = view.findViewById(R.id.sg_tv_vendor_count)

        // The RecyclerView needs a layout manager before an adapter can show rows. populateData
        // attaches that adapter after this method returns.
        subgroupRv!!.setHasFixedSize(true)
        subgroupRv!!.layoutManager = LinearLayoutManager(activity)
        // This fragment is the focus listener for both cards, the back button and the three link
        // buttons. onFocusChange restyles each one by its id.
        sgConsentOnCardView!!.onFocusChangeListener = this
        sgConsentOffCardView!!.onFocusChangeListener = this
        sgTvBackBtn!!.setOnKeyListener(this)

        tvIabLegalDesc!!.setOnKeyListener(this)

        sgTvBackBtn!!.onFocusChangeListener = this

        cardListSdksOfSg = view.findViewById(R.id.card_list_of_sdks_sg)
        tvListSdksOfSg = view.findViewById(R.id.list_of_sdks_sg_tv)
        sgListOfPartnersArrow = view.findViewById(R.id.ot_list_of_partners_arrow)
        sgListOfPolicyArrow = view.findViewById(R.id.ot_list_of_policy_arrow)
        sgListOfSdkArrow = view.findViewById(R.id.ot_sdk_list_arrow)

        // CompoundButton calls this listener whenever the checked state actually changes,
        // including changes made from code such as toggleOff, onKey and
        // updateUIBasedOnPurposeStatus. Every such change writes legitimate interest to the SDK.
        subgroupCbStatusOnLi!!.setOnCheckedChangeListener { _, isChecked ->
            val groupId = subgroup!!.optString("groupId")
            oneTrustPreferenceCenterSDK!!.updatePurposeLegitInterest(
                groupId,
                isChecked
            )
            OTLogger.log(
                "OneTrust",
                6,
                "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
            )
            // A top-level group with children pushes the value to every child. A child with a
            // parent and no children pushes it to the parent. Any other group updates only itself.
            if (subgroup!!.has("children") && CommonUtils.isNullOrEmpty(
                    subgroup!!.optString("parent")
                )
            ) {
                updateSubgroupLI(
                    oneTrustPreferenceCenterSDK!!,
                    subgroup!!, isChecked
                )
            } else if (!subgroup!!.has("children") && !CommonUtils.isNullOrEmpty(
                    subgroup!!.optString("parent")
                )
            ) {
                updateParentLI(
                    subgroup!!.optString("parent"),
                    isChecked
                )
            }
            // Rebuilds the child rows so they show the propagated legitimate-interest values.
            if (subgroupAdapter != null) subgroupAdapter!!.notifyDataSetChanged()

            // Example: 0 → 2, 2 → 2, 1 → 3, and 3 → 3.
            toggleMode =
                if (toggleMode != 0 && toggleMode != 2) 3 else 2
        }

        cardListVendors = view.findViewById(R.id.card_list_of_partners)
        tvListPartners = view.findViewById(R.id.list_of_partners_tv)
        cardListPolicyLink = view.findViewById(R.id.card_list_of_policy_link)
        tvPolicyLink = view.findViewById(R.id.list_of_policy_link_tv)

        tvListPartners!!.setOnKeyListener(this)
        tvListPartners!!.onFocusChangeListener = this
        tvPolicyLink!!.setOnKeyListener(this)
        tvPolicyLink!!.onFocusChangeListener = this
        tvListSdksOfSg!!.setOnKeyListener(this)
        tvListSdksOfSg!!.onFocusChangeListener = this
        // Returning true consumes the key so no later handler acts on it again.
        sgConsentOnCardView!!.setOnKeyListener { _, keyCode, event ->
            val code = ButtonEventHelper.mapKeyEvent(keyCode, event)
            if (code == 21) {
                toggleOn()
                return@setOnKeyListener true
            }
            false
        }

        sgConsentOffCardView!!.setOnKeyListener { _, keyCode, event ->
            val code = ButtonEventHelper.mapKeyEvent(keyCode, event)
            if (code == 21) {
                toggleOff()
                return@setOnKeyListener true
            }
            false
        }

        // A click on the back button takes the same reporting path as the back key.
        sgTvBackBtn!!.setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * In category mode, flipping the legitimate-interest box triggers its change listener, which
     * writes the SDK and updates toggleMode. In pair mode, the action runs only if off is not
     * already checked: consent is written as false, the pair is flipped and toggleMode becomes 1.
     */
    fun toggleOff() {
        if (isCategoryConsentEnabled) {
            // toggle legitimate interest on/off
            val liCheckBox = subgroupCbStatusOnLi
            if (liCheckBox != null) {
                liCheckBox.isChecked = !liCheckBox.isChecked
                return
            }
        } else {
            val offCheckBox = tvConsentSubgroupOffCb
            if (offCheckBox != null && offCheckBox.isChecked.not()) {
                updateSubgroupChange(false)
                tvConsentSubgroupOnCb?.isChecked = false
                offCheckBox.isChecked = true
                toggleMode = 1
            }
        }
    }

    /**
     * In category mode, the consent box flips and the new value is written through
     * updateSubgroupChange. In pair mode, nothing happens when on is already checked, so repeated
     * presses cause no repeated writes.
     */
    fun toggleOn() {
        if (isCategoryConsentEnabled) {
            // toggle on/off
            val isChecked = !subgroupCbStatusOn!!.isChecked
            subgroupCbStatusOn!!.isChecked = isChecked
            updateSubgroupChange(isChecked)

            // update mode to reflect changes
            toggleMode = if (toggleMode > 1) 3 else 1

            return
        }
        val onCheckBox = tvConsentSubgroupOnCb
        if (onCheckBox != null && onCheckBox.isChecked.not()) {
            updateSubgroupChange(true)
            onCheckBox.isChecked = true
            tvConsentSubgroupOffCb?.isChecked = false
            toggleMode = 1
        }
    }

    /**
     * Installed on the back button, the legal description and the three link buttons. In pair
     * mode, every key reinstalls the status-text delegates and sends a content-changed event. The
     * link actions return true, while the back and dismiss branches fall through to false.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

        if (!isCategoryConsentEnabled) {
            if (v.id == R.id.tv_sg_card_on && ButtonEventHelper.mapKeyEvent(
                    keyCode,
                    event
                ) == 21
            ) {
                // Unlike the toggle methods, this branch uses !! on the checkboxes, so a missing
                // checkbox throws.
                if (!tvConsentSubgroupOnCb!!.isChecked) {
                    updateSubgroupChange(true)
                    tvConsentSubgroupOnCb!!.isChecked = true
                    tvConsentSubgroupOffCb!!.isChecked = false
                    toggleMode = 1
                }
            } else if (v.id == R.id.tv_sg_card_off && ButtonEventHelper.mapKeyEvent(
                    keyCode,
                    event
                ) == 21
            ) {
                if (!tvConsentSubgroupOffCb!!.isChecked) {
                    updateSubgroupChange(false)
                    tvConsentSubgroupOnCb!!.isChecked = false
                    tvConsentSubgroupOffCb!!.isChecked = true
                    toggleMode = 1
                }
            }
            // These delegates are reinstalled for every key event that reaches this method in pair
            // mode.
            ViewCompat.setAccessibilityDelegate(
                sgConsentStatusOnTv!!,
                InvertedCheckedStateAccessibilityDelegate(this)
            )
            ViewCompat.setAccessibilityDelegate(
                sgConsentStatusOffTv!!,
                InvertedCheckedStateAccessibilityDelegate2(this)
            )

            sgConsentStatusOnTv!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        } else if (v.id == R.id.tv_sg_card_on && ButtonEventHelper.mapKeyEvent(
                keyCode,
                event
            ) == 21
        ) {
            val isChecked = !subgroupCbStatusOn!!.isChecked
            subgroupCbStatusOn!!.isChecked = isChecked
            updateSubgroupChange(isChecked)
        } else if (v.id == R.id.tv_sg_card_off && ButtonEventHelper.mapKeyEvent(
                keyCode,
                event
            ) == 21
        ) {
            subgroupCbStatusOnLi!!.isChecked = !subgroupCbStatusOnLi!!.isChecked
        }

        if (v.id == R.id.list_of_partners_tv && ButtonEventHelper.mapKeyEvent(
                keyCode,
                event
            ) == 21
        ) {
            showVendorList()

            return true
        }
        if (v.id == R.id.list_of_policy_link_tv && ButtonEventHelper.mapKeyEvent(
                keyCode,
                event
            ) == 21
        ) {
            focusRightPanelFragment()
            return true
        }
        if (v.id == R.id.tv_sub_grp_back && ButtonEventHelper.mapKeyEvent(
                keyCode,
                event
            ) == 21
        ) {
            // The dismiss branch does not return here, so later checks still run and the method
            // returns false.
            dismissDialog()
        }
        // Any view using this listener closes the sheet on back ACTION_UP, on top of the
        // dialog-level key listener.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismissDialog()
        }

        if (v.id == R.id.list_of_sdks_sg_tv && ButtonEventHelper.mapKeyEvent(
                keyCode,
                event
            ) == 21
        ) {
            showSdkList()
            return true
        }
        return false
    }

    /**
     * Swaps each view between focused and unfocused styles. The cards use the button focus colors,
     * whose !! throws if missing, and revert to the heading color on a transparent background.
     * This method reads pcData.theme, not themeProperty().
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        val theme = pcData?.theme!!
        val headingTxtColor = theme.titleProperty.textColor.takeUnless {
            it.isNullOrEmpty()
        } ?: "#696969"


        if (v.id == R.id.tv_sg_card_on) {
            // set togglebtn text color, background color
            if (hasFocus) {
                updateToggleOnTextColorAndBackground(
                    theme.buttonProperty.focusTextColor!!,
                    theme.buttonProperty.focusBackgroundColor!!
                )
            } else {
                updateToggleOnTextColorAndBackground(headingTxtColor, buttonBackgroundFocusTxtHighlight)
            }
        }

        if (v.id == R.id.tv_sg_card_off) {
            // set togglebtn text color, background color
            if (hasFocus) {
                updateToggleOffTextColorAndBackground(
                    theme.buttonProperty.focusTextColor!!,
                    theme.buttonProperty.focusBackgroundColor!!
                )
            } else {
                updateToggleOffTextColorAndBackground(headingTxtColor, buttonBackgroundFocusTxtHighlight)
            }
        }

        if (v.id == R.id.list_of_partners_tv) {
            ButtonEventHelper.updateButtonFocusStyle(hasFocus, tvListPartners, theme.buttonProperty)
        }

        if (v.id == R.id.list_of_policy_link_tv) {
            ButtonEventHelper.updateButtonFocusStyle(hasFocus, tvPolicyLink, theme.buttonProperty)
        }
        if (v.id == R.id.list_of_sdks_sg_tv) {
            ButtonEventHelper.updateButtonFocusStyle(hasFocus, tvListSdksOfSg, theme.buttonProperty)
        }
        if (v.id == R.id.tv_sub_grp_back) {
            val backBtnContentColor =
                theme.titleProperty.textColor.takeUnless { it.isNullOrEmpty() } ?: "#696969"

            ButtonEventHelper.updateBackButtonFocusStyle(
                hasFocus,
                theme.buttonProperty,
                sgTvBackBtn!!,
                backBtnContentColor
            )

        }
    }

    /**
     * Moves focus to the first visible toggle card, or to the description otherwise
     */
    fun setInitialFocus() {
        if (sgConsentOnCardView != null && sgConsentOnCardView!!.visibility == View.VISIBLE) {
            sgConsentOnCardView!!.requestFocus()
            Handler().postDelayed({
                sgConsentOnCardView!!.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }, 100L)
            return
        }
        if (sgConsentOffCardView != null && sgConsentOffCardView!!.visibility == View.VISIBLE) {
            sgConsentOffCardView!!.requestFocus()
            Handler().postDelayed({
                sgConsentOffCardView!!.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }, 100L)
            return
        }
        // The description is the last fallback and gets a focused accessibility event instead of a
        // delayed action.
        if (tvCatDesc != null) {
            tvCatDesc!!.requestFocus()
            tvCatDesc!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    /**
     * Takes effect only if called before populateData runs, that is before view creation or before
     * the next setGroupDetails.
     */
    fun markFocusEventReceivedFromParent() {
        isFocusEventReceivedFromParent = true
    }

    /**
     * Shows the illustration fragment in the child FragmentManager under a fixed tag, unless one
     * with that tag is already added. When subgroup is null, nothing is shown.
     */
    fun focusRightPanelFragment() {
        val fragmentManager = childFragmentManager
        val fragment = fragmentManager.findFragmentByTag("right_docked_dialog")
        if (fragment == null || !fragment.isAdded) {
            val groupData = subgroup
            val innerFragment: TvIllustrationDetailFragment? = if (groupData != null) {
                TvIllustrationDetailFragment().also {
                    val bundle = Bundle()
                    bundle.putString("TVIllustration", "GroupDetails")
                    it.arguments = bundle
                    val isRecreate = it.groupDetails != null
                    it.groupDetails = groupData
                    if (isRecreate) it.populateData()
                }
            } else {
                null
            }
            if (innerFragment != null) {
                // The page data is set after groupDetails, so the illustration fragment has it
                // before show() is called.
                innerFragment.pcData = pcData
            }
            innerFragment?.show(fragmentManager, "right_docked_dialog")
        }
    }

    fun showVendorList() {
        val purposeMap = HashMap<String, String>()
        // optString never returns null, so both lets always run. A missing key maps an empty
        // string to the type, or to an empty string.
        subgroup?.optString("groupId")?.let { groupId ->
            subgroup?.optString("type")?.let { type ->
                purposeMap[groupId] = type
            }
        }

        // show vendor list data
        val sdk = oneTrustPreferenceCenterSDK
        var vendorListFragment: DialogFragment? = null
        // Without an SDK no fragment is created, and show() is skipped through the safe call.
        if (sdk != null) {
            val fragment = VendorListFragment()
            val bundle = Bundle()
            bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            fragment.arguments = bundle
            fragment.vendorsData = null
            fragment.eventListener = null
            fragment.otPublishersHeadlessSDK = sdk
            fragment.otVendorUtils = sdk.otVendorUtils
            // The purpose filter with this map limits the vendor list to vendors linked to this
            // group.
            fragment.hasPurposeFilter = true
            fragment.purposeMap = purposeMap
            fragment.vendorListMode = "iab"
            vendorListFragment = fragment
        }
        vendorListFragment?.show(childFragmentManager, "OT_VENDOR_LIST")
    }

    /**
     * Lists the SDKs for this group only, passing its id as a one-element list.
     */
    fun showSdkList() {
        val groupIds = ArrayList<String>()
        subgroup?.optString("groupId")?.let { groupIds.add(it) }

        val sdk = oneTrustPreferenceCenterSDK
        val otSDkList: SdkListFragment? = if (sdk != null) {
            SdkListFragment().also {
                val bundle = Bundle()
                bundle.putString("TV_PC_CONTENT", "OT_SDK_LIST")
                it.arguments = bundle
                it.sdkData = null
                it.groupIds = groupIds
                it.otPublishersHeadlessSDK = sdk
                it.eventListener = null
            }
        } else {
            null
        }
        val data = pcData
        // These companion fields are shared by every SdkListFragment instance and are written even
        // when no fragment is shown because the SDK is null.
        SdkListFragment.themeProperty = data?.theme
        SdkListFragment.isTopicsSubGroup = data?.isTopicsSubGroup == true
        otSDkList?.show(childFragmentManager, "OT_SDK_LIST")
    }

    /**
     * Reports the local consent and legitimate-interest states, each counted as true only when
     * equal to 1, along with toggleMode, then closes the sheet. The !! on the listener requires
     * setSubgroupActionListener to have been called.
     */
    fun dismissDialog() {
        val isCurrentPurposeConsented =
            oneTrustPreferenceCenterSDK!!.getPurposeConsentLocal(subgroup!!.optString("groupId")) == 1

        val isCurrentPurposeLI =
            oneTrustPreferenceCenterSDK!!.getPurposeLegitInterestLocal(subgroup!!.optString("groupId")) == 1

        // update the parent UI based on current consent and LI states
        subgroupActionListener!!.onSubgroupStateChanged(
            toggleMode,
            isCurrentPurposeConsented,
            isCurrentPurposeLI
        )
        this@TvSubgroupDetailFragment.dismiss()
    }


    fun setSubgroupActionListener(actionListener: SubgroupListAdapter.SubgroupActionListener) {
        this.subgroupActionListener = actionListener
    }

    fun setOtPublishersHeadlessSDK(otPublishersHeadlessSDK: OTPublishersHeadlessSDK) {
        this.oneTrustPreferenceCenterSDK = otPublishersHeadlessSDK
    }

    fun setPreferenceData(pcData: ConsentPageData) {
        this.pcData = pcData
    }

    /**
     * The first call only stores the JSON, because the view does not exist yet. Later calls
     * rebuild the screen, which requires the view references from setViewReferences.
     */
    fun setGroupDetails(groupDetails: JSONObject) {
        val isRecreate = this.subgroup != null
        this.subgroup = groupDetails
        if (isRecreate)
            populateData()
    }

    /**
     * Updates the purpose consent according to user action
     * @param isChecked new consent state
     */
    fun updateSubgroupChange(isChecked: Boolean) {
        val groupId: String = subgroup!!.optString("groupId")
        OTLogger.log(
            "OneTrust",
            6,
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )
        oneTrustPreferenceCenterSDK!!.updatePurposeConsent(groupId, isChecked)

        if (!subgroup!!.optBoolean("isIabPurpose")) {
            GroupConsentUpdater(
                requireContext()
            ).update(
                oneTrustPreferenceCenterSDK!!,
                groupId, isChecked
            )
        }
    }

    /**
     * A false value is written outside the try, so only the true path has its JSONException
     * logged.
     */
    private fun updateParentLI(groupId: String?, isChecked: Boolean) {
        if (!isChecked) {
            oneTrustPreferenceCenterSDK!!.updatePurposeLegitInterest(groupId, false)
            return
        }
        try {
            oneTrustPreferenceCenterSDK!!.updatePurposeLegitInterest(groupId, true)
        } catch (e: JSONException) {
            OTLogger.error(
                "TVPCDetail",
                "error while updating parent LI status on TV, err: " + e.message
            )
        }
    }

    /**
     * Update consent toggle text color and background color
     * @param toggleBtnTextColor text color
     * @param backgroundFocusColor bg color
     */
    private fun updateToggleOnTextColorAndBackground(
        toggleBtnTextColor: String?,
        backgroundFocusColor: String?
    ) {
        val colorStateList = arrayOfNulls<IntArray>(2)
        colorStateList[0] = intArrayOf(android.R.attr.state_checked)
        colorStateList[1] = intArrayOf()

        val colors = intArrayOf(
            Color.parseColor(toggleBtnTextColor),
            Color.parseColor(toggleBtnTextColor)
        )

        CompoundButtonCompat.setButtonTintList(
            subgroupCbStatusOn!!,
            ColorStateList(colorStateList, colors)
        )

        CompoundButtonCompat.setButtonTintList(
            tvConsentSubgroupOnCb!!,
            ColorStateList(colorStateList, colors)
        )

        sgAlwaysActive!!.setTextColor(Color.parseColor(toggleBtnTextColor))
        sgConsentStatusOnTv!!.setTextColor(Color.parseColor(toggleBtnTextColor))

        sgConsentOnCardView!!.setBackgroundColor(Color.parseColor(backgroundFocusColor))
        ButtonEventHelper.applyTextColor(sgConsentStatusOnTv!!, toggleBtnTextColor)
    }

    /**
     * Update legitimate interest toggle text color and background color
     * @param headingTxtColor text color
     * @param backgroundFocusColor bg color
     */
    private fun updateToggleOffTextColorAndBackground(
        headingTxtColor: String?,
        backgroundFocusColor: String?
    ) {
        val colorStateList = arrayOfNulls<IntArray>(2)
        colorStateList[0] = intArrayOf(android.R.attr.state_checked)
        colorStateList[1] = intArrayOf()

        val colors = intArrayOf(
            Color.parseColor(headingTxtColor),
            Color.parseColor(headingTxtColor)
        )

        CompoundButtonCompat.setButtonTintList(
            subgroupCbStatusOnLi!!,
            ColorStateList(colorStateList, colors)
        )

        CompoundButtonCompat.setButtonTintList(
            tvConsentSubgroupOffCb!!,
            ColorStateList(colorStateList, colors)
        )

        sgConsentStatusOffTv!!.setTextColor(Color.parseColor(headingTxtColor))

        sgConsentOffCardView!!.setBackgroundColor(Color.parseColor(backgroundFocusColor))

        ButtonEventHelper.applyTextColor(sgConsentStatusOffTv!!, headingTxtColor)
    }
}
