/*
 * Describes one suggested item, filled by Gson from the JSON keys named in each SerializedName
 * annotation.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * sizes is the only field declared nullable, so readers must handle a missing list; idMyCloset and
 * isInMyCloset are the only var fields and can be reassigned after parsing.
 */
data class SuggestItem(
    @SerializedName("id_pf_item")
    val idPfItem: Int,
    @SerializedName("im_name")
    val imName: String,
    @SerializedName("is_purchased")
    val isPurchased: Boolean,
    @SerializedName("brand_name")
    val brandName: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("color_chip")
    val colorChip: String,
    @SerializedName("color_name")
    val colorName: String,
    @SerializedName("color_code")
    val colorCode: String,
    @SerializedName("sizes")
    val sizes: List<String>?,
    @SerializedName("source_image_url")
    val imageUrl: String,
    @SerializedName("size_name")
    val sizeName: String,
    @SerializedName("id_my_closet")
    var idMyCloset: Int,
    @SerializedName("is_in_my_closet")
    var isInMyCloset: Boolean,
)
