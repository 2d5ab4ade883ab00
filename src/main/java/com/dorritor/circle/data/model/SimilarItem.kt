package com.dorritor.circle.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * category2Id and gender may be absent and default to null; hasLogged starts false on every new
 * instance and carries no SerializedName name.
 */
data class SimilarItem(
    @SerializedName("id_pf_item") var idPfItem: Int,
    @SerializedName("brand_name") var brandName: String,
    @SerializedName("im_name") var imName: String,
    @SerializedName("product_name") var productName: String,
    @SerializedName("source_image_url") var sourceImageUrl: String,
    @SerializedName("current_price") var currentPrice: Float,

    @SerializedName("category2_id") var category2Id: String? = null,
    @SerializedName("gender") var gender: String? = null,

    @Expose(deserialize = false, serialize = false)
    var hasLogged: Boolean = false
)
