/*
 * Gson model of one color, where the "rgb" key fills hexColor.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("manual_color_code")
    val manualColorCode: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("rgb")
    val hexColor: String
)
