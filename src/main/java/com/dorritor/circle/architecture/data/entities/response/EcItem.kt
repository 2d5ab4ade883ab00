/*
 * Holds one item record decoded from JSON by Gson, with each SerializedName annotation mapping a
 * snake_case key onto a Kotlin property.
 */
package com.dorritor.circle.architecture.data.entities.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave a non-null property
 * holding null.
 */
data class EcItem(
    @SerializedName("im_name")
    var imName: String,
    @SerializedName("id_pf_item")
    var idPfItem: Int,
    @SerializedName("product_name")
    var productName: String,
    @SerializedName("id_region")
    var regionId: Int,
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
    @SerializedName("available_sizes")
    var availableSize: List<String>
)
