/*
 * Shows the detail page for one consent group on a TV preference center. It reads the group JSON
 * and the page data to decide which cards, toggles, QR code and subgroup list are visible, and it
 * routes key presses and focus changes. onCreateView calls bindViews, which fills the fields and
 * the focusableViews list and registers listeners, then bindGroupData, which calls applyPurposeUi;
 * onViewCreated then locks focus and installs accessibility delegates. Consent and legitimate
 * interest changes are written to the SDK, sent as UI events and copied down to each entry of
 * "children", while changes made in a subgroup come back up through onSubgroupChanged.
 * groupDetails, groupDataModel, uiProperties and oneTrustSdk must be set before the view is
 * created, because bindGroupData dereferences them with !!.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.UiModeManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.FlagUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Event.EventData
import com.lansano.otpublishers.headless.Internal.Event.EventHandler
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionHelper
import com.lansano.otpublishers.headless.Internal.Helper.PurposeConsentUpdater
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.ContentDescriptionHelper
import com.lansano.otpublishers.headless.UI.Helper.UIEventDispatcher
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertySection
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.AccessibilityUtils
import com.lansano.otpublishers.headless.cmp.ConsentItemParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPurposeModel
import com.lansano.otpublishers.headless.cmp.ui.tv.PcDataLoader
import com.lansano.otpublishers.headless.cmp.ui.tv.TvButtonLayout
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.SubgroupListAdapter
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is itself the key, focus and subgroup listener, so one instance is registered on
 * many views in bindViews and is also passed to SubgroupListAdapter.
 */
class TvGroupDetailFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener,
    SubgroupListAdapter.SubgroupEventListener {
    /**
     * Chooses between two consent UIs. When true, the single consentCheckBox and legIntCheckBox
     * are toggled in place; when false, the paired on and off checkboxes behave like radio
     * buttons. bindGroupData recomputes it from the page data model before anything reads it.
     */
    var useConsentToggle = true
    var fragmentContext: Context? = null
    var groupContainerLayout: LinearLayout? = null
    var consentOnLayout: LinearLayout? = null
    var consentOffLayout: LinearLayout? = null
    var partnersCardLayout: LinearLayout? = null
    var policyLinkCardLayout: LinearLayout? = null
    var sdksCardLayout: LinearLayout? = null
    var dsIdLayout: LinearLayout? = null
    var partnersLayout: LinearLayout? = null
    var partnersButton: Button? = null
    var policyLinkButton: Button? = null
    var sdksButton: Button? = null
    var googleVendorLayout: LinearLayout? = null
    var iabVendorArrow: ImageView? = null
    var googleVendorArrow: ImageView? = null
    var alwaysActiveStatus: TextView? = null
    var consentCheckBox: CheckBox? = null
    var legIntCheckBox: CheckBox? = null
    var consentOnCheckBox: CheckBox? = null
    var consentOffCheckBox: CheckBox? = null
    var accentColor: String? = null
    var qrCodeImage: ImageView? = null
    var qrCodeLayout: LinearLayout? = null
    var qrCodeText: TextView? = null
    var qrCodeDivider: View? = null
    var partnersArrow: ImageView? = null
    var policyLinkArrow: ImageView? = null
    var sdksArrow: ImageView? = null
    var vendorCountText: TextView? = null
    var categoryTitle: TextView? = null
    var categoryDesc: TextView? = null
    var groupStatusOnText: TextView? = null
    var subgroupListTitle: TextView? = null
    var groupStatusOffText: TextView? = null
    var subgroupList: RecyclerView? = null
    /**
     * Bound in bindViews to the bottom spacer view. applyFocusLock shows or hides it so that
     * downward focus from the description has somewhere to go. Any access before bindViews throws
     * because the property is lateinit.
     */
    lateinit var descDummyFocusView: View

    /**
     * Read by lockFocusToLastVisible to tell whether content below the fold can still be scrolled
     * to.
     */
    var scrollView: NestedScrollView? = null
    /**
     * JSON for the displayed group. It is read for keys such as groupId, children,
     * IS_PARTNERS_LINK, isAlertNotice, isIabPurpose and legIntStatus, and many reads use !!, so it
     * must be set before onCreateView.
     */
    var groupDetails: JSONObject? = null
    /**
     * Parsed from groupDetails by ConsentItemParser in bindGroupData; its flags decide which cards
     * and lists appear.
     */
    var purposeData: ConsentPurposeModel? = null
    /**
     * Set in onCreateView before bindGroupData, so every text-setting call made during binding
     * gets the same value.
     */
    var isLargeScreen: Boolean = false
    /**
     * Stays null when the group has no subgroups or "children" is missing. It is redrawn after
     * every consent or LI change so that the rows reflect the values copied from the parent.
     */
    var subgroupAdapter: SubgroupListAdapter? = null
    var groupDataModel: ConsentPageData? = null
    /**
     * Receives event 7 for consent and event 11 for LI; when it is null, those paths log an error
     * instead of sending.
     */
    var uiEventListener: EventHandler? = null
    var uiProperties: PcUIProperty? = null
    var textProperties: UIPropertySection? = null
    /**
     * Target of every performKeyAction call; its c property is used as the host when opening the
     * SDK list or the vendor map.
     */
    var navigationListener: PreferenceCenterFragment? = null
    var oneTrustSdk: OTPublishersHeadlessSDK? = null
    var legalDescText: TextView? = null
    var dsIdTitle: TextView? = null
    var dsIdText: TextView? = null
    var timestampTitle: TextView? = null
    var timestampText: TextView? = null
    var dsIdDescription: TextView? = null
    var dsIdDivider: View? = null
    var iabVendorButton: Button? = null
    var googleVendorButton: Button? = null
    var sgDivider: View? = null
    var vlDescription: TextView? = null
    /**
     * Set true around programmatic updates to legIntCheckBox. While it is true, the checked-change
     * listener returns early instead of writing to the SDK and copying the value to subgroups.
     */
    private var isSettingLegIntState = false

    companion object {
        /**
         * Used both as the start index for adapter range updates and as the value of
         * TextProperty.f that makes a text view visible.
         */
        const val ZERO_VALUE = 0
    }

    val logTag = "TVPCDetail"
    val focusLockedViewTag = "pcTvDownFocusLockedView"
    /**
     * Filled by bindViews in layout order. lockFocusToLastVisible walks it from the end, so the
     * order in which views are added decides which view gets the focus lock.
     */
    val focusableViews = ArrayList<View>()

    /**
     * Moves focus to the view and sends both focus events, so an active accessibility service
     * reads the view even when focus was moved from code.
     */
    fun requestFocusAndAnnounce(view: View) {
        view.requestFocus()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    // True when accessibility is on while running on an Amazon TV device
    fun isAmazonTvWithAccessibility(context: Context): Boolean {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // All three conditions must hold. Callers use the negation to decide whether a view's
        // up-focus target should point at itself.
        return accessibilityManager.isEnabled &&
            (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION &&
            Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
    }

    /**
     * Points the view's down and forward focus targets at itself, so moving focus down stays on
     * that view. If the parent is a ViewGroup that is not VISIBLE, nothing changes and false tells
     * the caller to try an earlier view.
     */
    fun lockFocusOnView(view: View): Boolean {
        val viewParent: ViewParent? = view.parent
        if (viewParent is ViewGroup) {
            if (viewParent.visibility == View.VISIBLE) {
                OTLogger.a(focusLockedViewTag, "${logTag}Locked the Focus to the last visible item confirmed , view : ${view::class.java.name}")
                view.nextFocusDownId = view.id
                view.nextFocusForwardId = view.id
                return true
            }
            return false
        }
        // A null parent, or one that is not a ViewGroup, is treated like a visible parent and the
        // lock is applied.
        OTLogger.a(focusLockedViewTag, "${logTag}Locked the Focus to the last visible item confirmed , view : ${view::class.java.name}")
        view.nextFocusDownId = view.id
        view.nextFocusForwardId = view.id
        return true
    }

    /**
     * Decides how to lock focus on a candidate picked by lockFocusToLastVisible. It returns true
     * when the search should stop, whether or not focus ids were changed.
     */
    fun applyFocusLock(view: View): Boolean {
        val accessibilityManager = AccessibilityUtils.getEnabledAccessibilityManager(fragmentContext!!)

        // With an enabled accessibility manager, isTvAccessibilityActive false and the device
        // check false, the spacer is hidden and the description's down target loops back to
        // itself. This branch then falls through to the RecyclerView check and lockFocusOnView.
        if (accessibilityManager != null && !AccessibilityUtils.isTvAccessibilityActive(fragmentContext!!)) {
            if (!AccessibilityUtils.isAmazonTvDevice(fragmentContext!!)) {
                descDummyFocusView.visibility = View.GONE
                categoryDesc?.nextFocusDownId = R.id.tv_category_desc
            }
        } else if (view is TextView &&
            (view.id == R.id.tv_category_desc || view.id == R.id.ot_iab_legal_desc_tv)
        ) {
            // Otherwise, when the candidate is the category or legal description, the spacer is
            // made visible and becomes the description's down target, so focus can move past a
            // long text. Returning true ends the search without locking the description.
            OTLogger.a(focusLockedViewTag, "${logTag}Skipping focus lock because content is scrollable")
            descDummyFocusView.visibility = View.VISIBLE
            categoryDesc?.nextFocusDownId = R.id.pc_groupdetail_bottom_spacer
            return true
        }

        // The subgroup list ends the search as it is; its focus ids are not changed.
        if (view is RecyclerView) {
            return true
        }

        return lockFocusOnView(view)
    }

    /**
     * Keeps downward focus on the last visible, focusable entry of focusableViews so that focus
     * cannot leave the page downward. It is called once from onViewCreated, after bindGroupData
     * has set all visibilities.
     */
    fun lockFocusToLastVisible() {
        val scrollView = scrollView
        // canScrollVertically(1) checks downward scrolling. While more content lies below, no lock
        // is applied so that content stays reachable.
        if (scrollView != null && scrollView.canScrollVertically(1)) {
            OTLogger.a(focusLockedViewTag, "${logTag}Skipping focus lock because content is scrollable")
            return
        }

        // Walks backwards. For example, if the spacer at the end is GONE and the legal text before
        // it is VISIBLE and focusable, the legal text is tried next; a false from applyFocusLock
        // moves on to the view before it.
        for (i in focusableViews.indices.reversed()) {
            val view = focusableViews[i]
            if (view.visibility == View.VISIBLE && view.isFocusable) {
                // i + 1 logs the 1-based position in focusableViews.
                OTLogger.a(focusLockedViewTag, "${logTag}Locking the Focus to the last visible item ${i + 1}")
                OTLogger.a(focusLockedViewTag, "${logTag}Locking the Focus to the last visible item ${view::class.java.name}")
                if (applyFocusLock(view)) {
                    return
                }
            }
        }
    }

    /**
     * Gives focus to the first relevant control, checked in this order: the IAB vendor button on a
     * partners-link page, the visible on card, the visible off card, then the visible description.
     * If none of these is visible, focus is not moved.
     */
    fun requestInitialFocus() {
        val isPartnersLink = groupDetails!!.optBoolean("IS_PARTNERS_LINK")
        if (isPartnersLink) {
            // Partners link page
            if (!isAmazonTvWithAccessibility(requireContext())) {
                // Unless isAmazonTvWithAccessibility returns true, the target's up focus points at
                // itself so that moving up does not leave the page.
                iabVendorButton?.let { it.nextFocusUpId = it.id }
            }
            iabVendorButton?.requestFocus()
        } else if (consentOnLayout!!.visibility == View.VISIBLE) {
            // On state layout visible
            if (!isAmazonTvWithAccessibility(requireContext())) {
                consentOnLayout?.let { it.nextFocusUpId = it.id }
            }
            consentOnLayout?.requestFocus()
        } else if (consentOffLayout!!.visibility == View.VISIBLE) {
            // Off State layout visible
            if (!isAmazonTvWithAccessibility(requireContext())) {
                consentOffLayout?.let { it.nextFocusUpId = it.id }
            }
            consentOffLayout?.requestFocus()
        } else if (categoryDesc!!.visibility == View.VISIBLE) {
            if (!isAmazonTvWithAccessibility(requireContext())) {
                // For the description, up focus goes to the title instead, and the title is made
                // focusable in touch mode so it can take focus.
                categoryTitle?.nextFocusUpId = R.id.tv_category_title
                categoryTitle?.isFocusableInTouchMode = true
                categoryDesc?.nextFocusUpId = R.id.tv_category_title
            }
            categoryDesc!!.requestFocus()
        }
    }

    fun scheduleFocusAnnounce() {
        // Picks the same target as requestInitialFocus and returns before posting anything when no
        // candidate is visible.
        val view: View = if (groupDetails!!.optBoolean("IS_PARTNERS_LINK")) {
            iabVendorButton
        } else if (consentOnLayout!!.visibility == View.VISIBLE) {
            consentOnLayout
        } else if (consentOffLayout!!.visibility == View.VISIBLE) {
            consentOffLayout
        } else if (categoryDesc!!.visibility == View.VISIBLE) {
            categoryDesc
        } else {
            null
        } ?: return
        ViewCompat.z0(view, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        // The focus request and announcement run 1000 ms after this call, on the view's message
        // queue.
        view.postDelayed({ requestFocusAndAnnounce(view) }, 1000)
    }

    /**
     * Returns the new checked state. In toggle mode it flips consentCheckBox and writes the value
     * through updateConsentState. In on/off mode it can only switch to on; if on is already
     * checked, it changes nothing and returns false.
     */
    fun toggleConsentCheckBox(): Boolean {
        if (useConsentToggle) {
            val isChecked = !consentCheckBox!!.isChecked
            consentCheckBox!!.isChecked = isChecked
            OTLogger.a(logTag, "updateStatusForConsentCheckBox: $isChecked")
            updateConsentState(isChecked)
            return isChecked
        } else if (!consentOnCheckBox!!.isChecked) {
            updateConsentState(true)
            consentOnCheckBox!!.isChecked = true
            consentOffCheckBox!!.isChecked = false
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept for later calls that use fragmentContext!!, such as applyFocusLock and
        // applyStyleToTextView.
        fragmentContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When CommonUtils.i returns true, the layout is inflated through a clone of the inflater
        // with an AppCompat light theme; otherwise the given inflater is used as is.
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_AppCompat_Light_NoActionBar)
        val layoutInflater =
            if (CommonUtils.i(requireContext())) inflater.cloneInContext(contextThemeWrapper) else inflater
        val temp = layoutInflater.inflate(R.layout.ot_pc_groupdetail_tv, container, false)
        // bindViews must run before bindGroupData, which dereferences the bound views.
        // isLargeScreen is set between the two so every text gets the final value.
        bindViews(temp)
        isLargeScreen = LayoutDirectionHelper.b(requireContext())
        bindGroupData()
        // All three checks must pass; a null anywhere in the safe-call chain makes the condition
        // false, and the title's up focus is then left as it was.
        if (groupDataModel?.k?.O?.f?.equals(View.GONE) == true
            && groupDataModel?.k?.O?.g == false
            && groupDataModel?.k?.O?.h?.c?.equals(View.GONE) == true) {
            categoryTitle?.nextFocusUpId = R.id.tv_category_title
        }
        return temp
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        UIHelper.a(view, fragmentContext)

        // Runs here rather than in onCreateView so that the search sees the VISIBLE and GONE
        // states already set by bindGroupData.
        lockFocusToLastVisible()
        val accessibilityManager = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Headings, delegates and extra focusability are installed only while accessibility is
        // enabled; otherwise the views keep their default behavior.
        if (accessibilityManager.isEnabled) {
            categoryTitle?.let { ViewCompat.setAccessibilityHeading(it, true) }
            subgroupListTitle?.let { ViewCompat.setAccessibilityHeading(it, true) }
            dsIdTitle?.let { ViewCompat.setAccessibilityHeading(it, true) }
            timestampTitle?.let { ViewCompat.setAccessibilityHeading(it, true) }
            groupStatusOnText?.let { ViewCompat.o0(it, GroupStatusOnA11yDelegate(this)) }
            policyLinkButton?.accessibilityDelegate = PolicyLinkA11yDelegate(this)

            // The off-status delegate is attached only if the off card is visible at this moment;
            // a card shown later does not get it here.
            if (consentOffLayout?.visibility == View.VISIBLE) {
                groupStatusOffText?.let { ViewCompat.o0(it, GroupStatusOffA11yDelegate(this)) }
            }

            partnersButton?.accessibilityDelegate = PartnersButtonA11yDelegate(this)
            sdksButton?.accessibilityDelegate = SdkListButtonA11yDelegate(this)
            iabVendorButton?.accessibilityDelegate = IabVendorButtonA11yDelegate(this)
            googleVendorButton?.accessibilityDelegate = GoogleVendorButtonA11yDelegate(this)
            consentOnLayout?.accessibilityDelegate = ConsentOnLayoutA11yDelegate(this)
            consentOffLayout?.accessibilityDelegate = ConsentOffLayoutA11yDelegate(this)

            val context = fragmentContext
            if (context != null) {
                isAmazonTvWithAccessibility(context)
                // Makes the static texts reachable by focus while accessibility is on; null
                // entries in the list are skipped by the safe call.
                listOf(
                    dsIdTitle,
                    dsIdText,
                    timestampTitle,
                    timestampText,
                    dsIdDescription,
                    alwaysActiveStatus,
                    legalDescText,
                    categoryTitle,
                    vlDescription
                )
                    .forEach { view ->
                        view?.let {
                            it.isFocusableInTouchMode = true
                            it.isFocusable = true
                        }
                    }
                alwaysActiveStatus?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

                // The title's up focus loops back to itself, so moving up from the first text
                // stays on the page.
                categoryTitle?.let { it.nextFocusUpId = it.id }
            }
        }
    }

    override fun onBackRequested() {
        // Sends the same action 24 that onKey sends on back key release.
        navigationListener?.performKeyAction(24)
    }

    /**
     * Repaints the cards and buttons as focus enters or leaves. A focused on or off card takes the
     * two colors from uiProperties.N, and an unfocused one goes back to the foreground color and
     * accentColor. The card's checkboxes are exposed to accessibility only while the card has
     * focus.
     */
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean,
    ) {
        // Falls back to a fixed color when A.c is null or empty, the same rule bindGroupData and
        // applyStyleToTextView use.
        val buttonForegroundColor = uiProperties?.A?.takeIf { it.c?.isNotEmpty() == true }?.c ?: "#696969"

        when (v.id) {
            R.id.tv_sg_card_on -> {
                if (hasFocus) {
                    consentOnCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    consentCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    // N and both of its color values must be non-null here, or the !! throws when
                    // the card gains focus.
                    applyOnStateColors(uiProperties?.N?.j!!, uiProperties?.N?.i!!)
                } else {
                    consentOnCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    consentCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    applyOnStateColors(buttonForegroundColor, accentColor)
                }
            }

            R.id.tv_sg_card_off -> {
                if (hasFocus) {
                    consentOffCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    legIntCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    applyOffStateColors(uiProperties?.N?.j!!, uiProperties?.N?.i!!)
                } else {
                    consentOffCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    legIntCheckBox?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    applyOffStateColors(buttonForegroundColor, accentColor)
                }
            }

            R.id.list_of_partners_tv -> {
                // The category buttons pass the nullable N to UIHelper.b, while the two vendor
                // buttons below require it to be non-null.
                UIHelper.b(hasFocus, partnersButton, uiProperties?.N)
            }

            R.id.list_of_policy_link_tv -> {
                UIHelper.b(hasFocus, policyLinkButton, uiProperties?.N)
            }

            R.id.list_of_sdks_tv -> {
                UIHelper.b(hasFocus, sdksButton, uiProperties?.N)
            }

            R.id.tv_btn_google_vendor -> {
                UIHelper.b(hasFocus, googleVendorButton, uiProperties?.N!!)
            }

            R.id.tv_btn_iab_vendor -> {
                UIHelper.b(hasFocus, iabVendorButton, uiProperties?.N!!)
            }
        }
    }

    /**
     * Fills the views from groupDetails and the page data and sets every visibility. Later steps
     * override earlier ones, in this order: description choice, partners and policy cards, colors,
     * on/off check state, applyPurposeUi, the always-active or toggle UI, and finally the subgroup
     * list.
     */
    fun bindGroupData() {
        /** Set textProperties of preference center */
        PcDataLoader.b(requireContext())
        // The PcDataLoader.b call just before this one runs first, and then the page data for this
        // group is built, and textProperties is taken from its a().
        val consentPageData: ConsentPageData? =
            PcDataLoader.a(requireContext(), groupDetails!!, groupDataModel!!)
        textProperties = consentPageData?.a()
        purposeData = groupDetails?.let { ConsentItemParser.a(it) }
        // Toggle mode is used when groupDataModel.d() is true or a().h() is non-empty. A null
        // model makes both checks fail, so on/off mode is used.
        useConsentToggle =
            groupDataModel?.d() == true || !groupDataModel?.a()?.h().isNullOrEmpty()

        /** Setup title */
        UIHelper.a(
            requireContext(),
            categoryTitle!!,
            groupDetails?.optString("groupName"),
            isLargeScreen,
        )

        /** Vendor count text for linked vendors */
        try {
            // The count text is shown and colored only when CommonUtils.d is false for
            // vendorsLinkedInfo. Any JSONException thrown in this block is logged and leaves the
            // count text's visibility as it was.
            val vendorsLinkedInfo = groupDetails?.optString("vendorsLinkedInfo")
            if (!CommonUtils.d(vendorsLinkedInfo)) {
                UIHelper.a(
                    requireContext(),
                    vendorCountText!!,
                    vendorsLinkedInfo,
                    isLargeScreen,
                )
                vendorCountText!!.visibility = View.VISIBLE
                vendorCountText!!.setTextColor(Color.parseColor(textProperties?.n()?.c()))
            } else {
                vendorCountText!!.visibility = View.GONE
            }
        } catch (e: JSONException) {
            OTLogger.c(logTag, "json exception on vendor count calculation" + e.message)
        }

        /** Apply purpose status texts */
        groupStatusOnText!!.text = textProperties?.a()
        groupStatusOffText!!.text = textProperties?.g()

        /** setting up category and legal description */
        legalDescText!!.visibility = View.GONE
        // Both descriptions start GONE, so at this step exactly one of them ends up visible.
        categoryDesc!!.visibility = View.GONE

        // The legal description replaces the group description when purposeData.g() is true and
        // CommonUtils.d is false for descriptionLegal; otherwise groupDescription is shown.
        // purposeData.g() must be non-null here or the !! throws.
        if (purposeData?.g()!! && !CommonUtils.d(
                groupDetails!!.optString(
                    "descriptionLegal",
                ),
            )
        ) {
            legalDescText!!.visibility = View.VISIBLE
            UIHelper.a(
                requireContext(),
                legalDescText!!,
                groupDetails?.optString("descriptionLegal"),
                isLargeScreen,
            )
        } else {
            categoryDesc!!.visibility = View.VISIBLE
            UIHelper.a(
                requireContext(),
                categoryDesc!!,
                groupDetails?.optString("groupDescription"),
                isLargeScreen,
            )
        }
        /** Apply category buttons text */
        partnersButton!!.text = textProperties?.p()?.b()?.b()
        policyLinkButton!!.text = textProperties?.f()?.b()?.b()

        /** Hide partners and policy link cards, shown below when their text is available */
        partnersCardLayout!!.visibility = View.GONE
        // Each card becomes visible only when its purpose flag is true and its label text is
        // non-empty; applyPurposeUi may hide them again.
        policyLinkCardLayout!!.visibility = View.GONE

        /** Partners card */
        if (purposeData?.g()!!) {
            val contentText = textProperties?.p()?.b()?.b()
            if (!contentText.isNullOrEmpty()) {
                partnersCardLayout!!.visibility = View.VISIBLE
            }
        }

        /** Policy link card */
        if (purposeData?.b()!!) {
            val contentText = textProperties?.f()?.b()?.b()
            if (!contentText.isNullOrEmpty()) {
                policyLinkCardLayout!!.visibility = View.VISIBLE
            }
        }

        val uiProperties = uiProperties!!

        /** Applying all the ui properties*/
        accentColor = UIHelper.b(uiProperties.a!!)
        // The local uiProperties above is a non-null capture, so a missing uiProperties throws
        // before any color is applied. A.c falls back to the fixed color when empty.
        val buttonForegroundColor = uiProperties.A.c?.takeIf { it.isNotEmpty() } ?: "#696969"

        categoryDesc?.setTextColor(Color.parseColor(buttonForegroundColor))
        categoryTitle?.setTextColor(Color.parseColor(buttonForegroundColor))
        groupContainerLayout?.setBackgroundColor(Color.parseColor(accentColor))
        sgDivider?.setBackgroundColor(Color.parseColor(buttonForegroundColor))
        subgroupListTitle?.setTextColor(Color.parseColor(buttonForegroundColor))
        legalDescText?.setTextColor(Color.parseColor(buttonForegroundColor))

        // The three category buttons start in their unfocused style; onFocusChange changes it as
        // focus moves.
        UIHelper.b(false, partnersButton, uiProperties.N)
        UIHelper.b(false, policyLinkButton, uiProperties.N)
        UIHelper.b(false, sdksButton, uiProperties.N)

        // Both cards start in the unfocused colors; onFocusChange swaps in the focus colors later.
        applyOnStateColors(buttonForegroundColor, accentColor)
        applyOffStateColors(buttonForegroundColor, accentColor)

        /** Consent status checkbox on layout in ON state */
        if (oneTrustSdk!!.getPurposeConsentLocal(groupDetails!!.optString("groupId")) == 1) {
            // The on/off boxes mirror the stored consent. A stored value of 1 checks on, and any
            // other value checks off, so exactly one of the pair is checked.
            consentOnCheckBox!!.isChecked = true
            consentOffCheckBox!!.isChecked = false
        } else {
            consentOffCheckBox!!.isChecked = true
            consentOnCheckBox!!.isChecked = false
        }

        /** Purpose based UI */
        applyPurposeUi(purposeData!!)

        /** Purpose based UI render based on data from purpose data model */
        if (purposeData!!.f()) {
            val uiProperties = this.uiProperties!!
            /** Hide consent cards */
            consentOnLayout!!.visibility = View.GONE
            consentOffLayout!!.visibility = View.GONE

            /** Show always active text if available */
            val tv = uiProperties.J.e
            if (!CommonUtils.d(tv)) {
                alwaysActiveStatus?.visibility = View.VISIBLE
                alwaysActiveStatus?.text = tv
                alwaysActiveStatus?.setTextColor(Color.parseColor(textProperties?.m?.c))
                alwaysActiveStatus?.isFocusableInTouchMode = true
                alwaysActiveStatus?.isFocusable = true
                alwaysActiveStatus?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        } else {
            /** consent/li based uis */
            val isAlertNotice = groupDetails?.optBoolean("isAlertNotice") ?: false

            // The toggle UI is never used on alert notice pages; there, applyPurposeUi has already
            // hidden both cards.
            if (useConsentToggle && !isAlertNotice) {
                OTLogger.a(logTag, Log.DEBUG, "Showing Consent Toggle UI")
                consentOnCheckBox?.visibility = View.GONE
                consentOffCheckBox?.visibility = View.GONE

                val gdm = groupDataModel
                // The on label is gdm.c when gdm.b is true and gdm.l.h otherwise; a null model
                // leaves the text null.
                groupStatusOnText?.text = if (gdm != null && gdm.b) gdm.c else gdm?.l?.h
                groupStatusOffText?.text = groupDataModel?.d

                val groupId = groupDetails?.optString("groupId") ?: ""
                val currentLIState = oneTrustSdk?.getPurposeLegitInterestLocal(groupId)
                val details = groupDetails
                // A legIntStatus of 0 or more shows the off card and the LI checkbox, while a
                // missing key or a negative value hides both. For example, {"legIntStatus": 1}
                // gives VISIBLE and {} gives GONE.
                val legIntStatus =
                    if (details != null && details.has("legIntStatus") && details.optInt("legIntStatus", -1) > -1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                consentOffLayout?.visibility = legIntStatus
                legIntCheckBox?.visibility = legIntStatus
                consentCheckBox?.visibility = View.VISIBLE
                // Both checkboxes are synced only when the SDK returned an LI state. The guard
                // flag stops the LI listener from writing the same value back and copying it to
                // children.
                if (currentLIState != null) {
                    // Set checkbox state
                    if (legIntStatus == View.VISIBLE) {
                        isSettingLegIntState = true
                        legIntCheckBox?.isChecked = (currentLIState == 1)
                        isSettingLegIntState = false
                    }
                    val currentGroupId = groupDetails?.optString("groupId")
                    if (currentGroupId != null) {
                        val sdk = oneTrustSdk
                        if (sdk != null) {
                            // The consent checkbox is checked only for a stored value of 1; 0 and
                            // any other value leave it unchecked.
                            val status = sdk.getPurposeConsentLocal(currentGroupId)
                            // Set checkbox state
                            consentCheckBox?.isChecked = (status == 1)
                        }
                    }
                }
            }
        }

        /** Subgroup list title is shown only when subgroups exist */
        subgroupListTitle?.visibility = View.GONE
        /** Divider follows the partners card visibility */
        sgDivider!!.visibility = partnersCardLayout?.visibility!!

        // With subgroups, an adapter is built over "children" (it stays null if the key is
        // absent), and the title and divider are shown. Without subgroups, the divider and the
        // list are hidden.
        if (purposeData!!.d()) {
            val subgroupData = groupDetails!!.optJSONArray("children")
            subgroupAdapter =
                subgroupData?.let {
                    SubgroupListAdapter(
                        it,
                        requireContext(),
                        oneTrustSdk!!,
                        this,
                        groupDataModel!!,
                        TvButtonLayout.getFirstButtonId()
                    )
                }
            subgroupList!!.adapter = subgroupAdapter
            subgroupListTitle!!.text = groupDataModel?.a()?.l()
            if (LayoutDirectionHelper.b(requireContext())) {
                subgroupListTitle?.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            subgroupListTitle!!.visibility = View.VISIBLE
            sgDivider!!.visibility = View.VISIBLE
        } else {
            sgDivider!!.visibility = View.GONE
            subgroupList!!.visibility = View.GONE
        }
    }

    /**
     * Chooses one of three layouts, checked in this order from groupDetails flags: partners-link
     * page, alert notice page, or normal group page. privacyLabel is D().c() or a fixed fallback
     * color when that is null or empty, and it tints the arrows and the vendor description.
     */
    fun applyPurposeUi(gdm: ConsentPurposeModel) {
        val subgroupData = if (gdm.e) groupDetails?.optJSONArray("children") else null
        val privacyLabel: String? =
            if (uiProperties?.D()?.c()
                    .isNullOrEmpty()
            ) {
                "#E8E8E8"
            } else {
                uiProperties?.D()?.c()
            }
        // For PartnersLink View
        if (groupDetails?.optBoolean("IS_PARTNERS_LINK") == true) {
            // On a partners-link page the consent cards, DSID block, QR code, description, policy
            // and SDK cards are hidden, and only the vendor list buttons remain.
            consentOnLayout!!.visibility = View.GONE
            consentOffLayout!!.visibility = View.GONE
            dsIdLayout!!.visibility = View.GONE
            partnersLayout!!.visibility = View.VISIBLE
            iabVendorButton!!.text = uiProperties?.o()
            vendorCountText!!.visibility = View.GONE
            qrCodeLayout?.visibility = View.GONE
            categoryDesc?.visibility = View.GONE
            vlDescription!!.setTextColor(Color.parseColor(privacyLabel))
            iabVendorArrow!!.drawable.setTint(Color.parseColor(privacyLabel))
            googleVendorArrow!!.drawable.setTint(Color.parseColor(privacyLabel))
            // The second vendor button and its row appear only when m() returns text.
            if (uiProperties?.m().isNullOrEmpty()) {
                googleVendorLayout!!.visibility = View.GONE
                googleVendorButton!!.visibility = View.GONE
            } else {
                googleVendorButton!!.visibility = View.VISIBLE
                googleVendorButton!!.text = uiProperties?.m()
                googleVendorLayout!!.visibility = View.VISIBLE
            }
            policyLinkCardLayout!!.visibility = View.GONE
            sdksCardLayout!!.visibility = View.GONE
            UIHelper.b(uiProperties?.f()!!, iabVendorButton!!)
            UIHelper.b(uiProperties?.f()!!, googleVendorButton!!)
            // Hide the vendor list description when it has no text
            if (vlDescription?.text.isNullOrEmpty()) {
                vlDescription?.visibility = View.GONE
            }
        } else if (groupDetails!!.optBoolean("isAlertNotice")) {
            // IAB - Alert Notice
            consentOnLayout!!.visibility = View.GONE
            // On alert notice pages the consent cards, vendor count and SDK card are hidden; the
            // DSID block and QR code depend on flags below.
            consentOffLayout!!.visibility = View.GONE
            vendorCountText!!.visibility = View.GONE
            sdksCardLayout!!.visibility = View.GONE
            val foregroundColor = if (!privacyLabel.isNullOrEmpty()) privacyLabel else "#696969"
            /** DSID details for alert notice */
            if (FlagUtils.a(uiProperties!!.i())) {
                // This runs when FlagUtils.a(i()) is true; otherwise the DSID layout is hidden.
                // Each row's own visibility then comes from applyStyleToTextView and its f value.
                dsIdTitle!!.let { applyStyleToTextView(it, uiProperties!!.k()) }
                dsIdText!!.let { applyStyleToTextView(it, uiProperties!!.j()) }
                timestampTitle!!.let { applyStyleToTextView(it, uiProperties!!.G()) }
                timestampText!!.let { applyStyleToTextView(it, uiProperties!!.F()) }
                dsIdDescription!!.let { applyStyleToTextView(it, uiProperties!!.h()) }
                dsIdDivider!!.setBackgroundColor(Color.parseColor(foregroundColor))
            } else {
                dsIdLayout!!.visibility = View.GONE
            }
            /** QR Code UI */
            val qrCodeConfig = uiProperties!!.v()
            val qrCodeUrl = qrCodeConfig.d()
            val qrCodeDesc = qrCodeConfig.b().b()
            // The QR code needs FlagUtils.b to pass on c(), a URL for which CommonUtils.d is
            // false, and MobileDataUtils.a to pass for this page. Any exception while drawing is
            // logged, and the layout stays visible.
            if (FlagUtils.b(qrCodeConfig.c()) && !CommonUtils.d(qrCodeUrl) &&
                MobileDataUtils.a(activity, "OT_PC_DETAILS")
            ) {
                qrCodeLayout!!.visibility = View.VISIBLE
                try {
                    OTQRCodeUtils.a(
                        qrCodeUrl!!,
                        requireActivity(),
                        textProperties?.d(),
                        foregroundColor,
                        qrCodeImage,
                    )
                    UIHelper.a(
                        fragmentContext!!,
                        qrCodeText!!,
                        qrCodeDesc,
                        isLargeScreen,
                    )
                    qrCodeText!!.setTextColor(Color.parseColor(foregroundColor))
                    qrCodeDivider!!.setBackgroundColor(Color.parseColor(foregroundColor))
                    // Fills the y() template by replacing <X> with the QR description text.
                    qrCodeLayout!!.contentDescription =
                        uiProperties?.y()?.replace("<X>", qrCodeText?.text.toString())
                } catch (ex: Exception) {
                    OTLogger.c(
                        logTag,
                        "Exception while rendering QR code," + ex,
                    )
                }
                // Returning here skips the focus routing below, so when a QR code is shown,
                // categoryDesc keeps its previous down target.
                return
            }
            qrCodeLayout!!.visibility = View.GONE
            // Down from the description goes to the first button whose f() is 0, checking accept,
            // then reject, and otherwise confirm.
            if (uiProperties!!.L.f() == 0) {
                categoryDesc!!.nextFocusDownId = R.id.tv_btn_accept_pc
            } else if (uiProperties!!.M.f() == 0) {
                categoryDesc!!.nextFocusDownId = R.id.tv_btn_reject_pc
            } else {
                categoryDesc!!.nextFocusDownId = R.id.tv_btn_confirm
            }
            isAmazonTvWithAccessibility(requireContext())
        } else {
            // For group detail fragment
            dsIdLayout!!.visibility = View.GONE
            // Handle the consent toggle UI visibility
            val consentToggleStatus =
                groupDetails?.optInt("consentToggleStatus")?.let {
                    // A consentToggleStatus of -1 hides the cards. Any other value shows them, and
                    // so does a missing key, because optInt returns 0 for it.
                    if (it.equals(-1)) View.GONE else View.VISIBLE
                } ?: View.VISIBLE
            // The checks that follow only ever set VISIBLE, so they override whatever this on/off
            // step hid.
            if (!useConsentToggle) {
                if (!gdm.f()) {
                    consentOnLayout!!.visibility = consentToggleStatus
                    consentOffLayout!!.visibility = consentToggleStatus
                }
            }
            if (gdm.f() || gdm.a()) {
                consentOnLayout!!.visibility = View.VISIBLE
            }
            if (gdm.f) {
                if (gdm.d) {
                    consentOnLayout!!.visibility = View.VISIBLE
                }
                if (gdm.c) {
                    consentOffLayout!!.visibility = View.VISIBLE
                }
            }
            // Show Sdk Layout
            val details = groupDetails!!
            // When i holds, the SDK card is visible if m is true, or if subgroups carry
            // first-party cookies.
            sdksCardLayout!!.visibility = if (gdm.i) {
                // An m of true shows the card outright. Otherwise, with subgroups, the loop stops
                // at the first child for which JsonUtils.a is false on its firstPartyCookies.
                if (gdm.m) {
                    View.VISIBLE
                } else if (gdm.e) {
                    // children must exist when e is true or the !! throws, and a non-object entry
                    // returns null from optJSONObject and throws on the next call.
                    val children = details.optJSONArray("children")!!
                    var hasFirstPartyCookies = false
                    for (index in 0 until children.length()) {
                        if (!JsonUtils.a(children.optJSONObject(index).optJSONArray("firstPartyCookies"))) {
                            hasFirstPartyCookies = true
                            break
                        }
                    }
                    if (hasFirstPartyCookies) View.VISIBLE else View.GONE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
            sdksButton!!.text = textProperties!!.k().b().b()
            vendorCountText!!.visibility = View.GONE
            // The vendor count hidden just above is shown again only for IAB purposes.
            if (groupDetails!!.optBoolean("isIabPurpose")) {
                vendorCountText!!.visibility = View.VISIBLE
            }
            partnersArrow!!.drawable.setTint(Color.parseColor(privacyLabel))
            sdksArrow!!.drawable.setTint(Color.parseColor(privacyLabel))
            policyLinkArrow!!.drawable.setTint(Color.parseColor(privacyLabel))
        }
    }

    /**
     * Looks up every view once, adds most of them to focusableViews in the order added, and
     * registers listeners. The DSID views are not added to the list, so lockFocusToLastVisible
     * never locks on them.
     */
    fun bindViews(view: View) {
        scrollView = view.findViewById(R.id.grp_detail_scrollview)
        dsIdLayout = view.findViewById(R.id.tv_dsid_layout)
        dsIdTitle = view.findViewById(R.id.tv_dsid_title)
        dsIdText = view.findViewById(R.id.tv_dsid)
        timestampTitle = view.findViewById(R.id.tv_timestamp_title)
        timestampText = view.findViewById(R.id.tv_timestamp)
        dsIdDescription = view.findViewById(R.id.tv_dsid_description)
        dsIdDivider = view.findViewById(R.id.tv_dsid_divider)
        groupContainerLayout = view.findViewById(R.id.tv_grp_detail_lyt)
        // Order matters here: views added later are tried first when lockFocusToLastVisible picks
        // its lock target.
        focusableViews += groupContainerLayout!!
        focusableViews += view.findViewById<RelativeLayout>(R.id.ot_tv_pc_detail_parent_lyt)!!
        categoryTitle = view.findViewById(R.id.tv_category_title)
        focusableViews += categoryTitle!!
        vendorCountText = view.findViewById(R.id.tv_vendor_count)
        focusableViews += vendorCountText!!
        partnersLayout = view.findViewById(R.id.tv_partners_layout)
        focusableViews += partnersLayout!!
        vlDescription = view.findViewById(R.id.tv_vl_desc)
        focusableViews += vlDescription!!
        iabVendorButton = view.findViewById(R.id.tv_btn_iab_vendor)
        focusableViews += iabVendorButton!!
        iabVendorArrow = view.findViewById(R.id.ot_iab_vendor_arrow_right)
        focusableViews += iabVendorArrow!!
        googleVendorLayout = view.findViewById(R.id.ot_google_vendor_layout)
        focusableViews += googleVendorLayout!!
        googleVendorButton = view.findViewById(R.id.tv_btn_google_vendor)
        focusableViews += googleVendorButton!!
        googleVendorArrow = view.findViewById(R.id.tv_btn_google_vendor_arrow)
        focusableViews += googleVendorArrow!!
        consentOnLayout = view.findViewById(R.id.tv_sg_card_on)
        focusableViews += consentOnLayout!!
        groupStatusOnText = view.findViewById(R.id.group_status_on_tv)
        focusableViews += groupStatusOnText!!
        alwaysActiveStatus = view.findViewById(R.id.always_active_status_iab)
        focusableViews += alwaysActiveStatus!!
        consentCheckBox = view.findViewById(R.id.tv_consent_cb)
        focusableViews += consentCheckBox!!
        consentOnCheckBox = view.findViewById(R.id.tv_consent_on_cb)
        focusableViews += consentOnCheckBox!!
        consentOffLayout = view.findViewById(R.id.tv_sg_card_off)
        focusableViews += consentOffLayout!!
        groupStatusOffText = view.findViewById(R.id.group_status_off_tv)
        focusableViews += groupStatusOffText!!
        legIntCheckBox = view.findViewById(R.id.tv_li_cb)
        focusableViews += legIntCheckBox!!
        consentOffCheckBox = view.findViewById(R.id.tv_consent_off_cb)
        focusableViews += consentOffCheckBox!!
        categoryDesc = view.findViewById(R.id.tv_category_desc)
        focusableViews += categoryDesc!!
        qrCodeLayout = view.findViewById(R.id.tv_qr_code)
        focusableViews += qrCodeLayout!!
        qrCodeDivider = view.findViewById(R.id.ot_qr_code_tv_div)
        focusableViews += qrCodeDivider!!
        qrCodeText = view.findViewById(R.id.tv_qr_code_text)
        focusableViews += qrCodeText!!
        qrCodeImage = view.findViewById(R.id.qrcode_img_tv)
        focusableViews += qrCodeImage!!
        partnersCardLayout = view.findViewById(R.id.card_list_of_partners)
        focusableViews += partnersCardLayout!!
        partnersButton = view.findViewById(R.id.list_of_partners_tv)
        focusableViews += partnersButton!!
        partnersArrow = view.findViewById(R.id.ot_list_of_partners_arrow)
        focusableViews += partnersArrow!!
        policyLinkCardLayout = view.findViewById(R.id.card_list_of_policy_link)
        focusableViews += policyLinkCardLayout!!
        policyLinkButton = view.findViewById(R.id.list_of_policy_link_tv)
        focusableViews += policyLinkButton!!
        policyLinkArrow = view.findViewById(R.id.ot_list_of_policy_arrow)
        focusableViews += policyLinkArrow!!
        sdksCardLayout = view.findViewById(R.id.card_list_of_sdks)
        focusableViews += sdksCardLayout!!
        sdksButton = view.findViewById(R.id.list_of_sdks_tv)
        focusableViews += sdksButton!!
        sdksArrow = view.findViewById(R.id.ot_sdk_list_arrow)
        focusableViews += sdksArrow!!
        sgDivider = view.findViewById(R.id.ot_grp_dtl_sg_div)
        focusableViews += sgDivider!!
        subgroupListTitle = view.findViewById(R.id.subgroup_list_title)
        focusableViews += subgroupListTitle!!
        subgroupList = view.findViewById(R.id.tv_subgroup_list)
        focusableViews += subgroupList!!
        legalDescText = view.findViewById(R.id.ot_iab_legal_desc_tv)
        focusableViews += legalDescText!!
        descDummyFocusView = view.findViewById(R.id.pc_groupdetail_bottom_spacer)
        focusableViews += descDummyFocusView

        // The subgroup list gets fixed-size mode and a vertical linear layout manager built from
        // the activity.
        subgroupList!!.setHasFixedSize(true)
        subgroupList!!.layoutManager = LinearLayoutManager(activity)

        // Runs on user toggles. Programmatic state syncs in setLegIntForGroup and bindGroupData
        // are skipped. Each run writes LI to the SDK, emits event 11 and cascades to children.
        legIntCheckBox!!.setOnCheckedChangeListener { _, isChecked ->
            if (isSettingLegIntState) return@setOnCheckedChangeListener
            // groupDetails must be set by the time the user toggles, since it is read with !!.
            val groupId = groupDetails!!.optString("groupId")

            oneTrustSdk?.updatePurposeLegitInterest(groupId, isChecked)

            val eventData =
                EventData(11).apply {
                    b = groupId
                    c = if (isChecked) 1 else 0
                }
            val listener = uiEventListener
            if (listener != null) {
                listener.a(eventData)
            } else {
                OTLogger.a(
                    "OneTrust",
                    Log.ERROR,
                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.",
                )
            }

            // The parent's new LI value is copied to every child before the adapter redraws its
            // rows.
            if (groupDetails!!.has("children")) {
                updateSubgroupLegInt(oneTrustSdk!!, groupDetails!!, isChecked)
            }
            subgroupAdapter?.notifyDataSetChanged()
        }

        // Key Event Listeners
        /** consent on/off groups */
        consentOnLayout!!.setOnKeyListener(this)
        // This fragment handles keys and focus for these views; onKey and onFocusChange branch on
        // the view id.
        consentOffLayout!!.setOnKeyListener(this)
        consentOnLayout!!.onFocusChangeListener = this
        consentOffLayout!!.onFocusChangeListener = this

        /** ot partners layout */
        partnersButton!!.setOnKeyListener(this)
        partnersButton!!.onFocusChangeListener = this
        /** privacy policy layout */
        policyLinkButton!!.setOnKeyListener(this)
        policyLinkButton!!.onFocusChangeListener = this
        /** sdk list button */
        sdksButton!!.setOnKeyListener(this)
        sdksButton!!.onFocusChangeListener = this
        legalDescText!!.setOnKeyListener(this)
        categoryDesc!!.setOnKeyListener(this)
        categoryTitle!!.setOnKeyListener(this)
        categoryTitle!!.onFocusChangeListener = this
        iabVendorButton!!.setOnKeyListener(this)
        iabVendorButton!!.onFocusChangeListener = this
        googleVendorButton!!.onFocusChangeListener = this
        googleVendorButton!!.setOnKeyListener(this)
        vlDescription!!.setOnKeyListener(this)
        groupContainerLayout!!.setOnKeyListener(this)
        vlDescription!!.onFocusChangeListener = this
        qrCodeLayout!!.setOnKeyListener(this)
        vendorCountText!!.setOnKeyListener(this)
        descDummyFocusView.setOnKeyListener(this)

        // When AccessibilityUtils reports accessibility logging on, each listed view, plus the
        // DSID views that are not in the list, goes through setConfirmFocusDown and
        // ContentDescriptionHelper.a with pc_focus_redirector.
        if (AccessibilityUtils.isAccessibilityLogEnabled(requireContext())) {

            focusableViews.forEach {
                setConfirmFocusDown(it)
            }

            focusableViews.forEach {
                ContentDescriptionHelper.a(it, R.id.pc_focus_redirector)
            }

            setConfirmFocusDown(dsIdLayout!!)
            ContentDescriptionHelper.a(dsIdLayout!!, R.id.pc_focus_redirector)
            setConfirmFocusDown(dsIdTitle!!)
            ContentDescriptionHelper.a(dsIdTitle!!, R.id.pc_focus_redirector)
            setConfirmFocusDown(dsIdText!!)
            ContentDescriptionHelper.a(dsIdText!!, R.id.pc_focus_redirector)
            setConfirmFocusDown(timestampTitle!!)
            ContentDescriptionHelper.a(timestampTitle!!, R.id.pc_focus_redirector)
            setConfirmFocusDown(timestampText!!)
            ContentDescriptionHelper.a(timestampText!!, R.id.pc_focus_redirector)
            setConfirmFocusDown(dsIdDivider!!)
            ContentDescriptionHelper.a(dsIdDivider!!, R.id.pc_focus_redirector)
            setConfirmFocusDown(dsIdDescription!!)
            ContentDescriptionHelper.a(dsIdDescription!!, R.id.pc_focus_redirector)
        }
    }

    /**
     * Maps each key event through UIHelper.a to an action code and acts on it. Codes 22 and 24 go
     * straight to the navigation listener and consume the event. Code 21 toggles consent or LI on
     * a card, opens a screen from a category button, or forwards 17 or 18 from the vendor buttons.
     * Most branches still return false, so the view also receives the key.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when (UIHelper.a(keyCode, event)) {
            22 -> {
                navigationListener?.performKeyAction(22)
                return true
            }

            24 -> {
                navigationListener?.performKeyAction(24)
                return true
            }
        }

        // In on/off mode, code 21 on a card selects that side only if it is not already selected,
        // and writes it through updateConsentState. Delegates on both status texts are then
        // refreshed for every key that reaches this point.
        if (!this.useConsentToggle) {
            if (v.id == R.id.tv_sg_card_on && UIHelper.a(keyCode, event) == 21) {
                if (!consentOnCheckBox!!.isChecked) {
                    updateConsentState(true)
                    consentOnCheckBox?.isChecked = true
                    consentOffCheckBox?.isChecked = false
                }
            } else if (v.id == R.id.tv_sg_card_off && UIHelper.a(keyCode, event) == 21) {
                if (!consentOffCheckBox!!.isChecked) {
                    updateConsentState(false)
                    consentOnCheckBox?.isChecked = false
                    consentOffCheckBox?.isChecked = true
                }
            }
            ViewCompat.o0(groupStatusOnText!!, ConsentOnStatusA11yDelegate(this))
            ViewCompat.o0(groupStatusOffText!!, ConsentOffStatusA11yDelegate(this))
            groupStatusOnText!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        } else {
            // In toggle mode, the on card flips consentCheckBox and writes it through
            // updateConsentState. The off card flips legIntCheckBox, and that box's listener
            // writes LI to the SDK and copies it to children.
            if (v.id == R.id.tv_sg_card_on && UIHelper.a(
                    keyCode,
                    event,
                ) == 21
            ) {
                val isChecked = !consentCheckBox!!.isChecked
                consentCheckBox?.isChecked = isChecked
                updateConsentState(isChecked)
                ViewCompat.o0(groupStatusOnText!!, ConsentToggleA11yDelegate(isChecked))
            } else if (v.id == R.id.tv_sg_card_off && UIHelper.a(
                    keyCode,
                    event,
                ) == 21
            ) {
                legIntCheckBox?.let { it.isChecked = !it.isChecked }
                ViewCompat.o0(groupStatusOffText!!, LegIntToggleA11yDelegate(this))
            }
            groupStatusOnText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }

        // The partners button sends the IAB purpose map to the host but does not consume the key.
        if (v.id == R.id.list_of_partners_tv && UIHelper.a(keyCode, event) == 21) {
            sendIabPurposeMap()
        }

        if (v.id == R.id.list_of_policy_link_tv && UIHelper.a(
                keyCode,
                event,
            ) == 21
        ) {
            openIllustrationFragmentDialog()
            return true
        }

        // A back key release is consumed and forwarded as action 24, the same as onBackRequested.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            navigationListener?.performKeyAction(24)
            return true
        }

        // Any key that maps to 24 is consumed here, so the id-specific checks for 24 below are
        // reached only by other codes.
        if (UIHelper.a(keyCode, event) == 24) {
            navigationListener?.performKeyAction(24)
            return true
        }

        if (v.id == R.id.ot_iab_legal_desc_tv && UIHelper.a(keyCode, event) == 24) {
            navigationListener?.performKeyAction(24)
        }

        if (v.id == R.id.tv_category_desc && UIHelper.a(keyCode, event) == 24) {
            navigationListener?.performKeyAction(24)
            return true
        }

        if (v.id == R.id.tv_category_title && UIHelper.a(keyCode, event) == 24) {
            navigationListener?.performKeyAction(24)
        }

        /** Handle IAB and Non IAB Vendors navigation */
        if (v.id == R.id.tv_btn_google_vendor && UIHelper.a(
                keyCode,
                event,
            ) == 21
        ) {
            // The two vendor buttons forward 18 and 17 respectively on code 21.
            navigationListener?.performKeyAction(18)
        }

        if (v.id == R.id.tv_btn_iab_vendor && UIHelper.a(keyCode, event) == 21) {
            navigationListener?.performKeyAction(17)
        }

        /** Handle sdk list navigation */
        if (v.id == R.id.list_of_sdks_tv && UIHelper.a(
                keyCode,
                event,
            ) == 21
        ) {
            // Code 21 on the SDK button opens the SDK list through the host; the key is not
            // consumed.
            openSdkListFragment()
        }

        return false
    }

    /**
     * Uses the first button id from TvButtonLayout, or tv_btn_confirm when it returns -1.
     */
    fun setConfirmFocusDown(view: View) {
        val firstButtonId = TvButtonLayout.getFirstButtonId()
        ContentDescriptionHelper.b(view, if (firstButtonId == -1) R.id.tv_btn_confirm else firstButtonId)
    }

    fun openIllustrationFragmentDialog() {
        val manager = childFragmentManager
        val targetDialog = manager.findFragmentByTag("OT_IAB_ILLUSTRATION_DETAILS_TAG")

        // A new dialog is created only when none with the tag exists or the existing one is not
        // added, so repeated key presses do not stack copies.
        if (targetDialog == null || (!targetDialog.isAdded)) {
            val illustrationDialog = TvIllustrationDetailFragment()
            illustrationDialog.setGroupDataModel(groupDataModel)
            groupDetails?.let { illustrationDialog.setGroupDetails(it) }
            illustrationDialog.show(manager, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
        }
    }

    /**
     * Collects the group ids whose SDKs are listed: the parent when JsonUtils.a is false for its
     * firstPartyCookies, plus each child that is not an IAB purpose and has showSDKListLink. It
     * then updates the host from navigationListener.c and shows a TvSdkListFragment in the host's
     * child fragment manager.
     */
    fun openSdkListFragment() {
        val purposeIds = ArrayList<String>()
        // Append parent group id
        if (!JsonUtils.a(groupDetails!!.optJSONArray("firstPartyCookies"))) {
            // groupDetails must be non-null here; the parent id comes first in purposeIds, ahead
            // of any child ids.
            purposeIds.add(groupDetails!!.optString("groupId"))
        }
        // Check for sub-groups and append them
        val sgIds =
            if (groupDetails?.optJSONArray("children") != null && groupDetails?.optJSONArray(
                    "children",
                )!!.length() > 0
            ) {
                groupDetails?.optJSONArray("children")
            } else {
                null
            }
        // Children are skipped entirely when the array is missing or empty; a non-object entry
        // would throw on optBoolean.
        sgIds?.run {
            // Append all sub-groups to show on Sdk screen
            for (index in 0 until this.length()) {
                val jSDetail = optJSONObject(index)
                if (!jSDetail.optBoolean("isIabPurpose") && jSDetail.optBoolean("showSDKListLink")) {
                    purposeIds.add(jSDetail.optString("groupId"))
                }
            }
        }
        // Display the list of SDKs in the host fragment
        navigationListener?.c?.let { host ->
            host.i = 6
            // The host's i is set to 6 and host.b(1) is called before event 25 is sent.
            host.b(1)
            if (host.h != null) {
                // Event 25 is sent only when host.h is non-null.
                UIEventDispatcher.a(EventData(25), host.f)
            }
            // The fragment is built only when host.e is set, and it is given the host, the
            // collected ids, host.e and host.f.
            val sdk = host.e
            val sdkListFragment =
                if (sdk != null) {
                    val eventListener = host.f
                    TvSdkListFragment().also { fragment ->
                        fragment.arguments = Bundle().apply { putString("TV_PC_CONTENT", "OT_SDK_LIST") }
                        fragment.b = host
                        fragment.g = purposeIds
                        fragment.u = sdk
                        fragment.v = eventListener
                    }
                } else {
                    null
                }
            val hostActivity = host.d
            val pageData = if (hostActivity != null) PcDataLoader.a(hostActivity) else null
            // These static fields are assigned even when no fragment was built, and are cleared to
            // null and false when host.d is missing.
            TvSdkListFragment.H = pageData?.k
            TvSdkListFragment.I = pageData != null && pageData.b
            sdkListFragment?.show(host.childFragmentManager, "OT_SDK_LIST")
        }
    }

    /**
     * Sets the text from e, applies the shared foreground color rule, and makes the view visible
     * only when f equals ZERO_VALUE; any other f leaves it GONE.
     */
    fun applyStyleToTextView(
        textView: TextView,
        textProperty: TextProperty,
    ) {
        UIHelper.a(fragmentContext!!, textView, textProperty.e, isLargeScreen)
        // Unlike onFocusChange, this tolerates a null uiProperties and falls back to the fixed
        // color.
        val buttonForegroundColor = uiProperties?.takeIf { it.A?.c?.isNotEmpty() == true }?.A?.c ?: "#696969"
        textView.setTextColor(Color.parseColor(buttonForegroundColor))
        // Shown only when the text property is marked visible
        textView.visibility = View.GONE
        if (textProperty.f == ZERO_VALUE) {
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * The checked state and the default state get the same color, so the box tint does not change
     * when it is checked. buttonFocusColor becomes the on card's background and must be a color
     * string that Color.parseColor accepts.
     */
    fun applyOnStateColors(
        focusForegroundColor: String,
        buttonFocusColor: String?,
    ) {
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(),
            )
        val colors =
            intArrayOf(
                Color.parseColor(focusForegroundColor),
                Color.parseColor(focusForegroundColor),
            )
        androidx.core.widget.c.d(consentCheckBox!!, ColorStateList(states, colors))
        androidx.core.widget.c.d(consentOnCheckBox!!, ColorStateList(states, colors))
        alwaysActiveStatus!!.setTextColor(Color.parseColor(focusForegroundColor))
        groupStatusOnText!!.setTextColor(Color.parseColor(focusForegroundColor))
        // Applying properties to container background
        consentOnLayout!!.setBackgroundColor(Color.parseColor(buttonFocusColor))
        UIHelper.a(groupStatusOnText!!, focusForegroundColor)
    }

    /**
     * Mirrors applyOnStateColors for the LI and off checkboxes, the off status text and the off
     * card.
     */
    fun applyOffStateColors(
        focusForegroundColor: String,
        buttonFocusColor: String?,
    ) {
        val states =
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(),
            )
        val colors =
            intArrayOf(
                Color.parseColor(focusForegroundColor),
                Color.parseColor(focusForegroundColor),
            )
        androidx.core.widget.c.d(legIntCheckBox!!, ColorStateList(states, colors))
        androidx.core.widget.c.d(consentOffCheckBox!!, ColorStateList(states, colors))
        groupStatusOffText?.setTextColor(Color.parseColor(focusForegroundColor))
        // Applying properties to container background
        consentOffLayout?.setBackgroundColor(Color.parseColor(buttonFocusColor))
        UIHelper.a(groupStatusOffText!!, focusForegroundColor)
    }

    override fun onSubgroupAction(action: Int) {
        // Every action from the adapter is forwarded as code 22; the action value itself is not
        // inspected.
        navigationListener?.performKeyAction(22)
    }

    override fun onSubgroupChanged(
        action: Int,
        isConsentSubgroup: Boolean,
        isLiSubgroup: Boolean,
    ) {
        // The path from child to parent. Action 1 updates consent, 2 updates LI and 3 updates
        // both; any other value does nothing. After a consent change, the rows from 0 up to the
        // adapter's a.length() are redrawn.
        when (action) {
            // Toggle Consent on Sub Group
            1 -> {
                setConsentForCurrentGroup(isConsentSubgroup)
                subgroupAdapter?.run {
                    notifyItemRangeChanged(ZERO_VALUE, a.length())
                }
            }
            // Toggle LI on SubGroup
            2 -> {
                setLegIntForCurrentGroup(isLiSubgroup)
            }
            // Toggle Both on Sub Groups
            3 -> {
                setConsentForCurrentGroup(isConsentSubgroup)
                setLegIntForCurrentGroup(isLiSubgroup)
                subgroupAdapter?.run {
                    notifyItemRangeChanged(ZERO_VALUE, a.length())
                }
            }
        }
    }

    /**
     * Builds a map from group id to type and hands it to host.a. For example, a parent {groupId
     * G1, type T1} with children {G2, T2, isIabPurpose true} and {G3, T3, isIabPurpose false}
     * gives {G1: T1, G2: T2}.
     */
    fun sendIabPurposeMap() {
        val iabPurposeData = HashMap<String, String>()
        // A parent whose type is IAB2_STACK or IAB2V2_STACK is left out of the map; any other
        // type, including a missing one, is added.
        if (groupDetails?.optString("type") != "IAB2_STACK" && groupDetails?.optString("type") != "IAB2V2_STACK") {
            iabPurposeData[groupDetails!!.optString("groupId")] = groupDetails!!.optString("type")
        }
        val subgroupArray =
            if (groupDetails?.optJSONArray(
                    "children",
                ) != null && groupDetails?.optJSONArray("children")!!.length() > 0
            ) {
                groupDetails?.optJSONArray("children")
            } else {
                null
            }
        subgroupArray?.run {
            // Loop through all subgroups and populate the IAB Data Map
            for (index in 0 until this.length()) {
                val jSDetail = optJSONObject(index)
                if (jSDetail.optBoolean("isIabPurpose")) {
                    iabPurposeData[jSDetail.optString("groupId")] = jSDetail.optString("type")
                }
            }
        }
        // Before the map is passed with flags true and false, the host's i is set to 4 and
        // host.b(1) is called.
        navigationListener?.c?.let { host ->
            host.i = 4
            host.b(1)
            host.a(iabPurposeData, true, false)
        }
    }

    /**
     * Writes the group's consent, sends event 7 with the group id and 1 or 0, updates vendor
     * consent for non-IAB groups, copies the value to every child and redraws the list. Nothing
     * happens when groupDetails is null.
     */
    fun updateConsentState(isChecked: Boolean) {
        val groupId = groupDetails?.optString("groupId")
        if (groupId != null) {
            oneTrustSdk?.updatePurposeConsent(groupId, isChecked)

            val eventData =
                EventData(7).apply {
                    b = groupId
                    c = if (isChecked) 1 else 0
                }
            val listener = uiEventListener
            if (listener != null) {
                listener.a(eventData)
            } else {
                OTLogger.a(
                    "OneTrust",
                    Log.ERROR,
                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.",
                )
            }

            // Update vendor consent for Non-IAB purpose
            if (groupDetails?.optBoolean("isIabPurpose") != true) {
                // The vendor update runs only when fragmentContext and the SDK are both set; an
                // IAB purpose skips it.
                fragmentContext?.let { ctx ->
                    oneTrustSdk?.let { sdk ->
                        PurposeConsentUpdater(ctx).a(sdk, groupId, isChecked)
                    }
                }
            }

            // The parent's value is copied to every child, so turning the parent off turns all
            // subgroups off as well.
            if (groupDetails!!.has("children")) {
                updateSubgroupConsent(oneTrustSdk!!, groupDetails!!, isChecked)
            }
            subgroupAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reads each child's stored state (LI when isOpt is true, consent otherwise) and returns false
     * at the first 0. A null state or any value other than 0 counts as enabled. It returns false
     * when there is no children array and true when the array is empty.
     */
    @Throws(JSONException::class)
    fun areAllSubgroupsEnabled(isOpt: Boolean): Boolean {
        val subgroupArray = groupDetails?.optJSONArray("children")
        subgroupArray?.let {
            // Check if all subgroups are consented
            for (i in 0 until it.length()) {
                // getJSONObject and getString throw JSONException for a malformed child; both
                // callers catch and log it.
                val subgroupId = it.getJSONObject(i).getString("groupId")
                val state: Int? =
                    if (isOpt) {
                        oneTrustSdk?.getPurposeLegitInterestLocal(subgroupId)
                    } else {
                        oneTrustSdk?.getPurposeConsentLocal(subgroupId)
                    }
                if (state?.toInt() == 0) {
                    return false
                }
            }
            // All subgroups are consented
            return true
        } ?: return false
    }

    /**
     * The path from parent to child. It writes the same consent to each child and, for non-IAB
     * parents, the vendor consent too. A missing children array throws before the loop; this is
     * logged and no child changes.
     */
    fun updateSubgroupConsent(
        sdk: OTPublishersHeadlessSDK,
        obj: JSONObject,
        consent: Boolean,
    ) {
        try {
            // Update sub groups consent
            val array = obj.getJSONArray("children")
            for (index in 0 until array.length()) {
                array.getJSONObject(index).optString("groupId").also {
                    // Update consent locally
                    sdk.updatePurposeConsent(it, consent)

                    // Update vendor consent for Non-IAB purpose
                    if (groupDetails?.optBoolean("isIabPurpose") != true) {
                        // The IAB check reads this fragment's groupDetails, not the obj passed in.
                        fragmentContext?.let { ctx ->
                            oneTrustSdk?.apply {
                                PurposeConsentUpdater(ctx).a(this, it, consent)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            OTLogger.c(logTag, "error while updating subgroup status on TV, err : " + e.message)
        }
    }

    /**
     * LI counterpart of updateSubgroupConsent. It writes only the SDK value, with no vendor update
     * or event, and a missing children array is logged.
     */
    fun updateSubgroupLegInt(
        sdk: OTPublishersHeadlessSDK,
        obj: JSONObject,
        isLegitIntOptOut: Boolean,
    ) {
        try {
            // Update sub groups legitimate interest
            val array = obj.getJSONArray("children")
            for (index in 0 until array.length()) {
                array.getJSONObject(index).optString("groupId").also {
                    // Update LI locally
                    sdk.updatePurposeLegitInterest(it, isLegitIntOptOut)
                }
            }
        } catch (e: Exception) {
            OTLogger.c(logTag, "error while updating subgroup LI status on TV, err : " + e.message)
        }
    }

    /**
     * Turning a child off turns the group off at once. Turning one on sets the group on only when
     * every child's consent is not 0, so children with states [1, 0] leave the group as it was.
     */
    fun setConsentForGroup(
        groupId: String,
        isConsentSelected: Boolean,
    ) {
        // Child to parent logic, to selected the group consent if all of the subgroups selected.
        if (!isConsentSelected) {
            oneTrustSdk?.updatePurposeConsent(groupId, false)
        } else {
            try {
                if (areAllSubgroupsEnabled(false)) {
                    oneTrustSdk?.updatePurposeConsent(groupId, true)
                }
            } catch (e: JSONException) {
                OTLogger.c(logTag, "error while updating parent category status on TV, err: ${e.message}")
            }
        }

        // The checkbox is refreshed from the stored value, not from the argument. No change
        // listener is set on consentCheckBox here, so this sync does not copy anything back to the
        // children.
        if (useConsentToggle) {
            consentCheckBox?.isChecked = oneTrustSdk?.getPurposeConsentLocal(groupId) == 1
        } else {
            if (oneTrustSdk!!.getPurposeConsentLocal(groupDetails!!.optString("groupId")) == 1) {
                consentOnCheckBox!!.isChecked = true
                consentOffCheckBox!!.isChecked = false
            } else {
                consentOffCheckBox!!.isChecked = true
                consentOnCheckBox!!.isChecked = false
            }
        }
    }

    fun setConsentForCurrentGroup(isConsentSelected: Boolean) {
        // Returns early when CommonUtils.d is true for the group id, leaving the SDK and the
        // checkboxes untouched.
        if (CommonUtils.d(groupDetails?.optString("groupId"))) return

        val groupId = groupDetails!!.optString("groupId")

        setConsentForGroup(groupId, isConsentSelected)
    }

    fun setLegIntForCurrentGroup(isLegitIntOptOut: Boolean) {
        // Uses the same early return as setConsentForCurrentGroup before delegating with the
        // current group id.
        if (CommonUtils.d(groupDetails?.optString("groupId"))) return

        val groupId = groupDetails!!.optString("groupId")
        setLegIntForGroup(groupId, isLegitIntOptOut)
    }

    /**
     * Turning a child's LI off turns the group's LI off at once. Turning it on sets the group's LI
     * only when no child has an LI state of 0; for example, states [1, 1] turn the group's LI on.
     * A JSONException from the check is logged and the group keeps its value.
     */
    fun setLegIntForGroup(
        groupId: String,
        isLegitIntOptOut: Boolean,
    ) {
        if (!isLegitIntOptOut) {
            oneTrustSdk?.updatePurposeLegitInterest(groupId, false)
        } else {
            // Child to parent logic, to select the group legitimate interest if all of the subgroups are selected.
            try {
                if (areAllSubgroupsEnabled(true)) {
                    oneTrustSdk!!.updatePurposeLegitInterest(groupId, true)
                }
            } catch (e: JSONException) {
                OTLogger.c(logTag, "error while updating parent LI status on TV, err: " + e.message)
            }
        }

        // The checkbox is re-read from the SDK after the update. The legIntCheckBox listener from
        // bindViews is skipped for this sync, so the children keep their own values.
        isSettingLegIntState = true
        legIntCheckBox?.isChecked = oneTrustSdk?.getPurposeLegitInterestLocal(groupId) == 1
        isSettingLegIntState = false
    }
}
