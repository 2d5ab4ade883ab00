// Stand-in for the consent SDK's PCDataParser (the SDK is an outside library no registry serves):
// turns the preference center data (res/raw/ot_sdk_config.json, stored as OT_CMP_PC_DATA) into the
// properties the preference center binds.
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.view.View
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.NavigationButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertySection
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPageData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.ConsentPurposeModel
import org.json.JSONObject

class PCDataParser(private val screenSize: Int, private val context: Context?) {

    private fun text(data: JSONObject, key: String, color: String?): TextProperty {
        val value = data.optString(key, "")
        return TextProperty(value, color, if (value.isEmpty()) View.GONE else View.VISIBLE)
    }

    private fun button(data: JSONObject, key: String, order: Int): ButtonProperty {
        val value = data.optString(key, "")
        return ButtonProperty(
            value, data.optString("buttonTextColor", null), data.optString("buttonColor", null),
            data.optString("buttonColor", null), if (value.isEmpty()) View.GONE else View.VISIBLE,
            data.optInt(key + "Order", order)
        )
    }

    fun parse(data: JSONObject, isPreferenceCenter: Boolean): ConsentPageData {
        val color = data.optString("textColor", null)
        val pc = PcUIProperty().apply {
            title = data.optString("pcTitle", null)
            backgroundColor = data.optString("backgroundColor", null)
            summaryTitleTextProperty = text(data, "mainText", color)
            summaryTitleDescriptionTextProperty = text(data, "mainInfoText", color)
            purposeTitleTextProperty = text(data, "preferencesHeader", color)
            alwaysActiveTextProperty = text(data, "alwaysActiveText", data.optString("toggleOnColor", color))
            vendorSdkTitleTextProperty = text(data, "vendorSdkTitle", color)
            cookiePolicyLinkProperty.linkTextProperty = text(data, "cookiePolicyText", data.optString("linkColor", color))
            cookiePolicyUrlProperty.url = data.optString("cookiePolicyUrl", "").ifEmpty { null }
            vendorListLinkProperty.linkTextProperty = text(data, "vendorListLinkText", color)
            sdkListLinkProperty.linkTextProperty = text(data, "sdkListLinkText", color)
            linkFormat = "underline"
            linkColor = data.optString("linkColor", null)
            acceptAllButtonProperty = button(data, "acceptAllText", 0)
            rejectAllButtonProperty = button(data, "rejectAllText", 0)
            confirmMyChoiceProperty = button(data, "confirmText", 0)
            closeButtonProperty.closeIcon.contentDescription = data.optString("closeText", null)
            closeButtonProperty.closeIcon.color = color
            closeAccessibilityText = data.optString("closeText", null)
            sectionDividerColor = data.optString("dividerColor", null)
            showDsId = data.optBoolean("showDataSubjectId", false).toString()
            dsIdTitleTextProperty = text(data, "dataSubjectIdTitle", color)
            dsIdTextProperty = TextProperty(null, color)
            poweredByText = data.optString("poweredByText", null)
            toggleOnColor = data.optString("toggleOnColor", null)
            toggleOffColor = data.optString("toggleOffColor", null)
        }
        return ConsentPageData(pc, data.optJSONObject("header"), data.optJSONArray("groups"), isPreferenceCenter).apply {
            isIab = data.optBoolean("isIab", false)
            sdkLevelOptOutShow = data.optString("sdkLevelOptOutShow", "false")
        }
    }

    /**
     * The detail page of one category: its look from the preference center data ([data], or the
     * stored data when null) and the category itself, both set on [page].
     */
    fun parse(data: JSONObject?, group: JSONObject?, page: ConsentPageData, isPreferenceCenter: Boolean): ConsentPageData {
        val pcData = data ?: JSONObject(
            context?.let { PreferencesFactory(it, ".OT_CMP_DEFAULT_USER").preferences.getString("OT_CMP_PC_DATA", null) } ?: "{}"
        )
        val color = pcData.optString("textColor", null)
        val groupData = group ?: JSONObject()
        page.purposeData = ConsentPurposeModel(groupData)
        page.uiProperty = UIPropertySection().apply {
            backgroundColor = pcData.optString("backgroundColor", null)
            summaryTitleTextProperty = TextProperty(groupData.optString("groupName"), color)
            subTitleTextProperty = TextProperty(groupData.optString("groupName"), color)
            subGroupTitleProperty = TextProperty(groupData.optString("groupName"), color)
            groupDescriptionProperty = TextProperty(groupData.optString("description"), color)
            summaryTitleDescriptionTextProperty = TextProperty(groupData.optString("description"), color)
            consentTitleTextProperty = text(pcData, "consentText", color)
            alwaysActiveTextProperty = text(pcData, "alwaysActiveText", pcData.optString("toggleOnColor", color))
            childAlwaysActiveProperty = alwaysActiveTextProperty
            consentToggleDescriptionProperty = TextProperty(pcData.optString("consentText", null), color)
            backButtonProperty.color = color
            backButtonProperty.contentDescription = pcData.optString("backText", null)
            toggleOnColor = pcData.optString("toggleOnColor", null)
            toggleOffColor = pcData.optString("toggleOffColor", null)
            toggleThumbColor = pcData.optString("toggleThumbColor", null)
        }
        return page
    }

    /** The look of the vendor and illustration detail pages, from the vendor data's UI part. */
    fun parse(vendorData: JSONObject, isPreferenceCenter: Boolean, page: ConsentPageData): DetailsUIProperty {
        val ui = vendorData.optJSONObject("vendorListUIData") ?: JSONObject()
        val color = ui.optString("textColor", null)
        page.illustrationTitle = ui.optString("illustrationTitle", "").ifEmpty { null }
        return DetailsUIProperty().apply {
            backgroundColor = ui.optString("backgroundColor", null)
            detailsSummaryTitleTextProperty = TextProperty(ui.optString("summaryTitle"), color)
            detailsSummaryDescriptionTextProperty = TextProperty(ui.optString("summaryDescription"), color)
            purposeTextProperty = TextProperty(null, color)
            buttonProperty = NavigationButtonProperty(ui.optString("buttonColor", null), ui.optString("backText", null))
        }
    }
}
