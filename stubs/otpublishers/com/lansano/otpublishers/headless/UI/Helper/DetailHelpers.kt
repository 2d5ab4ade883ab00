// Stand-ins for the consent SDK's FontHelper and TypefaceHelper (the SDK is an outside library no
// registry serves).
package com.lansano.otpublishers.headless.UI.Helper

import android.widget.TextView

object FontHelper {
    /** Keeps the view's typeface family, with the given style. */
    @JvmStatic
    fun applyStyle(view: TextView, style: Int) {
        view.setTypeface(view.typeface, style)
    }
}

object TypefaceHelper {
    @JvmStatic
    fun setTextStyle(view: TextView, style: Int) = FontHelper.applyStyle(view, style)
}
