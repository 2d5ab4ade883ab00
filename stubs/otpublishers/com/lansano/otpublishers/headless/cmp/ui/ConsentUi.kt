// Stand-ins for the consent SDK's ColorUtils and IabIllustrationsUI (the SDK is an outside library
// no registry serves).
package com.lansano.otpublishers.headless.cmp.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.R
import com.lansano.otpublishers.headless.UI.UIProperty.PcUIProperty
import org.json.JSONObject

object ColorUtils {
    /** The colour the string names, or the default when it names none. */
    @JvmStatic
    fun parseColor(default: Int, color: String?): Int =
        try {
            if (color.isNullOrEmpty()) default else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            default
        }
}

object IabIllustrationsUI {
    /** Shows the "powered by" line when the data gives one. */
    @JvmStatic
    fun setPoweredByLogo(view: TextView, configuration: OTConfiguration?, property: PcUIProperty?) {
        val text = property?.poweredByText
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
    }

    @JvmStatic
    fun applyPoweredByText(view: TextView, configuration: OTConfiguration?, text: String?) {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = text
    }

    /** The illustration links show only when the data enables illustrations. */
    @JvmStatic
    fun setIllustrationVisibility(tag: String, config: JSONObject?, view: View) {
        val shown = config?.optBoolean("showIllustrations", false) == true
        OTLogger.debug(tag, "Illustrations shown: $shown")
        if (!shown) {
            view.findViewById<View>(R.id.view_iab_illustration)?.visibility = View.GONE
            view.findViewById<View>(R.id.illustration_link_parent)?.visibility = View.GONE
        }
    }

    /** The illustration page takes the preference center's background. */
    @JvmStatic
    fun render(tag: String, config: JSONObject?, view: View) = applyHeader(tag, config, view)

    /** Gives the page the header's background colour when the data has a header. */
    @JvmStatic
    fun applyHeader(tag: String, header: JSONObject?, view: View) {
        val color = header?.optString("backgroundColor").orEmpty()
        if (color.isEmpty()) return
        OTLogger.debug(tag, "Header background $color")
        view.setBackgroundColor(ColorUtils.parseColor(Color.WHITE, color))
    }
}
