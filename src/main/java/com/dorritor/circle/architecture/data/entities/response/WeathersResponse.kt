/*
 * Carries one weather entry parsed by Gson: an icon URL, whole-number maximum and minimum
 * temperatures, and a unit string sent alongside them.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

data class WeathersResponse(
    @SerializedName("icon_url")
    val iconURL: String,
    @SerializedName("max_temperature")
    val maxTemperature: Int,
    @SerializedName("min_temperature")
    val minTemperature: Int,
    @SerializedName("unit")
    val unit: String,
)
