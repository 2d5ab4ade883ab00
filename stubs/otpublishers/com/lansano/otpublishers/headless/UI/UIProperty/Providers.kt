// Stand-ins for the consent SDK's PCConfigProvider, PropertyProvider and PropertyMerger (the SDK is
// an outside library no registry serves). The app may give its own preference center look as JSON in
// the SDK store ("OT_CMP_UX_PC_DATA", same keys as the preference center data); it wins over the data.
package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.cmp.PCDataParser
import org.json.JSONObject

class PCConfigProvider(context: Context) {
    /** The stored preference center data. */
    val config: JSONObject =
        JSONObject(PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences.getString("OT_CMP_PC_DATA", null) ?: "{}")
}

class PropertyProvider(context: Context) {
    private val uxData: String? =
        PreferencesFactory(context, ".OT_CMP_DEFAULT_USER").preferences.getString("OT_CMP_UX_PC_DATA", null)

    val pcUIProperty: PcUIProperty? =
        uxData?.let { PCDataParser(0, context).parse(JSONObject(it), true).pcUIProperty }

    val fontProperty: FontProperty2? =
        uxData?.let { FontProperty2(JSONObject(it).optBoolean("linksUnderlined", true)) }
}

object PropertyMerger {
    /** The app's property wins when it gave one; the font property decides the link underline. */
    @JvmStatic
    fun merge(app: PcUIProperty?, data: PcUIProperty, font: FontProperty2?): PcUIProperty {
        val merged = app ?: data
        if (font != null && !font.isUnderlined) merged.linkFormat = "none"
        return merged
    }
}
