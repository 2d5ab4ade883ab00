/*
 * Shows a bottom-sheet dialog listing the IAB illustrations of one consent group. newInstance
 * stores the configuration, the group JSON and the page data as plain fields, and setSdk must be
 * called before onCreate or the dialog dismisses itself at once. onCreateView picks a preference
 * store from the multi-profile flags and reads the stored vendor data JSON. It then parses and
 * merges the details UI properties, inflates the layout, applies colours and text styles, and
 * fills the list. The back arrow and the hardware back key both dismiss the dialog.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCConfigProvider
import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PropertyMerger
import com.lansano.otpublishers.headless.UI.UIProperty.PropertyProvider
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.cmp.CmpConfig
import com.lansano.otpublishers.headless.cmp.PCDataParser
import com.lansano.otpublishers.headless.cmp.ui.IabIllustrationsUI
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.IllustrationDetailsAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class IllustrationDetailsFragment: BottomSheetDialogFragment() , View.OnClickListener{
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var iabIllustrationTitle: TextView
    private lateinit var iabIllustrationGroupName: TextView
    private lateinit var illustrationDetails: RecyclerView
    private lateinit var illustrationDetailBack: ImageView
    private lateinit var vendorDetailHeader: RelativeLayout
    private lateinit var vendorDetailContent: RelativeLayout
    private lateinit var vdLinearLyt: LinearLayout
    private var fragmentContext: Context? = null
    private var uiHelper: UIHelper? = null
    private var descriptionColor: String? = null
    /**
     * Details UI properties after parsing and merging; both applyStyles and the list adapter read
     * them.
     */
    var detailsUIProperty: DetailsUIProperty? = null
    /**
     * Assigned only when pcData carries a pcUIProperty; applyStyles checks isInitialized before
     * reading it.
     */
    private lateinit var pcUIProperty: PcUIProperty
    private var groupJson : JSONObject? = null
    private var pcData: ConsentPageData? = null
    var otConfig: OTConfiguration? = null
    private var sdk: OTPublishersHeadlessSDK? = null

    companion object Factory {
        fun newInstance(
            otConfiguration: OTConfiguration?,
            groupJSON: JSONObject,
            pcData: ConsentPageData
        ): IllustrationDetailsFragment {


            val fragment = IllustrationDetailsFragment()
            val args = Bundle()
            // The bundle carries only the tag string; the other values below are set as fields and
            // not saved in the arguments.
            args.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
            fragment.arguments = args
            fragment.otConfig = otConfiguration
            fragment.groupJson = groupJSON
            // Stored on the new fragment only.
            fragment.pcData = pcData
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The retained instance keeps the fields set by newInstance and setSdk when the activity
        // is recreated.
        retainInstance = true
        // Without an SDK set through setSdk the dialog is dismissed here.
        if( sdk == null ) {
            this.dismiss()
        }

        MobileDataUtils.init(this, activity, "OT_IAB_ILLUSTRATION_DETAILS_TAG")

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogInterface.OnShowListener { di ->
            val d = di as BottomSheetDialog
            // Kept for onConfigurationChanged, which lays the sheet out again.
            bottomSheetDialog = d
            // uiHelper is set in onCreateView, which runs before the dialog is shown, so the
            // layout is normally applied here.
            if (uiHelper != null) {
                UIHelper.setBottomSheetLayout(
                    activity,
                    bottomSheetDialog
                )
            }
            // Not cancelable, so dismissal goes through the key listener or the back arrow.
            bottomSheetDialog.setCancelable(false)
            pcData?.let { data ->
                data.illustrationTitle?.let { d.setTitle(it) }
            }
            d.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, i, keyEvent ->
                if (MobileDataUtils.isBackPressed(i, keyEvent)) {
                    dismiss()
                }
                // Returning false leaves the key event unconsumed even after dismissing.
                false


            })

        })
        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentContext = context

        val layoutVersion = UIHelper.getLayoutVersion(requireContext(), otConfig)

        val sharedPreferences: SharedPreferences?

        val mPref = requireContext().getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )

        var isMultiProfileEnabled = false

        // In this branch the flag is read from the ".OT_CMP_DEFAULT_USER" file. When it is set, a
        // MultiProfilePreferences wrapper over mPref is used for the active profile id; the id
        // defaults to "" when none is stored.
        if(CmpConfig.isMultiProfileEnabled){
            val mSharedPrefs: SharedPreferences = if (CmpConfig.isMultiProfileEnabled){
                PreferencesFactory(requireContext(), ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE).preferences
            }else {
                PreferencesFactory(requireContext(), "OTT_DEFAULT_USER", Context.MODE_PRIVATE).preferences
            }

            isMultiProfileEnabled =
                PreferenceHelper.getBoolean(
                    false,
                    mSharedPrefs,
                    "OT_ENABLE_MULTI_PROFILE"
                )

            if (isMultiProfileEnabled) {
                    val mActiveProfileId =
                        mPref.getString("OT_ACTIVE_PROFILE_ID", "")

                    OTLogger.a("OTCMP", 3, "activeprofileId = $mActiveProfileId")

                    sharedPreferences = MultiProfilePreferences(
                        requireContext(),
                        mPref,
                        mActiveProfileId
                    )
                } else
                    sharedPreferences = null

            } else{
            // Here CmpConfig.isMultiProfileEnabled is false, so the flag comes from
            // "OTT_DEFAULT_USER". When it is set, a ProfilePreferences wrapper is used instead.
            val mSharedPrefs: SharedPreferences = if (CmpConfig.isMultiProfileEnabled){
                PreferencesFactory(requireContext(), ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE).preferences
            }else {
                PreferencesFactory(requireContext(), "OTT_DEFAULT_USER", Context.MODE_PRIVATE).preferences
            }

            isMultiProfileEnabled =
                PreferenceHelper.getBoolean(
                    false,
                    mSharedPrefs,
                    "OT_ENABLE_MULTI_PROFILE"
                )

            if (isMultiProfileEnabled) {
                val mActiveProfileId =
                    mPref.getString("OT_ACTIVE_PROFILE_ID", "")

                sharedPreferences = ProfilePreferences(
                    requireContext(),
                    mPref,
                    mActiveProfileId
                )
            } else {
                sharedPreferences = null
            }
            }

        // Both profile cases give sharedPreferences and every other case gives mPref. Whenever
        // isMultiProfileEnabled is true, sharedPreferences was assigned a wrapper above.
        val currentPref = if (CmpConfig.isMultiProfileEnabled and isMultiProfileEnabled)
            sharedPreferences
            else if(isMultiProfileEnabled)
            sharedPreferences
            else
            mPref

        // A missing value reads as "", which skips all parsing; detailsUIProperty then stays null,
        // so no styles are applied and no list adapter is set.
        val purposeData = currentPref!!.getString("OT_CMP_VENDOR_DATA", "")
        if(purposeData != null && purposeData.isNotEmpty()) {
            // A non-JSON stored string makes this constructor throw JSONException, which is not
            // caught in this method.
            val vendorDetailApiUIData = JSONObject(purposeData)

            // Initialize UI Property Provider
            val propertyProvider = PropertyProvider(requireContext())
            val propertyConfig = PCConfigProvider(layoutVersion, requireContext())

            // Parsing is skipped when newInstance did not store pcData.
            pcData?.let {
                val detailsDefaultUIProperty = propertyProvider.detailsUIProperty
                // Parsed properties are merged over the provider defaults, and the result is also
                // written back to pcData.
                it.detailsUIProperty = PCDataParser(layoutVersion, fragmentContext).parse(
                    vendorDetailApiUIData, true, it
                )
                it.detailsUIProperty = PropertyMerger.merge(
                    detailsDefaultUIProperty, it.detailsUIProperty, propertyProvider.pcUIProperty
                )
                // Also copied to the fragment so applyStyles and the adapter can read it without
                // going through pcData.
                detailsUIProperty = it.detailsUIProperty
                // pcUIProperty stays uninitialised if pcData has none, and applyStyles then skips
                // the text styling.
                pcData?.pcUIProperty?.let { pcProperty ->
                    pcUIProperty = pcProperty
                }
            }

        }

        val view = requireContext().let {
            // When CommonUtils.isAppCompatTheme reports true, the layout is inflated through a
            // clone of the inflater that uses the AppCompat Light NoActionBar theme.
            if (CommonUtils.isAppCompatTheme(it)) {
                val themeWrapper: Context = ContextThemeWrapper(
                    it,
                    R.style.Theme_AppCompat_Light_NoActionBar
                )
                val localInflater =
                    inflater.cloneInContext(themeWrapper)
                localInflater.inflate(
                    R.layout.ot_iab_illustrations_details_fragment,
                    container,
                    false
                )
            } else {
                inflater.inflate(
                    R.layout.ot_iab_illustrations_details_fragment,
                    container,
                    false
                )
            }
        }

        // These lateinit views must be bound before applyStyles and onClick use them.
        iabIllustrationTitle = view.findViewById(R.id.iab_illustration_title)
        iabIllustrationGroupName = view.findViewById(R.id.iab_group_name)
        vendorDetailHeader = view.findViewById(R.id.iab_illustration_detail_header)
        vendorDetailContent = view.findViewById(R.id.iab_illustration_detail_RL)
        illustrationDetailBack = view.findViewById(R.id.iab_illustration_detail_back)
        vdLinearLyt = view.findViewById(R.id.iab_illustration_linearLyt)
        illustrationDetails = view.findViewById(R.id.iab_illustration_details_list)
        pcData?.let { IabIllustrationsUI.render("IabIllustrations", it.pcConfig, view) }

        uiHelper = UIHelper()
        // Runs after the views are bound and before the adapter is built, because it sets
        // descriptionColor, which the adapter reads.
        applyStyles()

        groupJson?.let {

            val groupName = it.optString("groupName")
            iabIllustrationGroupName.text = groupName
            ViewCompat.setAccessibilityHeading(iabIllustrationGroupName, true)

            // getJSONArray throws JSONException if "iabIllustrations" is present but not an array.
            val illustrationsJsonArray: JSONArray? = if (it.has("iabIllustrations")) {
                it.getJSONArray("iabIllustrations")
            } else
                null

            pcData?.let { data ->
                data.illustrationTitle?.let { title ->
                    iabIllustrationTitle.text = title
                    ViewCompat.setAccessibilityHeading(iabIllustrationTitle, true)
                }
            }

            // Show details only if we have data to show
            if ( (!JsonUtils.isNullOrEmpty(illustrationsJsonArray)) ||
                    (pcData?.showIllustrations == true) ) {

                // A group with no illustrations but showIllustrations true still gets an adapter,
                // fed an empty JSONArray.
                val illustrationToShow = illustrationsJsonArray ?: JSONArray()

                // The adapter is built only when the context, the details properties and pcData
                // are all present; otherwise the list stays empty.
                fragmentContext?.let { context  ->
                    detailsUIProperty?.let { propertyDetails ->
                        pcData?.let { consentData ->
                            run {
                                illustrationDetails.layoutManager =
                                    LinearLayoutManager(context)
                                val adapters = IllustrationDetailsAdapter(
                                    context,
                                    illustrationToShow,
                                    descriptionColor ?: "#000000",
                                    detailsUIProperty,
                                    otConfig,
                                    propertyDetails,
                                    consentData
                                )
                                illustrationDetails.adapter = adapters
                            }
                        }
                    }
                }
            }
        }

        // onClick handles only the back arrow's id.
        illustrationDetailBack.setOnClickListener(this)

        return view
    }

    /**
     * Must be called before the fragment's onCreate runs; otherwise onCreate dismisses the dialog.
     */
    fun setSdk(otPublishersHeadlessSDK: OTPublishersHeadlessSDK){
        this.sdk = otPublishersHeadlessSDK
    }

    /**
     * Func used to apply styles over UI elements
     */
    private fun applyStyles() {
        // Color.parseColor throws IllegalArgumentException on a bad color string; it is caught
        // here along with JSONException.
        try {
            // A null detailsUIProperty leaves every view with its layout defaults.
            detailsUIProperty?.let {
                // Only stores the colour; it is applied to the list items through the adapter.
                it.detailsSummaryDescriptionTextProperty.color?.let{ desTextColor ->
                    descriptionColor = desTextColor
                }
                // A single background colour is applied to the header, the content area and the
                // inner linear layout.
                it.backgroundColor?.let{backgroundColor ->
                    Color.parseColor(backgroundColor).let{ bgColor ->
                        vendorDetailContent.setBackgroundColor(bgColor)
                        vendorDetailHeader.setBackgroundColor(bgColor)
                        vdLinearLyt.setBackgroundColor(bgColor)
                    }
                }
                // The button colour tints the back arrow, and the button's content description
                // becomes the arrow's accessibility label.
                it.buttonProperty?.let{ buttonProperty ->

                    buttonProperty.buttonColor?.let{ naviButtonColor ->
                        Color.parseColor(naviButtonColor).let { color ->
                            illustrationDetailBack.setColorFilter(color)
                        }
                    }
                    illustrationDetailBack.contentDescription = buttonProperty.contentDescription

                }

                // pcUIProperty is read only if it was assigned in onCreateView.
                if (::pcUIProperty.isInitialized) {
                    val titlePcProperty = pcUIProperty.summaryTitleTextProperty
                    val labelPcProperty =  pcUIProperty.purposeItemTextProperty
                    // The title uses the summary title style and the group name uses the purpose
                    // item style.
                    applyTextStyle(iabIllustrationTitle, titlePcProperty)
                    applyTextStyle(iabIllustrationGroupName, labelPcProperty)
                }
            }

        } catch (e: JSONException) {
            OTLogger.c(
                "OneTrust",
                "Error while applying styles to Illustration details, err : ${e.message}"
            )
        } catch (e: IllegalArgumentException) {
            OTLogger.c(
                "OneTrust",
                "Error while applying styles to Illustration details, err : ${e.message}"
            )
        }
    }

    /**
     * A null or empty colour skips all styling of the view, including font and size, so a font set
     * without a colour is never applied. For example, a size of "14" sets textSize to 14f, while
     * an empty size keeps the layout's size. A non-numeric size throws NumberFormatException,
     * which applyStyles does not catch.
     */
    private fun applyTextStyle(view: TextView?, textProperty: TextProperty) {
        view?.let {
            textProperty.color?.takeIf { it  -> it.isNotEmpty() }?.run {
                view.setTextColor(Color.parseColor(this))
                UIHelper.setFontStyle(view, textProperty.fontFamily)
                textProperty.fontProperty.size?.takeIf { size -> size.isNotEmpty() }?.run { view.textSize = this.toFloat() }

                 // Font properties are applied only once uiHelper exists; applyStyles is called
                 // after it is created.
                 uiHelper?.let {
                     UIHelper.setFontProperties(view, textProperty.fontProperty, otConfig)
                 }
            }
        }
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.iab_illustration_detail_back -> {
                this.dismiss()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // uiHelper is null before onCreateView, so a configuration change before then skips the
        // re-layout.
        if (uiHelper != null) {
            UIHelper.setBottomSheetLayout(
                activity,
                bottomSheetDialog
            )
        }
    }

}
