/*
 * Holds one item's detail record as Gson reads it from snake_case JSON keys, and derives two
 * display strings from the stored fields. Every property is a mutable var, so these strings
 * reflect the current values each time they are computed.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName
import app.extensions.DisplayFormatter

data class ItemDetail(
    @SerializedName("source_image_url") var sourceImage: String,
    @SerializedName("star_flag") var starFlag: Boolean,
    @SerializedName("star_count") var starCount: Long,
    @SerializedName("brand_name") var brandName: String,
    @SerializedName("product_name") var productName: String,
    @SerializedName("current_price") var currentPrice: Float,
    @SerializedName("gender") var gender: String?,
    @SerializedName("category2_id") var category2Id: String?,
    @SerializedName("brand_page_url") var brandPageUrl: String,
    @SerializedName("similar_item_list") var similarItemList: List<SimilarItem>? = null,
    @SerializedName("im_name") var imName: String? = null,
    @SerializedName("color_name") var colorName: String? = null,
    @SerializedName("color_code") var colorCode: String?,
    @SerializedName("color_chip") var colorChip: String? = null,
    @SerializedName("sizes") var sizes: List<String>? = null,
    @SerializedName("available_color_items") var availableColorItems: List<AvailableColorItems>? = null,
    @SerializedName("comments") var comments: List<ItemDetailComment>? = null,
    @SerializedName("l1_code") var l1Code: String
) {
    fun colorContent(): String {
        // A null or empty colorCode is dropped, a null colorName is dropped, and what remains is
        // joined with one space: code "" and name "Navy" gives "Navy", while code "01" and name
        // null gives "01".
        return listOfNotNull(colorCode.takeIf { !it.isNullOrEmpty() }, colorName).joinToString(" ")
    }
    /**
     * Recomputed through DisplayFormatter.formatCount on every read, so it follows later changes
     * to starCount.
     */
    val starCountString: String
        get() = DisplayFormatter.formatCount(starCount)
}
