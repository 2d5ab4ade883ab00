// Stand-ins for the consent SDK's ColorUtils and IabIllustrationsUI (the SDK is an outside library
// no registry serves).
package com.lansano.otpublishers.headless.cmp.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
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

    /** Gives the page the header's background colour when the data has a header. */
    @JvmStatic
    fun applyHeader(tag: String, header: JSONObject?, view: View) {
        val color = header?.optString("backgroundColor").orEmpty()
        if (color.isEmpty()) return
        OTLogger.debug(tag, "Header background $color")
        view.setBackgroundColor(ColorUtils.parseColor(Color.WHITE, color))
    }
}
