package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * Each property reads the JSON key given in its annotation, so renaming a property keeps its key.
 */
data class SuggestBrand(
    @c_2("brand_name")
    val name: String,
    @c_2("id_mst_brand")
    val idMstBrand: Int,
    @c_2("brand_name_localized")
    val localized: String,
    @c_2("item_count")
    val count: Int,
)
