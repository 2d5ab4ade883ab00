// Stand-ins for the consent SDK's ConsentPageData and ConsentPurposeModel (the SDK is an outside
// library no registry serves).
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.DetailsUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertySection
import org.json.JSONArray
import org.json.JSONObject

class ConsentPageData(
    var pcUIProperty: PcUIProperty,
    val headerData: JSONObject?,
    val groups: JSONArray?,
    val isPreferenceCenter: Boolean
) {
    /** The look of the category detail page, and the category it shows. */
    var uiProperty: UIPropertySection? = null
    var purposeData: ConsentPurposeModel? = null
    var detailsUIProperty: DetailsUIProperty? = null
    val globalUIProperty: PcUIProperty get() = pcUIProperty
    var isIab = false
    var sdkLevelOptOutShow: String? = null
    var illustrationConfig: JSONObject? = null
    var illustrationTitle: String? = null
    var showIllustrations = false
    var pcConfig: JSONObject? = null
    val poweredByText: String? get() = pcUIProperty.poweredByText
}

/** One category of the preference center data. */
class ConsentPurposeModel(group: JSONObject) {
    val groupId: String = group.optString("groupId")
    val groupType: String = group.optString("type", "COOKIE")
    val purposeType: String = group.optString("purposeType", "user_friendly")
    val descriptionPosition: String? = group.optString("descriptionPosition", "bottom")
    val isAlwaysActive: Boolean = group.optBoolean("alwaysActive")
    val isConsentEnabled: Boolean = !isAlwaysActive
    val isLegIntEnabled: Boolean = group.optInt("legIntStatus", -1) >= 0
    val isIabPurpose: Boolean = group.optBoolean("isIabPurpose")
    val isIabOnly: Boolean = group.optBoolean("isIabOnly")
    val hasSubGroups: Boolean = (group.optJSONArray("children")?.length() ?: 0) > 0
    val showIllustration: Boolean = (group.optJSONArray("iabIllustrations")?.length() ?: 0) > 0
    val vendorListLinkText: String? = group.optString("vendorListLinkText", "").ifEmpty { null }
}
