package com.dorritor.circle.data.source.remote.response

import F5.c_2

/**
 * The result_count value is stored as received and is not checked against the list size.
 */
data class SuggestBrandResponse(
    @c_2("result_count")
    val count: Int,
    @c_2("brand_list")
    val brands: List<SuggestBrand>,
)
