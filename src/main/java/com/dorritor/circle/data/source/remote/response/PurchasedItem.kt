package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Fields map to response keys through c_2 names, so renaming a property is safe but changing a key
 * string breaks parsing. Only availableSizes and gender may be absent; isPurchased defaults to
 * false.
 */
data class PurchasedItem(
    @field:c_2("im_name")
    var imName: String,
    @field:c_2("id_pf_item")
    val idPfItem: Int,
    @field:c_2("product_name")
    val productName: String,
    @field:c_2("id_region")
    var idRegion: Int,
    @field:c_2("brand_name")
    var brandName: String,
    @field:c_2("source_image_url")
    var sourceImageUrl: String,
    @field:c_2("color_code")
    var colorCode: String,
    @field:c_2("color_name")
    var colorName: String,
    @field:c_2("color_chip")
    var colorChip: String,
    @field:c_2("size_name")
    var sizeName: String,
    @field:c_2("available_sizes")
    var availableSizes: List<String>?,
    @field:c_2("is_purchased")
    var isPurchased: Boolean = false,
    @field:c_2("gender")
    val gender: String? = null,
)
