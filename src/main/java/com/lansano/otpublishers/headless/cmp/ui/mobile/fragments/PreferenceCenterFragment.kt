/*
 * Shows a bottom-sheet preference center that reads stored preference-center JSON, parses it into
 * UI properties, binds them to the views of one inflated layout and lists the consent groups in a
 * RecyclerView. The lifecycle sets the order of calls. onCreate creates the SDK handle,
 * onCreateDialog installs the show listener that configures the sheet and back key, and
 * onCreateView assigns every lateinit view. onViewCreated then resolves the active profile's
 * SharedPreferences and calls bindOrLoad, which fetches data first when required and then runs
 * loadPreferenceCenter and bindPreferenceCenter. Clicks either save or reset consent, send an
 * event and close through dismissWithResult, or open the vendor and SDK list fragments built
 * during loading.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Event.EventData
import com.lansano.otpublishers.headless.Internal.Event.EventHandler
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionHelper
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.ConnectionHelper
import com.lansano.otpublishers.headless.Internal.Network.NetworkStatusHelper
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.SharedPrefsHelper
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.ButtonEventHelper
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CloseSectionProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty2
import com.lansano.otpublishers.headless.UI.UIProperty.PCConfigProvider
import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PropertyMerger
import com.lansano.otpublishers.headless.UI.UIProperty.PropertyProvider
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.PCActionListener
import com.lansano.otpublishers.headless.UI.adapter.VendorListListener
import com.lansano.otpublishers.headless.UI.extensions.ImageLoader
import com.lansano.otpublishers.headless.UI.fragment.FragmentDismissListener
import com.lansano.otpublishers.headless.UI.fragment.SdkListFragment
import com.lansano.otpublishers.headless.UI.fragment.VendorListFragment
import com.lansano.otpublishers.headless.UI.mobiledatautils.GroupListUtils
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.accessibility.concatLabels
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.ConsentDataStore
import com.lansano.otpublishers.headless.cmp.PCDataParser
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import com.lansano.otpublishers.headless.cmp.api.FetchCallbackApi
import com.lansano.otpublishers.headless.cmp.ui.ColorUtils
import com.lansano.otpublishers.headless.cmp.ui.IabIllustrationsUI
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.PreferenceAdapter

import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.TreeMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as its own click listener for every button and link, as the PCActionListener that child
 * screens report results to through onActionResult, and as the VendorListListener whose
 * refreshVendorAdapter reloads the group list.
 */
class PreferenceCenterFragment : BottomSheetDialogFragment(), View.OnClickListener,
    PCActionListener, VendorListListener {

    /**
     * Raw preference-center JSON; it stays an empty object until loadPreferenceCenter reads
     * "OT_CMP_PC_DATA", and bindPreferenceCenter hands it to PreferenceAdapter.setPcData.
     */
    var pcData: JSONObject = JSONObject()
    /**
     * Font settings from PropertyProvider that UnderlineHelper checks; while this is null, every
     * link it is applied to gets underlined.
     */
    var textProperty: FontProperty2? = null
    /**
     * Assigned only inside onDialogShow, so it holds a value only after the dialog has been shown
     * at least once; onConfigurationChanged reads it.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Created in onCreateView when a context exists; most UIHelper calls below are static, yet
     * they are still gated on this being non-null, so it marks that the view was created with a
     * context.
     */
    var uiHelper: UIHelper? = null
    var fragmentContext: Context? = null
    /**
     * Passed to every sent event and to the vendor list fragment; onDestroy sets it to null, after
     * which events are sent with a null handler.
     */
    var eventHandler: EventHandler? = EventHandler()
    /**
     * When set, it receives the close result from dismissWithResult, and the close interaction is
     * not tracked here in that case.
     */
    var dismissListener: FragmentDismissListener? = null
    var pcProperty: PcUIProperty? = null
    var otConfiguration: OTConfiguration? = null
    lateinit var recyclerView: RecyclerView
    var vendorListFragment: VendorListFragment? = null
    var sdkListFragment: SdkListFragment? = null
    /**
     * Either supplied from outside before onCreate or created there from the application context;
     * many actions use ?. on it and silently do nothing while it is null.
     */
    var otPublishersHeadlessSDK : OTPublishersHeadlessSDK? = null

    lateinit var preferenceCenter: RelativeLayout
    lateinit var footerLayout: LinearLayout
    lateinit var topButtonLyt: LinearLayout
    lateinit var progressBar: LinearLayout
    /**
     * Parsed page model set in loadPreferenceCenter just before bindPreferenceCenter runs;
     * bindPreferenceCenter passes it to PreferenceAdapter, so binding must not happen before a
     * successful parse.
     */
    lateinit var pcDataObj: ConsentPageData


    lateinit var mainText: TextView
    lateinit var preferenceCenterPreferencesText: TextView
    lateinit var mainInfoText: TextView
    lateinit var cookiePolicyLink: TextView
    lateinit var showVendorsList: TextView
    lateinit var showSdkList: TextView
    lateinit var dsIdTitle: TextView
    lateinit var dsId: TextView
    lateinit var dsIdDescription: TextView
    lateinit var timeStampTitle: TextView
    lateinit var timeStamp: TextView
    lateinit var navDivider: View
    lateinit var vendorListTopDivider: View
    lateinit var vendorSdkListSectionTitle: TextView
    lateinit var vendorSdkListSectionLineBreak: View
    lateinit var vendorListLinkLineBreak: View
    lateinit var dsIdDivider: View
    lateinit var acceptButtonTopDivider: View
    lateinit var preferenceListTitleTopDivider: View
    lateinit var preferenceListTopDivider: View

    lateinit var btnAllowAll : Button
    lateinit var btnConfirmChoices : Button
    lateinit var btnRejectAll : Button
    lateinit var closePrefCenter : ImageView
    lateinit var closeTextView : TextView
    lateinit var closeTextButtonView : Button
    lateinit var pcLogo : ImageView
    lateinit var copyDsID: ImageView
    lateinit var otPoweredByLogo : TextView
    /**
     * Value from UIHelper.getScreenSize, computed in loadPreferenceCenter and handed to
     * PCDataParser.
     */
    var screenSize = 0

    companion object {

        const val defaultCode = 0

        /**
         * Runs from the dialog's show listener because the design_bottom_sheet container exists
         * only once the dialog is shown. It stores the dialog, applies the bottom-sheet setup when
         * PC data is ready, blocks cancelling, sets the title from pcProperty when present and
         * routes the back key through the same reset path as the close button.
         */
        private fun onDialogShow(
            fragment: PreferenceCenterFragment,
            shownDialog: Dialog,
            di: DialogInterface
        ) {
            fragment.bottomSheetDialog = di as BottomSheetDialog
            if (MobileDataUtils.isDataReady(fragment.activity,"OT_PConCreateDialog") && fragment.uiHelper != null) {
                UIHelper.setupBottomSheet(fragment.requireActivity(), fragment.bottomSheetDialog)
            }
            // Without these two calls, back or an outside tap would dismiss the sheet without
            // calling resetUpdatedConsent or reporting a result; the key listener below takes over
            // the back key instead.
            fragment.bottomSheetDialog.setCancelable(false)
            fragment.bottomSheetDialog.setCanceledOnTouchOutside(false)

            fragment.pcProperty?.let {
                fragment.bottomSheetDialog.setTitle(it.title)
            }

            val bottomSheet =
                shownDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout

            // Makes the Material sheet container fully transparent, so only the background colour
            // that bindPreferenceCenter sets on the inflated layout is visible.
            bottomSheet.setBackgroundColor(Color.parseColor("#00000000"))

            // Reacts only to the back key's ACTION_UP. The ACTION_DOWN event returns false, so one
            // press closes the sheet exactly once, with result 2 and close tracking, after
            // discarding changes that were not saved.
            fragment.bottomSheetDialog.setOnKeyListener { _, keyCode, event ->

                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    fragment.otPublishersHeadlessSDK?.resetUpdatedConsent()

                    if (fragment.uiHelper != null) {
                        UIHelper.sendEvent(EventData(6), fragment.eventHandler)
                    }
                    fragment.dismissWithResult(2, true)
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    /**
     * Shows or hides a text view from its property and styles it only when it stays visible. Empty
     * or null text forces GONE on the view and also writes GONE back into the property object.
     * Later code relies on that write-back: the preferences-list divider copies the property's
     * visibility, and the section checks read the resulting view visibility.
     */
    fun applyTextProperty(textView: TextView, textProperty: TextProperty) {
        textView.visibility = textProperty.visibility
        // if text is empty or null, hide the view
        if(textProperty.text.isNullOrEmpty())
        {
            textView.visibility = View.GONE
            textProperty.visibility = View.GONE
        }

        // Styling is skipped for hidden views; the size is set only when a font size is present,
        // with 12 as the fallback when it resolves to null.
        if(textProperty.visibility == View.VISIBLE) {
            if (uiHelper != null) {
                UIHelper.setText(requireContext(), textView, textProperty.text)
            }
            if (!textProperty.textColor.isNullOrEmpty()) {
                textView.setTextColor(ColorUtils.parseColor(Color.GRAY, textProperty.textColor))
            }
            UIHelper.applyTextAlignment(textView, textProperty.textAlignment)
            if (!CommonUtils.isEmpty(textProperty.fontProperty.fontSize)) {
                textView.textSize = textProperty.fontProperty.fontSize?.toFloat() ?: 12f
            }
            if (uiHelper != null) {
                UIHelper.applyFont(textView, textProperty.fontProperty, otConfiguration)
            }
        }
    }

    /**
     * Sizes, places and loads the logo image; a null logo property hides it. The box is half of
     * getScreenDimension(false) wide and one ninth of getScreenDimension(true) high. For example,
     * 1080 and 1800 give a 540 by 200 box with a small top margin, centred horizontally.
     */
    fun updatePcLogo() {
        val pcLogoProperty = pcProperty?.logoProperty
        pcLogo.visibility = pcLogoProperty?.visibility ?: View.GONE

        pcLogo.contentDescription = pcProperty?.logoProperty?.contentDescription
        if (pcLogoProperty != null && pcLogoProperty.visibility == View.VISIBLE) {
            val height = UIHelper.getScreenDimension(requireActivity(), true)
            val weight = UIHelper.getScreenDimension(requireActivity(), false) / 2
            val weightSum = height / 9
            val margin = resources.getDimensionPixelSize(R.dimen.ot_margin_very_small)
            var params : RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(weight, weightSum)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params.setMargins(0, margin, 0, 0)
            pcLogo.layoutParams = params

            // In RTL the centred params are thrown away and replaced by start-aligned params with
            // an end margin, using the same width and height.
            if(LayoutDirectionHelper.isRtl(requireContext())){
                params = RelativeLayout.LayoutParams(weight, weightSum)
                params.addRule(RelativeLayout.ALIGN_START)
                params.setMargins(0, margin, resources.getDimensionPixelSize(R.dimen.ot_logo_margin), 0)
                pcLogo.layoutParams = params
            }

            // Picks the image source in priority order. Offline mode uses the drawable from
            // OTConfiguration. Otherwise, offline data plus no connection also uses that drawable.
            // In every other case the image is downloaded. In either offline branch, a null
            // drawable leaves the image view unchanged.
            if (NetworkStatusHelper.isOfflineModeEnabled(requireContext())){
                val logo = otConfiguration?.getPcLogo()
                if(logo != null){
                    OTLogger.debug("OTCMPPC", "Loading offline logo for PC.")
                    pcLogo.setImageDrawable(logo)
                }
            } else if (NetworkStatusHelper.isOfflineDataSet(requireContext())
                && !ConnectionHelper.isConnected(requireContext())) {
                val logo = otConfiguration?.getPcLogo()
                if(logo != null){
                    OTLogger.debug("OTCMPPC", "Loading offline set logo for PC.")
                    pcLogo.setImageDrawable(logo)
                }
            } else {
                val pcLogoUrl = pcLogoProperty.logoUrl
                // A malformed logo URL only logs the error and leaves the proxy URL null;
                // loadImage is still called with the raw URL string and the default ic_ot
                // drawable.
                val proxyDomainURL = try {
                    val pcLogoDownloadUrl = URL(pcLogoUrl)
                    OTCustomConfigurator.getProxyDomainURLString(
                        OTProxyType.PCLogo(
                            pcLogoDownloadUrl
                        )
                    )
                } catch (e: MalformedURLException) {
                    OTLogger.error("OTCMPPC", "Error while fetching PC Logo using proxy" + e.message)
                    null
                }
                ImageLoader.loadImage(R.drawable.ic_ot, 10000, pcLogo, proxyDomainURL, pcLogoUrl, "Preference Center")
            }
        }
    }

    // Binds the PC views with their UI properties
    fun bindPreferenceCenter(){

        // Setting the background color
        pcProperty?.let { property ->
            val bgColor = property.backgroundColor
            // The same configured colour is applied to the root layout, the group list and the
            // footer so they read as one surface; an empty or null colour keeps the layout's own
            // backgrounds.
            if (!bgColor.isNullOrEmpty()) {
                preferenceCenter.setBackgroundColor(ColorUtils.parseColor(Color.WHITE, bgColor))
                recyclerView.setBackgroundColor(ColorUtils.parseColor(Color.WHITE, bgColor))
                footerLayout.setBackgroundColor(ColorUtils.parseColor(Color.WHITE, bgColor))
                OTLogger.debug("OT_Automation", "BG color PC: $bgColor")
            }
        }

        // All binding happens only when pcProperty is set. Text properties are applied before the
        // visibility checks further down, because those checks read the visibility this block has
        // just set on the views.
        pcProperty?.let { pcProperty ->
            applyTextProperty(mainText, pcProperty.summaryTitleTextProperty)
            ViewCompat.setAccessibilityHeading(mainText, true)
            applyTextProperty(mainInfoText, pcProperty.summaryTitleDescriptionTextProperty)
            applyTextProperty(cookiePolicyLink, pcProperty.cookiePolicyLinkProperty.linkTextProperty)
            MobileDataUtils.applyLinkFormat(pcProperty.cookiePolicyLinkProperty.linkFormat, cookiePolicyLink)
            if (!pcProperty.cookiePolicyLinkLabel.isNullOrEmpty()) {
                // The accessible name joins the link text, label and hint with ". ", for example
                // "Cookie Policy. Opens link. Double tap"; when the label is empty, the view keeps
                // whatever description it already had.
                cookiePolicyLink.contentDescription =
                    pcProperty.cookiePolicyLinkProperty.linkTextProperty.displayText + ". " + pcProperty.cookiePolicyLinkLabel + ". " + pcProperty.cookiePolicyLinkHint
            }
            UnderlineHelper.applyUnderline(cookiePolicyLink, textProperty)
            applyTextProperty(vendorSdkListSectionTitle, pcProperty.vendorSdkTitleTextProperty)
            ViewCompat.setAccessibilityHeading(vendorSdkListSectionTitle, true)
            applyTextProperty(showVendorsList, pcProperty.vendorListLinkProperty.linkTextProperty)
            applyTextProperty(showSdkList, pcProperty.sdkListLinkProperty.linkTextProperty)
            applyTextProperty(preferenceCenterPreferencesText, pcProperty.purposeTitleTextProperty)
            // Copies the title property's visibility, which applyTextProperty may just have
            // changed to GONE, so the divider disappears together with an empty title.
            preferenceListTopDivider.visibility = pcProperty.purposeTitleTextProperty.visibility
            ViewCompat.setAccessibilityHeading(preferenceCenterPreferencesText, true)
            MobileDataUtils.applyLinkFormat(pcProperty.linkFormat, showVendorsList)
            MobileDataUtils.applyLinkFormat(pcProperty.linkFormat, showSdkList)
            val sdkListButtonColor = pcProperty.linkColor
            // Setting link colors
            if (!sdkListButtonColor.isNullOrEmpty()) {
                ButtonEventHelper.applyLinkColor(showVendorsList, sdkListButtonColor)
                ButtonEventHelper.applyLinkColor(showSdkList, sdkListButtonColor)
                UIHelper.applyIconColor(copyDsID, sdkListButtonColor)
            }
            updatePcLogo()
            // Buttons are styled before reorderButtons runs, because that method only moves the
            // existing button views between the top and footer containers.
            applyButtonProperty(pcProperty.acceptAllButtonProperty, btnAllowAll)
            applyButtonProperty(pcProperty.rejectAllButtonProperty, btnRejectAll)
            applyButtonProperty(pcProperty.confirmMyChoiceProperty, btnConfirmChoices)
            reorderButtons(
                pcProperty.acceptAllButtonProperty,
                pcProperty.rejectAllButtonProperty,
                pcProperty.confirmMyChoiceProperty
            )
            val closePcProperty : CloseSectionProperty = pcProperty.closeButtonProperty
            // The close control has three forms, and the first one that matches wins. A visible
            // icon with a colour is tinted. Otherwise showAsText shows the plain text view.
            // Otherwise a visible button property styles the text button. An icon that is visible
            // but has no colour falls through to the later branches.
            closePrefCenter.visibility = closePcProperty.closeIcon.visibility
            closePrefCenter.contentDescription = closePcProperty.closeIcon.contentDescription
            closeTextButtonView.visibility = closePcProperty.buttonProperty.visibility
            val close = closePcProperty.closeIcon.color
            if ((closePcProperty.closeIcon.visibility == View.VISIBLE) && (!close.isNullOrEmpty())) {
                closePrefCenter.drawable.setTint(Color.parseColor(closePcProperty.closeIcon.color))
            }
            else if(closePcProperty.showAsText) {
                closeTextView.visibility = View.VISIBLE
                closeTextView.text = closePcProperty.buttonProperty.text
                if (!closePcProperty.buttonProperty.textColor.isNullOrEmpty()) {
                    closeTextView.setTextColor(Color.parseColor(closePcProperty.buttonProperty.textColor))
                }
                UnderlineHelper.applyUnderline(closeTextView, textProperty)
                closeTextView.contentDescription = concatLabels(
                    closePcProperty.buttonProperty.text,
                    this.pcProperty?.closeAccessibilityText
                )
            }
            else if(closePcProperty.buttonProperty.visibility == View.VISIBLE){
                closeTextButtonView.visibility = closePcProperty.buttonProperty.visibility
                closeTextButtonView.text = closePcProperty.buttonProperty.text
                val color = closePcProperty.buttonProperty.textColor
                if (!color.isNullOrEmpty()) {
                    closeTextButtonView.setTextColor(Color.parseColor(closePcProperty.buttonProperty.textColor))
                }
                if (!CommonUtils.isEmpty(closePcProperty.buttonProperty.fontProperty.fontSize)) {
                    closeTextButtonView.textSize =
                        closePcProperty.buttonProperty.fontProperty.fontSize?.toFloat() ?: 16f

                }
                if (uiHelper != null) {
                    UIHelper.applyFont(closeTextButtonView, closePcProperty.buttonProperty.fontProperty, otConfiguration)
                }
                UIHelper.applyButtonStyle(
                    requireContext(),
                    closeTextButtonView,
                    closePcProperty.buttonProperty,
                    closePcProperty.buttonProperty.backgroundColor,
                    closePcProperty.buttonProperty.borderColor
                )

            }
            // The divider under the navigation row is hidden only when the close section is not
            // shown as text and both the section and its button are GONE; every other combination
            // shows it.
            if (!closePcProperty.showAsText
                && closePcProperty.visibility == View.GONE
                && closePcProperty.buttonProperty.visibility == View.GONE) {
                navDivider.visibility = View.GONE
            } else {
                navDivider.visibility = View.VISIBLE
            }
            fragmentContext?.let { ctx ->
                val preferenceAdapter = otPublishersHeadlessSDK?.let {
                    PreferenceAdapter(
                        ctx, it,
                        eventHandler, this,
                        otConfiguration, ConsentDataStore(ctx).getPcGroups(), pcDataObj
                    )
                }
                // setPcData is called on the adapter type, not on the instance just built, so it
                // runs even when no adapter was created.
                PreferenceAdapter.setPcData(pcData)
                recyclerView.adapter = preferenceAdapter
            }
            // Colours are set before the optional divider styling, so styleDivider operates on
            // views that are already coloured.
            setSectionDividerColor()
            if(this.pcProperty?.dividerStyleEnabled == true){
                UIHelper.styleDivider(dsIdDivider)
                UIHelper.styleDivider(vendorListTopDivider)
                UIHelper.styleDivider(acceptButtonTopDivider)
                UIHelper.styleDivider(preferenceListTitleTopDivider)
            }
            // Reads the vendor list link's visibility; when that link is not VISIBLE, the line
            // break below it is hidden.
            if(!dsIdCheckVisible())
            {
                vendorListLinkLineBreak.visibility = View.GONE
            }
            // Hide the line breaks of hidden sections
            if(vendorSdkListSectionTitle.visibility == View.GONE)
            {
                vendorSdkListSectionLineBreak.visibility = View.GONE
            }
            // When the SDK link is gone, its line break goes too. If the vendor link is also not
            // visible, the whole vendor/SDK section title, its line break and the
            // preferences-title divider are hidden as well. With only the SDK link gone and the
            // vendor link visible, just the line break is hidden.
            if(showSdkList.visibility == View.GONE)
            {
                vendorListLinkLineBreak.visibility = View.GONE
                if(!dsIdCheckVisible()) {
                    vendorSdkListSectionTitle.visibility = View.GONE
                    vendorSdkListSectionLineBreak.visibility = View.GONE
                    preferenceListTitleTopDivider.visibility = View.GONE
                }
            }
            // Reads the active profile's stored group list and hides the SDK link when no groups
            // are stored. This runs after the section checks above, so hiding the link here leaves
            // those dividers as they were.
            requireContext().let { ctx ->
                //Get Consent Data
                var groupStatusMapObject = JSONObject()
                var liGroupStatusMapObject = JSONObject()
                val prefs: SharedPreferences =
                    ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)

                // Use the active profile's preferences when multi profile is enabled
                val isCmpMode = CmpConfig.isCmpMode
                // The multi-profile flag lives in the default-user store, whose name depends on
                // CMP mode. The flag defaults to false, in which case the plain CMP preferences
                // file is used directly.
                val defaultUserPreferences = PreferencesFactory(
                    ctx,
                    if (isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                ).preferences

                val sdkData: SharedPreferences
                // With multi-profile enabled, reads are wrapped around the active profile ID,
                // which defaults to "" when none is stored; CMP mode uses MultiProfilePreferences
                // and other modes use ProfilePreferences.
                if (PreferenceHelper.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                    if (isCmpMode) {
                        OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                        sdkData = MultiProfilePreferences(ctx, prefs, activeProfileId)
                    } else {
                        sdkData = ProfilePreferences(ctx, prefs, activeProfileId)
                    }
                } else {
                    sdkData = prefs
                }
                val consentJsonString =
                    SharedPrefsHelper.readString(sdkData, "OT_CMP_CONSENT_STATUS_MAP", null, sdkData)
                val liJsonString = sdkData.getString("OT_CMP_LI_STATUS_MAP", null)
                if (!consentJsonString.isNullOrEmpty()) {
                    groupStatusMapObject = JSONObject(consentJsonString)
                }
                if (!liJsonString.isNullOrEmpty()) {
                    liGroupStatusMapObject = JSONObject(liJsonString)
                }
                var pcGroupList = JSONArray()
                // A missing or empty "OT_CMP_PC_GROUPS" string leaves an empty array, which counts
                // as no groups; a non-empty string that is not a valid JSON array makes JSONArray
                // throw.
                val pcGroups: String? = sdkData.getString("OT_CMP_PC_GROUPS", "")
                if (!pcGroups.isNullOrEmpty()) {
                    pcGroupList =  JSONArray(pcGroups)
                }
                // Hide the SDK list link when there are no PC groups
                if(pcGroupList.length() == 0)
                {
                    showSdkList.visibility = View.GONE
                }
            }
            // Set the powered by logo
            IabIllustrationsUI.setPoweredByLogo(otPoweredByLogo, otConfiguration, this.pcProperty)

            // Set the DS ID texts and style when enabled
            if(pcProperty.showDsId.equals("true", true)){
                // showDsId is compared with "true" ignoring case, so "TRUE" also enables the
                // block. Any other value, including null, hides all five DS ID views. The
                // timestamp views below are bound in either case.
                applyDsTextProperty(pcProperty, dsIdTitle)
                applyDsTextProperty(pcProperty, dsIdDescription)
                applyDsTextProperty(pcProperty, dsId)
            }else{
                dsIdTitle.visibility = View.GONE
                dsId.visibility = View.GONE
                dsIdDescription.visibility = View.GONE
                copyDsID.visibility = View.GONE
                dsIdDivider.visibility = View.GONE
            }
            applyDsTextProperty(pcProperty, timeStampTitle)
            applyDsTextProperty(pcProperty, timeStamp)
        }
    }

    /**
     * Returns true only for VISIBLE; an INVISIBLE or GONE vendor list link both count as false.
     */
    fun dsIdCheckVisible() : Boolean {
        if(showVendorsList.visibility == View.VISIBLE)
        {
            return true
        }
        else
            return false
    }

    /**
     * Gives the same section colour to seven section dividers; the navigation divider is not
     * included and keeps its own colour.
     */
    fun setSectionDividerColor() {
        val dividerColor = pcProperty?.sectionDividerColor
        OTLogger.debug("OT_Automation", "setSectionDividerColor PC: $dividerColor")
        MobileDataUtils.setDividerColor(dividerColor, vendorListTopDivider)
        MobileDataUtils.setDividerColor(dividerColor, acceptButtonTopDivider)
        MobileDataUtils.setDividerColor(dividerColor, vendorSdkListSectionLineBreak)
        MobileDataUtils.setDividerColor(dividerColor, vendorListLinkLineBreak)
        MobileDataUtils.setDividerColor(dividerColor, preferenceListTitleTopDivider)
        MobileDataUtils.setDividerColor(dividerColor, preferenceListTopDivider)
        MobileDataUtils.setDividerColor(dividerColor, dsIdDivider)
    }

    // Handling onClicks
    override fun onClick(v: View) {
        // Page action buttons
        if (v.id == R.id.btn_allow_all) {
            // Each save button runs the same sequence: save consent with a labelled source, send
            // its event, track the interaction under the same label, then close with result 1.
            otPublishersHeadlessSDK?.saveConsent("Preference Center - Allow All")

            if (uiHelper != null) {
                // Allow All Consents
                UIHelper.sendEvent(EventData(8), eventHandler)
            }
            // Tracking the Consent Interaction
            trackConsentAction("Preference Center - Allow All")
            // trackConsent is false because the interaction was tracked just above, so closing
            // does not log a second "Close" interaction.
            dismissWithResult(1, false)
        } else if (v.id == R.id.btn_confirm_choices) {
            otPublishersHeadlessSDK?.saveConsent("Preference Center - Confirm")
            if (uiHelper != null) {
                // Save Consents dialog action button event.
                UIHelper.sendEvent(EventData(10), eventHandler)
            }
            // Tracking the Consent Interaction
            trackConsentAction("Preference Center - Confirm")
            dismissWithResult(1, false)
        } else if (v.id == R.id.close_pc || v.id == R.id.close_pc_text
            || v.id == R.id.close_pc_button) {
            // Closing discards the changes that were not saved before the result is reported;
            // result 2 with trackConsent true is also what the back key produces.
            otPublishersHeadlessSDK?.resetUpdatedConsent()
            if (uiHelper != null) {
                //Close PC dialog triggers this event.
                UIHelper.sendEvent(EventData(6), eventHandler)
            }
            dismissWithResult(2, true)
        } else if (v.id == R.id.btn_reject_PC) {
            otPublishersHeadlessSDK?.saveConsent("Preference Center - Reject All")
            if (uiHelper != null) {
                // Reject All Consents
                UIHelper.sendEvent(EventData(9), eventHandler)
            }
            // Tracking the Consent Interaction
            trackConsentAction("Preference Center - Reject All")
            dismissWithResult(1, false)

        } else if (v.id == R.id.view_all_vendors) {
            // Skips the click when the vendor list is already showing or the fragment is detached,
            // so a double tap cannot add the same fragment twice.
            if (vendorListFragment?.isAdded == true || activity == null) {
                OTLogger.log("OTCMPPC", 6, "Show Vendors: Fragment already added or getActivity() returned null")
                return
            }
            // Displaying the vendorListFragment and setting its values
            val args = Bundle()
            // A new argument bundle replaces any earlier one each time, so the list always opens
            // unfiltered.
            args.putBoolean("IS_FILTERED_VENDOR_LIST", false)
            vendorListFragment?.arguments = args
            vendorListFragment?.listener = this

            vendorListFragment?.let {
                it.show(
                    requireActivity().supportFragmentManager.beginTransaction(),
                    "OT_VENDOR_LIST"
                )
            }

            if (uiHelper != null) {
                // View all vendor lists dialog actionable button event
                UIHelper.sendEvent(EventData(12), eventHandler)
            }
        } else if (v.id == R.id.cookie_policy_link) {
            // Does nothing when the URL property or its URL is null.
            pcProperty?.cookiePolicyUrlProperty?.url?.let {
                CommonUtils.openUrl(requireContext(), it)
            }
        } else if (v.id == R.id.text_copy) {
            UIHelper.copyToClipboard(requireContext(), dsId, pcProperty?.copyConfirmationText)
        } else if (v.id == R.id.view_all_sdks) {
            // Same guard as for the vendor list: an SDK list that is already added, or a missing
            // activity, ends the click after an error log.
            if (sdkListFragment?.isAdded == true || activity == null) {
                OTLogger.log(
                    "OTCMPPC",
                    6,
                    "renderSDKListFragment: Fragment already added or getActivity() returned null"
                )
                return
            }
            val args = Bundle()
            // Group IDs come from the active profile's stored groups; when fragmentContext is
            // null, the bundle goes out without "OT_GROUP_ID_LIST".
            fragmentContext?.let { ctx ->
                //Get Consent Data
                var groupStatusMapObject = JSONObject()
                var liGroupStatusMapObject = JSONObject()
                val prefs: SharedPreferences =
                    ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)

                // Use the active profile's preferences when multi profile is enabled
                val isCmpMode = CmpConfig.isCmpMode
                val defaultUserPreferences = PreferencesFactory(
                    ctx,
                    if (isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                ).preferences

                val sdkData: SharedPreferences
                if (PreferenceHelper.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                    if (isCmpMode) {
                        OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                        sdkData = MultiProfilePreferences(ctx, prefs, activeProfileId)
                    } else {
                        sdkData = ProfilePreferences(ctx, prefs, activeProfileId)
                    }
                } else {
                    sdkData = prefs
                }
                val consentJsonString =
                    SharedPrefsHelper.readString(sdkData, "OT_CMP_CONSENT_STATUS_MAP", null, sdkData)
                val liJsonString = sdkData.getString("OT_CMP_LI_STATUS_MAP", null)
                if (!consentJsonString.isNullOrEmpty()) {
                    groupStatusMapObject = JSONObject(consentJsonString)
                }
                if (!liJsonString.isNullOrEmpty()) {
                    liGroupStatusMapObject = JSONObject(liJsonString)
                }

                var pcGroupList = JSONArray()
                val pcGroups: String? = sdkData.getString("OT_CMP_PC_GROUPS", "")
                if (!pcGroups.isNullOrEmpty()) {
                    pcGroupList =  JSONArray(pcGroups)
                }

                GroupListUtils.getGroupIds(pcGroupList).isEmpty()
                args.putString("OT_GROUP_ID_LIST", GroupListUtils.getGroupIds(pcGroupList).toString())
            }

            // These three values are null when pcProperty has not been loaded yet; Bundle stores
            // the nulls as they are.
            args.putString("sdkLevelOptOutShow", pcProperty?.sdkLevelOptOutShow)
            args.putString("ALWAYS_ACTIVE_TEXT", pcProperty?.alwaysActiveTextProperty?.text)
            args.putString("ALWAYS_ACTIVE_TEXT_COLOR", pcProperty?.alwaysActiveTextProperty?.textColor)

            sdkListFragment?.let {
                it.arguments = args
                it.show(
                    requireActivity().supportFragmentManager.beginTransaction(),
                    "OT_SDK_LIST"
                )
            }
        }
    }

    /**
     * Re-runs the bottom-sheet setup after rotation or another configuration change, so the sheet
     * adapts to the new screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (uiHelper != null) {
            UIHelper.setupBottomSheet(
                activity,
                bottomSheetDialog
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance keeps the SDK handle, event handler and built child fragments
        // while the activity is recreated.
        retainInstance = true

        if (MobileDataUtils.isDataReady(
                getContext(),
                "OT_PC"
            )
        ) {
            val context = requireContext()
            val applicationContext = context.applicationContext
            // Creates an SDK only when the data is ready and none was supplied, and always from
            // the application context so it does not hold on to the activity.
            if (applicationContext != null && otPublishersHeadlessSDK == null) {
                otPublishersHeadlessSDK = OTPublishersHeadlessSDK(applicationContext)
            }

        }

        // Runs whether or not the data was ready; what it does with missing data is up to
        // MobileDataUtils.
        MobileDataUtils.handleMissingData(
            this, activity,
            "OT_PC"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog created by the superclass is returned unchanged; only the show listener is
        // added, so all sheet configuration waits until the dialog is actually shown.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        bottomSheetDialog.setOnShowListener { di ->
            onDialogShow(
                this,
                bottomSheetDialog,
                di
            )
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //The pc layout contains all the necessary views (buttons & textviews), base layout
        fragmentContext = context
        // Views are looked up only when a context exists. Without one, every lateinit view stays
        // unassigned and the later binding methods would fail on first access.
        if (fragmentContext != null) {
            uiHelper = UIHelper()

            // Inflate the layout for this fragment
            val view = UIHelper.inflateLayout(requireContext(),
                inflater,
                container,
                R.layout.fragment_ot_pc
            )

            if (view != null) {
                recyclerView = view.findViewById(R.id.preferences_list)
                // Nested scrolling is turned off so the group list does not scroll on its own
                // inside the sheet's scrolling layout.
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = LinearLayoutManager(activity)

                recyclerView.isNestedScrollingEnabled = false

                preferenceCenter = view.findViewById(R.id.pc_layout)
                footerLayout = view.findViewById(R.id.footer_layout)
                topButtonLyt = view.findViewById(R.id.allow_all_layout)

                mainText = view.findViewById(R.id.main_text)
                preferenceCenterPreferencesText = view.findViewById(R.id.preferences_header)

                btnConfirmChoices = view.findViewById(R.id.btn_confirm_choices)
                mainInfoText = view.findViewById(R.id.main_info_text)
                closePrefCenter = view.findViewById(R.id.close_pc)
                closeTextView = view.findViewById(R.id.close_pc_text)
                closeTextButtonView = view.findViewById(R.id.close_pc_button)
                vendorSdkListSectionTitle = view.findViewById(R.id.ot_pc_vendor_sdk_list_section_header)
                showSdkList = view.findViewById(R.id.view_all_sdks)
                vendorSdkListSectionLineBreak = view.findViewById(R.id.ot_pc_vendor_sdk_list_header_line_break)
                vendorListLinkLineBreak = view.findViewById(R.id.ot_pc_vendor_list_line_break)
                showVendorsList = view.findViewById(R.id.view_all_vendors)
                btnRejectAll = view.findViewById(R.id.btn_reject_PC)
                btnAllowAll = view.findViewById(R.id.btn_allow_all)
                cookiePolicyLink = view.findViewById(R.id.cookie_policy_link)
                pcLogo = view.findViewById(R.id.pc_logo)
                copyDsID = view.findViewById(R.id.text_copy)
                vendorListTopDivider = view.findViewById(R.id.ot_pc_vendor_sdk_list_section_divider)
                dsIdDivider = view.findViewById(R.id.dsId_divider)
                acceptButtonTopDivider = view.findViewById(R.id.ot_pc_allow_all_layout_top_divider)
                preferenceListTitleTopDivider = view.findViewById(R.id.ot_pc_preferences_header_top_divider)
                preferenceListTopDivider = view.findViewById(R.id.ot_pc_preferences_list_top_divider)
                navDivider = view.findViewById(R.id.pc_title_divider)

                dsIdTitle = view.findViewById(R.id.dsid_title)
                dsId = view.findViewById(R.id.dsid)
                timeStamp = view.findViewById(R.id.time_stamp)
                timeStampTitle = view.findViewById(R.id.time_stamp_title)
                dsIdDescription = view.findViewById(R.id.dsid_description)

                otPoweredByLogo = view.findViewById(R.id.view_powered_by_logo)
                
                // The progress indicator is shown by bindOrLoad while a fetch runs and hidden
                // again on success, on failure or when no fetch is needed.
                progressBar = view.findViewById(R.id.progress_circular_pc)

                if (uiHelper != null) {
                    // Footer adjustment happens once at inflation; reorderButtons may later clear
                    // and refill this same footer.
                    UIHelper.adjustFooterLayout(footerLayout, requireContext())
                }

                // Setting event listeners
                btnAllowAll.setOnClickListener(this)
                // All clickable views share this fragment as their listener, and onClick tells
                // them apart by view ID.
                closePrefCenter.setOnClickListener(this)
                closeTextView.setOnClickListener(this)
                closeTextButtonView.setOnClickListener(this)
                btnConfirmChoices.setOnClickListener(this)
                btnRejectAll.setOnClickListener(this)
                cookiePolicyLink.setOnClickListener(this)
                showVendorsList.setOnClickListener(this)
                showSdkList.setOnClickListener(this)
                copyDsID.setOnClickListener(this)
            }
            return view
        }

        // Reached only without a context; Fragment.getView is still null at this point in
        // creation, so no view is returned.
        return this.view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler is released when the fragment itself is destroyed, so a retained
        // instance keeps it while its view is recreated.
        eventHandler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Nothing is bound when fragmentContext is null. The same profile-aware preferences lookup
        // also appears in bindPreferenceCenter, onClick and refreshVendorAdapter, so a change to
        // how the store is chosen must be made in all four places.
        fragmentContext?.let { ctx ->
            val prefs: SharedPreferences =
                ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)

            // Use the active profile's preferences when multi profile is enabled
            val isCmpMode = CmpConfig.isCmpMode
            val defaultUserPreferences = PreferencesFactory(
                ctx,
                if (isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            ).preferences

            val sdkData: SharedPreferences
            if (PreferenceHelper.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                if (isCmpMode) {
                    OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                    sdkData = MultiProfilePreferences(ctx, prefs, activeProfileId)
                } else {
                    sdkData = ProfilePreferences(ctx, prefs, activeProfileId)
                }
            } else {
                sdkData = prefs
            }

            bindOrLoad(ctx, sdkData, view)
        }

        super.onViewCreated(view, savedInstanceState)


    }

    /**
     * Decides between fetching and binding immediately. When a fetch is required, the page is
     * hidden behind the progress bar and the request is tied to viewLifecycleOwner. On success the
     * flag is cleared and the page loads; on failure the sheet is dismissed and CmpConfig handles
     * the error. With no fetch needed, the page loads at once.
     */
    fun bindOrLoad(context: Context, sdkData: SharedPreferences, view: View) {
        if(CmpConfig.isPcDataFetchRequired(context)) {
            val callback = object : OTCallback {
                override fun onFailure(otErrorResponse: OTResponse) {
                    progressBar.visibility = View.GONE
                    dismiss()
                    fragmentContext?.let {
                        CmpConfig.handleFetchFailure(it, this@PreferenceCenterFragment)
                    }
                }

                override fun onSuccess(otSuccessResponse: OTResponse) {
                    progressBar.visibility = View.GONE
                    preferenceCenter.visibility = View.VISIBLE
                    // Writes false under the fetch-required key into the same profile-aware store
                    // that the page is about to be read from.
                    sdkData.edit().putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false).apply()
                    loadPreferenceCenter(sdkData, view)
                }
            }
            progressBar.visibility = View.VISIBLE
            preferenceCenter.visibility = View.GONE

            val apiClient = CmpApiClient(context)
            apiClient.requestData(
                context,
                viewLifecycleOwner,
                FetchCallbackApi(apiClient, CmpConfig.environment, otPublishersHeadlessSDK, callback)
            )
        } else {
            progressBar.visibility = View.GONE
            preferenceCenter.visibility = View.VISIBLE
            loadPreferenceCenter(sdkData, view)
        }
    }

    /**
     * Builds fresh vendor and SDK list fragments on every call, then parses and binds the page
     * only when PC data is ready and the stored JSON is non-empty. When the JSON is empty, the
     * layout is shown unbound. The view passed in is returned unchanged.
     */
    fun loadPreferenceCenter(sdkData: SharedPreferences, view: View) : View {
        progressBar.visibility = View.GONE
        preferenceCenter.visibility = View.VISIBLE

        vendorListFragment = VendorListFragment.newInstance(eventHandler, otConfiguration)
        // Set link to CMP SDK
        otPublishersHeadlessSDK?.let {
            vendorListFragment?.otPublishersHeadlessSDK = it
        }
        sdkListFragment = SdkListFragment().apply {
            // The FRAGMENT_TAG argument carries the same tag that onClick uses when it shows this
            // fragment.
            arguments = bundleOf("FRAGMENT_TAG" to "OT_SDK_LIST")
            otConfiguration = this@PreferenceCenterFragment.otConfiguration
            listener = this@PreferenceCenterFragment
        }

        // Link OTPublishersHeadlessSDK instance to SdkListFragment if available
        otPublishersHeadlessSDK?.let {
            sdkListFragment?.otPublishersHeadlessSDK = it
        }

        // Read the PC data from the preferences
        if (MobileDataUtils.isDataReady(
                fragmentContext,
                "OT_PC"
            )) {
            screenSize = UIHelper.getScreenSize(requireContext(), otConfiguration)
            val jsonString = sdkData.getString("OT_CMP_PC_DATA", "")
            if (!jsonString.isNullOrEmpty()) {
                pcData = JSONObject(jsonString)

                val ctx = requireContext()
                val propertyProvider = PropertyProvider(ctx)
                PCConfigProvider(ctx)

                val pcUi = propertyProvider.pcUIProperty

                val pcDataParser = PCDataParser(
                    screenSize, fragmentContext,
                )

                // The parsed model's UI property is replaced by the merge of the provider's
                // defaults, the parsed values and the provider's font property, in that argument
                // order.
                val dataModel = pcDataParser.parse(pcData, true)

                val mergedPcUi = PropertyMerger.merge(
                    pcUi, dataModel.pcUIProperty, propertyProvider.fontProperty
                )

                dataModel.pcUIProperty = mergedPcUi

                //store PC Data
                pcDataObj  = dataModel
                // pcProperty must be set before bindPreferenceCenter, which binds nothing while it
                // is null.
                pcProperty = pcDataObj.pcUIProperty

                // The header is applied to the layout from the parsed header data before the rest
                // of the page is bound.
                IabIllustrationsUI.applyHeader("OTCMPPC", dataModel.headerData, view)

                textProperty = propertyProvider.fontProperty
                bindPreferenceCenter()
            }
        }

        return view
    }

    // log tracking consent interaction
    fun trackConsentAction(consentInteractionType: String?) {
        // Each tracked interaction carries its source label, for example "Preference Center -
        // Reject All".
        val eventData = EventData(17)
        eventData.consentInteractionType = consentInteractionType
        if (uiHelper != null) {
            //log all events consent interactions
            UIHelper.sendEvent(eventData, eventHandler)
        }
    }

    /**
     * Only ever adds the underline flag with a bitwise OR, so it never removes an existing
     * underline. A null font property always underlines; otherwise the text is underlined only
     * when isUnderlined is true.
     */
    object UnderlineHelper {

        fun applyUnderline(textView: TextView, fontProperty: FontProperty2?) {
            fontProperty?.let {
                if(it.isUnderlined) {
                    textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            } ?:
            run {
                textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }
    }

    fun reorderButtons(
        acceptAll: ButtonProperty,
        rejectAll: ButtonProperty,
        confirm: ButtonProperty
    ) {
        // default orders
        val acceptAllOrder = acceptAll.displayOrder
        // The orders come from admin configuration, where -1 and 0 both mean that no order was
        // set.
        val rejectAllOrder = rejectAll.displayOrder
        val confirmOrder = confirm.displayOrder

        // If every order is -1 or 0, reordering will be skipped, default layout will be followed
        if ((acceptAllOrder != 0 && acceptAllOrder != -1)
            || (rejectAllOrder != 0 && rejectAllOrder != -1)
            || (confirmOrder != 0 && confirmOrder != -1))
        {
            // Any exception during reordering falls back to the layout's default arrangement in
            // the catch block below.
            try {
                OTLogger.debug(
                    "OTCMPPC",
                    "Reordering PC buttons as per admin configuration"
                )
                // The buttons are paired with their display order. Buttons with the same order
                // keep their default relative order.
                val map = listOf(
                    acceptAllOrder to btnAllowAll,
                    rejectAllOrder to btnRejectAll,
                    confirmOrder to btnConfirmChoices
                )

                val sortedMap = map.sortedBy { it.first }

                // Both containers are emptied completely, so any other child views they hold are
                // removed as well, not only the three buttons.
                topButtonLyt.removeAllViews()
                footerLayout.removeAllViews()

                for ((key, value) in sortedMap) {
                    // Buttons whose display order is below 10 go in the top layout and the rest go
                    // in the footer. The list is sorted in ascending order, so a lower
                    // order is placed first. With orders 1, 2 and 11, accept and reject go to the
                    // top and confirm goes to the footer.
                    if (key < 10) {
                        topButtonLyt.addView(value)
                    } else {
                        footerLayout.addView(value)
                    }
                }

                // The footer is hidden only when every button was placed in the top layout.
                if(acceptAllOrder < 10 && rejectAllOrder < 10 && confirmOrder < 10) {
                    //Hide footer layout
                    footerLayout.visibility = View.INVISIBLE
                    // Orders 1, 2 and 3 all land in the top layout, so the footer becomes
                    // invisible, flat, transparent and unpadded. It still keeps its space, because
                    // INVISIBLE does not collapse a view the way GONE does. The check uses the raw
                    // orders, so -1 or 0 also counts as below 10.
                    footerLayout.elevation = 0f
                    footerLayout.setBackgroundColor(Color.TRANSPARENT)
                    footerLayout.setPaddingRelative(0,0,0,0)
                }

            } catch (exception: Exception) {
                // The fallback puts accept and reject in the top layout and confirm in the footer,
                // and makes the footer visible again in case it was hidden before the failure.
                OTLogger.error(
                    "OTCMPPC",
                    "Reordering PC buttons failed, falling back to default:$exception"
                )
                topButtonLyt.removeAllViews()
                footerLayout.removeAllViews()
                topButtonLyt.addView(btnAllowAll)
                topButtonLyt.addView(btnRejectAll)
                footerLayout.addView(btnConfirmChoices)
                footerLayout.visibility = View.VISIBLE
            }
        } else {
            // When every order is -1 or 0, the buttons keep the positions from the inflated
            // layout.
            OTLogger.debug("OTCMPPC", "Reordering PC buttons not required")
        }
    }

    /**
     * Sets the text and visibility, and the colour only when one is configured. The font size is
     * set only when present, with 16 as the fallback when it resolves to null. The button style is
     * always applied, using the property's background and border colours.
     */
    fun applyButtonProperty(buttonProperty: ButtonProperty, button: Button) {
        button.text = buttonProperty.text
        button.visibility = buttonProperty.visibility
        if (!buttonProperty.textColor.isNullOrEmpty()) {
            button.setTextColor(ColorUtils.parseColor(Color.GRAY, buttonProperty.textColor))
        }
        if (!CommonUtils.isEmpty(buttonProperty.fontProperty.fontSize)) {
            button.textSize = buttonProperty.fontProperty.fontSize?.toFloat() ?: 16f
        }
        if (uiHelper != null) {
            UIHelper.applyFont(button, buttonProperty.fontProperty, otConfiguration)
        }
        UIHelper.applyButtonStyle(
            requireContext(),
            button,
            buttonProperty,
            buttonProperty.backgroundColor,
            buttonProperty.borderColor
        )
    }



    // Applies the DS ID and time stamp text properties
    fun applyDsTextProperty(pcUIProperty: PcUIProperty, textViewID: TextView) {
        // Picks the text property by comparing the view's identity with the known DS ID and
        // timestamp views; any other view gets no text property.
        if (textViewID == dsIdTitle) {
            applyTextProperty(textViewID, pcUIProperty.dsIdTitleTextProperty)
        } else if (textViewID == dsIdDescription) {
            applyTextProperty(textViewID, pcUIProperty.dsIdDescriptionTextProperty)
        } else if (textViewID == dsId) {
            applyTextProperty(textViewID, pcUIProperty.dsIdTextProperty)
            // The configured DS ID text is replaced by the SDK's current active profile, or by
            // null without an SDK. This happens even if applyTextProperty has hidden the view
            // because the configured text was empty.
            dsId.text = otPublishersHeadlessSDK?.getCurrentActiveProfile()
        } else if (textViewID == timeStampTitle) {
            applyTextProperty(textViewID, pcUIProperty.timeStampTitleTextProperty)
        } else if (textViewID == timeStamp) {
            applyTextProperty(textViewID, pcUIProperty.timeStampTextProperty)
        }
        // Runs on every call, so each of the up to five calls made by bindPreferenceCenter sets
        // the same description on the copy icon.
        copyDsID.contentDescription = pcUIProperty.copyDsIdProperty.contentDescription
    }

    // Dismisses the PC and passes the result to the dismiss listener
    fun dismissWithResult(result: Int, trackConsent: Boolean) {
        // Dismisses first and then reports. With a listener, the listener receives the code: 1
        // after a save, 2 after a close. Without a listener, only calls with trackConsent true log
        // a "Preference Center - Close" interaction; for example, the close button without a
        // listener logs it, while Allow All does not.
        dismiss()
        if (dismissListener != null) {
            dismissListener!!.onFragmentDismissed(result)
        } else if (trackConsent){
            trackConsentAction("Preference Center - Close")
        }
    }

    /**
     * Result 1 from a child screen closes this sheet as a save. Result 3 replaces the vendor list
     * fragment with a fresh instance linked to the SDK, so the next vendor-link click shows the
     * new one. All other results are ignored.
     */
    override fun onActionResult(result: Int) {
        if (result == 1) {
            val saveAndExit = 1
            dismissWithResult(saveAndExit, false)
        }

        if(result == 3) {
            vendorListFragment = VendorListFragment.newInstance(eventHandler, otConfiguration)
            otPublishersHeadlessSDK?.let {
                vendorListFragment?.otPublishersHeadlessSDK = it
            }
        }
    }

    /**
     * Does nothing when the list has no adapter. Otherwise it re-reads the active profile's stored
     * groups through the adapter's context and replaces the adapter's group list.
     */
    override fun refreshVendorAdapter() {
        if (recyclerView.adapter != null) {
            val preferenceAdapter = recyclerView.adapter as PreferenceAdapter?

            preferenceAdapter?.let {
                val ctx = it.context
                //Get Consent Data
                var groupStatusMapObject = JSONObject()
                var liGroupStatusMapObject = JSONObject()
                val prefs: SharedPreferences =
                    ctx.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)

                // Use the active profile's preferences when multi profile is enabled
                val isCmpMode = CmpConfig.isCmpMode
                val defaultUserPreferences = PreferencesFactory(
                    ctx,
                    if (isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                    Context.MODE_PRIVATE
                ).preferences

                val sdkData: SharedPreferences
                if (PreferenceHelper.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                    if (isCmpMode) {
                        OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                        sdkData = MultiProfilePreferences(ctx, prefs, activeProfileId)
                    } else {
                        sdkData = ProfilePreferences(ctx, prefs, activeProfileId)
                    }
                } else {
                    sdkData = prefs
                }


                val consentJsonString =
                    SharedPrefsHelper.readString(sdkData, "OT_CMP_CONSENT_STATUS_MAP", null, sdkData)
                val liJsonString = sdkData.getString("OT_CMP_LI_STATUS_MAP", null)
                if (!consentJsonString.isNullOrEmpty()) {
                    groupStatusMapObject = JSONObject(consentJsonString)
                }
                if (!liJsonString.isNullOrEmpty()) {
                    liGroupStatusMapObject = JSONObject(liJsonString)
                }

                var pcGroupList = JSONArray()
                val pcGroups: String? = sdkData.getString("OT_CMP_PC_GROUPS", "")
                if (!pcGroups.isNullOrEmpty()) {
                    pcGroupList =  JSONArray(pcGroups)
                }
                preferenceAdapter.groupList = pcGroupList
                // Notifies one change per group now stored, starting at position 0; with 5 groups,
                // items 0 to 4 are rebound, and an empty list notifies none.
                preferenceAdapter.notifyItemRangeChanged(0, pcGroupList.length())
            }
        }
    }
}
