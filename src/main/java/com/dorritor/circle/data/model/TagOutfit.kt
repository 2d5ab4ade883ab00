/*
 * Gson fills each field from the JSON key named in its SerializedName annotation.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only brandName, objectBoxes and idPfItem have non-null types; idPfItem alone is reassignable.
 */
class TagOutfit(
    @SerializedName("id_detection_item") val id: Long?,
    @SerializedName("im_name") val imageName: String?,
    @SerializedName("brand_name") val brandName: String,
    @SerializedName("product_name") val productName: String?,
    @SerializedName("object_box") val objectBoxes: List<Int>,
    @SerializedName("current_price") val currentPrice: Float?,
    @SerializedName("id_pf_item") var idPfItem: Int,
)
