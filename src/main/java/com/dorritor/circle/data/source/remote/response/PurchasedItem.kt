package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Fields map to response keys through SerializedName names, so renaming a property is safe but changing a key
 * string breaks parsing. Only availableSizes and gender may be absent; isPurchased defaults to
 * false.
 */
data class PurchasedItem(
    @field:SerializedName("im_name")
    var imName: String,
    @field:SerializedName("id_pf_item")
    val idPfItem: Int,
    @field:SerializedName("product_name")
    val productName: String,
    @field:SerializedName("id_region")
    var idRegion: Int,
    @field:SerializedName("brand_name")
    var brandName: String,
    @field:SerializedName("source_image_url")
    var sourceImageUrl: String,
    @field:SerializedName("color_code")
    var colorCode: String,
    @field:SerializedName("color_name")
    var colorName: String,
    @field:SerializedName("color_chip")
    var colorChip: String,
    @field:SerializedName("size_name")
    var sizeName: String,
    @field:SerializedName("available_sizes")
    var availableSizes: List<String>?,
    @field:SerializedName("is_purchased")
    var isPurchased: Boolean = false,
    @field:SerializedName("gender")
    val gender: String? = null,
)
