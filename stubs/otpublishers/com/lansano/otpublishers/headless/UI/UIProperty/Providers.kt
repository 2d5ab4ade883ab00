// Stand-ins for the consent SDK's PCConfigProvider, PropertyProvider and PropertyMerger (the SDK is
// an outside library no registry serves). The app may give its own preference center look as JSON in
// the SDK store ("OT_CMP_UX_PC_DATA", same keys as the preference center data); it wins over the data.
package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesFactory
import com.lansano.otpublishers.headless.cmp.PCDataParser
import org.json.JSONObject

class PCConfigProvider(context: Context) {
    /** [layoutVersion] picks among the SDK's layouts; this stand-in has one. */
    constructor(layoutVersion: Int, context: Context) : this(context)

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

    /** The app's look for the vendor and illustration detail pages (none given: null). */
    val detailsUIProperty: DetailsUIProperty? = null

    /** The app's look for a category's detail page: the app's UX parameters carry only the theme. */
    fun getAppUIProperty(): UIPropertySection? = null

    /** The theme's look for the detail page: the SDK has one theme, given by the data. */
    fun getThemeUIProperty(): UIPropertySection? = null
}

object PropertyMerger {
    /** The app's property wins when it gave one; the font property decides the link underline. */
    @JvmStatic
    fun merge(app: PcUIProperty?, data: PcUIProperty, font: FontProperty2?): PcUIProperty {
        val merged = app ?: data
        if (font != null && !font.isUnderlined) merged.linkFormat = "none"
        return merged
    }

    /** The app's values win over the data's, which win over the theme's. */
    @JvmStatic
    fun merge(app: UIPropertySection?, data: UIPropertySection?, theme: UIPropertySection?): UIPropertySection =
        app ?: data ?: theme ?: UIPropertySection()

    /** The data's look, or the app's when the data has none; the page background follows the preference center. */
    @JvmStatic
    fun merge(app: DetailsUIProperty?, data: DetailsUIProperty?, pc: PcUIProperty?): DetailsUIProperty? {
        val merged = data ?: app ?: return null
        if (merged.backgroundColor.isNullOrEmpty()) merged.backgroundColor = pc?.backgroundColor
        return merged
    }
}
