/*
 * Styles a Button from UI property objects: applyButtonProperty sets the font through
 * applyFontProperty first, then the text size and text color, and finally the background through
 * UIHelper.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.graphics.Typeface
import android.widget.Button
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.Helper.UIHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty

internal fun Button.applyFontProperty(
    titleFontProperty: FontProperty,
    otConfiguration: OTConfiguration?
) {
    var typeface: Typeface?
    // Apply otTypeFaceMap if available
    if (titleFontProperty.otTypeFaceKey.isNullOrEmpty().not() && otConfiguration != null) {
        titleFontProperty.otTypeFaceKey?.let {
            typeface = otConfiguration.getOtTypeFaceMap(it)
            if (typeface != null) {
                setTypeface(typeface)
                return
            }
        }
    }

    // Apply default app typeface family & predefined style
    val family = titleFontProperty.fontFamily
    // -1 marks an unset style, so the button's current style is kept, for example bold stays bold;
    // with no current typeface it stays -1.
    val style = if (titleFontProperty.fontStyle != -1) {
        titleFontProperty.fontStyle
    } else {
        this.typeface?.style ?: -1
    }

    typeface = if (family.isNullOrEmpty()) {
        Typeface.create(this.typeface, style)
    } else {
        Typeface.create(family, style)
    }

    setTypeface(typeface)
}

internal fun Button.applyButtonProperty(
    buttonProperty: ButtonProperty,
    bgColor: String?,
    textColor: String?,
    checkedButtonColor: String?,
    otConfiguration: OTConfiguration?
) {
    val buttonTextProperty = buttonProperty.fontProperty

    applyFontProperty(buttonTextProperty, otConfiguration)


    // Parsed as a double, so "14.5" becomes 14.5f; a null or non-numeric size leaves the text size
    // as it is.
    buttonTextProperty.fontSize?.toDoubleOrNull()?.let { textSize = it.toFloat() }

    if (textColor?.isNotEmpty() == true) {
        setTextColor(Color.parseColor(textColor))
    }

    UIHelper.setButtonBackground(context, this, buttonProperty, bgColor, checkedButtonColor)
}
