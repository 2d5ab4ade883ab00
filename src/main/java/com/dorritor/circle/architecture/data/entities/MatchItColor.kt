/*
 * A color code with its count and an optional per-category breakdown; it and MatchItCategory
 * contain each other, so nesting depth follows the JSON.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class MatchItColor(
    @SerializedName("manual_color_code")
    val manualColorCode: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("count_by_category")
    val categories: List<MatchItCategory>?
)
