package com.dorritor.circle.data.model

import F5.c_2

/**
 * A plain class rather than a data class, so equality is by reference. brandName and idPfItem are
 * non-null, while the other scalar fields may be null.
 */
class TagOutfit(
    @c_2("id_detection_item") val id: Long?,
    @c_2("im_name") val imageName: String?,
    @c_2("brand_name") val brandName: String,
    @c_2("product_name") val productName: String?,
    @c_2("object_box") val objectBoxes: List<Int>,
    @c_2("current_price") val currentPrice: Float?,
    @c_2("id_pf_item") var idPfItem: Int,
)
