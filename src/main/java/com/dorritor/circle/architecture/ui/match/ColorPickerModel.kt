/*
 * One palette colour: hexColorCode tints the Match It colour button, and manualColorCode is sent
 * as the outfit colour filter.
 */
package com.dorritor.circle.architecture.ui.match

import com.google.gson.annotations.SerializedName

data class ColorPickerModel(
    @SerializedName("rgb") val hexColorCode: String?,
    @SerializedName("manual_color_code") val manualColorCode: String,
    @SerializedName("display_name") val displayName: String?,
    val disable: Boolean = false,
    val count: Int = 0,
    var isSelected: Boolean = false
)
