package com.dorritor.circle.data.model

import F5.c_2
import app.extensions.DisplayFormatter

data class ItemDetail(
    @c_2("source_image_url") var sourceImage: String,
    @c_2("star_flag") var starFlag: Boolean,
    @c_2("star_count") var starCount: Long,
    @c_2("brand_name") var brandName: String,
    @c_2("product_name") var productName: String,
    @c_2("current_price") var currentPrice: Float,
    @c_2("gender") var gender: String?,
    @c_2("category2_id") var category2Id: String?,
    @c_2("brand_page_url") var brandPageUrl: String,
    @c_2("similar_item_list") var similarItemList: List<SimilarItem>? = null,
    @c_2("im_name") var imName: String? = null,
    @c_2("color_name") var colorName: String? = null,
    @c_2("color_code") var colorCode: String?,
    @c_2("color_chip") var colorChip: String? = null,
    @c_2("sizes") var sizes: List<String>? = null,
    @c_2("available_color_items") var availableColorItems: List<AvailableColorItems>? = null,
    @c_2("comments") var comments: List<ItemDetailComment>? = null,
    @c_2("l1_code") var l1Code: String
) {
    fun colorContent(): String {
        // An empty or null colorCode is dropped and a null colorName is skipped, so "09" and
        // "BLACK" give "09 BLACK", only "BLACK" gives "BLACK", and both null give "".
        return listOfNotNull(colorCode.takeIf { !it.isNullOrEmpty() }, colorName).joinToString(" ")
    }
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and it is
     * recomputed from starCount on every read.
     */
    val starCountString: String
        get() = DisplayFormatter.formatCount(starCount)
}
