/*
 * Recolours a CustomNumberPicker's selection divider by writing a ColorDrawable into
 * NumberPicker's mSelectionDivider field, which it finds through reflection.
 */
package com.dorritor.circle.extension

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.NumberPicker
import com.dorritor.circle.widgets.CustomNumberPicker
import timber.log.Timber

fun CustomNumberPicker.setNumberPickerDividerColor(colorString: String = "#1b1b1b") {
    NumberPicker::class.java.declaredFields.forEach { field ->
        if (field.name == "mSelectionDivider") {
            field.isAccessible = true
            try {
                // An unparsable colour string throws here and is only logged.
                field.set(this, ColorDrawable(Color.parseColor(colorString)))
            } catch (e: Exception) {
                Timber.d(e)
            }
            return@forEach
        }
    }
}
