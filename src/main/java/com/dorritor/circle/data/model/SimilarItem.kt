package com.dorritor.circle.data.model

import F5.a_2
import F5.c_2

/**
 * category2Id and gender may be absent and default to null; hasLogged starts false on every new
 * instance and carries no c_2 name.
 */
data class SimilarItem(
    @c_2("id_pf_item") var idPfItem: Int,
    @c_2("brand_name") var brandName: String,
    @c_2("im_name") var imName: String,
    @c_2("product_name") var productName: String,
    @c_2("source_image_url") var sourceImageUrl: String,
    @c_2("current_price") var currentPrice: Float,

    @c_2("category2_id") var category2Id: String? = null,
    @c_2("gender") var gender: String? = null,

    @a_2(deserialize = false, serialize = false)
    var hasLogged: Boolean = false
)
