// Stand-in for the consent SDK's ConsentPageData (the SDK is an outside library no registry serves).
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty
import org.json.JSONArray
import org.json.JSONObject

class ConsentPageData(
    var pcUIProperty: PcUIProperty,
    val headerData: JSONObject?,
    val groups: JSONArray?,
    val isPreferenceCenter: Boolean
)
