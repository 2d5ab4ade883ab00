/*
 * Tints a SwitchCompat's track and thumb from color strings, each falling back to a library color
 * resource when its string is null or empty.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.lansano.otpublishers.headless.R

internal fun SwitchCompat.applySwitchTints(
    selectedSwitchTrackColor: String?,
    selectedSwitchThumbColor: String?
) {
    // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot parse.
    if (selectedSwitchTrackColor?.isNotEmpty() == true) {
        trackDrawable.setTint(Color.parseColor(selectedSwitchTrackColor))
    } else {
        trackDrawable.setTint(ContextCompat.getColor(context, R.color.light_greyOT))
    }

    if (selectedSwitchThumbColor?.isNotEmpty() == true) {
        thumbDrawable.setTint(Color.parseColor(selectedSwitchThumbColor))
    } else {
        thumbDrawable.setTint(ContextCompat.getColor(context, R.color.contentTextColorOT))
    }
}
