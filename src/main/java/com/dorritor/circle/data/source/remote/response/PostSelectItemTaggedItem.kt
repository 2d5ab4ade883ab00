/*
 * Gson maps one item object of a JSON response onto this class, which holds product, brand,
 * region, color, size and image fields for a single item.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to its snake_case JSON key, so renaming a property keeps parsing intact.
 * A missing key can leave a field null or false rather than at its Kotlin default.
 */
data class PostSelectItemTaggedItem(
    @SerializedName("im_name")
    var imName: String,
    @SerializedName("id_pf_item")
    val idPfItem: Int,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("id_region")
    var idRegion: Int,
    @SerializedName("brand_name")
    var brandName: String,
    @SerializedName("source_image_url")
    var sourceImageUrl: String,
    @SerializedName("color_code")
    var colorCode: String,
    @SerializedName("color_name")
    var colorName: String,
    @SerializedName("color_chip")
    var colorChip: String,
    @SerializedName("size_name")
    var sizeName: String,
    @SerializedName("sizes")
    var sizes: List<String>,
    @SerializedName("is_purchased")
    var isPurchased: Boolean = false,
    @SerializedName("gender")
    val gender: String? = null
)
