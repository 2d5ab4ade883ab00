package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Only sizes may be null; idMyCloset and isInMyCloset are var, so they can change after parsing.
 */
data class SuggestItem(
    @c_2("id_pf_item")
    val idPfItem: Int,
    @c_2("im_name")
    val imName: String,
    @c_2("is_purchased")
    val isPurchased: Boolean,
    @c_2("brand_name")
    val brandName: String,
    @c_2("product_name")
    val productName: String,
    @c_2("gender")
    val gender: String,
    @c_2("color_chip")
    val colorChip: String,
    @c_2("color_name")
    val colorName: String,
    @c_2("color_code")
    val colorCode: String,
    @c_2("sizes")
    val sizes: List<String>?,
    @c_2("source_image_url")
    val imageUrl: String,
    @c_2("size_name")
    val sizeName: String,
    @c_2("id_my_closet")
    var idMyCloset: Int,
    @c_2("is_in_my_closet")
    var isInMyCloset: Boolean,
)
