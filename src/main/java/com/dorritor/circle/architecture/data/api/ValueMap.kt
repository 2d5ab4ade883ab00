/*
 * Gson model that maps snake_case JSON keys onto camelCase fields for a title, image URL, current
 * price, color details, gender and category id.
 */
package com.dorritor.circle.architecture.data.api

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys missing from the JSON leave "" or 0.
 */
data class ValueMap(
    @field:SerializedName("title")
    val title: String = "",
    @field:SerializedName("im_url")
    val imUrl: String = "",
    @field:SerializedName("current_price")
    val currentPrice: Int = 0,
    @field:SerializedName("color_code")
    val colorCode: Int = 0,
    @field:SerializedName("colors")
    val colors: String = "",
    @field:SerializedName("gender")
    val gender: String = "",
    @field:SerializedName("category2_id")
    val category2Id: String = "",
    @field:SerializedName("color_name")
    val colorName: String = "",
    @field:SerializedName("color_chip")
    val colorChip: String = ""
)
