package com.dorritor.circle.architecture.data.api

import F5.c_2

/**
 * Every field has a default, so a missing key maps to an empty string or zero; zero and empty
 * cannot be told apart from absent values.
 */
data class ValueMap(
    @field:c_2("title")
    val title: String = "",
    @field:c_2("im_url")
    val imUrl: String = "",
    @field:c_2("current_price")
    val currentPrice: Int = 0,
    @field:c_2("color_code")
    val colorCode: Int = 0,
    @field:c_2("colors")
    val colors: String = "",
    @field:c_2("gender")
    val gender: String = "",
    @field:c_2("category2_id")
    val category2Id: String = "",
    @field:c_2("color_name")
    val colorName: String = "",
    @field:c_2("color_chip")
    val colorChip: String = ""
)
