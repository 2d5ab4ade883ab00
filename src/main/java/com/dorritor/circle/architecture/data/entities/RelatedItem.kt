/*
 * Gson-mapped related item; every field defaults to an empty string, so a no-argument construction
 * gives a blank item.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class RelatedItem(
    @SerializedName("im_name")
    val imName: String = "",
    @SerializedName("brand_name")
    val brandName: String = "",
    @SerializedName("product_name")
    val productName: String = "",
    @SerializedName("source_image_url")
    val imageURL: String = ""
)
