/*
 * Brand entry parsed from JSON by Gson, holding display and server brand names, an id, a list
 * position and any user-registered names, and mapping the display name to a filter code.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class BrandType(
    @SerializedName("display_name") val displayName: String,
    @SerializedName("brand_name") val value: String,
    val brandId: Int,
    val index: Int = -1,
    var userRegisteredBrandName: MutableList<String?> = mutableListOf()
) {

    /**
     * Matches the exact, case-sensitive displayName, so any other name, such as "Uniqlo", yields
     * "".
     */
    val fireBaseFilterBrand: String
        get() = when (displayName) {
            "Theory/theory luxe" -> "3"
            "UNIQLO" -> "1"
            "Other Brands" -> "999"
            "GU" -> "2"
            "PLST" -> "4"
            else -> ""
        }
}
