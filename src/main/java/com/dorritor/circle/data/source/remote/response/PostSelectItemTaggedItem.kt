package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Only isPurchased and gender have constructor defaults, so building one in code needs every other
 * field supplied. The gender value is nullable and defaults to null, while the other strings are
 * non-null.
 */
data class PostSelectItemTaggedItem(
    @c_2("im_name")
    var imName: String,
    @c_2("id_pf_item")
    val idPfItem: Int,
    @c_2("product_name")
    val productName: String,
    @c_2("id_region")
    var idRegion: Int,
    @c_2("brand_name")
    var brandName: String,
    @c_2("source_image_url")
    var sourceImageUrl: String,
    @c_2("color_code")
    var colorCode: String,
    @c_2("color_name")
    var colorName: String,
    @c_2("color_chip")
    var colorChip: String,
    @c_2("size_name")
    var sizeName: String,
    @c_2("sizes")
    var sizes: List<String>,
    @c_2("is_purchased")
    var isPurchased: Boolean = false,
    @c_2("gender")
    val gender: String? = null
)
